package com.app.appbase;

/**
 * Fields every API response carries: status (false on a refusal) and the server's message.
 */
public class AppBaseResponseModel {
    private boolean status;
    private String message;

    public boolean isError() {
        return !status;
    }

    public String getMessage() {
        return message;
    }
}
