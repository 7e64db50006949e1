/*
 * Checks the game type adapter with two types. Only the first row shows its card, with the name
 * capitalized and the row activated. The second row is hidden with empty text. A tap on the first
 * row reports position 0, and rebinding the hidden holder to row 0 makes its card visible again.
 */
package com.app.ui.main.cricket.myMatches.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestCase;
import com.app.model.GameTypeModel;
import com.app.ui.login.LoginActivity;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

public class MyGameTypeAdapterTest extends AppTestCase {

    @Test
    public void onlyTheFirstGameTypeIsShownAndItsClickReportsItsRow() {
        // Gson reads this lenient JSON with unquoted keys and single quotes; the names are
        // lowercase, so the capitalized label must come from the adapter.
        List<GameTypeModel> types = new Gson().fromJson("[{gname:'cricket',icon:''},{gname:'football',icon:''}]",
                new TypeToken<List<GameTypeModel>>() {}.getType());
        // The login screen serves only as a host activity that also provides the layout manager
        // helper.
        LoginActivity host = start(LoginActivity.class);
        MyGameTypeAdapter adapter = new MyGameTypeAdapter(host, types);
        int[] clicked = {-1};
        adapter.setOnItemClickListener((position, view) -> clicked[0] = position);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(host.getVerticalLinearLayoutManager());
        list.setAdapter(adapter);
        host.setContentView(list);
        // Marks row 0 as the selected row, which is why its layout is expected to be activated.
        adapter.setIsPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Cricket", ((TextView) first.findViewById(R.id.tv_game_type)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.card_main).getVisibility());
        assertTrue(first.findViewById(R.id.ll_layout_game).isActivated());
        assertEquals(View.GONE, second.findViewById(R.id.card_main).getVisibility());
        assertEquals("", ((TextView) second.findViewById(R.id.tv_game_type)).getText().toString());
        first.performClick();
        assertEquals(0, clicked[0]);
        // The hidden holder, reused for the first row, shows its card again.
        adapter.bindViewHolder((BaseRecycleAdapter.BaseViewHolder) list.getChildViewHolder(second), 0);
        assertEquals(View.VISIBLE, second.findViewById(R.id.card_main).getVisibility());
    }
}
