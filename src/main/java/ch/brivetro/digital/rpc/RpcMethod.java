package ch.brivetro.digital.rpc;

import android.os.AsyncTask;
import android.util.Log;

import ch.brivetro.digital.tracking.Request;
import ch.brivetro.digital.tracking.RequestCallback;
import ch.brivetro.digital.utils.Tuple2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One HTTP call against a URL. replaceUrlParams and addQueryParams rewrite url in place, so each
 * call changes this instance for every later request.
 */
public class RpcMethod {

    String url;
    Map<String, String> headers = new HashMap<>();

    public RpcMethod(String url) {
        this.url = url;
    }

    /**
     * Runs on the main thread from onPostExecute. With no callback the response is dropped. An
     * object body wins over an array. A body that parses as neither, including the null returned
     * after a failed request, is only logged, and the callback is not called.
     */
    private void handleResponse(String responseBody, RequestCallback callback) {
        if (callback == null) {
            return;
        }

        Tuple2<JSONObject, JSONArray> t = parseResponse(responseBody);
        JSONObject jsonObject = t.getT1();
        JSONArray jsonArray = t.getT2();

        if (jsonObject != null) {
            callback.onCompleteUnmarshallJSONObject(jsonObject);
        } else if (jsonArray != null) {
            callback.onCompleteUnmarshallJSONArray(jsonArray);
        } else {
            Log.e("RpcMethod", "Unsupported response type! Response: " + responseBody);
        }
    }

    /**
     * At most one side of the tuple is non-null. Both are null when the body is neither an object
     * nor an array.
     */
    private Tuple2<JSONObject, JSONArray> parseResponse(String responseBody) {
        JSONObject jsonObject = parseJsonObject(responseBody);

        if (jsonObject == null) {
            JSONArray jsonArray = parseJsonArray(responseBody);
            return new Tuple2<>(null, jsonArray);
        } else {
            return new Tuple2<>(jsonObject, null);
        }
    }

    /**
     * Any exception, not only JSONException, is swallowed and reported as null.
     */
    private JSONArray parseJsonArray(String body) {
        try {
            return new JSONArray(body);
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject parseJsonObject(String body) {
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds a header which will be set as the headers of post requests.
     */
    public RpcMethod addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * Replace the url's params with the provided ones.
     *
     * @param urlParams Parameter to be replaced.
     * @return The same RpcMethod so it can be called fluently
     */
    public RpcMethod replaceUrlParams(Map<String, String> urlParams) {
        // Each key is replaced literally wherever it occurs. For example, key "{id}" with value
        // "42" turns ".../items/{id}" into ".../items/42". Map iteration order decides the result
        // when keys overlap.
        if (urlParams == null || urlParams.size() == 0) {
            return this;
        }

        for (String key : urlParams.keySet()) {
            String value = urlParams.get(key);
            url = url.replace(key, value);
        }

        return this;
    }

    /**
     * Add queryParams to be added as part of the url.
     * The final url will be: url?key1=value1&key2=value2
     */
    public RpcMethod addQueryParams(Map<String, String> queryParams) {
        if (queryParams == null || queryParams.size() == 0) {
            return this;
        }

        // With {a=1, b=2} the loop builds "url?a=1&b=2&", and the trailing "&" is cut below. Pair
        // order follows the map's iteration order.
        url += url.contains("?") ? "&" : "?";
        for (String key : queryParams.keySet()) {
            String value = queryParams.get(key);
            url += key + "=" + encodeQueryValue(String.valueOf(value)) + "&";
        }

        // The map is non-empty here, so there is always exactly one trailing "&" to drop.
        url = url.substring(0, url.length() - 1);
        return this;
    }

    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Executes a get http request to the url associated with this rpc method.
     *
     * @param callback Callback for the request.
     */
    public void get(RequestCallback callback) {
        // Headers added through addHeader and the JSON media type are applied only to POST
        // requests.
        Request request = Request.get(callback, url);
        RequestTask task = new RequestTask(request, callback);
        task.execute();
    }

    /**
     * Executes a post http request to the url associated with this rpc method.
     *
     * @param params Body of the request.
     * @param callback Callback for the request.
     */
    public void post(List<Object> params, RequestCallback callback) {
        Request request = Request.post(params, callback, url);
        request.mediaType = Request.MEDIA_TYPE_APPLICATION_JSON;
        // The request gets this method's header map itself, not a copy of it.
        request.headers = headers;

        RequestTask task = new RequestTask(request, callback);
        task.execute();
    }

    /**
     * Executes a post http request to the url associated with this rpc method.
     *
     * @param params Body of the request.
     * @param callback Callback for the request.
     */
    public void post(Map<String, Object> params, RequestCallback callback) {
        Request request = Request.post(params, callback, url);
        request.headers = headers;
        request.mediaType = Request.MEDIA_TYPE_APPLICATION_JSON;

        RequestTask task = new RequestTask(request, callback);
        task.execute();
    }

    /**
     * execute() is called with no arguments. doInBackground runs off the main thread, and
     * onPostExecute runs back on it.
     */
    private class RequestTask<Params, Progress> extends AsyncTask<Params, Progress, String> {

        Request request;
        RequestCallback callback;

        public RequestTask(Request request, RequestCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Params[] params) {
            try {
                // Any failure returns null, which handleResponse then logs as an unsupported
                // response.
                return request.runSync().body().string();
            } catch (Exception e) {
                Log.e("RpcMethod", "Can not execute GET request for endpoint " + url, e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String responseBody) {
            handleResponse(responseBody, callback);
        }
    }
}
