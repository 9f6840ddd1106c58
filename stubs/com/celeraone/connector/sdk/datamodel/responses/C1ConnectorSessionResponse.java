/* Stand-in for the paywall connector's session response (not served). */
package com.celeraone.connector.sdk.datamodel.responses;

import com.celeraone.connector.sdk.datamodel.Session;

public class C1ConnectorSessionResponse {
    public Session session;
}
