/*
 * Wraps a single OkHttp call. The static factories set the URL, callback and an optional map or
 * list payload, and runSync builds and executes the HTTP request on the calling thread. For POST
 * the body comes from TDA's configured JSON converter factory; GET sends no body. Execution goes
 * through Firebase Performance's OkHttp wrapper, and every failure is logged and turned into a
 * null response. runAsync runs the same call on AsyncTask's thread pool and hands the response,
 * possibly null, to the callback on the main thread.
 */
package ch.brivetro.digital.tracking;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.network.OkHttpProvider;
import ch.brivetro.digital.utils.LogUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Request {

    /**
     * Default content type, used only when the converter yields a null payload and no mediaType
     * was set.
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    public static final MediaType MEDIA_TYPE_APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient httpClient = OkHttpProvider.getInstance().getOkHttpClient();
    /**
     * Only the value "POST" builds a body; any other value, as set by get, sends a GET.
     */
    private String method = "POST";
    private String url;
    public MediaType mediaType;
    /**
     * Headers and mediaType are read only when the request executes, so callers may fill them in
     * after creating the request.
     */
    public Map<String, String> headers = new HashMap<>();
    private String payload;
    private Map<String, Object> payloadMap;
    private List<Object> payloadList;
    private RequestCallback callback;

    private static Request create(RequestCallback callback, String url) {
        Request request = new Request();
        request.setCallback(callback);
        request.url = url;
        return request;
    }

    /**
     * A map payload wins over a list payload. The result is an empty string when no factory is
     * set or when neither payload is set. A factory whose converter is null, or a conversion that
     * throws, makes this throw, so no empty body is sent.
     */
    private String buildPayload() {
        JsonConverter.Factory factory = TDA.getJsonConverterFactory();
        if (factory != null) {
            JsonConverter<Object, String> converter = factory.objectToJsonConverter();
            if (converter == null){
                throw new IllegalStateException("Please setup JsonConverter.Factory in TDA");
            }
            try {
                if (payloadMap != null) {
                    return converter.convert(payloadMap);
                } else if (payloadList != null) {
                    return converter.convert(
                        payloadList
                    );
                }
            } catch (Exception ex) {
                Log.e("TDARequest", "error during payload creation");
                throw new BrivetroException("error during payload creation", ex);
            }
        }
        return "";
    }

    private okhttp3.Request buildHttpRequest(final okhttp3.Request.Builder builder) {
        // The built payload is kept in the field so that getPayload can report what was sent. Any
        // non-null payload, including the empty string returned when no factory is set, is
        // labelled as JSON and overrides mediaType.
        if (method.equals("POST")) {
            payload = buildPayload();
            MediaType type = mediaType != null ? mediaType : MEDIA_TYPE_MARKDOWN;
            if (payload == null) {
                payload = "";
            } else {
                type = MEDIA_TYPE_APPLICATION_JSON;
            }
            return builder.post(RequestBody.create(type, payload)).build();
        } else {
            return builder.get().build();
        }
    }

    /**
     * Throws BrivetroException for a malformed URL or an I/O failure during the call;
     * executeSafely turns both into a null response.
     */
    private Response execute(final String fullUrl) {
        // Try to construct the final URL to call
        URL url;
        final Response response;
        try {
            url = new URL(fullUrl);
        } catch (MalformedURLException e) {
            throw new BrivetroException("could not construct URL for request", e);
        }

        // Build request parameter.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (String headerName : headers.keySet()) {
            builder.addHeader(headerName, headers.get(headerName));
        }
        final okhttp3.Request request = buildHttpRequest(builder);
        try {
            response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
            return response;
        } catch (IOException e) {
            throw new BrivetroException("could not construct request body", e);
        }
    }

    public static Request get(RequestCallback callback, String url) {
        Request request = new Request();
        request.method = "GET";
        request.setCallback(callback);
        request.url = url;
        return request;
    }

    /**
     * Returns null on any exception, which EventBatcher treats as "no response". Protocol logging
     * has its own try block, so a logging failure never discards a response that was received.
     */
    private Response executeSafely(final String fullUrl) {
        Response response = null;
        try {
            response = execute(fullUrl);
            if (TDA.isLoggingEnabled()) {
                try {
                    LogUtils.log("TDARequest", "HTTP Protocol is (HTTP_1_0(\"http/1.0\"), HTTP_1_1(\"http/1.1\"), SPDY_3(\"spdy/3.1\"), HTTP_2(\"h2\")): " + response.protocol().toString());
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            LogUtils.log("TDARequest", "runSyncError", e);
        }
        return response;
    }

    public static Request post(Map<String, Object> payload, RequestCallback callback, String destinationURL) {
        Request request = create(callback, destinationURL);
        request.setPayloadMap(payload);
        return request;
    }

    public static Request post(RequestCallback callback, String destinationURL) {
        return create(callback, destinationURL);
    }

    public static Request post(List<Object> payload, RequestCallback callback, String destinationURL) {
        Request request = create(callback, destinationURL);
        request.setPayloadList(payload);
        return request;
    }

    /* package */
    final String getPayload() {
        // Null until a POST has been executed, and it stays null for GET requests.
        return this.payload;
    }

    /* package */
    void deliverResponse(final Response result) {
        // The callback field is read when the task runs on the main thread, not when the task is
        // posted.
        Runnable callbackTask = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(result);
                }
            }
        };

        Handler runToMainThreadHandler = new Handler(Looper.getMainLooper());
        runToMainThreadHandler.post(callbackTask);
    }

    /* package */
    final void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /* package */
    final void setPayloadList(List<Object> payload) {
        this.payloadList = payload;
    }

    /* package */
    final void setPayloadMap(Map<String, Object> payload) {
        this.payloadMap = payload;
    }

    /**
     * Returns at once. The callback runs later on the main thread, once for each runAsync call.
     */
    public final void runAsync() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response result = runSync();
                deliverResponse(result);
            }
        });
    }

    public final Response runSync() {
        return executeSafely(this.url);
    }

    @Override
    public String toString() {
        // Shows only the list payload, so a request with a map payload or a GET request prints
        // "null".
        return String.valueOf(this.payloadList);
    }
}
