/* Stand-in for the paywall connector's tracking id response (not served). */
package com.celeraone.connector.sdk.datamodel.responses;

public class C1ConnectorTrackingIdResponse {
    public String tracking_id;
}
