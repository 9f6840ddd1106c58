/*
 * Stand-in for the paywall connector C1Connector (a sign-in service; not served). Logins are checked
 * against a local users file named by the system property "epaper.paywall.users": a properties file
 * of login=password[,first name,last name]. The global session token and the device tracking id are
 * kept in SharedPreferences. Callbacks run at once, on the calling thread.
 */
package com.celeraone.connector.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.celeraone.connector.sdk.datamodel.Session;
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorGetLoginTicketResponse;
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorSessionResponse;
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorTrackingIdResponse;
import com.celeraone.connector.sdk.exception.PreferencesException;
import com.celeraone.connector.sdk.model.C1ConnectorSettings;
import com.celeraone.connector.sdk.remoting.ApiResponseStatus;
import com.celeraone.connector.sdk.remoting.WebServiceCallback;
import com.celeraone.connector.sdk.remoting.WebServiceException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;

public class C1Connector {
    public static final String USERS_FILE_PROPERTY = "epaper.paywall.users";
    private static final String KEY_TOKEN = "global_session_token", KEY_LOGIN = "global_session_login",
            KEY_TRACKING_ID = "tracking_id";

    private final C1ConnectorSettings settings;
    private final SharedPreferences preferences;

    public C1Connector(Context context, C1ConnectorSettings settings) {
        this.settings = settings;
        preferences = context.getSharedPreferences("c1_connector", Context.MODE_PRIVATE);
    }

    /** The header is signed with the client key and secret, so both must be set. */
    public void enableNetworkSecurityHeader(Boolean enabled) throws PreferencesException {
        if (Boolean.TRUE.equals(enabled)
                && (TextUtils.isEmpty(settings.getClientKey()) || TextUtils.isEmpty(settings.getClientSecret()))) {
            throw new PreferencesException("Client key and client secret are required for the security header");
        }
    }

    /** Null until the device is registered. */
    public String getTrackingId() {
        return preferences.getString(KEY_TRACKING_ID, null);
    }

    /** Null while no global session is open. */
    public String getGlobalSessionToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void createLoginTicket(WebServiceCallback<C1ConnectorGetLoginTicketResponse> callback) throws PreferencesException {
        checkSettings();
        C1ConnectorGetLoginTicketResponse response = new C1ConnectorGetLoginTicketResponse();
        response.login_ticket = UUID.randomUUID().toString();
        callback.onSuccess(ApiResponseStatus.OK, response);
    }

    public void createGlobalSession(String login, String password, Boolean permanent,
                                    WebServiceCallback<C1ConnectorSessionResponse> callback) throws PreferencesException {
        checkSettings();
        String[] user;
        try {
            user = findUser(login);
        } catch (IOException e) {
            callback.onFailure(new WebServiceException(500, "Users file unreadable: " + e.getMessage()));
            return;
        }
        if (user == null || !user[0].equals(password)) {
            callback.onFailure(new WebServiceException(401, "Wrong login or password"));
            return;
        }
        String token = UUID.randomUUID().toString();
        preferences.edit().putString(KEY_TOKEN, token).putString(KEY_LOGIN, login).commit();
        callback.onSuccess(ApiResponseStatus.OK, sessionResponse(token, login, user));
    }

    /** Fails with status 404 when no session is open or its user is gone from the users file. */
    public void validateGlobalSession(WebServiceCallback<C1ConnectorSessionResponse> callback) throws PreferencesException {
        checkSettings();
        String token = getGlobalSessionToken();
        String login = preferences.getString(KEY_LOGIN, null);
        String[] user;
        try {
            user = token == null ? null : findUser(login);
        } catch (IOException e) {
            callback.onFailure(new WebServiceException(500, "Users file unreadable: " + e.getMessage()));
            return;
        }
        if (user == null) {
            preferences.edit().remove(KEY_TOKEN).remove(KEY_LOGIN).commit();
            callback.onFailure(new WebServiceException(404, "Global session not found"));
            return;
        }
        callback.onSuccess(ApiResponseStatus.OK, sessionResponse(token, login, user));
    }

    public void terminateGlobalSession(WebServiceCallback<Void> callback) throws PreferencesException {
        checkSettings();
        if (getGlobalSessionToken() == null) {
            callback.onFailure(new WebServiceException(404, "Global session not found"));
            return;
        }
        preferences.edit().remove(KEY_TOKEN).remove(KEY_LOGIN).commit();
        callback.onSuccess(ApiResponseStatus.OK, null);
    }

    /** Registers this device once; later calls answer the same tracking id. */
    public void registerDeviceForService(String serviceId, String campaignId,
                                         WebServiceCallback<C1ConnectorTrackingIdResponse> callback) throws PreferencesException {
        checkSettings();
        String trackingId = getTrackingId();
        if (trackingId == null) {
            trackingId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TRACKING_ID, trackingId).commit();
        }
        C1ConnectorTrackingIdResponse response = new C1ConnectorTrackingIdResponse();
        response.tracking_id = trackingId;
        callback.onSuccess(ApiResponseStatus.OK, response);
    }

    private void checkSettings() throws PreferencesException {
        if (TextUtils.isEmpty(settings.getApiBaseUrl())) throw new PreferencesException("API base url is not set");
    }

    /** {password, first name, last name} of the login, or null when the file has no such login. */
    private static String[] findUser(String login) throws IOException {
        String path = System.getProperty(USERS_FILE_PROPERTY);
        if (path == null || login == null) return null;
        Properties users = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            users.load(reader);
        }
        String entry = users.getProperty(login);
        if (entry == null) return null;
        String[] parts = entry.split(",", 3);
        return new String[]{parts[0].trim(), parts.length > 1 ? parts[1].trim() : "", parts.length > 2 ? parts[2].trim() : ""};
    }

    private static C1ConnectorSessionResponse sessionResponse(String token, String login, String[] user) {
        Session session = new Session();
        session.id = token;
        session.user = new Session.User();
        session.user.id = UUID.nameUUIDFromBytes(login.getBytes(StandardCharsets.UTF_8)).toString();
        session.user.login = login;
        session.masterdata = new Session.Masterdata();
        session.masterdata.first_name = user[1];
        session.masterdata.last_name = user[2];
        C1ConnectorSessionResponse response = new C1ConnectorSessionResponse();
        response.session = session;
        return response;
    }
}
