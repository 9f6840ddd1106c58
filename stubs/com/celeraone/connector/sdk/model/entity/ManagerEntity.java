/* Stand-in for the paywall connector's ManagerEntity (not served): the session states. */
package com.celeraone.connector.sdk.model.entity;

public class ManagerEntity {
    public enum SessionState {
        ACTIVE, TERMINATE
    }
}
