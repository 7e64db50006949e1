/*
 * The upload button opens a content picker; onActivityResult copies the chosen image into one
 * cache file, previews it and remembers it. Any other click validates the amount and the
 * remembered image, then sends both in one request. A successful answer shows the server message
 * and closes the screen; a failure keeps it open and shows an error.
 */
package com.app.ui.main.navmenu.myaccount;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.appbase.AppBaseActivity;
import com.app.model.webrequestmodel.FundRequestModel;
import com.app.model.webresponsemodel.FundRequestResponse;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fund request: the amount and a payment screenshot picked from the device are sent together.
 */
public class AddFundRequestActivity extends AppBaseActivity {
    /**
     * Request code that lets onActivityResult recognise the picker's result.
     */
    private static final int PICK_IMAGE = 101;
    private EditText et_amount;
    private ImageView iv_screenshot;
    /**
     * Null until a copy succeeds, and submit is refused while it is null.
     */
    private File image;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_add_fund_request;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        et_amount = findViewById(R.id.et_amount);
        iv_screenshot = findViewById(R.id.iv_screenshot);
        findViewById(R.id.tv_upload).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than upload is handled as submit.
        if (v.getId() == R.id.tv_upload) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
            return;
        }
        String amount = et_amount.getText().toString().trim();
        if (!isValidString(amount)) {
            showErrorMsg("Please enter amount");
            return;
        }
        // An amount without a screenshot is refused before any request is sent.
        if (image == null) {
            showErrorMsg("Please select payment screenshot");
            return;
        }
        FundRequestModel requestModel = new FundRequestModel();
        requestModel.amount = amount;
        requestModel.image = image;
        displayProgressBar(false);
        getWebRequestHelper().addFundRequest(requestModel, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a uri are ignored, leaving any
        // earlier image in place.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Same name on every pick, so a new pick overwrites the previous copy in the cache
        // directory.
        File file = new File(getCacheDir(), "payment_screenshot");
        // Try-with-resources closes both streams even when reading or writing fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Assigned only after the whole copy has been written without an exception.
            image = file;
            // The preview is decoded from the copied file, not from the picked uri.
            iv_screenshot.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } catch (IOException e) {
            showErrorMsg("Unable to read the image");
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_FUND_REQUEST) {
            return;
        }
        FundRequestResponse responseModel = webRequest.getResponsePojo(FundRequestResponse.class);
        if (responseModel == null) {
            showErrorMsg("Unable to reach the server");
        } else if (responseModel.isError()) {
            showErrorMsg(responseModel.getMessage());
        } else {
            // Short toast with the server's message; it stays visible after finish closes the
            // screen.
            showCustomToast(responseModel.getMessage());
            finish();
        }
    }
}
