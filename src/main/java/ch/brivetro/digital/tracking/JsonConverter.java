package ch.brivetro.digital.tracking;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Converts a value of type F into type T, e.g. a Java object into its JSON string.
 */
public interface JsonConverter<F, T> {

    T convert(F value) throws IOException;

    /**
     * Creates the converters the SDK uses; set one through TDA.setJsonConverterFactory.
     */
    abstract class Factory {

        @Nullable
        public JsonConverter<Object, String> objectToJsonConverter() {
            return null;
        }
    }
}
