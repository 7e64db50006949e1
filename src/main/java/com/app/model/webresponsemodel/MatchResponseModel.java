package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.MatchModel;

import java.util.List;

/**
 * Upcoming matches and the server's time (epoch seconds) they are counted down against.
 */
public class MatchResponseModel extends AppBaseResponseModel {
    private List<MatchModel> data;
    private long serverdate;

    public List<MatchModel> getData() {
        return data;
    }

    public long getServerdate() {
        return serverdate;
    }
}
