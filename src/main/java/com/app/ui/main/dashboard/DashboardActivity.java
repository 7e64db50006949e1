/*
 * Adapters are bound to two lists owned by the activity, and both requests start together behind
 * one progress dialog. Each response refills its own list in place and notifies that list's
 * adapter. The match response also stores the server time in the application. A null or error
 * response leaves the list as it was.
 */
package com.app.ui.main.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.GameTypeModel;
import com.app.model.MatchModel;
import com.app.model.webresponsemodel.GameTypeResponseModel;
import com.app.model.webresponsemodel.MatchResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.main.upcoming.adapter.UpcomingAdapter;
import com.app.ui.main.dashboard.adapter.GameTypeAdapter;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Cricket dashboard: the game type tile and the upcoming matches with their time left.
 */
public class DashboardActivity extends AppBaseActivity {
    /**
     * Shared with its adapter and changed only by clear and addAll, so the adapter keeps seeing
     * the same list object.
     */
    private final List<GameTypeModel> gameTypes = new ArrayList<>();
    private final List<MatchModel> matches = new ArrayList<>();
    private GameTypeAdapter gameTypeAdapter;
    private UpcomingAdapter upcomingAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        RecyclerView recycler_game_type = findViewById(R.id.recycler_game_type);
        recycler_game_type.setLayoutManager(getVerticalLinearLayoutManager());
        gameTypeAdapter = new GameTypeAdapter(this, gameTypes);
        recycler_game_type.setAdapter(gameTypeAdapter);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        upcomingAdapter = new UpcomingAdapter(matches);
        recycler_view.setAdapter(upcomingAdapter);
        // One dialog covers both requests; the first response to arrive dismisses it.
        displayProgressBar(false);
        getWebRequestHelper().getGameType(this);
        getWebRequestHelper().getMatchFront(this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_GAME_TYPE) {
            GameTypeResponseModel responseModel = webRequest.getResponsePojo(GameTypeResponseModel.class);
            if (responseModel != null && !responseModel.isError()) {
                gameTypes.clear();
                gameTypes.addAll(responseModel.getData());
                gameTypeAdapter.setIsPosition(0);
            }
        } else if (webRequest.getWebRequestId() == WebRequestConstants.ID_MATCH_FRONT) {
            MatchResponseModel responseModel = webRequest.getResponsePojo(MatchResponseModel.class);
            if (responseModel != null && !responseModel.isError()) {
                // Stored application-wide; getRemainTimeText measures against such a server time,
                // e.g. gametime 1000 and serverdate 400 give "10m 0s left".
                MyApplication.getInstance().setServerdate(responseModel.getServerdate());
                matches.clear();
                matches.addAll(responseModel.getData());
                // The whole list is replaced, so the adapter is told everything changed.
                upcomingAdapter.notifyDataSetChanged();
            }
        }
    }
}
