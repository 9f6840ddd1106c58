package ch.brivetro.digital.tracking;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;

/**
 * Receives the result of a Request (raw response, null when the call failed) or of an RpcMethod
 * (the reply parsed as a JSON object or array). Implementers override what they need.
 */
public interface RequestCallback {

    default void onCompleted(Response response) {
    }

    default void onCompleteUnmarshallJSONObject(JSONObject jsonObject) {
    }

    default void onCompleteUnmarshallJSONArray(JSONArray jsonArray) {
    }
}
