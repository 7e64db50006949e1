/*
 * Subclasses supply a layout id and override the no-op hooks initializeComponent, onClick and
 * onWebRequestResponse. The activity registers itself as click and response listener, so each
 * screen has one onClick and one onWebRequestResponse that must tell sources apart by view id or
 * request id. One WebRequestHelper and one ProgressDialog are created lazily per activity and
 * reused, so displayProgressBar and dismissProgressBar always act on the same dialog. The user
 * comes from the application-wide holder, while getUserPrefs builds a new preferences wrapper on
 * each call.
 */
package com.app.appbase;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.model.UserModel;
import com.app.preferences.UserPrefs;
import com.app.ui.MyApplication;
import com.app.ui.WebViewActivity;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;
import com.rest.WebRequestHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Base of every screen: layout from getLayoutResourceId(), then initializeComponent(), plus the
 * signed-in user, requests, progress, messages and image loading the screens share.
 */
public abstract class AppBaseActivity extends AppCompatActivity implements View.OnClickListener,
        WebServiceResponseListener {

    /**
     * Filled in onCreate from the string resource, so it is null until onCreate has run.
     */
    public String currency_symbol;
    private ProgressDialog progressDialog;
    private WebRequestHelper webRequestHelper;

    /**
     * Must return a layout resource id; onCreate passes it to setContentView.
     */
    public abstract int getLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before any content is set: some screens request window features in it.
        int layoutId = getLayoutResourceId();
        currency_symbol = getString(R.string.currency_symbol);
        setContentView(layoutId);
        // Runs after setContentView, so overrides can look up views with findViewById.
        initializeComponent();
    }

    /**
     * No-op by default; subclasses bind views and start their requests here.
     */
    public void initializeComponent() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * No-op by default; screens pass themselves as listener, so every response to their requests
     * arrives at the override.
     */
    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
    }

    /**
     * The application loads the stored user on first use, so this is null when nobody is signed
     * in.
     */
    public UserModel getUserModel() {
        return MyApplication.getInstance().getUserModel();
    }

    public UserPrefs getUserPrefs() {
        // A new wrapper on each call; every wrapper reads the same preferences file.
        return new UserPrefs(this);
    }

    public WebRequestHelper getWebRequestHelper() {
        // Created on first use and then kept, so all requests of this activity go through one
        // helper.
        if (webRequestHelper == null) {
            webRequestHelper = new WebRequestHelper(this);
        }
        return webRequestHelper;
    }

    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }

    public void updateViewVisibility(View view, int visibility) {
        // Null views are ignored, and the visibility is set only when it differs.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public void displayProgressBar(boolean cancelable) {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog and its message are built once and reused; only cancelability is set on each
        // call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissProgressBar() {
        // Does nothing if the dialog was never built or is already hidden, so response handlers
        // can call it on every response.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public LinearLayoutManager getVerticalLinearLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public boolean isValidString(String value) {
        // Whitespace-only counts as invalid: "  " gives false, " a " gives true.
        return value != null && !value.trim().isEmpty();
    }

    public void showErrorMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showCustomToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void makeDirectCall(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void goToWebViewActivity(Bundle bundle) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public boolean copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns false without copying when the clipboard service is unavailable or text is null.
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public void shareWithFriends(String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "Share Via :"));
    }

    public String getValidDecimalFormat(double value) {
        // Always two decimals with a dot, whatever the device locale: 5 gives "5.00", 1234.567
        // gives "1234.57", with no grouping.
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public void loadImage(Context context, ImageView imageView, ProgressBar progressBar, String url, int placeholder) {
        // Size 0 skips the resize, so the image keeps its own size.
        loadImage(context, imageView, progressBar, url, placeholder, 0);
    }

    /**
     * Loads url into imageView with placeholder shown meanwhile and on failure; a size above 0
     * resizes the image to that square. The progress bar, when given, shows until the load ends.
     */
    public void loadImage(Context context, ImageView imageView, final ProgressBar progressBar, String url,
                          int placeholder, int size) {
        // A null or blank url sets the placeholder directly and sends no request.
        if (!isValidString(url)) {
            updateViewVisibility(progressBar, View.GONE);
            imageView.setImageResource(placeholder);
            return;
        }
        updateViewVisibility(progressBar, View.VISIBLE);
        RequestCreator request = Picasso.get().load(url).placeholder(placeholder).error(placeholder);
        if (size > 0) {
            // centerInside keeps the aspect ratio inside the size by size box: size 100 on a
            // 400x200 image gives 100x50.
            request.resize(size, size).centerInside();
        }
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                updateViewVisibility(progressBar, View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // Picasso has already set the error placeholder; only the progress bar is left to
                // hide.
                updateViewVisibility(progressBar, View.GONE);
            }
        });
    }
}
