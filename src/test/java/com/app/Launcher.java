/*
 * Runs the app end to end without a device. It reads the first user from a JSON file, signs in
 * through the login screen against the stub backend, then starts whatever screen the login
 * launched next. Finally it prints that screen's visible text as an indented tree.
 */
package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): the host's part. Starts LoginActivity with the stand-in backend
 * running, signs in with the first user of stubs/server/users.json and prints the landing screen.
 */
public class Launcher extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The path is resolved against the working directory the tests run in.
        String data = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/users.json")));
        com.google.gson.JsonObject user = com.google.gson.JsonParser.parseString(data).getAsJsonObject()
                .getAsJsonArray("users").get(0).getAsJsonObject();
        LoginActivity login = signIn(user.get("mobileno").getAsString(), user.get("password").getAsString());
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Builds the launched class from the recorded intent, so its extras reach the new screen.
        Activity landing = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Signed in as " + user.get("name").getAsString() + "; screen: " + landing.getClass().getSimpleName());
        print(landing.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence label = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (label != null && label.length() > 0) {
            System.out.println(indent + "- " + label);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are indented two more spaces only under a view that printed a label;
                // e.g. an unlabelled layout inside a labelled card keeps its own children at the
                // card's indent plus two.
                print(((ViewGroup) view).getChildAt(i), indent + (label != null && label.length() > 0 ? "  " : ""));
            }
        }
    }
}
