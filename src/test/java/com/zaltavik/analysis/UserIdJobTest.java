/*
 * Starts with an empty app key and expects the init listener to hear the server's refusal. After a
 * restart it registers one listener before the id is known and one after, and both must hear the
 * same id that getUserId returns.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The user id, and listeners registered before and after it is known; a refusal is heard. */
@RunWith(RobolectricTestRunner.class)
public class UserIdJobTest {

    @Test
    public void listenersHearTheUserIdOnceItIsKnownAndAtOnceAfterwards() throws Exception {
        TestSupport.server();
        Answer refused = new Answer();
        ALYAnalysis.init(TestSupport.app(), "", "sdkkey1", refused); // no app key: the server refuses the id
        assertEquals("fail:json has error", refused.await());

        TestSupport.restartSdk();
        Answer early = new Answer();
        ALYAnalysis.registGetUserIdListener(early);
        // substring(3) removes the "ok:" prefix; a fail answer would leave a wrong id, and the
        // next assertion would then fail.
        String userId = early.await().substring(3);
        assertEquals(userId, ALYAnalysis.getUserId());
        Answer late = new Answer();
        ALYAnalysis.registGetUserIdListener(late);
        // This listener is registered once the id is already known, and it must still get its own
        // answer.
        assertEquals("ok:" + userId, late.await());
    }
}
