/*
 * Exercises getConversionData against the stub server, with JSON text and with a map. Success
 * comes back as "ok:" plus the lower-cased status, and for non-organic installs also the media
 * source and campaign. Bad input yields a "fail:" code. A base URL whose path the server does not
 * serve yields 30001, with the HTTP status in the message.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The conversion data and its error codes. */
@RunWith(RobolectricTestRunner.class)
public class AttributionJobTest {

    /**
     * Blocks until the listener answers and returns its "ok:" or "fail:" text.
     */
    private static String conversion(String data) throws Exception {
        Answer answer = new Answer();
        ALYAnalysis.getConversionData(data, answer);
        return answer.await();
    }

    @Test
    public void theServersCampaignAnswerOrTheErrorCodeReachesTheListener() throws Exception {
        AnalyticsServer server = TestSupport.server();
        ALYAnalysis.init(TestSupport.app(), "tapp1", "sdkkey1");
        assertEquals("ok:non-organic:fb:spring",
                conversion("{\"af_status\":\"Non-organic\",\"media_source\":\"fb\",\"campaign\":\"spring\"}"));
        Answer organic = new Answer();
        ALYAnalysis.getConversionData(Collections.<String, Object>singletonMap("af_status", "Organic"), organic);
        assertEquals("ok:organic", organic.await());

        // Empty data gives 90001, JSON without af_status gives 90002, and a non-organic status
        // without media source or campaign gives 90004.
        assertTrue(conversion("").startsWith("fail:90001"));
        assertTrue(conversion("{\"campaign\":\"spring\"}").startsWith("fail:90002"));
        assertTrue(conversion("{\"af_status\":\"Non-organic\"}").startsWith("fail:90004"));
        // Pointing the base URL at a path the stub server does not serve makes the request fail
        // with 404.
        System.setProperty(UrlConfig.BASE_PROPERTY, server.baseUrl() + "/gone");
        String moved = conversion("{\"af_status\":\"Organic\"}");
        assertTrue(moved, moved.startsWith("fail:30001") && moved.contains("404"));
    }
}
