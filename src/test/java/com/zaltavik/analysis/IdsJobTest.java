/*
 * Checks the id getters. The open id exists before startSdk and is unchanged after it. The server
 * links the user id to getDid, and the product id is "tapp1". getAid returns "" until the
 * AttributionIdProvider content provider is registered with Robolectric, and something non-empty
 * after that.
 */
package com.zaltavik.analysis;

import android.content.Context;

import com.facebook.katana.provider.AttributionIdProvider;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The open id, device id, aid and product id. */
@RunWith(RobolectricTestRunner.class)
public class IdsJobTest {

    @Test
    public void idsAreStableAndTheAidComesFromTheFacebookProvider() throws Exception {
        AnalyticsServer server = TestSupport.server();
        Context app = TestSupport.app();
        String openId = ALYAnalysis.getOpenId(app);
        assertFalse(openId.isEmpty());
        String userId = TestSupport.startSdk();
        // The no-arg form must return the same stored open id as the context form did before
        // startSdk.
        assertEquals(openId, ALYAnalysis.getOpenId());
        assertEquals(userId, server.userIdOf(ALYAnalysis.getDid(app)));
        assertEquals("tapp1", ALYAnalysis.getProductId());
        assertEquals("", ALYAnalysis.getAid(app));
        // Registering the provider under its authority makes it answerable to the SDK's content
        // query, so getAid turns non-empty.
        Robolectric.setupContentProvider(AttributionIdProvider.class, AttributionIdProvider.ATTRIBUTION_ID_AUTHORITY);
        assertFalse(ALYAnalysis.getAid(app).isEmpty());
    }
}
