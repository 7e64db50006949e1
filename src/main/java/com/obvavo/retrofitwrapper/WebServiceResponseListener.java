package com.obvavo.retrofitwrapper;

/**
 * Receives a finished request on the main thread.
 */
public interface WebServiceResponseListener {
    void onWebRequestResponse(WebRequest webRequest);
}
