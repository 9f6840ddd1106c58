/* Stand-in for the paywall connector's C1ConnectorSettings (not served): endpoints and client credentials. */
package com.celeraone.connector.sdk.model;

public class C1ConnectorSettings {
    private String apiBaseUrl, cipBaseUrl, clientKey, clientSecret, origin, ip, storeId;

    public String getApiBaseUrl() { return apiBaseUrl; }
    public void setApiBaseUrl(String value) { apiBaseUrl = value; }
    public String getCipBaseUrl() { return cipBaseUrl; }
    public void setCipBaseUrl(String value) { cipBaseUrl = value; }
    public String getClientKey() { return clientKey; }
    public void setClientKey(String value) { clientKey = value; }
    public String getClientSecret() { return clientSecret; }
    public void setClientSecret(String value) { clientSecret = value; }
    public String getOrigin() { return origin; }
    public void setOrigin(String value) { origin = value; }
    public String getIp() { return ip; }
    public void setIp(String value) { ip = value; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String value) { storeId = value; }
}
