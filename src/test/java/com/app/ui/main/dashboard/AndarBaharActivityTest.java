/*
 * Plays the andar bahar screen against the stub backend. A bet on one side lowers the wallet by
 * 50, and the round deals cards one at a time until a winner card shows. The next room pays out a
 * won bet, and a failed result request still moves on to the next room. An empty amount or an
 * empty wallet is refused with a message.
 */
package com.app.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppTestCase;
import com.dranolor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

public class AndarBaharActivityTest extends AppTestCase {
    static final BigDecimal FIFTY = new BigDecimal(50);

    /**
     * Animations follow the looper's clock (10 frames a second, to keep the rounds quick); otherwise the pool counters,
     * as long as the betting window, run out at the first idle and take the looper's clock and the countdown with them.
     */
    @Before
    public void pauseChoreographer() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
    }

    static BigDecimal amount(TextView balance) {
        // Strips the rupee sign and the spaces, e.g. "₹ 150.00" becomes 150.00 with both decimals
        // kept.
        return new BigDecimal(balance.getText().toString().replace("₹", "").trim());
    }

    @Test
    public void playsRoundAndBetsInNextRoom() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        AndarBaharActivity a = start(AndarBaharActivity.class);
        TextView room = a.findViewById(R.id.txt_room_id), balance = a.findViewById(R.id.txt_wallet_balance);
        // The room and the wallet each come from a request, so betting waits until both have
        // filled their views.
        waitUntil(() -> room.length() > 0 && balance.length() > 0);
        String firstRoom = room.getText().toString();
        BigDecimal start = amount(balance);
        // One increment sets the andar amount to 50, and the tap on the andar value then places
        // that bet.
        a.findViewById(R.id.btn_inc_and).performClick();
        a.findViewById(R.id.ll_and_val).performClick();
        waitUntil(() -> amount(balance).compareTo(start) != 0);
        BigDecimal afterBet = start.subtract(FIFTY);
        // The string check also covers scale: 150.00 minus 50 prints as 100.00.
        assertEquals("₹ " + afterBet, balance.getText().toString());

        // After the countdown and the free time, the result is dealt one card at a time until the winner card shows.
        ViewGroup andar = a.findViewById(R.id.ll_an_dyn), bahar = a.findViewById(R.id.ll_bah_dyn);
        View andarWin = a.findViewById(R.id.cv_and_win), baharWin = a.findViewById(R.id.cv_bah_win);
        IntSupplier dealt = () -> andar.getChildCount() + bahar.getChildCount();
        BooleanSupplier won = () -> andarWin.getVisibility() == View.VISIBLE || baharWin.getVisibility() == View.VISIBLE;
        // Each wait may see at most one new card, which proves the cards arrive singly; the loop
        // ends once either winner card shows.
        while (!won.getAsBoolean()) {
            int before = dealt.getAsInt();
            waitUntil(() -> dealt.getAsInt() > before || won.getAsBoolean(), 100);
            assertTrue(dealt.getAsInt() <= before + 1);
        }
        boolean andarWon = andarWin.getVisibility() == View.VISIBLE;
        assertEquals(andarWon ? "Andar Wins" : "Bahar Wins", ShadowToast.getTextOfLatestToast());
        assertNotNull(((ImageView) andar.getChildAt(0)).getDrawable());

        waitUntil(() -> !room.getText().toString().equals(firstRoom), 100);
        String secondRoom = room.getText().toString();
        // A new room starts with both card areas empty.
        assertEquals(0, dealt.getAsInt());
        a.findViewById(R.id.btn_inc_bah).performClick();
        a.findViewById(R.id.ll_bah_val).performClick();
        waitUntil(() -> amount(balance).compareTo(afterBet) != 0);
        // A won andar bet of 50 pays back 100 and a lost one pays nothing; e.g. from 100, a win
        // followed by the next 50 bet leaves 150.
        BigDecimal won2 = andarWon ? FIFTY.add(FIFTY) : BigDecimal.ZERO;
        assertEquals("₹ " + afterBet.add(won2).subtract(FIFTY), balance.getText().toString());

        // A result request that fails on the network still leads to the next room.
        System.setProperty("stub.drop", "/api/v1/andar-bahar/single-room-result");
        try {
            waitUntil(() -> !room.getText().toString().equals(secondRoom), 100);
        } finally {
            System.clearProperty("stub.drop");
        }
    }

    @Test
    public void refusesEmptyAmountAndEmptyWallet() {
        signInAndWait(NO_KYC_USER, NO_KYC_PASSWORD);
        AndarBaharActivity a = start(AndarBaharActivity.class);
        TextView room = a.findViewById(R.id.txt_room_id), balance = a.findViewById(R.id.txt_wallet_balance);
        waitUntil(() -> room.length() > 0 && balance.length() > 0);
        // This user's wallet is empty, so the later bet that does have an amount is still refused.
        assertEquals("₹ 0.00", balance.getText().toString());
        a.findViewById(R.id.ll_and_val).performClick();
        assertEquals("Please add amount to bet", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btn_inc_bah).performClick();
        a.findViewById(R.id.ll_bah_val).performClick();
        assertEquals("Please add balance in wallet to bet", ShadowToast.getTextOfLatestToast());
    }
}
