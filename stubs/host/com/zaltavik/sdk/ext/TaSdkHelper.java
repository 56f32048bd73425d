// Stand-in for the optional help module that UPTraceProxy.showHelper opens when it is present: a
// plain dialog naming the product and the channel.
package com.zaltavik.sdk.ext;

import android.app.Activity;
import android.app.AlertDialog;

public class TaSdkHelper {
    public static void showHepler(Activity activity, String productId, String channelId) {
        new AlertDialog.Builder(activity)
                .setTitle("Help")
                .setMessage("Product " + productId + ", channel " + channelId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
