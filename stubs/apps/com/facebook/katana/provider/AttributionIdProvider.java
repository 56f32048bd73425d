// Stand-in for the Facebook app's attribution-id provider, which utils.DeviceInfo queries for the
// aid. A run that wants an aid registers it under ATTRIBUTION_ID_AUTHORITY; it answers one row with
// the "aid" column, an id made when the provider starts.
package com.facebook.katana.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.UUID;

public class AttributionIdProvider extends ContentProvider {
    public static final String ATTRIBUTION_ID_AUTHORITY = "com.facebook.katana.provider.AttributionIdProvider";
    private String aid;

    @Override
    public boolean onCreate() {
        aid = UUID.randomUUID().toString();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"aid"});
        cursor.addRow(new Object[]{aid});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
