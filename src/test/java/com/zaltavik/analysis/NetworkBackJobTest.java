/*
 * Starts the SDK while Robolectric reports no active network and the base URL points at a closed
 * port, so the user-id request, the guest login and the log report cannot succeed. It then points
 * the URL at a running AnalyticsServer, reports a Wi-Fi connection and sends the connectivity
 * broadcast. The pending work must then go out: the init listener hears the user id the server
 * assigned to this device, and the server records one login and one log report.
 */
package com.zaltavik.analysis;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaltavik.account.ALYLogin;
import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.report.LogReporter;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Requests left pending go out when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBackJobTest {

    @Test
    public void theUserIdLoginAndLogReportGoOutWhenTheNetworkIsBack() throws Exception {
        AnalyticsServer server = AnalyticsServer.start(0);
        Context app = TestSupport.app();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network makes the device look offline from the first call.
        network.setActiveNetworkInfo(null);
        // A port with nothing listening makes any request that does go out fail.
        System.setProperty(UrlConfig.BASE_PROPERTY, "http://127.0.0.1:" + TestSupport.closedPort());
        Answer init = new Answer();
        ALYAnalysis.init(app, "tapp1", "sdkkey1", init);
        ALYLogin.guestLogin("player-1");
        LogReporter.getInstance().logReport(app, "boot", "client", "info");
        Thread.sleep(1500); // the first user-id request fails meanwhile

        // The URL is switched before the broadcast, so the requests sent after the network returns
        // reach the server.
        System.setProperty(UrlConfig.BASE_PROPERTY, server.baseUrl());
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is the signal that the network is back; init.await idles the main looper
        // while it waits.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String userId = init.await();
        assertEquals("ok:" + server.userIdOf(DeviceUtil.getDeviceId()), userId);
        // Exactly one of each is expected, so resending after the reconnection must not duplicate
        // a request.
        TestSupport.waitUntil("the login and the log report", () -> server.logins().size() == 1 && server.logReports().size() == 1);
        assertEquals("guest", server.logins().get(0).get("login_type"));
        assertEquals("boot", server.logReports().get(0).get("event_name"));
    }
}
