/*
 * Every click reads and trims the amount, refuses a blank one, and sends the withdrawal behind a
 * non-cancelable progress dialog. Only the shared status and message of the response are read.
 */
package com.app.ui.main.navmenu.myaccount;

import android.view.View;
import android.widget.EditText;

import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseResponseModel;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

/**
 * Withdrawal request; on success the result is RESULT_OK so My Account reloads the wallet.
 */
public class WithdrawActivity extends AppBaseActivity {
    private EditText et_amount;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        et_amount = findViewById(R.id.et_amount);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No view id check: tv_submit is the only view this screen gives its click listener.
        String amount = et_amount.getText().toString().trim();
        if (!isValidString(amount)) {
            showErrorMsg("Please enter amount");
            return;
        }
        displayProgressBar(false);
        getWebRequestHelper().withdrawRequest(amount, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_WITHDRAW_REQUEST) {
            return;
        }
        AppBaseResponseModel responseModel = webRequest.getResponsePojo(AppBaseResponseModel.class);
        // The code treats a null response model as the server being unreachable.
        if (responseModel == null) {
            showErrorMsg("Unable to reach the server");
        } else if (responseModel.isError()) {
            showErrorMsg(responseModel.getMessage());
        } else {
            showCustomToast(responseModel.getMessage());
            // Set before finish, so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }
}
