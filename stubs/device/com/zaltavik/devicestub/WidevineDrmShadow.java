// Stand-in for the device's Widevine DRM, which Robolectric (the Android host of the tests and the
// examples) does not have: MediaDrm answers the device-unique-id property with an id made once
// for this device. Registered in src/test/resources/robolectric.properties.
package com.zaltavik.devicestub;

import android.media.MediaDrm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

@Implements(MediaDrm.class)
public class WidevineDrmShadow {
    private static final byte[] DEVICE_UNIQUE_ID = new byte[32];

    static {
        new SecureRandom().nextBytes(DEVICE_UNIQUE_ID);
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(propertyName) ? DEVICE_UNIQUE_ID.clone() : new byte[0];
    }
}
