/* Stand-in for the paywall connector's ApiResponseStatus (not served). */
package com.celeraone.connector.sdk.remoting;

public enum ApiResponseStatus {
    OK, ERROR
}
