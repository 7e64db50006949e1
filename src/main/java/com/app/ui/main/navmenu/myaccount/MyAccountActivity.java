package com.app.ui.main.navmenu.myaccount;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.model.UserModel;
import com.app.model.WalletModel;
import com.app.model.webresponsemodel.WalletResponseModel;
import com.app.ui.dialogs.KYCConfirmationDialog;
import com.app.ui.main.allFundRequests.AllFundReqTransactionsActivity;
import com.app.ui.main.allTransaction.AllTransactionsActivity;
import com.dranolor.BuildConfig;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;
import com.rest.WebRequestConstants;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class MyAccountActivity extends AppBaseActivity {

    /**
     * setUserWallet fills the four balance views; the other text views act as buttons handled in
     * onClick.
     */
    private TextView tv_your_balance, tv_add_cash, tv_add_transcation_phonepe, tv_add_transcation, tv_winnings_balance, tv_withdraw, tv_deposited_balance, tv_bonus_balance;
    private TextView tv_all_transaction;
    private TextView tv_Transfer,tv_add_fund ;
    private CardView cv_rummy_amount, cv_fund_request;
    private EditText et_rummy_ammount;
    /**
     * Opened from the private "upi_pref" file and read once in initializeComponent, for the
     * "amount" and "user_mail" keys.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set only from the launching intent's "user_mail" extra, so it stays null when the extra is
     * absent.
     */
    String user_mail;
    TextView txt_amt,txt_user_mail;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_your_balance = findViewById(R.id.tv_your_balance);
        tv_add_cash = findViewById(R.id.tv_add_cash);
        tv_add_transcation_phonepe = findViewById(R.id.tv_add_transcation_phonepe);
        tv_add_transcation = findViewById(R.id.tv_add_transcation);
        tv_winnings_balance = findViewById(R.id.tv_winnings_balance);
        tv_withdraw = findViewById(R.id.tv_withdraw);
        tv_deposited_balance = findViewById(R.id.tv_deposited_balance);
        tv_bonus_balance = findViewById(R.id.tv_bonus_balance);
        tv_all_transaction = findViewById(R.id.tv_all_transaction);
        cv_rummy_amount = findViewById(R.id.cv_rummy_amount);
        cv_fund_request = findViewById(R.id.cv_fund_request);
        et_rummy_ammount = findViewById(R.id.et_rummy_ammount);
        tv_Transfer=findViewById(R.id.tv_Transfer);
        tv_add_fund=findViewById(R.id.tv_add_fund);
        // The rummy transfer card starts hidden, although its Transfer button is still wired to
        // onClick below.
        updateViewVisibility(cv_rummy_amount, View.GONE);
        txt_user_mail = findViewById(R.id.txt_user_mail);
        tv_add_cash.setOnClickListener(this);
        tv_add_transcation_phonepe.setOnClickListener(this);
        tv_add_transcation.setOnClickListener(this);
        tv_add_fund.setOnClickListener(this);
        tv_withdraw.setOnClickListener(this);
        tv_Transfer.setOnClickListener(this);
        tv_all_transaction.setOnClickListener(this);
        sharedPreferences = getSharedPreferences("upi_pref", Context.MODE_PRIVATE);
        txt_amt=findViewById(R.id.txt_amt);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("user_mail")) {
                user_mail = intent.getStringExtra("user_mail");
            }
        }
        // The calls in the try block can throw PhonePeInitException; it is only printed, so the
        // screen still loads if the SDK is not ready.
        PhonePe.init(getApplicationContext(), PhonePeEnvironment.UAT, "YOUR_MERCHANT_ID", "appID");
        try {
            PhonePe.setFlowId("5550100123");
            PhonePe.getUpiApps();

            MyAccountActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (PhonePeInitException e) {
            e.printStackTrace();
        }
        // The intent extra, or "Demo User" when it is absent, is written first. A "user_mail"
        // value in preferences then overwrites it, so the stored value wins whenever both exist.
        txt_user_mail.setText(user_mail != null ? user_mail : "Demo User");

        if (sharedPreferences != null) {
            if (sharedPreferences.contains("amount")){
                // The amount is kept as a string and prefixed with the rupee sign, so a stored
                // "250" shows as "₹ 250".
                txt_amt.setText("₹ "+sharedPreferences.getString("amount", ""));
            }
            if (sharedPreferences.contains("user_mail")){
                txt_user_mail.setText(sharedPreferences.getString("user_mail", ""));
            }
        }

        // Flavor names are compared without regard to case. The fund request card is made visible
        // only for the champians11 and starts11 flavors; for any other flavor it keeps the
        // visibility set by the layout.
        String buidVarient = BuildConfig.FLAVOR;

        if (buidVarient.equalsIgnoreCase("brdream11Dev")) {

        } else if (buidVarient.equalsIgnoreCase("fancy11Dev")) {

        }

        if (buidVarient.equalsIgnoreCase("champians11") || buidVarient.equalsIgnoreCase("champians11")) {
            updateViewVisibility(cv_fund_request, View.VISIBLE);
        }
        if (buidVarient.equalsIgnoreCase("starts11") || buidVarient.equalsIgnoreCase("starts11")) {
            updateViewVisibility(cv_fund_request, View.VISIBLE);
        }

        // The wallet is fetched again every time the screen is initialised; the response arrives
        // in onWebRequestResponse under ID_GET_USER_BALANCE.
        getUserWallet();
    }

    private void getUserWallet() {
        // The spinner shown here is dismissed in onWebRequestResponse, which runs for every
        // response id.
        displayProgressBar(false);
        getWebRequestHelper().getWalletDetailUrl(this);
    }

    /**
     * Returns without touching the views when there is no user model or no wallet yet. The total
     * balance is shown as stored, while the other three go through getValidDecimalFormat. The
     * deposited line shows the wallet's exposure value.
     */
    private void setUserWallet() {
        if (getUserModel() == null) {
            return;
        }

        if (getUserModel().getWalletModel() == null) {
            return;
        }

        WalletModel walletModel = getUserModel().getWalletModel();
        tv_your_balance.setText(currency_symbol + walletModel.getTotalBalance());
        tv_deposited_balance.setText(currency_symbol + getValidDecimalFormat(walletModel.getExposure()));
        tv_winnings_balance.setText(currency_symbol + getValidDecimalFormat(walletModel.getWltwin()));
        tv_bonus_balance.setText(currency_symbol + getValidDecimalFormat(walletModel.getWltbns()));
    }

    @Override
    public void onClick(View v) {
        // tv_add_cash and tv_add_fund both open AddFundRequestActivity.
        switch (v.getId()) {
            case R.id.tv_withdraw: {
                // Withdrawal needs a loaded user model; if KYC is not complete, a dialog is shown
                // in place of the withdraw screen.
                if (getUserModel() == null) {
                    return;
                }
                UserModel userModel = getUserModel();
                if (userModel.isKycCompleted()) {
                    goToWithdrawActivity(null);
                } else {
                    addKYCConfirmationDialog();
                }
                break;
            }
            case R.id.tv_add_cash: {
                goToAddFundRequestActivity(null);
                break;
            }
            case R.id.tv_add_transcation_phonepe: {
                goToAddFundRequestActivity_phonepe(null);
                break;
            }
            case R.id.tv_add_transcation: {
                goToAddFundRequestActivity2(null);
                break;
            }
            case R.id.tv_add_fund: {
                goToAddFundRequestActivity(null);
                break;
            }
            case R.id.tv_all_transaction: {
                goToAllTransactionsActivity(null);
                break;
            }
            case R.id.tv_Transfer: {
                submitTransferMoney();
                break;
            }
        }
    }

    private void submitTransferMoney() {
        // Only emptiness is checked after trimming; the text is sent as a raw string, without
        // parsing it as a number.
        String rummy_ammount = et_rummy_ammount.getText().toString().trim();
        if (TextUtils.isEmpty(rummy_ammount)) {
            showErrorMsg("Please enter amount");
            return;
        }
        displayProgressBar(false);
        // The reply comes back through onWebRequestResponse under ID_MONEY_TRANSFER_RUMMY.
        getWebRequestHelper().moneyTransferToRummy(rummy_ammount, this);
    }

    private void goToAddCashActivity(Bundle bundle) {
        Intent intent = new Intent(this, AddCashActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Request code 104 is shared with goToWithdrawActivity, so a successful return from either
        // screen refreshes the wallet in onActivityResult.
        startActivityForResult(intent, 104);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    private void goToWithdrawActivity(Bundle bundle) {
        Intent intent = new Intent(this, WithdrawActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, 104);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    private void goToAllTransactionsActivity(Bundle bundle) {
        Intent intent = new Intent(this, AllTransactionsActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Plain startActivity gives no result callback, so returning from this screen does not
        // refetch the wallet.
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    private void goToAddFundRequestActivity(Bundle bundle) {
        Intent intent = new Intent(this, AddFundRequestActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    private void goToAddFundRequestActivity_phonepe(Bundle bundle) {
        Intent intent = new Intent(this, PhoneAddFundRequestActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    private void goToAddFundRequestActivity2(Bundle bundle) {
        Intent intent = new Intent(this, AllFundReqTransactionsActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }


    /**
     * The dialog has only an OK button; pressing it just dismisses the dialog and starts nothing
     * else.
     */
    private void addKYCConfirmationDialog() {
        Bundle bundle = new Bundle();
        bundle.putString(WebRequestConstants.MESSAGE, "Verify KYC first");
        bundle.putString(WebRequestConstants.POS_BTN, "OK");
        KYCConfirmationDialog dialog = KYCConfirmationDialog.getInstance(bundle);
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getFm(), "Confirm");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This refresh shows no spinner, but onWebRequestResponse still calls dismissProgressBar
        // when the reply arrives.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            getWebRequestHelper().getWalletDetailUrl(this);
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The spinner is dismissed before the super call and the dispatch, so it clears even for
        // response ids this switch does not handle.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        switch (webRequest.getWebRequestId()) {
            // wallet balance request
            case WebRequestConstants.ID_GET_USER_BALANCE: {
                handleUserBalanceResponse(webRequest);
                break;
            }
            // money transfer to rummy request
            case WebRequestConstants.ID_MONEY_TRANSFER_RUMMY: {
                handleTransferMoney(webRequest);
                break;
            }
        }
    }

    private void handleTransferMoney(WebRequest webRequest) {

    }

    /**
     * Each matching activity's icon is drawn to a bitmap, encoded as PNG and then as Base64.
     * Entries are joined with ", ". Base64.DEFAULT inserts line breaks into long output, so one
     * entry can span several lines.
     */
    public static String getDrawableBase64AsString(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mainIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        mainIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .build();
        mainIntent.setData(uri);
        List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        StringBuilder drawableBase64String = new StringBuilder();
        for (int i = 0; i < pkgAppsList.size(); i++) {
            ResolveInfo resolveInfo = pkgAppsList.get(i);
            Drawable icon = resolveInfo.loadIcon(packageManager);
            String base64String = getBase64FromDrawable(icon);
            drawableBase64String.append(base64String);
            drawableBase64String.append(", ");
        }
        // Removes the trailing separator; for example, two icons give "A, B, " and then "A, B".
        // With no matching apps, the builder stays empty and is returned as it is.
        if (drawableBase64String.length() > 2) {
            drawableBase64String.setLength(drawableBase64String.length() - 2);
        }
        return drawableBase64String.toString();
    }

    private static String getBase64FromDrawable(Drawable drawable) {
        Bitmap bitmap = getBitmapFromDrawable(drawable);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Works the same as getDrawableBase64AsString, but each icon's PNG bytes are written as
     * uppercase hex instead of Base64.
     */
    public static String getDrawableBytesAsString(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mainIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        mainIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .build();
        mainIntent.setData(uri);
        List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        StringBuilder drawableBytesString = new StringBuilder();
        for (int i = 0; i < pkgAppsList.size(); i++) {
            ResolveInfo resolveInfo = pkgAppsList.get(i);
            Drawable icon = resolveInfo.loadIcon(packageManager);
            byte[] bytes = getBytesFromDrawable(icon);
            drawableBytesString.append(bytesToHexString(bytes));
            drawableBytesString.append(", ");
        }
        // Remove the last comma and space if necessary
        if (drawableBytesString.length() > 2) {
            drawableBytesString.setLength(drawableBytesString.length() - 2);
        }
        return drawableBytesString.toString();
    }

    /**
     * Returns the raw PNG bytes that bytesToHexString turns into text.
     */
    private static byte[] getBytesFromDrawable(Drawable drawable) {
        Bitmap bitmap = getBitmapFromDrawable(drawable);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic size
        // reports -1, and createBitmap rejects that with IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the drawable is drawn to fill it exactly.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static String bytesToHexString(byte[] bytes) {

        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two uppercase hex digits, and negative bytes are read as unsigned.
            // For example, 10 gives "0A" and -1 gives "FF", so the string is always twice the byte
            // count.
            hexString.append(String.format("%02X", bytes[i]));
        }
        return hexString.toString();
    }


    private void handleUserBalanceResponse(WebRequest webRequest) {
        // On a null or error response the method returns early, and the balances already on screen
        // stay as they were.
        WalletResponseModel responseModel = webRequest.getResponsePojo(WalletResponseModel.class);
        if (responseModel == null || responseModel.isError()) {
            return;
        }
        // The wallet is stored on the shared user model first, because setUserWallet reads it back
        // from there rather than taking a parameter.
        getUserModel().setWalletModel(responseModel.getData());
        setUserWallet();
    }

}
