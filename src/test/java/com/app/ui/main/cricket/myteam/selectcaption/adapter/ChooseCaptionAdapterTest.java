/*
 * Checks how the captain chooser hands out the C and VC roles among three players. The first
 * flagged player for each role gets that role, and giving a player the other role clears the one
 * it held. Each row is read as captain text followed by vice-captain text, where a multiplier
 * label marks the activated role.
 */
package com.app.ui.main.cricket.myteam.selectcaption.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestCase;
import com.app.model.PlayerModel;
import com.app.ui.login.LoginActivity;
import com.dranolor.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

public class ChooseCaptionAdapterTest extends AppTestCase {
    /**
     * Replaced by each show() call; tap and assertRows always read the latest list.
     */
    private RecyclerView list;

    @Test
    public void firstFlaggedPlayersAreChosenAndTakingTheOtherRoleClearsIt() {
        ChooseCaptionAdapter adapter = show();
        // Player 1 starts as vice-captain (1.5x) and player 2 as captain (2x); player 3 has both
        // flags but comes after them, so it holds neither.
        assertRows("C 1.5x", "2x VC", "C VC");
        tap(0, R.id.tv_captain);
        // Row 0 takes the captaincy from row 1 and gives up its vice-captaincy, which leaves no
        // vice-captain at all.
        assertRows("2x VC", "C VC", "C VC");
        assertNull(adapter.getVcCaption());

        adapter = show();
        tap(1, R.id.tv_vice_captain);
        // Row 1 becomes vice-captain and loses the captaincy, so no captain is left.
        assertRows("C VC", "C 1.5x", "C VC");
        assertNull(adapter.getCaption());

        // The flagged vice-captain made captain before its row is bound keeps only the captaincy.
        show(0);
        // With row 0 made captain before binding, row 1's captain flag is ignored and the
        // vice-captaincy falls to row 2, the next player flagged for it.
        assertRows("2x VC", "C VC", "C 1.5x");
    }

    /** Shows players 1 (vice-captain flag), 2 (captain flag) and 3 (both flags, after them) in a screen's list; a tap on C / VC does what a screen does. */
    private ChooseCaptionAdapter show() {
        return show(-1);
    }

    /** As show(), with the player at this row made captain before any row is bound (-1: none). */
    private ChooseCaptionAdapter show(int captain) {
        List<PlayerModel> players = new Gson().fromJson("[{pid:'1',pname:'A',pimg:'',isvcap:1},"
                + "{pid:'2',pname:'B',pimg:'',iscap:1},{pid:'3',pname:'C',pimg:'',iscap:1,isvcap:1}]",
                new TypeToken<List<PlayerModel>>() {}.getType());
        ChooseCaptionAdapter adapter = new ChooseCaptionAdapter(players);
        adapter.setOnItemClickListener((position, view) -> {
            if (view.getId() == R.id.tv_captain) adapter.updateCaption(position);
            else adapter.updateVcCaption(position);
        });
        if (captain >= 0) adapter.updateCaption(captain);
        LoginActivity host = start(LoginActivity.class);
        list = new RecyclerView(host);
        list.setLayoutManager(host.getVerticalLinearLayoutManager());
        list.setAdapter(adapter);
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    private void tap(int row, int id) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRows(String... rows) {
        for (int i = 0; i < rows.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView c = row.findViewById(R.id.tv_captain), vc = row.findViewById(R.id.tv_vice_captain);
            assertEquals(rows[i], c.getText() + " " + vc.getText());
            // A row string containing "x " has a multiplier as captain text, e.g. "2x VC", so the
            // captain label must be activated; a trailing x marks the vice-captain the same way.
            assertEquals(rows[i].contains("x "), c.isActivated());
            assertEquals(rows[i].endsWith("x"), vc.isActivated());
        }
    }
}
