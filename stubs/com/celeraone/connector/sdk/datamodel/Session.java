/* Stand-in for the paywall connector's Session (not served): a signed-in session with its user and master data. */
package com.celeraone.connector.sdk.datamodel;

public class Session {
    public String id;
    public User user;
    public Masterdata masterdata;

    public static class User {
        public String id;
        public String login;
    }

    public static class Masterdata {
        public String first_name;
        public String last_name;
    }
}
