/*
 * Login outcome callback keyed by login type; failures also carry a message.
 */
package com.zaltavik.ext;

/**
 * Hears the result of a login, by login type.
 */
public interface ALYLoginOuterListener {
    void onSuccess(String type);

    void onFail(String type, String msg);
}
