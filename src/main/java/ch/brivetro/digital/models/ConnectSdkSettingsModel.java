/*
 * Holds a settings payload: batch and location config as untyped maps, endpoint and RPC method
 * maps keyed by string, and a list of whitelisted property names.
 */
package ch.brivetro.digital.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectSdkSettingsModel {
    /**
     * batchConfig and locationConfig start as null, unlike the other collections, which start
     * empty, so callers must null-check them.
     */
    private Map<String, Object> batchConfig;
    private Map<String, String> endpoints = new HashMap<>();
    private Map<String, Object> locationConfig;
    private Map<String, String> rpcMethods = new HashMap<>();
    private List<String> whitelistedProps = new ArrayList<>();

    public Map<String, Object> getBatchConfig() {
        return this.batchConfig;
    }

    /**
     * Getters hand out the live collections, so changes made by callers alter this model's state.
     */
    public Map<String, String> getEndpoints() {
        return this.endpoints;
    }

    public Map<String, Object> getLocationConfig() {
        return this.locationConfig;
    }

    public Map<String, String> getRpcMethods() {
        return this.rpcMethods;
    }

    public List<String> getWhitelistedProps() {
        return this.whitelistedProps;
    }
}
