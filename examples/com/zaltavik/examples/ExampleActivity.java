/*
 * Builds a screen whose only view is a text box, starts the SDK, records three events, asks for
 * conversion data with a fixed JSON string and logs in as a guest. Every callback goes through
 * show. show writes the line to the log, adds it to the static results list and appends it to the
 * text box on the UI thread. The list is static, so it outlives the activity, and a test can read
 * it after the callbacks arrive.
 */
package com.zaltavik.examples;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.zaltavik.account.ALYLogin;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.ext.ALYLoginOuterListener;
import com.zaltavik.sdk.ALYAnalysis;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library's example: an app screen that starts the SDK, logs a few events, asks for the
 * conversion data and logs in as a guest, showing what comes back.
 */
public class ExampleActivity extends Activity {
    /** What came back, a line each. */
    public static final List<String> results = new CopyOnWriteArrayList<>();
    /**
     * Set in onCreate before any SDK call, so show always finds it when a callback appends a line.
     */
    private TextView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new TextView(this);
        setContentView(view);

        // onSuccess receives the user id and onFail a reason; each adds one line to results.
        ALYAnalysis.init(this, "example-app", "example-key", new ALYAnalysis.TasdkinitializdListener() {
            @Override
            public void onSuccess(String userId) {
                show("user id: " + userId);
            }

            @Override
            public void onFail(String reason) {
                show("no user id: " + reason);
            }
        });
        ALYAnalysis.log("example_open");
        ALYAnalysis.log("example_level", "3");
        ALYAnalysis.count("example_coin");

        // The first argument is the JSON text passed as conversion data. The listener gets either
        // the answer text or the error text.
        ALYAnalysis.getConversionData("{\"af_status\":\"Non-organic\",\"media_source\":\"example\",\"campaign\":\"launch\"}",
                new AFConversionDataResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        show("conversion: " + data);
                    }

                    @Override
                    public void onFail(String error) {
                        show("conversion failed: " + error);
                    }
                });

        // The listener is set before guestLogin, so the outcome of that login reaches it.
        ALYLogin.setLoginListener(new ALYLoginOuterListener() {
            @Override
            public void onSuccess(String type) {
                show("login " + type + ": ok");
            }

            @Override
            public void onFail(String type, String msg) {
                show("login " + type + " failed: " + msg);
            }
        });
        ALYLogin.guestLogin("example-player");
    }

    /**
     * Callable from any thread: the list is a CopyOnWriteArrayList, and the view is touched only
     * inside runOnUiThread.
     */
    private void show(final String line) {
        Log.i("Example", line);
        // The line is added before the UI post, so a reader of results can see it before the text
        // box shows it.
        results.add(line);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.append(line + "\n");
            }
        });
    }
}
