/* Stand-in for the paywall connector's WebServiceCallback (not served): the outcome of one request. */
package com.celeraone.connector.sdk.remoting;

public interface WebServiceCallback<T> {
    void onSuccess(ApiResponseStatus status, T response);

    void onFailure(Exception exception);

    void onCancel();
}
