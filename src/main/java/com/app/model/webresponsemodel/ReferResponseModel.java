/*
 * API response with one UserModel as data, besides status and message.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.UserModel;

public class ReferResponseModel extends AppBaseResponseModel {
    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
