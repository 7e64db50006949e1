/*
 * A game type's name and icon read through getters, plus the capitalize helper inherited from
 * AppBaseModel.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;

public class GameTypeModel extends AppBaseModel {
    private String id;
    private String gname;
    private String icon;

    public String getGname() {
        return gname;
    }

    public String getIcon() {
        return icon;
    }
}
