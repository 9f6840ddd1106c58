/*
 * Adds fixed client headers to each outgoing OkHttp request (agent, locale, platform, app id and
 * SDK version), then passes the rewritten request down the chain. An appVersion header is added
 * too when TDA permits it or when the request's last path segment starts with initSdk.
 */
package ch.brivetro.digital.network;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {
    private boolean isInitSdkRequest(Request request) {
        String lastPath;
        List<String> pathSegments = request.url().pathSegments();
        if (pathSegments.get(pathSegments.size() - 1) != null) {
            lastPath = pathSegments.get(pathSegments.size() - 1);
        } else {
            return false;
        }
        // Matches any last segment beginning with initSdk, e.g. both /v1/initSdk and
        // /v1/initSdkV2.
        return lastPath.startsWith("initSdk");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // Headers are added rather than set, so a header already present on the original request
        // is sent twice.
        Request request = original.newBuilder()
                .addHeader("User-Agent", "Example Agent")
                .addHeader("Accept-Language", Locale.getDefault().toString())
                .addHeader("platform", "android")
                .addHeader("appId", TDA.getApplicationIdAndroid())
                .addHeader("sdk-version", "1.2.1")
                .build();
        // Init requests always carry appVersion, whatever TDA.shouldParameterBeAdded answers.
        if (TDA.shouldParameterBeAdded("appVersion", null) || isInitSdkRequest(original)) {
            request = request.newBuilder().addHeader("appVersion", Utils.getAppVersion()).build();
        }
        return chain.proceed(request);
    }
}
