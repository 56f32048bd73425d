/*
 * Builds a DeviceInfo from the Robolectric app and splits its text form on the separator. Both the
 * text and the JSON form must have exactly the eleven listed fields, in that order for the text.
 * Every field not printed as "null" must have the same value in both forms.
 */
package com.zaltavik.report;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.analysis.strings.StringConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The device snapshot, as text and as JSON. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSnapshotJobTest {

    @Test
    public void theSnapshotReadsAsTextAndAsJsonWithTheSameFields() throws Exception {
        DeviceInfo info = new DeviceInfo(TestSupport.app());
        // Pattern.quote stops the separator being read as a regex. The limit of -1 keeps trailing
        // empty fields, so the count stays eleven even when the last fields are empty.
        String[] fields = info.toString().split(java.util.regex.Pattern.quote(StringConfig.SEPARATOR), -1);
        JSONObject json = new JSONObject(info.toJson());
        String[] keys = {"device_id", "imei", "imsi", "system_os", "product_model", "phone_model", "net_status",
                "local_country", "resolution", "language", "timezone"};
        assertEquals(keys.length, fields.length);
        assertEquals(keys.length, json.length());
        for (int i = 0; i < keys.length; i++) {
            // Fields printed as "null" are not compared with the JSON.
            if (!fields[i].equals("null")) {
                assertEquals(keys[i], fields[i], json.getString(keys[i]));
            }
        }
    }
}
