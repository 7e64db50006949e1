/*
 * Start screen with five tiles, each opening a different activity: the cricket dashboard,
 * AndarBaharActivity, the profile, the wallet (MyAccountActivity) and colour prediction.
 * initializeComponent first logs the signing-certificate digests, then looks up the tiles and
 * registers the activity as their click listener. onClick switches on the view id and calls a goTo
 * helper. Each helper builds an explicit Intent, adds an optional Bundle, starts the activity and
 * applies the same fade animations.
 */
package com.app.ui.main.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.app.appbase.AppBaseActivity;
import com.app.ui.main.navmenu.myaccount.MyAccountActivity;
import com.app.ui.main.navmenu.profile.ProfileActivity;
import com.dranolor.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirstPageActivity extends AppBaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * ll_data_lay is looked up but gets no click listener.
     */
    private LinearLayout ll_and_bah, ll_cricket, ll_wallet, ll_color_predict, ll_user, ll_data_lay;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_first_page;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        // Runs on every initialization, before any views are looked up; its failures are caught
        // inside, so they never stop the tiles being wired.
        printHashKey(this);

        ll_data_lay = findViewById(R.id.ll_data_lay);
        ll_cricket = findViewById(R.id.ll_cricket);
        ll_and_bah = findViewById(R.id.ll_and_bah);
        ll_user = findViewById(R.id.ll_user);
        ll_wallet = findViewById(R.id.ll_wallet);
        ll_color_predict = findViewById(R.id.ll_color_predict);

        ll_cricket.setOnClickListener(this);
        ll_and_bah.setOnClickListener(this);
        ll_user.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        ll_color_predict.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the five tiles fall through the switch and do nothing.
        int id = v.getId();

        switch (id) {
            case R.id.ll_cricket:
                goToDashBoardActivity(null);
                break;
            case R.id.ll_and_bah:
                goToAndarBaharActivity(null);
                break;
            case R.id.ll_user:
                goToProfileActivity(null);
                break;
            case R.id.ll_wallet:
                goToWalletActivity(null);
                break;
            case R.id.ll_color_predict:
                goToColorPredictionActivity(null);
                break;
        }
    }

    /**
     * All five callers in onClick pass null, so the extras branch is not taken from this class.
     */
    private void goToDashBoardActivity(Bundle bundle) {
        Intent intent = new Intent(this, DashboardActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
        // Replaces the default window transition with the enter_alpha and exit_alpha animations;
        // it follows startActivity so that it applies to this launch.
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Same pattern as goToDashBoardActivity, targeting AndarBaharActivity.
     */
    private void goToAndarBaharActivity(Bundle bundle) {
        Intent intent = new Intent(this, AndarBaharActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * The wallet tile opens MyAccountActivity.
     */
    private void goToWalletActivity(Bundle bundle) {
        Intent intent = new Intent(this, MyAccountActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Same pattern, targeting ColorPredictionActivity.
     */
    private void goToColorPredictionActivity(Bundle bundle) {
        Intent intent = new Intent(this, ColorPredictionActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Same pattern, targeting ProfileActivity.
     */
    private void goToProfileActivity(Bundle bundle) {
        Intent intent = new Intent(this, ProfileActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Logs a SHA digest in Base64 for each certificate the app is signed with. "SHA" is the
     * standard Java name for SHA-1, which gives 20 bytes and a 28-character string. Base64.DEFAULT
     * adds a trailing line break. Any failure is logged and swallowed, so startup carries on.
     */
    public void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // One digest is logged per signature, so an app signed by several certificates logs
            // several lines.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (final NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (final Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }
}
