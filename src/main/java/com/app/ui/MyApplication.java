package com.app.ui;

import android.app.Application;

import com.app.model.UserModel;
import com.app.preferences.UserPrefs;

/**
 * Holds the one UserModel instance the screens share, and the server's time of the last match
 * list (epoch seconds).
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private UserModel userModel;
    private long serverdate;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public UserModel getUserModel() {
        if (userModel == null) {
            userModel = new UserPrefs(this).getLoggedInUser();
        }
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public long getServerdate() {
        return serverdate;
    }

    public void setServerdate(long serverdate) {
        this.serverdate = serverdate;
    }
}
