/*
 * API response with the list of game types as data, besides status and message.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.GameTypeModel;

import java.util.List;

public class GameTypeResponseModel extends AppBaseResponseModel {
    private List<GameTypeModel> data;

    public List<GameTypeModel> getData() {
        return data;
    }
}
