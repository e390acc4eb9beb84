package com.beldevo.application.FastJson;

/**
 * Contents of a device's QR code, sent to the cloud to look up the device's super password.
 */
public class Ver117DevQRCodeInfo {
    /**
     * An absent type reads as 0 and an absent string as null, so callers need to allow for both.
     */
    private int type;
    private String mac;
    private String time;
    private String email;
    private String area;
    private String phone;

    public int getType() {
        return type;
    }

    public String getMac() {
        return mac;
    }

    public String getTime() {
        return time;
    }

    public String getEmail() {
        return email;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }
}
