package com.valneZa.epaper.domain.customAlert.model;

/** A remote-config alert with the config key it came from. */
public class FirebaseKeyMessageAlert {
    public String key;
    public FirebaseAlertMessage firebaseConfigMessage;
}
