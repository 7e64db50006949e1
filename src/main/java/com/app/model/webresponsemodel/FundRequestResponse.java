/*
 * Response to a single fund request, carrying one AddFundRequestModel as its data rather than a
 * list.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.AddFundRequestModel;

public class FundRequestResponse extends AppBaseResponseModel {

    private AddFundRequestModel data;

    public AddFundRequestModel getData() {
        return data;
    }

    public void setData(AddFundRequestModel data) {
        this.data = data;
    }
}
