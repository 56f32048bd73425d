/*
 * Two-way result callback: the user id on success, or a failure reason string.
 */
package com.zaltavik.analysis.sdk.api;

/**
 * Hears the user id once the server has given one, or why it could not be had.
 */
public interface GetUerIdListener {
    void onSuccess(String userId);

    void onFail(String reason);
}
