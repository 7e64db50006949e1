/*
 * Response for the fund-request list. The activity takes its data list and shows each entry as a
 * row with amount, date and status.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.FundRequestListModel;

import java.util.List;

public class FundRequestListResponse extends AppBaseResponseModel{

    private List<FundRequestListModel> data ;

    public List<FundRequestListModel> getData() {
        return data;
    }

    public void setData(List<FundRequestListModel> data) {
        this.data = data;
    }
}
