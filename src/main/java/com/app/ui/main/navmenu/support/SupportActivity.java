/*
 * Shows a support email line, and a phone line, both built from the logged-in user's settings.
 * Hard-coded addresses chosen by build flavour prefix override the settings email. Tapping the
 * email opens a mail chooser addressed to an address worked out the same way. Tapping the phone
 * line dials the settings number. The settings object read in initializeComponent is kept in a
 * field so that onClick can use it later.
 */
package com.app.ui.main.navmenu.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.CommonSetting;
import com.app.model.UserModel;
import com.dranolor.BuildConfig;
import com.dranolor.R;

public class SupportActivity extends AppBaseActivity {
    /**
     * Stays null when there is no cached user or the user has no settings; onClick then starts
     * from empty strings.
     */
    CommonSetting setting;
    TextView tv_invite;
    TextView tv_contact_email;
    TextView tv_contact_mobile;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_support;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_invite = findViewById(R.id.tv_invite);
        tv_contact_email = findViewById(R.id.tv_contact_email);
        tv_contact_mobile = findViewById(R.id.tv_contact_mobile);
        tv_contact_email.setOnClickListener(this);
        tv_contact_mobile.setOnClickListener(this);

        UserModel userModel = getUserModel();
        if (userModel != null) {
            setting = userModel.getSetting();
            // The build's flavour is fixed, so of the checks below only the "mymake11" prefix
            // matches, and the settings email is always replaced when setting is non-null.
            String mActionFlavor = BuildConfig.FLAVOR;
            // The prefix checks are separate ifs, not else-ifs, so they all run in order and the
            // last one that matches sets the text.
            if (setting != null) {
                tv_invite.setText("Email: " + setting.getSupportemail());
                if (mActionFlavor.startsWith("yoursportz11")) {
                    tv_invite.setText("Email: " + "support@site-one.example");
                }

                if (mActionFlavor.startsWith("dreamz11")) {
                    tv_invite.setText("Email: " + "support@site-two.example");
                }
                if (mActionFlavor.startsWith("technowinner")) {
                    tv_invite.setText("Email: " + "support@site-three.example");
                }
                if (mActionFlavor.startsWith("starts11")) {
                    tv_invite.setText("Email:  " + "payments@site-four.example");
                }
                if (mActionFlavor.startsWith("gamecircle")) {
                    tv_invite.setText("Email: " + "support@site-five.example");
                }
                if (mActionFlavor.startsWith("fantasycricket11")) {
                    tv_invite.setText("Email: " + "support@site-six.example");
                }
                if (mActionFlavor.startsWith("worldfantasy11")) {
                    tv_invite.setText("Email: " + "support@site-seven.example");
                }
                if (mActionFlavor.startsWith("mymake11")) {
                    tv_invite.setText("Email: " + "payments@site-four.example");
                }
                String mobile = setting.getSupportphone();
                // When the number is not valid the row is hidden, but its text is still set on the
                // next line.
                if (!isValidString(mobile)) {
                    updateViewVisibility(tv_contact_mobile, View.GONE);
                }
                tv_contact_mobile.setText("Call us on: " + mobile);
                // This check is an exact, case-insensitive match on the whole flavour, unlike the
                // prefix checks above.
                if (mActionFlavor.equalsIgnoreCase("fancy11Dev")) {
                    updateViewVisibility(tv_contact_mobile, View.GONE);
                }
            }
        }

        // This line runs on every path, including when no user or setting exists, so the phone row
        // ends up hidden whatever the checks above decided.
        updateViewVisibility(tv_contact_mobile, View.GONE);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contact_email:
                // The address stays empty when there are no settings and no prefix matches, and
                // the mail intent is then sent with an empty recipient.
                String mEmail = "";
                if (setting != null) {
                    mEmail = setting.getSupportemail();
                }
                String mActionFlavor = BuildConfig.FLAVOR;
                // The flavour is read again here and matched against a separate prefix list, in
                // order, with the last match winning. Because the test is startsWith, a short
                // prefix also matches every flavour that begins with it.
                if (mActionFlavor.startsWith("yoursportz11")) {
                    mEmail = "support@site-one.example";
                }
                if (mActionFlavor.startsWith("dreamz11")) {
                    mEmail = "support@site-two.example";
                }
                if (mActionFlavor.startsWith("technowinner")) {
                    mEmail = "support@site-three.example";
                }
                if (mActionFlavor.startsWith("champians11")) {
                    mEmail = "support@site-eight.example";
                }
                if (mActionFlavor.startsWith("gamecircle")) {
                    mEmail = "support@site-five.example";
                }
                if (mActionFlavor.startsWith("fantasycricket11")) {
                    mEmail = "support@site-six.example";
                }
                if (mActionFlavor.startsWith("worldfantasy11")) {
                    mEmail = "support@site-seven.example";
                }
                if (mActionFlavor.startsWith("start11")) {
                    mEmail = "payments@site-four.example";
                }
                if (mActionFlavor.startsWith("mymake11")) {
                    mEmail = "payments@site-four.example";
                }
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                // EXTRA_EMAIL must be a String array, even for a single recipient.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmail});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    // If no app can handle the intent, the ActivityNotFoundException is swallowed
                    // and the tap has no visible effect.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                break;

            case R.id.tv_contact_mobile:
                String mSupportPhone = "";
                if (setting != null) {
                    mSupportPhone = setting.getSupportphone();
                }
                // Receives an empty string when no settings were loaded.
                makeDirectCall(mSupportPhone);
                break;
        }
    }
}
