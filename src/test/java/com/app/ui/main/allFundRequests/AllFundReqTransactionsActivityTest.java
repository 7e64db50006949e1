/*
 * Checks that the fund request list gains a progress footer row while a next-page load is flagged,
 * and that the row goes away when the flag clears.
 */
package com.app.ui.main.allFundRequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestCase;
import com.dranolor.R;

import org.junit.Test;

public class AllFundReqTransactionsActivityTest extends AppTestCase {

    @Test
    public void loadMoreAddsAFooterRowAfterTheRequests() {
        signInAndWait(NO_KYC_USER, NO_KYC_PASSWORD);
        AllFundReqTransactionsActivity activity = start(AllFundReqTransactionsActivity.class);
        // Waits for the first page to load, so the row count used below is stable.
        waitUntil(() -> !activity.loadingNextData);
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        int rows = activity.list.size();
        assertEquals(rows, activity.adapter.getItemCount());

        // A load that is not a swipe refresh shows the footer row.
        activity.setLoadingNextData(true);
        // Runs the posted change so the footer gets laid out and findViewByPosition can find it at
        // index rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows + 1, activity.adapter.getItemCount());
        ViewGroup footer = (ViewGroup) recycler.getLayoutManager().findViewByPosition(rows);
        assertTrue(footer.getChildAt(0) instanceof ProgressBar);

        activity.setLoadingNextData(false);
        // Clearing the flag updates the count at once, without idling the looper.
        assertEquals(rows, activity.adapter.getItemCount());
    }
}
