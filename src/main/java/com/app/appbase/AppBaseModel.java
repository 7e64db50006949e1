package com.app.appbase;

/**
 * Shared by the models whose texts are shown capitalized.
 */
public class AppBaseModel {

    public String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
