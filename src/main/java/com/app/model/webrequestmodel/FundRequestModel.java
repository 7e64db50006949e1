/*
 * Request for adding funds: an amount as text plus an image file to send.
 */
package com.app.model.webrequestmodel;

import com.app.appbase.AppBaseRequestModel;

import java.io.File;

public class FundRequestModel extends AppBaseRequestModel {
public  String amount;
public File image;

}
