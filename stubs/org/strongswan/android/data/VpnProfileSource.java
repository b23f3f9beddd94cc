// Stand-in for strongSwan's org.strongswan.android.data.VpnProfileSource / VpnProfileSqlDataSource: keeps the
// IKEv2 profiles in SQLite, plus the app's lookups by gateway, user and password (checkProfile, getProfileID).
package org.strongswan.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.UUID;

public class VpnProfileSource {

    private static final String TABLE = "vpnprofile";

    private final Context context;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public VpnProfileSource(Context context) {
        this.context = context.getApplicationContext();
    }

    public VpnProfileSource open() {
        helper = new SQLiteOpenHelper(context, "strongswan.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Far fewer columns than strongSwan's table, which also has an integer _id key and
                // columns such as port and mtu.
                db.execSQL("CREATE TABLE " + TABLE + " (_uuid TEXT PRIMARY KEY, name TEXT, gateway TEXT, vpn_type TEXT,"
                        + " username TEXT, password TEXT, certificate TEXT, selected_apps TEXT, selected_apps_list TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        database = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * The row id from insert is dropped; strongSwan sets it on the profile.
     */
    public VpnProfile insertProfile(VpnProfile profile) {
        return database.insert(TABLE, null, toValues(profile)) == -1 ? null : profile;
    }

    public boolean updateVpnProfile(VpnProfile profile) {
        return database.update(TABLE, toValues(profile), "_uuid = ?", new String[]{profile.uuid.toString()}) > 0;
    }

    public VpnProfile getVpnProfile(String uuid) {
        return query("_uuid = ?", uuid);
    }

    public boolean checkProfile(String gateway, String username, String password) {
        return getProfileID(gateway, username, password) != null;
    }

    public VpnProfile getProfileID(String gateway, String username, String password) {
        return query("gateway = ? AND username = ? AND password = ?", gateway, username, password);
    }

    private VpnProfile query(String selection, String... args) {
        try (Cursor cursor = database.query(TABLE, null, selection, args, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            VpnProfile profile = new VpnProfile();
            profile.uuid = UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("_uuid")));
            profile.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            profile.gateway = cursor.getString(cursor.getColumnIndexOrThrow("gateway"));
            String vpnType = cursor.getString(cursor.getColumnIndexOrThrow("vpn_type"));
            profile.vpnType = vpnType != null ? VpnType.valueOf(vpnType) : null;
            profile.username = cursor.getString(cursor.getColumnIndexOrThrow("username"));
            profile.password = cursor.getString(cursor.getColumnIndexOrThrow("password"));
            profile.certificateAlias = cursor.getString(cursor.getColumnIndexOrThrow("certificate"));
            String handling = cursor.getString(cursor.getColumnIndexOrThrow("selected_apps"));
            profile.selectedAppsHandling = handling != null ? VpnProfile.SelectedAppsHandling.valueOf(handling) : null;
            String apps = cursor.getString(cursor.getColumnIndexOrThrow("selected_apps_list"));
            if (!TextUtils.isEmpty(apps)) {
                profile.selectedApps = new TreeSet<>(Arrays.asList(apps.split(" ")));
            }
            return profile;
        }
    }

    private static ContentValues toValues(VpnProfile profile) {
        ContentValues values = new ContentValues();
        values.put("_uuid", profile.uuid.toString());
        values.put("name", profile.name);
        values.put("gateway", profile.gateway);
        // Stores the enum name; strongSwan stores the type's identifier string.
        values.put("vpn_type", profile.vpnType != null ? profile.vpnType.name() : null);
        values.put("username", profile.username);
        values.put("password", profile.password);
        values.put("certificate", profile.certificateAlias);
        // Stores the enum name; strongSwan stores the handling's integer value.
        values.put("selected_apps", profile.selectedAppsHandling != null ? profile.selectedAppsHandling.name() : null);
        values.put("selected_apps_list", profile.selectedApps != null ? TextUtils.join(" ", profile.selectedApps) : null);
        return values;
    }
}
