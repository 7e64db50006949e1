/*
 * Request body carrying the three values returned by a Razorpay payment, in addition to the base
 * request fields.
 */
package com.app.model.webrequestmodel;

import com.app.appbase.AppBaseRequestModel;

public class DataOrderRequestModel extends AppBaseRequestModel{
    public String razorpay_order_id;
    public String razorpay_payment_id;
    public String razorpay_signature;
}
