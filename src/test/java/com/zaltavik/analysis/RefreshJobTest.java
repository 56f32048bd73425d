/*
 * Starts the SDK and then makes the controller treat its user data as due. It does this by
 * clearing the stored user-id status and moving lastRefreshTime seven hours back. refreshUserData
 * must clear the due state, and the fetch it starts must store "1" as the status again.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user data is fetched again when needsRefresh says so. */
@RunWith(RobolectricTestRunner.class)
public class RefreshJobTest {

    @Test
    public void aDueRefreshFetchesTheUserDataAgain() throws Exception {
        TestSupport.server();
        TestSupport.startSdk();
        AnalysisController controller = AnalysisController.getInstance();
        assertFalse(controller.needsRefresh());
        // Clearing the status lets the final wait tell the new fetch apart from the one made at
        // start.
        PreferenceHelper.putString(StringConfig.USER_ID_STATUS_KEY, "");
        // 7 * 3600 * 1000 ms is seven hours before now.
        controller.getConfig().lastRefreshTime = System.currentTimeMillis() - 7 * 3600 * 1000L;
        assertTrue(controller.needsRefresh());
        ALYSDKApi.refreshUserData();
        // needsRefresh is already false when refreshUserData returns, before the fetch has
        // answered.
        assertFalse(controller.needsRefresh());
        TestSupport.waitUntil("the user data", () -> "1".equals(PreferenceHelper.getString(StringConfig.USER_ID_STATUS_KEY)));
    }
}
