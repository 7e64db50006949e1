/*
 * Response whose data payload is a list of bank detail records. The list stays null until it is
 * set.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.BankDetModel;

import java.util.List;

public class BankDetailsModel extends AppBaseResponseModel {

    private List<BankDetModel> data;

    public List<BankDetModel> getData() {
        return data;
    }

    public void setData(List<BankDetModel> data) {
        this.data = data;
    }

}
