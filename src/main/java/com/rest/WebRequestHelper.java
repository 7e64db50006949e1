/*
 * Turns each app action into a WebRequest with its URL and request id, adds the action's fields
 * and sends it to the caller's listener, which tells the answers apart by getWebRequestId. Every
 * call except login goes through request(), which reads the stored signed-in user afresh on each
 * call and attaches its token when a user is stored.
 */
package com.rest;

import android.content.Context;

import com.app.model.UserModel;
import com.app.model.webrequestmodel.FundRequestModel;
import com.app.preferences.UserPrefs;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;

/**
 * Builds the app's requests: the URL from WebServices, the id from WebRequestConstants, and the
 * signed-in user's token.
 */
public class WebRequestHelper implements WebRequestConstants {
    private final Context context;

    public WebRequestHelper(Context context) {
        this.context = context;
    }

    private WebRequest request(int id, String url) {
        WebRequest webRequest = new WebRequest(id, url);
        // Read per request, so a token stored by a sign-in that just finished is used by the next
        // request without rebuilding the helper.
        UserModel userModel = new UserPrefs(context).getLoggedInUser();
        if (userModel != null) {
            webRequest.setToken(userModel.getToken());
        }
        return webRequest;
    }

    public void userLogin(String mobileNo, String password, WebServiceResponseListener listener) {
        // Built directly rather than through request(), so no token header is sent even when a
        // user is already stored.
        new WebRequest(ID_USER_LOGIN, WebServices.UserLoginUrl()).addParam(MOBILENO, mobileNo)
                .addParam(PASSWORD, password).send(listener);
    }

    public void getWalletDetailUrl(WebServiceResponseListener listener) {
        request(ID_GET_USER_BALANCE, WebServices.GetUserBalanceUrl()).send(listener);
    }

    public void getReferCodeUrl(WebServiceResponseListener listener) {
        request(ID_REFER_CODE, WebServices.GetReferCodeUrl()).send(listener);
    }

    public void getFundRequestsList(WebServiceResponseListener listener) {
        request(ID_FUND_REQUEST_LIST, WebServices.GetFundRequestsListUrl()).send(listener);
    }

    public void moneyTransferToRummy(String amount, WebServiceResponseListener listener) {
        // A null amount is sent as an empty field, as WebRequest.addParam replaces null with an
        // empty string.
        request(ID_MONEY_TRANSFER_RUMMY, WebServices.MoneyTransferToRummy()).addParam("amount", amount).send(listener);
    }

    public void withdrawRequest(String amount, WebServiceResponseListener listener) {
        request(ID_WITHDRAW_REQUEST, WebServices.WithdrawRequestUrl()).addParam("amount", amount).send(listener);
    }

    public void addFundRequest(FundRequestModel requestModel, WebServiceResponseListener listener) {
        // Adding a file makes the request multipart; the amount goes beside it as an ordinary form
        // field.
        request(ID_FUND_REQUEST, WebServices.AddFundRequestUrl()).addParam("amount", requestModel.amount)
                .addFile("image", requestModel.image).send(listener);
    }

    public void getGameType(WebServiceResponseListener listener) {
        request(ID_GAME_TYPE, WebServices.GetGameTypeUrl()).send(listener);
    }

    public void getMatchFront(WebServiceResponseListener listener) {
        request(ID_MATCH_FRONT, WebServices.GetListMatchFrontUrl()).send(listener);
    }
}
