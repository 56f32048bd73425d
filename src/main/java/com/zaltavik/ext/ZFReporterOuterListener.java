/*
 * Outcome callback for one log report, with a message only on failure.
 */
package com.zaltavik.ext;

/**
 * Hears the result of a log report.
 */
public interface ZFReporterOuterListener {
    void onSuccess();

    void onFail(String msg);
}
