/*
 * Checks withdrawals. The withdraw tile's intent is used to run WithdrawActivity, which is
 * submitted for 10 and must finish with RESULT_OK. That result is then delivered back to the
 * account screen, whose total must drop by 10. A second test checks the empty-amount toast and the
 * over-balance toast, with the screen left open.
 */
package com.app.ui.main.navmenu.myaccount;

import static com.app.ui.main.navmenu.myaccount.MyAccountActivityTest.amount;
import static com.app.ui.main.navmenu.myaccount.MyAccountActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.AppTestCase;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WithdrawActivityTest extends AppTestCase {

    @Test
    public void withdrawalLowersTheBalanceShownAfterReturn() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        MyAccountActivity account = start(MyAccountActivity.class);
        waitUntil(() -> text(account, R.id.tv_your_balance).length() > 0);
        double before = amount(account, R.id.tv_your_balance);

        account.findViewById(R.id.tv_withdraw).performClick();
        Intent request = shadowOf(account).getNextStartedActivity();
        // The screen is built from the exact intent the tile started, so the result sent back
        // below matches that request.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, request).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("10");
        withdraw.findViewById(R.id.tv_submit).performClick();
        waitUntil(withdraw::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());

        // Delivers the result for the same request intent; the account screen then reloads its
        // balance.
        shadowOf(account).receiveResult(request, Activity.RESULT_OK, null);
        waitUntil(() -> amount(account, R.id.tv_your_balance) != before);
        // Example: a total of 125.50 must now read 115.50.
        assertEquals(before - 10, amount(account, R.id.tv_your_balance), 0.001);
    }

    @Test
    public void emptyAndRefusedAmountsShowTheirMessage() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        WithdrawActivity activity = start(WithdrawActivity.class);
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_amount)).setText("99999999");
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "Amount is more than your balance".equals(ShadowToast.getTextOfLatestToast()));
        // A refused amount leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
