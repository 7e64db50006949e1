/*
 * Checks SupportActivity after sign-in. The invite TextView shows a fixed payments address and the
 * contact mobile view is GONE. Tapping the contact email starts a chooser whose wrapped intent has
 * type message/rfc822 and an EXTRA_EMAIL array holding only that address.
 */
package com.app.ui.main.navmenu.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.AppTestCase;
import com.dranolor.R;

import org.junit.Test;

public class SupportActivityTest extends AppTestCase {

    @Test
    public void showsTheFlavourEmailSendsTheMailChooserAndHidesThePhone() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        SupportActivity activity = start(SupportActivity.class);
        assertEquals("Email: payments@site-four.example", ((TextView) activity.findViewById(R.id.tv_invite)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_contact_mobile).getVisibility());

        activity.findViewById(R.id.tv_contact_email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The type and recipients belong to the intent wrapped in EXTRA_INTENT, so they are read
        // from there and not from the chooser.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"payments@site-four.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
