package com.valneZa.epaper.domain.customAlert.model;

/** A remote-config alert; dates are yyyyMMdd. */
public class FirebaseAlertMessage {
    public String title;
    public String message;
    public String startDate;
    public String endDate;
}
