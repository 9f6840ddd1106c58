/*
 * RpcMethod whose get and both post overloads only log the url field; they never send a request or
 * invoke the callback, so callers get no response. RpcSdk creates one with the endpoint name as
 * its url when no URL is configured, so that name is what gets logged.
 */
package ch.brivetro.digital.rpc;

import ch.brivetro.digital.tracking.RequestCallback;
import ch.brivetro.digital.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class RpcMethodEmpty extends RpcMethod {

    public RpcMethodEmpty(String url) {
        super(url);
    }

    @Override
    public void get(RequestCallback callback) {
        LogUtils.log("RpcMethodEmpty", "Trying to call GET request for non exiting endpoint " + url);
    }

    @Override
    public void post(List<Object> params, RequestCallback callback) {
        LogUtils.log("RpcMethodEmpty", "Trying to call POST request for exiting endpoint " + url);
    }

    @Override
    public void post(Map<String, Object> params, RequestCallback callback) {
        LogUtils.log("RpcMethodEmpty", "Trying to call POST request for non exiting endpoint " + url);
    }
}
