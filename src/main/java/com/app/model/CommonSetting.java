/*
 * Support email and phone, exposed only through getters, with no setters.
 */
package com.app.model;

public class CommonSetting {
    private String supportemail;
    private String supportphone;

    public String getSupportemail() {
        return supportemail;
    }

    public String getSupportphone() {
        return supportphone;
    }
}
