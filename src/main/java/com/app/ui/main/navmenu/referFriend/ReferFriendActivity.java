/*
 * Shows the user's referral code and a referral bonus message, and offers three actions: copy the
 * code, share it through the system share chooser, or open the terms page in a web view. On setup
 * the activity asks the server for referral data. The response copies two bonus fields onto the
 * cached user, saves that user and redraws the screen. onResume also redraws from the cached user,
 * so stored values appear first and are replaced once the response arrives.
 */
package com.app.ui.main.navmenu.referFriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.UserModel;
import com.app.model.webresponsemodel.ReferResponseModel;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.rest.WebServices;

public class ReferFriendActivity extends AppBaseActivity {

    TextView tv_refer_message;
    TextView tv_invite_code;
    ImageView iv_whatsApp;
    ImageView iv_facebook;
    ImageView iv_mail;
    TextView tv_term_and_condition;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_refer_friend;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        tv_refer_message = findViewById(R.id.tv_refer_message);
        tv_invite_code = findViewById(R.id.tv_invite_code);
        iv_whatsApp = findViewById(R.id.iv_whatsApp);
        iv_facebook = findViewById(R.id.iv_facebook);
        iv_mail = findViewById(R.id.iv_mail);
        tv_term_and_condition = findViewById(R.id.tv_term_and_condition);
        tv_invite_code.setOnClickListener(this);
        iv_whatsApp.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_mail.setOnClickListener(this);
        tv_term_and_condition.setOnClickListener(this);
        // The request starts only after every listener is attached; until its response arrives,
        // the screen shows whatever the cached user already holds.
        getReferCodeUrl();
    }

    private void setReferCode() {
        UserModel userModel = getUserModel();
        // Without a cached user the views keep their current text; this covers both the onResume
        // call and the response path.
        if (userModel == null) {
            return;
        }
        tv_invite_code.setText(userModel.getRefercode());
        // The referral_text resource needs two format placeholders, filled in order with the
        // user's bonus text and then the friend bonus text.
        String text = String.format(getResources().getString(R.string.referral_text), userModel.getReferalBonusText(), userModel.getReferalBonusFriendText());
         tv_refer_message.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_whatsApp:
            case R.id.iv_facebook:
            case R.id.iv_mail:
                // All three share icons run the same generic share chooser; none of them targets a
                // particular app. The code passed in is the trimmed text currently shown in the
                // invite view.
                shareWithFriends(tv_invite_code.getText().toString().trim());
                break;

            case R.id.tv_invite_code:
                UserModel userModel = getUserModel();
                if (userModel != null) {
                    // The copied code comes from the cached user rather than from the text view,
                    // and the toast appears only when the copy reports success.
                    boolean isCopied = copyToClipboard(userModel.getRefercode());
                    if (isCopied) {
                        showCustomToast("Code Copied.");
                    }
                }
                break;

            case R.id.tv_term_and_condition:
                Bundle bundle = new Bundle();

                // Fills the FAQ URL template with the "termscon" page key; the web view then gets
                // the URL under DATA and its title under DATA2.
                String URL = String.format(WebServices.FaqUrl(), "termscon");
                bundle.putString(WebRequestConstants.DATA, URL);
                bundle.putString(WebRequestConstants.DATA2, "Terms & Conditions");
                goToWebViewActivity(bundle);

                break;


        }
    }

    @Override
    public void shareWithFriends(String referCode) {
        // Any exception raised while building or launching the share is swallowed, so a failed
        // share does nothing visible.
        try {
            UserModel userModel = getUserModel();
            if (userModel == null) {
                return;
            }
            String mAppName = getResources().getString(R.string.app_name);
            String mShareMessage = getResources().getString(R.string.refer_message);
            // Removes every "api-php." occurrence from the API domain to form the domain that goes
            // into the message.
            String mShareDomainUrl = WebServices.GetDomain().replace("api-php.","");

            // Format arguments in order: app name, domain, the trimmed invite text shown on
            // screen, and the friend bonus text.
            mShareMessage = String.format(mShareMessage, mAppName, mShareDomainUrl, tv_invite_code.getText().toString().trim(), userModel.getReferalBonusFriendText());
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, mShareMessage);
            startActivity(Intent.createChooser(sendIntent, "Share Via :"));
        } catch (Exception e) {
        }
    }

    //============================================================
    //  NETWORK CALL
    //============================================================
    private void getReferCodeUrl() {
        // Passes this activity as the listener, so the result comes back through
        // onWebRequestResponse.
        getWebRequestHelper().getReferCodeUrl(this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The progress bar is dismissed for every response, whatever its id, before the base class
        // handles it. Only the refer-code id is processed here.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_REFER_CODE) {
            handleReferCodeResponse(webRequest);
        }
    }

    private void handleReferCodeResponse(WebRequest webRequest) {
        ReferResponseModel referResponseModel = webRequest.getResponsePojo(ReferResponseModel.class);
        if (referResponseModel==null){
            return;
        }
        UserModel jsonUserModel = referResponseModel.getData();
        // If the server sent no data or no user is cached, nothing is updated or saved.
        if (jsonUserModel==null || getUserModel()==null){
            return;
        }
        UserModel userModel = getUserModel();
        // Only the two bonus fields are taken from the server; every other field of the stored
        // user stays as it was. The user is persisted before setReferCode rebuilds the text from
        // it.
        userModel.setRefbns(jsonUserModel.getRefbns());
        userModel.setRefbnsfrnd(jsonUserModel.getRefbnsfrnd());
        getUserPrefs().updateLoggedInUser(userModel);
        setReferCode();
    }

    //============================================================
    //  LIFE CYCLE
    //============================================================

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the cached user each time the screen returns to the foreground.
        setReferCode();
    }
}
