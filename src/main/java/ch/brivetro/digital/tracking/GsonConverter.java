/*
 * Serializes any object to a JSON string with one reused Gson instance; any failure is logged and
 * rethrown as an IOException that wraps the cause.
 */
package ch.brivetro.digital.tracking;

import ch.brivetro.digital.utils.LogUtils;

import com.google.gson.Gson;

import java.io.IOException;

public class GsonConverter implements JsonConverter<Object, String> {

    private final Gson gson = new Gson();

    @Override
    public String convert(Object value) throws IOException {
        try {
            return gson.toJson(value);
        } catch (Exception exception) {
            LogUtils.log("GsonConverter", "error convert to json string", exception);
            throw new IOException(exception);
        }
    }
}
