/*
 * Screen that lists fund requests in a pull-to-refresh list. Setup builds the adapter over the
 * shared list field and fires the list request. Each response first clears the loading state; if
 * it carries items, they replace the shared list's contents and the adapter is told to redraw. A
 * swipe resets the page to 0 and goes through callNextApi, which moves to page 1 and requests
 * again. The loading flag drives either the swipe spinner or the adapter's load-more row, never
 * both.
 */
package com.app.ui.main.allFundRequests;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.appbase.AppBaseActivity;
import com.app.model.FundRequestListModel;
import com.app.model.TransactionModel;
import com.app.model.webresponsemodel.FundRequestListResponse;
import com.app.ui.main.allFundRequests.adapter.AllFundsTransactionsAdapter;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.List;

public class AllFundReqTransactionsActivity extends AppBaseActivity {
    TextView tv_no_record_found;
    RecyclerView recycler_view;
    AllFundsTransactionsAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    /**
     * The adapter is handed this same list object, so clearing or refilling it here and then
     * calling notifyDataSetChanged is what changes the rows on screen.
     */
    List<FundRequestListModel> list = new ArrayList<>();
    /**
     * Upper bound for paging: callNextApi only moves past the first page while totalPages is
     * greater than currentPage, for example from page 1 to page 2.
     */
    private int totalPages=1000;
    private int currentPage=0;
    boolean loadingNextData = false;
    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_all_transactions;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        setupSwipeLayout();
        recycler_view = findViewById(R.id.recycler_view);
        tv_no_record_found = findViewById(R.id.tv_no_record_found);
        // The empty-state label starts hidden, before any data has arrived.
        updateViewVisibility(tv_no_record_found,View.GONE);
        initializeRecyclerView();
    }
    private void setupSwipeLayout() {
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorOrange, R.color.colorGreen, R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                // Resetting to 0 makes callNextApi take its first-page branch instead of
                // advancing.
                currentPage = 0;
                callNextApi();
            }
        });
    }


    private void initializeRecyclerView() {
        recycler_view = findViewById(R.id.recycler_view);
        adapter = new AllFundsTransactionsAdapter(this);
        adapter.updateData(list);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(true);
        // The first load starts as soon as the list is wired up. At this point the swipe spinner
        // is not showing, so the loading state appears as the adapter's load-more row.
        callApi();
    }

    private void callNextApi() {
        // No request is made once the activity is closing.
        if(isFinishing()){
            return;
        }
        // First-page branch: a swipe sets the page from 0 to 1 and restores the 1000-page bound
        // before requesting.
        if(currentPage==0){
            currentPage = 1;
            totalPages = 1000;
            callApi();
            return;
        }
        if(totalPages>currentPage)
        {
            currentPage = currentPage + 1;
            callApi();
        }
    }

    private void callApi() {
        // Loading is marked before the request goes out, so an indicator is visible while it is in
        // flight.
        setLoadingNextData(true);
        getWebRequestHelper().getFundRequestsList(this);
    }

    public void setLoadingNextData(boolean loadingNextData) {
        if(!isFinishing()) {
            this.loadingNextData = loadingNextData;
            // While the swipe spinner is showing, the loading state goes to it. Otherwise it goes
            // to the adapter's load-more row, so the two indicators never show together.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(loadingNextData);
            } else if (adapter != null) {
                adapter.setLoadMore(this.loadingNextData);
            }
        }
    }

    /**
     * Replaces the list's contents. A null input leaves the list empty but still triggers a
     * redraw.
     */
    public void updateData(List<FundRequestListModel> levelList) {
        list.clear();
        if(levelList!=null) {
            list.addAll(levelList);
        }
        if(!isFinishing()){
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends to the existing rows without clearing them. A null input adds nothing.
     */
    public void addDataToList(List<FundRequestListModel> levelList) {
        if(levelList!=null) {
            list.addAll(levelList);
        }
        if(!isFinishing()){
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Loading is cleared for every response, whatever its id, before the base class handles
        // it.
        setLoadingNextData(false);
        super.onWebRequestResponse(webRequest);
        int requestId = webRequest.getWebRequestId();
        if (requestId == WebRequestConstants.ID_FUND_REQUEST_LIST) {
            handleFundRequestListResponse(webRequest);
        }
    }
    private void handleFundRequestListResponse(WebRequest webRequest) {
        FundRequestListResponse responseModel = webRequest.getResponsePojo(FundRequestListResponse.class);
        // If the response cannot be parsed, the rows already on screen stay as they are.
        if(responseModel ==null) {
            return;
        }

        // Only a non-empty result replaces the rows. An empty one keeps the previous entries in
        // place.
        if (!responseModel.getData().isEmpty()) {
            List<FundRequestListModel> data = responseModel.getData();
            updateData(data);
        }else {
            if (isFinishing()) {
                return;
            }
        }
    }

    /**
     * Shows the empty-state label when the given list is null or has no entries, and hides it
     * otherwise.
     */
    private void updateView(List<TransactionModel> list) {
        if (list != null && list.size() > 0) {
            updateViewVisibility(tv_no_record_found,View.GONE);
        } else {
            updateViewVisibility(tv_no_record_found,View.VISIBLE);
        }
    }
}
