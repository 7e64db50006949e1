/*
 * Shows the stored signed-in user's name, email and mobile number in the profile layout's three
 * text views, filled once when the screen is initialized; with no stored user the method returns
 * early and the views keep whatever the layout gives them.
 */
package com.app.ui.main.navmenu.profile;

import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.UserModel;
import com.dranolor.R;

/**
 * The signed-in user's name, email and mobile number.
 */
public class ProfileActivity extends AppBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        UserModel userModel = getUserModel();
        if (userModel == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(userModel.getName());
        ((TextView) findViewById(R.id.tv_email)).setText(userModel.getEmail());
        ((TextView) findViewById(R.id.tv_mobile)).setText(userModel.getMobileno());
    }
}
