/*
 * Receives a request's outcome on the worker thread: status or -400 on failure.
 */
package com.zaltavik.analysis.basicdata;

public interface ResponseListener {

    void onFailure(String response, int errCode);

    void onSuccess(String response, int code);
}
