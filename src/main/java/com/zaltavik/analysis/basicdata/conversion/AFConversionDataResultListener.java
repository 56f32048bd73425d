/*
 * Extended by the ab-test, pay, ad and deep-link layer listeners, so one callback shape serves all
 * of those requests.
 */
package com.zaltavik.analysis.basicdata.conversion;

/**
 * Hears the server's answer to a data request, or the error text.
 */
public interface AFConversionDataResultListener {
    void onSuccess(String data);

    void onFail(String error);
}
