package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.app.ui.login.LoginActivity;
import com.dranolor.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/**
 * Runs each test against the stand-in backend, with Picasso's provider set up as the manifest
 * would, and waits for real threads (OkHttp, AsyncTask, Timer) by polling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String KYC_USER = "9876543210", KYC_PASSWORD = "ravi@123";
    public static final String NO_KYC_USER = "9123456780", NO_KYC_PASSWORD = "asha@123";

    @Before
    public void startBackend() {
        StubServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.mymake11.com.squareup.picasso");
    }

    /** Idles the main looper (moving its clock by step ms) until the condition holds, within 60 s. */
    public static void waitUntil(BooleanSupplier condition, long stepMillis) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            try {
                Thread.sleep(stepMillis);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 20);
    }

    /** Signs in through the login screen, as a user would, and returns it (finished on success). */
    public static LoginActivity signIn(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    public static void signInAndWait(String mobile, String password) {
        LoginActivity activity = signIn(mobile, password);
        waitUntil(activity::isFinishing);
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }
}
