/*
 * Holds the Activity shared by the Unity bridge classes in a weak reference, so a stored activity
 * can be collected once nothing else refers to it. After that, getActivity returns null and
 * callers look it up again. getCurrentActivity finds a running activity by reflection, and the log
 * helpers write under the shared TAG.
 */
package com.zaltavik.unity;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import com.zaltavik.analysis.strings.ConfigKeysHolder;

public class UnityProxyBase {

    protected static final String TAG = "UPProxy ===>";

    private static WeakReference<Activity> activityRef;

    /**
     * Null is ignored, so a failed lookup never drops the activity already held; a new activity
     * replaces the old reference after that reference is cleared.
     */
    protected static void setActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        if (activityRef != null) {
            activityRef.clear();
        }

        activityRef = new WeakReference<Activity>(activity);
    }

    protected static Activity getActivity() {
        return (activityRef == null ? null : activityRef.get());
    }

    // Returns the first activity that is not paused, found through reflection
    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThread = Class.forName(ConfigKeysHolder.ACTIVITY_HOLDER_CLASS);
            Method currentActivityThread = activityThread.getMethod(ConfigKeysHolder.ACTIVITY_HOLDER_METHOD);
            Object activityThreadObj = currentActivityThread.invoke(null);
            Field activitiesField = activityThread.getDeclaredField(ConfigKeysHolder.ACTIVITY_MAP_FIELD);
            activitiesField.setAccessible(true);
            Map activities = (Map)activitiesField.get(activityThreadObj);
            Iterator iterator = activities.values().iterator();

            while(iterator.hasNext()) {
                Object activityRecord = iterator.next();
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity)activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    protected static void logError(String tag, String message) {
        Log.e(TAG, tag + message);
    }

    protected static void logInfo(String tag, String message) {
        Log.i(TAG, tag + message);
    }
}
