/*
 * Reads the limit-ad-tracking flag by binding to the Play services advertising-id service and
 * making one raw binder call, blocking the caller for up to ten seconds. getAdvertisingInfo first
 * confirms the package is installed (getPackageInfo throws NameNotFoundException otherwise). It
 * then binds, waits on a one-slot queue for the binder that onServiceConnected hands over, reads
 * the flag through isLimited, and unbinds on every outcome. ServiceConnection callbacks arrive on
 * the main thread, so calling this from the main thread would only wait out the timeout.
 */
package com.zaltavik.analysis.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The advertising-id client: asks Google Play services for the limit-ad-tracking setting. Throws
 * where Play services is absent.
 */
public class AdvertisingIdClient {
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    private static final String SERVICE_INTERFACE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public static class AdvertisingInfo {
        private final boolean limitAdTracking;

        AdvertisingInfo(boolean limitAdTracking) {
            this.limitAdTracking = limitAdTracking;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    public static AdvertisingInfo getAdvertisingInfo(Context context) throws Exception {
        context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        // Capacity 1: offer never blocks the main-thread callback, and a second connection is
        // dropped rather than queued.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION).setPackage(GMS_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services is not available");
        }
        try {
            // Returns null after ten seconds when no connection arrives; that case becomes an
            // IOException.
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("Google Play services did not answer");
            }
            return new AdvertisingInfo(isLimited(binder));
        } finally {
            // Unbinding sits in finally so the binding is released even when the timeout or the
            // transaction throws.
            context.unbindService(connection);
        }
    }

    private static boolean isLimited(IBinder binder) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the descriptor the remote service checks, or it refuses the
            // call.
            data.writeInterfaceToken(SERVICE_INTERFACE);
            data.writeInt(1);
            binder.transact(2, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, before the result is read.
            reply.readException();
            // Any nonzero int counts as true.
            return reply.readInt() != 0;
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            data.recycle();
            reply.recycle();
        }
    }
}
