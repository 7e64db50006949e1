/*
 * API response with the wallet amounts as data, besides status and message.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.WalletModel;

public class WalletResponseModel extends AppBaseResponseModel {
    private WalletModel data;

    public WalletModel getData() {
        return data;
    }
}
