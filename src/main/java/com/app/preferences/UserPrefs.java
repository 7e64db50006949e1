/*
 * Stores the user as Gson JSON under one key in a private preferences file and reads it back into
 * a new UserModel. saveLoggedInUser also replaces the application's in-memory user, while
 * updateLoggedInUser only writes the stored copy.
 */
package com.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.UserModel;
import com.app.ui.MyApplication;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user (with its token) in shared preferences.
 */
public class UserPrefs {
    private static final String PREFS = "user_prefs";
    private static final String KEY_USER = "logged_in_user";
    private final SharedPreferences preferences;

    public UserPrefs(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public UserModel getLoggedInUser() {
        String json = preferences.getString(KEY_USER, null);
        // No stored entry gives null, which LoginActivity reads as signed out.
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }

    public void saveLoggedInUser(UserModel userModel) {
        updateLoggedInUser(userModel);
        MyApplication.getInstance().setUserModel(userModel);
    }

    public void updateLoggedInUser(UserModel userModel) {
        // apply writes to disk in the background, but the stored value is readable at once.
        preferences.edit().putString(KEY_USER, new Gson().toJson(userModel)).apply();
    }
}
