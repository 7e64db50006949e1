/*
 * Plays two rounds of the car roulette screen with rooms shortened to 4 seconds through a system
 * property. The backend closes each room on the wall clock, which the test tracks, while
 * animations and timers are pushed along on the main looper's clock. It checks three refusals (no
 * option chosen, a dropped bet, a bet after closing) and that a successful chip lowers the wallet
 * by 10. It also checks that only the winning option's tile is ringed, that the winner image
 * matches the server's result, and that leaving mid-bet closes the wait dialog.
 */
package com.app.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppTestCase;
import com.app.preferences.UserPrefs;
import com.dranolor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CarRouletteActivityTest extends AppTestCase {
    /** Each car's winning tile and winner-card image. */
    private static final Map<String, int[]> WIN = Map.of(
            "Mercedes", new int[]{R.id.ll_mer_6, R.drawable.mercedes}, "Porsche", new int[]{R.id.ll_por_2, R.drawable.porsche},
            "Maserati", new int[]{R.id.ll_mas_4, R.drawable.maserati}, "Audi", new int[]{R.id.ll_aud_3, R.drawable.audi},
            "BMW", new int[]{R.id.ll_bmw_2, R.drawable.bmw}, "Ferrari", new int[]{R.id.ll_fer_3, R.drawable.ferrari},
            "Lamborghini", new int[]{R.id.ll_lam_2, R.drawable.lamborghini}, "Jaguar", new int[]{R.id.ll_jag, R.drawable.jaguar});

    private static int resId(Drawable d) {
        // 0 stands for no drawable; otherwise Robolectric reports the resource the drawable was
        // loaded from.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Views ringed with circle_border under v. */
    private static int rings(View v) {
        // Counts this view and every descendant whose background came from circle_border.
        int n = resId(v.getBackground()) == R.drawable.circle_border ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += rings(((ViewGroup) v).getChildAt(i));
        return n;
    }

    /** Runs the main looper's clock 100 ms a step, far ahead of real time (for timers and animations only). */
    private static void fastUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 steps of 100 ms, i.e. 100 s of looper time for about 2 s of real sleep; the
        // waitUntil afterwards covers conditions that need real threads.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
        waitUntil(condition);
    }

    /**
     * Wall-clock estimate of when the backend closes the current room, reset each time a new room
     * appears.
     */
    private long closeAt;

    /** Lets the stand-in close the room, runs the screen's round through, and waits for the next room. */
    private void nextRoom(TextView room) throws InterruptedException {
        String old = room.getText().toString();
        // The screen only moves to the next room after the backend has closed the current one,
        // which happens in real time.
        waitUntil(() -> System.currentTimeMillis() > closeAt);
        fastUntil(() -> !room.getText().toString().equals(old));
        // valTimer is added as milliseconds, counted from the moment the new room appears.
        closeAt = System.currentTimeMillis() + CarRouletteActivity.valTimer;
    }

    private static BigDecimal money(TextView v) {
        return new BigDecimal(v.getText().toString().replace("₹", "").trim());
    }

    @Test
    public void playsTwoRoundsAndRefusesBets() throws Exception {
        // Saved so the finally block can restore the previous room length.
        String seconds = System.getProperty("stub.room.seconds");
        System.setProperty("stub.room.seconds", "4");
        try {
            signInAndWait(KYC_USER, KYC_PASSWORD);
            ActivityController<CarRouletteActivity> c = Robolectric.buildActivity(CarRouletteActivity.class).setup();
            CarRouletteActivity a = c.get();
            TextView room = a.findViewById(R.id.txt_room_id), wallet = a.findViewById(R.id.txt_wallet_balance);
            waitUntil(() -> room.length() > 0);
            // Timed from when the room id appears, before the wallet has loaded.
            closeAt = System.currentTimeMillis() + CarRouletteActivity.valTimer;
            waitUntil(() -> wallet.length() > 0);
            if (closeAt - System.currentTimeMillis() < 2000) nextRoom(room); // too little time left after slow first requests
            String first = room.getText().toString();
            BigDecimal before = money(wallet);

            a.findViewById(R.id.t_chips).performClick();
            // A chip with no option chosen is refused on the screen itself.
            assertEquals("Please select one option to bet", ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.ll_sel_mer).performClick();
            System.setProperty("stub.drop", "/api/v1/car-roulette/betting");
            // With betting requests dropped, this chip fails and the wallet stays as it was.
            a.findViewById(R.id.t_chips).performClick();
            waitUntil(() -> "Bet not placed, please check your connection".equals(ShadowToast.getTextOfLatestToast()));
            System.clearProperty("stub.drop");
            a.findViewById(R.id.t_chips).performClick();
            waitUntil(() -> !money(wallet).equals(before));
            // A single chip bets 10.
            assertEquals(before.subtract(BigDecimal.TEN), money(wallet));

            // A chip after the stand-in closed the room: its formErrors.room in a Snackbar.
            waitUntil(() -> System.currentTimeMillis() > closeAt);
            a.findViewById(R.id.t_chips).performClick();
            waitUntil(() -> a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
            assertEquals("Betting is closed for room " + first,
                    ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

            View card = a.findViewById(R.id.cv_and_win);
            fastUntil(() -> card.getVisibility() == View.VISIBLE);
            // Asks the result endpoint directly, with the signed-in user's token, for the first
            // room's winning option, independent of what the screen shows.
            String token = new UserPrefs(a).getLoggedInUser().getToken();
            String car = new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                    .url("https://games.example/api/v1/car-roulette/single-room-result").header("Authorization", "Bearer " + token)
                    .post(new FormBody.Builder().add("room", first).build()).build()).execute().body().string())
                    .getJSONObject("data").getString("win_option_name");
            assertEquals(R.drawable.circle_border, resId(a.findViewById(WIN.get(car)[0]).getBackground()));
            // Exactly one ringed view in the whole content, so no other tile stays ringed.
            assertEquals(1, rings(a.findViewById(android.R.id.content)));
            assertEquals(WIN.get(car)[1], resId(((ImageView) a.findViewById(R.id.iv_winner)).getDrawable()));

            fastUntil(() -> !room.getText().toString().equals(first));
            String after = wallet.getText().toString();
            a.findViewById(R.id.ll_sel_aud).performClick();
            a.findViewById(R.id.t_chips).performClick();
            // A bet in the second room goes through once the room has changed.
            waitUntil(() -> !wallet.getText().toString().equals(after));

            // Leaving while a bet is still being sent closes its wait dialog with the screen. (The bet
            // fails, so no wallet request of this screen outlives the test.)
            System.setProperty("stub.drop", "/api/v1/car-roulette/betting");
            a.findViewById(R.id.t_chips).performClick();
            // Tears the screen down while the dropped bet is still pending.
            c.pause().stop().destroy();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The wait dialog list empties once the failed bet request has returned.
            waitUntil(a.waitDialogs::isEmpty);
        } finally {
            System.clearProperty("stub.drop");
            // Restores the earlier room length, or clears the property when none was set.
            if (seconds == null) System.clearProperty("stub.room.seconds");
            else System.setProperty("stub.room.seconds", seconds);
        }
    }
}
