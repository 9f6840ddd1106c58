/*
 * Builds one shared OkHttpClient, held in a lazily created singleton, whose interceptors are fixed
 * at construction. When TDA reports logging enabled, a body-level logging interceptor is added
 * before the header interceptor, so it logs the request before those headers are attached.
 * Changing the logging setting later does not affect the existing client.
 */
package ch.brivetro.digital.network;

import ch.brivetro.digital.TDA;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpProvider {
    private final OkHttpClient okHttpClient = buildClient();

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (TDA.isLoggingEnabled()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.addInterceptor(new HeadersInterceptor());
        return builder.build();
    }

    private OkHttpProvider() {
    }

    private static class InstanceHolder {
        private static final OkHttpProvider instance = new OkHttpProvider();

        private InstanceHolder() {
        }
    }

    public static OkHttpProvider getInstance() {
        return InstanceHolder.instance;
    }

    public OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }
}
