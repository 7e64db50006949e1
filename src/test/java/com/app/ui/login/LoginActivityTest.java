/*
 * Checks the login screen end to end. A correct sign-in stores the user with a token and moves on
 * to the dashboard. A wrong password keeps the form and shows the server's message. An empty field
 * is refused before any request starts.
 */
package com.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.AppTestCase;
import com.app.preferences.UserPrefs;
import com.app.ui.main.dashboard.FirstPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void signInStoresTheUserWithItsTokenAndOpensTheLandingScreen() {
        LoginActivity activity = signIn(KYC_USER, KYC_PASSWORD);
        // The login screen finishes itself once the answer has been handled, so finishing marks
        // the end of the round trip.
        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstPageActivity.class.getName(), next.getComponent().getClassName());
        String token = new UserPrefs(activity).getLoggedInUser().getToken();
        assertTrue(token != null && !token.isEmpty());

        // A stored user skips the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Setup alone, with the user stored by the first sign-in, already finished the screen and
        // sent it to the dashboard without any click.
        assertTrue(again.isFinishing());
        assertEquals(FirstPageActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysOnTheFormWithTheServersMessage() {
        LoginActivity activity = signIn(KYC_USER, "wrong");
        // A failed sign-in gives no finish to wait on, so the toast is the signal that the answer
        // arrived.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNull(new UserPrefs(activity).getLoggedInUser());
    }

    @Test
    public void emptyFieldShowsAnErrorAndSendsNothing() {
        LoginActivity activity = signIn(KYC_USER, "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        signIn("", KYC_PASSWORD);
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        // No wait dialog ever appeared, which shows that no request was started for either empty
        // field.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
