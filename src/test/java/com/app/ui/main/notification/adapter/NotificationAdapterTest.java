/*
 * Tests NotificationAdapter by binding a two-message page, parsed with Gson, to a RecyclerView set
 * as the content of a started LoginActivity. The main looper is idled after each change so that
 * layout and binding have run before rows are looked up. A second test calls
 * MessageModel.ListBean.getFormattedDate on its own for types 1 to 3 and for a missing created
 * value.
 */
package com.app.ui.main.notification.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestCase;
import com.app.model.MessageModel;
import com.app.ui.login.LoginActivity;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;
import com.google.gson.Gson;

import org.junit.Test;

public class NotificationAdapterTest extends AppTestCase {

    @Test
    public void readMessagesShowTheirBodyImagesTakeTheirHeightAndLoadMoreAddsAFooter() {
        // The first message has isread 1, a created time and an image URL. The second has isread 0
        // and an empty img. Each visibility assertion below compares these two rows.
        MessageModel page = new Gson().fromJson("{list:[{title:'Bonus',message:'Read me',created:'2024-03-05 14:07:00',"
                + "isread:1,img:'http://127.0.0.1:8085/img/bonus.png'},{title:'Match',message:'Hidden',isread:0,img:''}]}", MessageModel.class);
        LoginActivity host = start(LoginActivity.class);
        NotificationAdapter adapter = new NotificationAdapter(host);
        adapter.updateData(page.getList());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(host.getVerticalLinearLayoutManager());
        list.setAdapter(adapter);
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View read = list.findViewHolderForAdapterPosition(0).itemView, unread = list.findViewHolderForAdapterPosition(1).itemView;
        // The created value 2024-03-05 14:07:00 is expected as day, short month and year, then a
        // 12-hour time with AM/PM, giving 02:07 PM.
        assertEquals("05 Mar 2024, 02:07 PM", ((TextView) read.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, read.findViewById(R.id.rl_message).getVisibility());
        assertEquals(View.GONE, unread.findViewById(R.id.rl_message).getVisibility());
        int width = host.getResources().getDisplayMetrics().widthPixels;
        assertTrue(width > 0);
        // The image height is expected to be 0.437 of the screen width, rounded. For a width of
        // 320 px that is 139.84, which rounds to 140.
        assertEquals(Math.round(0.437 * width), read.findViewById(R.id.iv_image).getLayoutParams().height);
        assertEquals(View.VISIBLE, read.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, unread.findViewById(R.id.iv_image).getVisibility());

        adapter.setLoadMore(true);
        shadowOf(Looper.getMainLooper()).idle();
        // After setLoadMore(true) there are three children: the two messages plus the load-more
        // row at adapter position 2.
        assertEquals(3, list.getChildCount());
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof BaseRecycleAdapter.LoadMoreViewHolder);
        // The same flag again changes no row.
        for (boolean loadMore : new boolean[] {true, false, false}) {
            adapter.setLoadMore(loadMore);
            shadowOf(Looper.getMainLooper()).idle();
            // Comparing with getItemCount after each call of the sequence true, false, false
            // checks that the rows laid out always match the count the adapter reports.
            assertEquals(adapter.getItemCount(), list.getChildCount());
        }
    }

    @Test
    public void formattedDateByType() {
        MessageModel.ListBean message = new Gson().fromJson("{created:'2024-03-05 14:07:00'}", MessageModel.ListBean.class);
        assertEquals("05 Mar 2024", message.getFormattedDate(1));
        assertEquals("2024-03-05 14:07:00", message.getFormattedDate(3));
        // Type 3 returns created unchanged. For type 2 the unparseable text yesterday comes back
        // as given. A ListBean with no created value gives null for type 1 instead of throwing.
        assertEquals("yesterday", new Gson().fromJson("{created:'yesterday'}", MessageModel.ListBean.class).getFormattedDate(2));
        assertNull(new MessageModel.ListBean().getFormattedDate(1));
    }
}
