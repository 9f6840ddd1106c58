/* Stand-in for the paywall connector's PreferencesException (not served): the connector's settings are incomplete. */
package com.celeraone.connector.sdk.exception;

public class PreferencesException extends Exception {
    public PreferencesException(String message) {
        super(message);
    }
}
