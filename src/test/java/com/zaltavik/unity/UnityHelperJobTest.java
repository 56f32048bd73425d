package com.zaltavik.unity;

import android.app.AlertDialog;

import com.zaltavik.analysis.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** showHelper opens the help module; an empty id is refused. */
@RunWith(RobolectricTestRunner.class)
public class UnityHelperJobTest {

    @Test
    public void theHelpModuleOpensForAProductAndChannel() {
        TestSupport.startUnityActivity();
        UPTraceProxy.showHelper("", "gp");
        UPTraceProxy.showHelper("p1", "");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        UPTraceProxy.showHelper("p1", "gp");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("p1"));
    }
}
