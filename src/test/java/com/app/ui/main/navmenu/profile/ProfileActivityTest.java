/*
 * Checks that ProfileActivity, started after signInAndWait with KYC_USER and KYC_PASSWORD, shows a
 * fixed name and email, and shows the KYC_USER value itself in the mobile TextView, each compared
 * as a plain string.
 */
package com.app.ui.main.navmenu.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.AppTestCase;
import com.dranolor.R;

import org.junit.Test;

public class ProfileActivityTest extends AppTestCase {

    @Test
    public void showsTheSignedInUsersNameEmailAndMobile() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        ProfileActivity activity = start(ProfileActivity.class);
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("ravi@example.com", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        assertEquals(KYC_USER, ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
    }
}
