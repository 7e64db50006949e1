/*
 * Follows a fund request from submission to approval. An empty amount is refused, then an amount
 * and a picked image are submitted, and the screen finishes with a toast. The history screen first
 * shows the request as under process in red. After a POST to the admin approve endpoint, the test
 * runs the history screen's refresh listener and expects the row to show approved in green with
 * the spinner stopped.
 */
package com.app.ui.main.navmenu.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.AppTestCase;
import com.app.ui.main.allFundRequests.AllFundReqTransactionsActivity;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

public class AddFundRequestActivityTest extends AppTestCase {

    /**
     * Takes the view at adapter position 0 from the layout manager. It returns null while no row
     * is laid out, so callers can poll until the list loads.
     */
    static TextView row(Activity history, int id) {
        View row = ((RecyclerView) history.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0);
        return row == null ? null : row.findViewById(id);
    }

    @Test
    public void addedRequestIsUnderProcessUntilApprovedThenARefreshShowsApproved() throws Exception {
        signInAndWait(KYC_USER, KYC_PASSWORD);
        AddFundRequestActivity activity = start(AddFundRequestActivity.class);
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_amount)).setText("75");
        activity.findViewById(R.id.tv_upload).performClick();
        // The upload tap must start a GET_CONTENT picker; its intent is kept so a result can be
        // sent back to it.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(activity.getFilesDir(), "paid.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a real 4x4 PNG into the app's files directory so the screen has an image it
            // can read from the returned file Uri.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(activity::isFinishing);
        // The entered 75 comes back formatted with two decimals.
        assertEquals("Fund request of 75.00 submitted", ShadowToast.getTextOfLatestToast());

        AllFundReqTransactionsActivity history = start(AllFundReqTransactionsActivity.class);
        waitUntil(() -> row(history, R.id.tv_win) != null);
        assertEquals("Under Process", row(history, R.id.tv_win).getText().toString());
        assertEquals("₹ 75.00", row(history, R.id.tv_debit).getText().toString());
        // An unapproved request's amount is shown in red.
        assertEquals(ContextCompat.getColor(history, R.color.color_red), row(history, R.id.tv_debit).getCurrentTextColor());

        // POSTs to the local admin endpoint to approve the user's pending request; a 200 means it
        // was approved.
        HttpURLConnection approve = (HttpURLConnection) new URL("http://127.0.0.1:8085/admin/approve?user=" + KYC_USER).openConnection();
        approve.setRequestMethod("POST");
        assertEquals(200, approve.getResponseCode());

        // The pull gesture ends in a view animation whose end Robolectric does not report to
        // SwipeRefreshLayout, so the test calls the refresh listener the screen set, as the gesture would.
        SwipeRefreshLayout swipe = history.findViewById(R.id.swipeRefresh);
        // Reads SwipeRefreshLayout's private mListener field, which holds the listener the screen
        // registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Calling the listener directly does not change the layout, so the refreshing state here
        // is set by the screen's own listener.
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> "Approved".equals(row(history, R.id.tv_win).getText().toString()));
        assertEquals(ContextCompat.getColor(history, R.color.colorGreen), row(history, R.id.tv_debit).getCurrentTextColor());
        // Refreshing ends once the reloaded list has arrived.
        assertFalse(swipe.isRefreshing());
    }
}
