/*
 * Checks the cricket dashboard after sign-in. The first test waits for one game-type row and two
 * match rows, then rebinds a game-type holder to check that its tile is shown again. It then reads
 * the match start times in seconds and checks the remaining-time text against the server date the
 * app holds, along with each team logo's placeholder and the image that replaces it. The second
 * test feeds MatchModel.getRemainTimeText fixed times.
 */
package com.app.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestCase;
import com.app.model.MatchModel;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.main.upcoming.adapter.UpcomingAdapter;
import com.app.ui.main.dashboard.adapter.GameTypeAdapter;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;
import com.google.gson.Gson;

import org.junit.Test;

public class DashboardActivityTest extends AppTestCase {

    @Test
    public void showsTheGameTypeAndTheMatchesWithTheirTimeLeftFromTheServerDate() {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        DashboardActivity activity = start(DashboardActivity.class);
        RecyclerView types = activity.findViewById(R.id.recycler_game_type);
        RecyclerView matches = activity.findViewById(R.id.recycler_view);
        // Both lists fill from network responses, so their children can only be read once both
        // counts are reached.
        waitUntil(() -> types.getChildCount() == 1 && matches.getChildCount() == 2);
        assertEquals("Cricket", ((TextView) types.getChildAt(0).findViewById(R.id.tv_game_type)).getText().toString());
        // A holder hidden for a later row and reused for the first shows its tile again.
        BaseRecycleAdapter.BaseViewHolder holder = (BaseRecycleAdapter.BaseViewHolder) types.getChildViewHolder(types.getChildAt(0));
        ((GameTypeAdapter) types.getAdapter()).bindViewHolder(holder, 1);
        ((GameTypeAdapter) types.getAdapter()).bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.card_main).getVisibility());

        long server = MyApplication.getInstance().getServerdate();
        // getServerdate is in seconds, so it is compared to the device clock divided by 1000 and
        // must agree within a minute.
        assertTrue(Math.abs(server - System.currentTimeMillis() / 1000) < 60);
        View first = matches.getChildAt(0), second = matches.getChildAt(1);
        // The stand-in's matches start 5400 s and 93600 s after it started (less than 30 min ago).
        long left = gametime(((UpcomingAdapter) matches.getAdapter()).getItem(0)) - server;
        // Example: 20 minutes after start, left = 5400 - 1200 = 4200.
        assertTrue(left > 3600 && left <= 5400);
        // Whole hours, then the minutes that remain: 4200 gives 4200 / 3600 = 1 and 4200 % 3600 /
        // 60 = 10, so "1h 10m left".
        assertEquals(left / 3600 + "h " + left % 3600 / 60 + "m left", text(first, R.id.tv_match_start_time));
        // The second match starts 93600 - 5400 = 88200 s after the first, so 4200 becomes 92400,
        // and 92400 % 86400 / 3600 = 1 gives "1d 1h left".
        left += 93600 - 5400;
        assertEquals("1d " + left % 86400 / 3600 + "h left", text(second, R.id.tv_match_start_time));
        assertEquals("LIO", text(first, R.id.tv_team_one));
        assertEquals("T20", text(first, R.id.tv_match_type));
        // The lineup-out badge is hidden on the first match and shown on the second, so it follows
        // each match's own data.
        assertEquals(View.GONE, first.findViewById(R.id.rl_lineup_out).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.rl_lineup_out).getVisibility());

        // Team logos: the placeholder first, then the stand-in's image.
        ImageView logo = first.findViewById(R.id.iv_image_first);
        // The Robolectric shadow tells which drawable resource the image view was first given.
        assertEquals(R.drawable.dummy_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        waitUntil(() -> first.findViewById(R.id.pb_image_first).getVisibility() == View.GONE, 250);
        // Once the progress bar is gone, the logo is a decoded bitmap rather than the placeholder
        // resource.
        assertEquals(1, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void timeLeftBelowAnHourAndOnceStarted() {
        // Gson accepts the unquoted key, giving a match at 1000 s. From 730 there are 270 s left,
        // which is under an hour, so the text shows minutes and seconds: 4m 30s.
        MatchModel match = new Gson().fromJson("{gametime:1000}", MatchModel.class);
        assertEquals("4m 30s left", match.getRemainTimeText(730));
        assertEquals("Started", match.getRemainTimeText(1000));
    }

    /**
     * Reads gametime by serializing the model to a JSON tree, so the test depends only on the
     * field's JSON name.
     */
    private static long gametime(MatchModel match) {
        return new Gson().toJsonTree(match).getAsJsonObject().get("gametime").getAsLong();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
