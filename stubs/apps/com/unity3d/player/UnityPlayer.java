// Stand-in for the Unity player, the host program that loads a Unity game's Java plug-ins. It holds
// the game's current activity, and UnitySendMessage delivers a message to a game object: the
// stand-in keeps and logs what it received.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
    public static Activity currentActivity;
    private static final List<String[]> received = new CopyOnWriteArrayList<String[]>();

    public UnityPlayer(Activity activity) {
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        received.add(new String[]{gameObject, method, message});
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }

    /** What UnitySendMessage received: {game object, method, message}, in order. */
    public static List<String[]> receivedMessages() {
        return received;
    }
}
