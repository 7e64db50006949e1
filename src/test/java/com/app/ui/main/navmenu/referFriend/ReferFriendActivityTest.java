/*
 * Runs ReferFriendActivity through one signed-in scenario. It waits for the refer message, then
 * checks the invite code, the copy-on-tap with its toast and clipboard content, and the share text
 * inside the chooser started by the WhatsApp icon. Last, it checks that the terms link opens
 * WebViewActivity with a URL and title, and that the page built from that intent loads the URL and
 * shows the title.
 */
package com.app.ui.main.navmenu.referFriend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.AppTestCase;
import com.app.ui.MyApplication;
import com.app.ui.WebViewActivity;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReferFriendActivityTest extends AppTestCase {

    @Test
    public void showsTheRefreshedCodeCopiesSharesAndOpensTheTerms() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        // The stored refbns is set to "0" before the activity starts, so the amounts in the
        // awaited message are not simply the value stored at sign-in.
        MyApplication.getInstance().getUserModel().setRefbns("0");
        ReferFriendActivity activity = start(ReferFriendActivity.class);
        TextView message = activity.findViewById(R.id.tv_refer_message);
        // waitUntil polls rather than asserting at once, because the message text is expected to
        // change after the activity has started.
        waitUntil(() -> message.getText().toString().equals("Invite friends and earn ₹ 50. Your friend gets ₹ 25 on joining."));
        assertEquals("RAVI50", ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString());

        activity.findViewById(R.id.tv_invite_code).performClick();
        assertEquals("Code Copied.", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RAVI50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.iv_whatsApp).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so the
        // call after the terms click gets that click's intent and not this chooser again.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share content is read from the intent wrapped in the chooser's EXTRA_INTENT, not
        // from the chooser itself.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play on Games (127.0.0.1). Sign up with my code RAVI50 and get ₹ 25.", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.tv_term_and_condition).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = System.getProperty("rest.base.url") + "FaqUrl/termscon";
        assertEquals(url, web.getStringExtra("DATA"));
        assertEquals("Terms & Conditions", web.getStringExtra("DATA2"));
        // Building WebViewActivity from the captured intent checks the DATA and DATA2 extras by
        // their effect: the web view's last loaded URL and the activity title.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Terms & Conditions", page.getTitle().toString());
    }
}
