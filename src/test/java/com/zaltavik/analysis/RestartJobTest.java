/*
 * Sets a customer id and the privacy switch, creates the marker file in the app's external files
 * directory, and then restarts the SDK with a fresh controller. The new controller must turn debug
 * mode on because of the marker file. It must also read back the customer id and the privacy
 * setting, so both have to come from storage rather than from the old instance.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertTrue;

/** The customer id and the privacy setting are kept across starts; debug mode. */
@RunWith(RobolectricTestRunner.class)
public class RestartJobTest {

    @Test
    public void customerIdAndPrivacySurviveARestartAndTheMarkerFileTurnsDebugOn() throws Exception {
        TestSupport.server();
        TestSupport.startSdk();
        ALYAnalysis.setCustomerId("c-42");
        ALYAnalysis.disableAccessPrivacyInformation();
        // createNewFile returns false if the file already exists, so the assertion also proves
        // this run created it.
        assertTrue(new File(TestSupport.sdkContext().getExternalFilesDir(null), StringConfig.DATA_DIR_MARKER_FILE).createNewFile());

        TestSupport.restartSdk();
        // Debug mode is expected only after the restart, when the new controller finds the file.
        TestSupport.waitUntil("debug mode from the marker file", () -> ALYSDKConstant.debugMode);
        TestSupport.waitUntil("the stored customer id", () -> "c-42".equals(ALYAnalysis.getCustomerId()));
        assertTrue(ALYAnalysis.getAccessPrivacyInformation());
    }
}
