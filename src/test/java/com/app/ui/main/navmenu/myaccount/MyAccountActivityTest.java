/*
 * Checks the account screen. It shows four balances where the total equals deposited plus winnings
 * plus the 50 bonus, hides the rummy card, and starts a screen from each of six tiles. The user
 * mail is taken from the intent extra, or else from the upi_pref preferences. Without KYC,
 * withdraw opens a confirmation dialog instead of a screen. The text and amount helpers are also
 * imported by WithdrawActivityTest.
 */
package com.app.ui.main.navmenu.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.AppTestCase;
import com.app.ui.dialogs.KYCConfirmationDialog;
import com.app.ui.main.allFundRequests.AllFundReqTransactionsActivity;
import com.app.ui.main.allTransaction.AllTransactionsActivity;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyAccountActivityTest extends AppTestCase {

    static String text(MyAccountActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Asserts the text is a rupee sign, a space, digits and exactly two decimals, with the text as
     * the failure message, then parses from index 2. Example: "₹ 125.50" gives 125.5.
     */
    static double amount(MyAccountActivity a, int id) {
        String s = text(a, id);
        assertTrue(s, s.matches("₹ \\d+\\.\\d\\d"));
        return Double.parseDouble(s.substring(2));
    }

    @Test
    public void showsTheFourBalancesAndEachTileOpensItsScreen() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        MyAccountActivity activity = start(MyAccountActivity.class);
        // Balances arrive after a request, so the test waits for the total to have text.
        waitUntil(() -> text(activity, R.id.tv_your_balance).length() > 0);
        // Bonus is only spent after deposits and winnings, so it keeps the data file's 50.
        assertEquals("₹ 50.00", text(activity, R.id.tv_bonus_balance));
        double total = amount(activity, R.id.tv_your_balance);
        assertTrue(total > 50);
        // The 0.001 tolerance absorbs double rounding when the three parsed parts are added.
        assertEquals(total, amount(activity, R.id.tv_deposited_balance) + amount(activity, R.id.tv_winnings_balance) + 50, 0.001);
        assertEquals(View.GONE, activity.findViewById(R.id.cv_rummy_amount).getVisibility());

        // Add cash and add fund both open AddFundRequestActivity, and with KYC done, withdraw
        // opens WithdrawActivity.
        int[] tiles = {R.id.tv_withdraw, R.id.tv_add_cash, R.id.tv_add_fund, R.id.tv_add_transcation_phonepe, R.id.tv_add_transcation, R.id.tv_all_transaction};
        Class<?>[] screens = {WithdrawActivity.class, AddFundRequestActivity.class, AddFundRequestActivity.class,
                PhoneAddFundRequestActivity.class, AllFundReqTransactionsActivity.class, AllTransactionsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void showsTheUserMailFromTheIntentThenFromThePreferences() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("user_mail", "ravi@mail.example");
        // The activity is built with this intent, so the "user_mail" extra is all it has to show.
        assertEquals("ravi@mail.example", text(Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get(), R.id.txt_user_mail));
        // commit writes synchronously, so the next screen, started with no extra, finds the mail
        // in upi_pref.
        RuntimeEnvironment.getApplication().getSharedPreferences("upi_pref", Context.MODE_PRIVATE).edit().putString("user_mail", "asha@mail.example").commit();
        assertEquals("asha@mail.example", text(start(MyAccountActivity.class), R.id.txt_user_mail));
    }

    @Test
    public void withoutKycWithdrawShowsTheKycDialog() {
        signInAndWait(NO_KYC_USER, NO_KYC_PASSWORD);
        MyAccountActivity activity = start(MyAccountActivity.class);
        waitUntil(() -> text(activity, R.id.tv_your_balance).length() > 0);
        assertEquals("₹ 0.00", text(activity, R.id.tv_your_balance));

        // Clearing earlier intents means the null below proves the withdraw click started nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.tv_withdraw).performClick();
        // Idling the looper lets the dialog fragment's transaction run before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The dialog fragment is found by its "Confirm" tag.
        KYCConfirmationDialog dialog = (KYCConfirmationDialog) activity.getFm().findFragmentByTag("Confirm");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertTrue(alert.isShowing());
        assertEquals("Verify KYC first", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The positive button dismisses the dialog, which is checked after the looper runs the
        // dismissal.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
