/* Stand-in for the paywall connector's WebServiceException (not served): a failed request with its HTTP-like status. */
package com.celeraone.connector.sdk.remoting;

public class WebServiceException extends Exception {
    private final int status;

    public WebServiceException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
