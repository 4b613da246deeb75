// Stand-in for Google Play in-app billing, which can't be had here (see README.md); not the real library.
package com.dalbetra.app.util;

/** Part of the stand-in for Google Play in-app billing (see IabHelper): the outcome of one billing operation. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return "IabResult: " + message;
    }
}
