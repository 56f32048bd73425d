/*
 * Connects to the install referrer service. When the connection answers OK, it records the
 * referrer string as an event and stores a flag that the referrer was reported. All the work
 * happens in the listener callback, so reportInstallReferrer returns before anything is recorded.
 * It needs AnalysisController to hold a context already.
 */
package com.statistics.channel;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

/**
 * Reports the install referrer once, as an event.
 */
public class ChannelReporter {
    public static void reportInstallReferrer() {
        Context context = AnalysisController.getInstance().getContext();
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Any other response code only logs a warning and leaves the flag unset.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ALYSDKApi.logEventValue(StringConfig.EVENT_INSTALL_REFERRER, client.getInstallReferrer().getInstallReferrer());
                        // Set only after logEventValue returns, so a failed read of the referrer
                        // leaves the flag unset.
                        PreferenceHelper.putBoolean(StringConfig.KEY_INSTALL_REPORT, true);
                    } catch (Exception e) {
                        LogUtils.logError("install referrer: " + e);
                    }
                } else {
                    LogUtils.logWarning("install referrer not available: " + responseCode);
                }
                // The connection is closed on every response code, failures included, once the
                // callback is done with it.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
