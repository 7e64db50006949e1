package com.app.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestCase;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ColorPredictionActivityTest extends AppTestCase {
    private ColorPredictionActivity a;
    private long closeAt;

    private static String text(TextView v) {
        return v == null ? "" : v.getText().toString();
    }

    private String text(int id) {
        return text((TextView) a.findViewById(id));
    }

    private static String dialogMsg() {
        return text((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg));
    }

    /** Waits for a room other than old with its countdown running; the screen counts 29 s past the stand-in's close. */
    private void awaitRoom(String old) {
        waitUntil(() -> !text(R.id.txt_room_id).equals(old) && !text(R.id.txt_timer).isEmpty() && !text(R.id.txt_timer).equals("0m 0s"));
        closeAt = System.currentTimeMillis() + ColorPredictionActivity.valTimer - 29000;
    }

    /** Lets the stand-in close the room and the screen's countdown end, then waits for the next room. */
    private void nextRoom() {
        String room = text(R.id.txt_room_id);
        waitUntil(() -> System.currentTimeMillis() > closeAt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        awaitRoom(room);
    }

    private Dialog open(int option) {
        a.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsTwoRoundsWithCapLastSecondsAndRefusals() {
        String seconds = System.getProperty("stub.room.seconds");
        System.setProperty("stub.room.seconds", "5");
        try {
            signInAndWait(KYC_USER, KYC_PASSWORD);
            ActivityController<ColorPredictionActivity> screen = Robolectric.buildActivity(ColorPredictionActivity.class).setup();
            a = screen.get();
            awaitRoom("");
            if (closeAt - System.currentTimeMillis() < 3000) nextRoom(); // a room an earlier test left nearly closed
            String first = text(R.id.txt_room_id);
            assertEquals("Not Joined", text(R.id.txt_join_status));

            // 10000 chip, multiplier raised to 11: capped at 10 x 10000; the stand-in refuses 100000 (formErrors.amount).
            Dialog place = open(R.id.iv_gre_cir);
            place.findViewById(R.id.txt_ten_thousand).performClick();
            for (int i = 0; i < 10; i++) place.findViewById(R.id.increase).performClick();
            assertEquals("Cannot be more than \n100000 Rs.", dialogMsg());
            assertEquals("10", text((TextView) place.findViewById(R.id.et_number)));
            place.findViewById(R.id.btn_submit).performClick();
            waitUntil(() -> dialogMsg().equals("You do not have enough\nmoney!"));
            assertEquals("Not Joined", text(R.id.txt_join_status));
            place.findViewById(R.id.txt_ten).performClick();
            assertEquals("Total contract money is 100", text((TextView) place.findViewById(R.id.txt_total_cnt_mon)));
            place.findViewById(R.id.btn_submit).performClick();
            waitUntil(() -> text(R.id.txt_join_status).equals("Joined"));
            assertFalse(place.isShowing());

            // Once the countdown shows 30 s or less, no option can be joined.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ColorPredictionActivity.valTimer - 29000));
            open(R.id.btn_three_val);
            assertEquals("Cannot place in last 30\nseconds", dialogMsg());

            // A room fetch that fails on the network is reported and tried again, so the rounds go on.
            System.setProperty("stub.drop", "/api/v1/user/room");
            waitUntil(() -> System.currentTimeMillis() > closeAt);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            waitUntil(() -> text((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).equals("Could not load the room, trying again"));
            System.clearProperty("stub.drop");
            awaitRoom(first);
            assertEquals("Not Joined", text(R.id.txt_join_status));
            RecyclerView records = a.findViewById(R.id.recyclerview_Records);
            waitUntil(() -> records.getChildCount() > 0);
            assertEquals(first, text((TextView) records.getChildAt(0).findViewById(R.id.txt_room_id)));

            String second = text(R.id.txt_room_id);
            open(R.id.iv_red_cir).findViewById(R.id.btn_submit).performClick();
            waitUntil(() -> text(R.id.txt_join_status).equals("Joined"));

            // A bet that reaches the stand-in after its room closed: formErrors.room in a Snackbar.
            Dialog late = open(R.id.btn_seven_val);
            waitUntil(() -> System.currentTimeMillis() > closeAt);
            late.findViewById(R.id.btn_submit).performClick();
            // The Snackbar before it may still be on show; this one waits its turn.
            waitUntil(() -> text((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).equals("Betting is closed for room " + second));

            // Leaving the screen stops its countdown.
            String shown = text(R.id.txt_timer);
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals(shown, text(R.id.txt_timer));

            // A new screen's dialog: the stored 10 chip caps the multiplier at 10000; a cleared multiplier counts as 1.
            a = start(ColorPredictionActivity.class);
            awaitRoom("");
            Dialog again = open(R.id.iv_vio_cir);
            EditText multiplier = again.findViewById(R.id.et_number);
            multiplier.setText("10000");
            again.findViewById(R.id.increase).performClick();
            assertEquals("10000", text(multiplier));
            multiplier.setText("");
            again.findViewById(R.id.txt_hundred).performClick();
            assertEquals("Total contract money is 100", text((TextView) again.findViewById(R.id.txt_total_cnt_mon)));
        } finally {
            System.clearProperty("stub.drop");
            if (seconds == null) System.clearProperty("stub.room.seconds");
            else System.setProperty("stub.room.seconds", seconds);
        }
    }
}
