/*
 * Supplies one GsonConverter, created once per factory, as the object-to-JSON converter that
 * Request looks up through TDA when it builds a POST body.
 */
package ch.brivetro.digital.tracking;

import androidx.annotation.Nullable;

public class GsonConverterFactory extends JsonConverter.Factory {

    private final GsonConverter gsonConverter;

    public GsonConverterFactory() {
        this.gsonConverter = new GsonConverter();
    }

    @Nullable
    @Override
    public JsonConverter<Object, String> objectToJsonConverter() {
        return gsonConverter;
    }
}
