/*
 * Response wrapper whose payload is a list of AutoLineUpModel entries, carried alongside the base
 * response fields.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.AutoLineUpModel;

import java.util.List;

public class AutoLineupResponseModel extends AppBaseResponseModel {
    /**
     * Package-private field, so it can also be read and written directly within this package.
     */
    List<AutoLineUpModel> data;

    public List<AutoLineUpModel> getData() {
        return data;
    }

    public void setData(List<AutoLineUpModel> data) {
        this.data = data;
    }
}
