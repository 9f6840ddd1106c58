/* Stand-in for the paywall connector's login ticket response (not served). */
package com.celeraone.connector.sdk.datamodel.responses;

public class C1ConnectorGetLoginTicketResponse {
    public String login_ticket;
}
