// Stand-in for Google Play's install-referrer client (com.android.installreferrer), which is not
// served from Maven Central. It answers OK at once, with an organic referrer.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
    }

    public static final class Builder {
        Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails("utm_source=google-play&utm_medium=organic");
    }

    public void endConnection() {
    }
}
