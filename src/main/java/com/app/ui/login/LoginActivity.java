/*
 * initializeComponent first checks for a signed-in user and leaves before binding any views if
 * there is one. Otherwise the login button validates both fields, shows a non-cancelable progress
 * dialog and sends the login request with this activity as listener. The response handler hides
 * the dialog, ignores other request ids, and either shows an error or saves the user and moves on.
 */
package com.app.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.appbase.AppBaseActivity;
import com.app.model.webresponsemodel.UserResponseModel;
import com.app.ui.main.dashboard.FirstPageActivity;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

/**
 * Sign-in with mobile number and password; the user the server returns (with its token) is
 * stored, then the landing screen opens. A stored user goes straight there.
 */
public class LoginActivity extends AppBaseActivity {
    private EditText et_mobile, et_password;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        // Views are not bound on this path because the screen closes right away.
        if (getUserModel() != null) {
            goToFirstPageActivity();
            return;
        }
        et_mobile = findViewById(R.id.et_mobile);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_login) {
            return;
        }
        // Both inputs are trimmed, so surrounding spaces are never sent.
        String mobile = et_mobile.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (!isValidString(mobile)) {
            showErrorMsg("Please enter mobile number");
            return;
        }
        if (!isValidString(password)) {
            showErrorMsg("Please enter password");
            return;
        }
        // Non-cancelable, so the dialog stays up until the response handler dismisses it.
        displayProgressBar(false);
        getWebRequestHelper().userLogin(mobile, password, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed before the id check, so any response closes the dialog.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_USER_LOGIN) {
            return;
        }
        UserResponseModel responseModel = webRequest.getResponsePojo(UserResponseModel.class);
        // The code treats a null response model as the server being unreachable.
        if (responseModel == null) {
            showErrorMsg("Unable to reach the server");
        } else if (responseModel.isError()) {
            showErrorMsg(responseModel.getMessage());
        } else {
            // Writes the user to preferences and to the application, so later getUserModel calls
            // and relaunches find it.
            getUserPrefs().saveLoggedInUser(responseModel.getData());
            goToFirstPageActivity();
        }
    }

    private void goToFirstPageActivity() {
        startActivity(new Intent(this, FirstPageActivity.class));
        // finish takes the login screen off the back stack, so Back does not return to it.
        finish();
    }
}
