/*
 * Drives the dragon-tiger screen. A bet is placed on one side with a chip, and the test waits for
 * the round's single result and its revealed cards. It then bets on the other side in the next
 * room and checks the results strip and the settled balance. Other tests cover a chip with no side
 * chosen, an empty wallet, a bet over the balance, and rounds that keep coming when the room or
 * result request fails. The helpers wait for a loaded room and parse the balance text.
 */
package com.app.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestCase;
import com.dranolor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

public class DragonTigerActivityTest extends AppTestCase {
    /** The stand-in's user with 100 in the wallet. */
    static final String LOW_BALANCE_USER = "9000012345", LOW_BALANCE_PASSWORD = "kiran@123";

    /**
     * Animations follow the looper's clock (10 frames a second, to keep the rounds quick); otherwise the crowd counters,
     * as long as the betting window, run out at the first idle and take the looper's clock and the countdown with them.
     */
    @Before
    public void pauseChoreographer() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
    }

    /**
     * Opens the screen and returns only after both the room id and the wallet balance have text,
     * so callers start from a loaded room.
     */
    static DragonTigerActivity startWithRoom() {
        DragonTigerActivity a = start(DragonTigerActivity.class);
        TextView room = a.findViewById(R.id.txt_room_id), balance = a.findViewById(R.id.txt_bal);
        waitUntil(() -> room.length() > 0 && balance.length() > 0);
        return a;
    }

    static BigDecimal balance(DragonTigerActivity a) {
        // Drops the rupee sign and spaces. BigDecimal keeps the scale of the text, so the values
        // it is compared with must have the same number of decimals.
        return new BigDecimal(((TextView) a.findViewById(R.id.txt_bal)).getText().toString().replace("₹", "").trim());
    }

    static boolean visible(DragonTigerActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void playsRoundAndBetsInNextRoom() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        DragonTigerActivity a = startWithRoom();
        TextView room = a.findViewById(R.id.txt_room_id);
        ImageView dragonCard = a.findViewById(R.id.iv_card), tigerCard = a.findViewById(R.id.iv_card2);
        String firstRoom = room.getText().toString();
        Drawable back = dragonCard.getDrawable();
        BigDecimal start = balance(a);
        a.findViewById(R.id.ll_dragon).performClick();
        a.findViewById(R.id.f_chips).performClick();
        // The f_chips chip stands for 50, the amount taken from the balance below.
        assertEquals("₹ 50", ((TextView) a.findViewById(R.id.txt_bet_amt)).getText().toString());
        // The balance changes only after the bet is accepted, so the test waits before checking
        // the deduction.
        waitUntil(() -> balance(a).compareTo(start) != 0);
        BigDecimal afterBet = start.subtract(new BigDecimal(50));
        assertEquals(afterBet, balance(a));

        waitUntil(() -> visible(a, R.id.ll_dra_win) || visible(a, R.id.ll_tig_win) || visible(a, R.id.ll_tie_win), 100);
        boolean dragonWon = visible(a, R.id.ll_dra_win);
        // Exactly one of the dragon, tiger and tie win banners may be shown.
        assertEquals(1, (dragonWon ? 1 : 0) + (visible(a, R.id.ll_tig_win) ? 1 : 0) + (visible(a, R.id.ll_tie_win) ? 1 : 0));
        // Both cards must have left the drawable they showed before the result, that is, their
        // faces were revealed.
        assertNotSame(back, dragonCard.getDrawable());
        assertNotSame(back, tigerCard.getDrawable());

        View tiger = a.findViewById(R.id.ll_tiger);
        // A new room id and an enabled tiger side show that betting has reopened.
        waitUntil(() -> !room.getText().toString().equals(firstRoom) && tiger.isEnabled(), 100);
        tiger.performClick();
        // The t_chips chip stands for 10; the last assertion takes this off the settled balance.
        a.findViewById(R.id.t_chips).performClick();
        // A screen opened while this next room is open lists the settled round first in its recent results strip.
        RecyclerView strip = startWithRoom().findViewById(R.id.recyclerview_Records);
        // Waits for the strip to have a row and for the wallet to move off its after-bet value.
        waitUntil(() -> strip.getChildCount() > 0 && balance(a).compareTo(afterBet) != 0);
        assertEquals(dragonWon ? "D" : "T", ((TextView) strip.getChildAt(0).findViewById(R.id.txt_win_type)).getText().toString());
        // A dragon win pays back twice the 50 staked, otherwise nothing. Example: start 1000,
        // after bet 950, a dragon win gives 1050, and the 10 bet leaves 1040.
        BigDecimal settled = dragonWon ? afterBet.add(new BigDecimal(100)) : afterBet;
        assertEquals(settled.subtract(BigDecimal.TEN), balance(a));
    }

    @Test
    public void refusesChipWithoutSideOrBalance() {
        // The second toast shows that, once a side is chosen, this user is stopped by the balance
        // check.
        signInAndWait(NO_KYC_USER, NO_KYC_PASSWORD);
        DragonTigerActivity a = startWithRoom();
        a.findViewById(R.id.t_chips).performClick();
        assertEquals("Please select one option to bet", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_tie).performClick();
        a.findViewById(R.id.t_chips).performClick();
        assertEquals("Please add balance in wallet to bet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsNotEnoughMoneyWhenBetIsOverBalance() {
        signInAndWait(LOW_BALANCE_USER, LOW_BALANCE_PASSWORD);
        DragonTigerActivity a = startWithRoom();
        a.findViewById(R.id.ll_tiger).performClick();
        // A chip above the user's 100 leads to the not-enough-money dialog instead of a deduction.
        a.findViewById(R.id.fh_chips).performClick();
        // The dialog comes after the request completes, so the test waits for a dialog that has
        // the message view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You do not have enough\nmoney please add amount in your wallet!", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.btn_go_to_home).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog leaves the wallet untouched; "100.00" has two decimals to match the
        // scale of the parsed text.
        assertEquals(new BigDecimal("100.00"), balance(a));
    }

    @Test
    public void goesOnWhenRoomOrResultRequestFails() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        // The finally block clears the property so later tests get their requests answered.
        try {
            // The room request fails on the network: a chip's bet goes out with no room and the server refuses it.
            System.setProperty("stub.drop", "/api/v1/dragon-tiger/room");
            DragonTigerActivity a = start(DragonTigerActivity.class);
            a.findViewById(R.id.ll_dragon).performClick();
            a.findViewById(R.id.t_chips).performClick();
            // Another screen's Snackbar may still be on show; this one waits its turn.
            waitUntil(() -> a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
            assertEquals("Room not found", ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

            // The result request fails on the network: the next room still comes.
            System.setProperty("stub.drop", "/api/v1/dragon-tiger/single-room-result");
            // Only the result path fails now, so the room still loads and startWithRoom returns.
            TextView room = startWithRoom().findViewById(R.id.txt_room_id);
            String first = room.getText().toString();
            // A changed room id shows that the rounds go on without the result.
            waitUntil(() -> !room.getText().toString().equals(first), 100);
        } finally {
            System.clearProperty("stub.drop");
        }
    }
}
