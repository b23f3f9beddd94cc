/*
 * Stores VPN data in one SQLite database with three tables: saved VPN profiles, package names of
 * apps kept out of the VPN, and recently used servers. SQLiteOpenHelper calls onCreate on a fresh
 * install and onUpgrade when the stored version is lower than DATABASE_VERSION, so the CREATE
 * statements and the upgrade steps must describe the same final schema. Write methods copy model
 * fields into ContentValues and insert, delete or clear rows. Read methods walk a cursor and build
 * model objects, mostly by column position. Apart from onCreate and onUpgrade, the methods catch
 * SQLite exceptions and log, ignore them or return a fallback value instead of throwing.
 */
package com.valtavo.iconicvpn.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.valtavo.iconicvpn.model.AppsListModel;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.VPNProfileModelClasss;

import java.util.ArrayList;

/**
 * One helper instance serves all three tables; every method opens the database through
 * getReadableDatabase or getWritableDatabase rather than holding it open.
 */
public class VPNProfileDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "vpndatabase.db";
    public static final String TABLEVPNDISALLOWEDAPPS = "vpndisallowedappstable";
    public static final String VPNRECENTTABLE = "vpnrecenttable";
    public static final String VPNTABLE = "vpntable";
    // Table column names
    private static final String KEY_ID = "id";
    private static final String KEY_ID_APPS = "keyidapps";
    private static final String KEY_PKG_NAME = "pkagname";
    private static final String KEY_FILE_NAMe = "filename";
    private static final String KEY_File_Path = "filepath";
    private static final String KEY_PROFILE_NAME = "profilename";
    private static final String KEY_Username = "username";
    private static final String KEY_Password = "userPassword";
    private static final String KEY_APP_NAME = "appname";
    private static final String KEY_IS_ALLOWED = "isallowed";
    private static final String KEY_Flag = "userflag";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on existing installs with their old
     * number, so each new step needs a matching guard there.
     */
    private static final int DATABASE_VERSION = 7;
    private static final String KEY_SERVER_IP ="server_ip";

    /**
     * Belongs to the recent-servers table; it is a different constant from KEY_PROFILE_NAME, which
     * names the column in the profile table.
     */
    private static final String KEY_RECENT_PROFILE_NAME ="Profilename";
    private static final String KEY_RECENT_FLAG_URL ="flagURL";
    private static final String KEY_RECENT_SERVER_IP ="serverIP";
    private static final String KEY_RECENT_SERVER_PORT_OPENVPN ="serverPort_OpenVPN";
    private static final String KEY_RECENT_SERVER_PORT_IKEV2 ="serverPort_IKEV2";
    private static final String KEY_RECENT_TYPE ="type";
    private static final String KEY_RECENT_OVPN ="ovpn";
    private static final String KEY_RECENT_PEM ="pem";
    private static final String KEY_RECENT_GROUP_NAME ="groupname";
    private static final String KEY_RECENT_FILEPATH ="filePath";

    /**
     * The package column has no unique constraint, so inserting the same package twice stores two
     * rows; checkPkgExists is the way to test for one first.
     */
    String CREATE_VPN_DISALLOWED_APPS_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLEVPNDISALLOWEDAPPS + "(" + KEY_ID_APPS
            + " INTEGER PRIMARY KEY," + KEY_PKG_NAME + " TEXT" + ")";

    /**
     * Only run from onUpgrade; ADD COLUMN appends server_ip as the last column of an existing
     * profile table.
     */
    private String ALTER_VPN_TABLE_1 = "ALTER TABLE " + VPNTABLE
            + " ADD COLUMN " + KEY_SERVER_IP + " TEXT;";

    /**
     * Fresh installs get server_ip here, before profilename, so the column order differs from a
     * table upgraded with ALTER_VPN_TABLE_1.
     */
    String CREATE_VPN_TABLE = "CREATE TABLE IF NOT EXISTS " + VPNTABLE + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_FILE_NAMe + " TEXT,"
            + KEY_File_Path + " TEXT," + KEY_Username + " TEXT," + KEY_Password
            + " TEXT," + KEY_Flag + " TEXT,"+KEY_SERVER_IP+" TEXT,"+ KEY_PROFILE_NAME + " TEXT"+")";

    /**
     * Columns are read back by position in getAllVPNRecent, id at 0 through filePath at 10, so new
     * columns must go at the end or the reads must change.
     */
    String CREATE_VPN_RECENT_TABLE= "CREATE TABLE IF NOT EXISTS " + VPNRECENTTABLE + "("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_RECENT_PROFILE_NAME + " TEXT,"
            + KEY_RECENT_FLAG_URL + " TEXT,"
            + KEY_RECENT_SERVER_IP + " TEXT,"
            + KEY_RECENT_SERVER_PORT_OPENVPN + " TEXT,"
            + KEY_RECENT_SERVER_PORT_IKEV2 + " TEXT,"
            + KEY_RECENT_TYPE + " TEXT,"
            + KEY_RECENT_OVPN + " TEXT,"
            + KEY_RECENT_PEM + " TEXT,"
            + KEY_RECENT_GROUP_NAME + " TEXT,"
            + KEY_RECENT_FILEPATH + " TEXT"
            + ")";

    /**
     * Shared by several methods that assign it before use; other methods open a local variable of
     * the same name instead.
     */
    private SQLiteDatabase db;
    /**
     * Used only to show a toast in getProfileID when a query returns no cursor.
     */
    private Context context;

    public VPNProfileDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so deleteAndRecreateVPNProfile can call onCreate
        // again and only the dropped table is rebuilt.
        db.execSQL(CREATE_VPN_TABLE);
        db.execSQL(CREATE_VPN_DISALLOWED_APPS_TABLE);
        db.execSQL(CREATE_VPN_RECENT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Steps are cumulative: upgrading from version 5 runs both blocks, adding server_ip and
        // then creating the recent table, while upgrading from 6 runs only the second.
        if (oldVersion < 6) {

            db.execSQL(ALTER_VPN_TABLE_1);
        }

        if (oldVersion < 7) {
            // IF NOT EXISTS in the statement keeps this from failing if the table is already
            // present.
            db.execSQL(CREATE_VPN_RECENT_TABLE);
        }
    }

    // code to add the disallowed apps
    public void addDisallowedApps(ArrayList<AppsListModel> disallowedAppsList) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            // One ContentValues is reused; each put replaces the previous package name, so every
            // insert carries only the current item.
            ContentValues values = new ContentValues();
            int sizee = disallowedAppsList.size();
            if (sizee != 0) {
                for (int i = 0; i < sizee; i++) {

                    values.put(KEY_PKG_NAME,
                            disallowedAppsList.get(i).getPkgName());
                    // Rows are appended even if the package is already stored.
                    db.insert(TABLEVPNDISALLOWEDAPPS, null, values);
                }

            }
            // All inserts commit together when the transaction ends; an empty list still opens and
            // commits an empty transaction.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");

        } catch (SQLiteException E) {
            Log.w("msg", "exception");
        }
    }

    // code to add the recent servers
    public void addVPNRecent(ArrayList<ServerListModel> recentList) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            // Reused across the loop; every key is overwritten per item, so no value leaks from
            // one server into the next.
            ContentValues values = new ContentValues();
            int sizee = recentList.size();
            if (sizee != 0) {
                for (int i = 0; i < sizee; i++) {

                    values.put(KEY_RECENT_PROFILE_NAME,
                            recentList.get(i).getServerName());
                    values.put(KEY_RECENT_FLAG_URL,
                            recentList.get(i).getFlagURL());
                    values.put(KEY_RECENT_SERVER_IP,
                            recentList.get(i).getServerIP());
                    values.put(KEY_RECENT_SERVER_PORT_OPENVPN,
                            recentList.get(i).getServerPort_OpenVPN());
                    values.put(KEY_RECENT_SERVER_PORT_IKEV2,
                            recentList.get(i).getServerPort_IKEV2());
                    values.put(KEY_RECENT_TYPE,
                            recentList.get(i).getType());
                    values.put(KEY_RECENT_OVPN,
                            recentList.get(i).getOVPN());
                    values.put(KEY_RECENT_PEM,
                            recentList.get(i).getPem());
                    values.put(KEY_RECENT_GROUP_NAME,
                            recentList.get(i).getGroupName());
                    values.put(KEY_RECENT_FILEPATH,
                            recentList.get(i).getServerFilePath());

                    // Appends to the recent table without clearing it; existing rows stay until
                    // emptyVPNRecentTable runs.
                    db.insert(VPNRECENTTABLE, null, values);
                }

            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");

        } catch (SQLiteException E) {
            Log.w("msg", "exception");
        }
    }

    // Adding a VPN profile
    public int addVpnProfile(VPNProfileModelClasss vpnProfile) {
        // Stays 0 if an SQLite exception is thrown before the insert returns.
        int profileId = 0;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(KEY_FILE_NAMe, vpnProfile.getFilename()); // file name
            values.put(KEY_PROFILE_NAME, vpnProfile.getProfilename()); //profile name
            values.put(KEY_File_Path, vpnProfile.getFilepath()); // filepath
            values.put(KEY_Username, vpnProfile.getUsername()); // username
            values.put(KEY_Password, vpnProfile.getPassword()); // password
            values.put(KEY_Flag, vpnProfile.getFlag());// flag name
            values.put(KEY_SERVER_IP, vpnProfile.getServerIP());// server ip

            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, so callers
            // can see 0, -1 or a positive id.
            profileId = (int) db.insert(VPNTABLE, null, values);
            db.close(); // Closing database connection
        } catch (SQLiteException e) {
        }
        return profileId;
    }

    /**
     * Drops only the profile table and rebuilds it empty through onCreate; the disallowed-apps and
     * recent tables keep their rows because their CREATE statements are skipped.
     */
    public void deleteAndRecreateVPNProfile() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + VPNTABLE);
            // Creating tables again
            onCreate(db);
            db.close();
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");

        } catch (SQLiteException E) {
            Log.w("msg", "exception");
        }
    }

    public void deleteVpnProfile(int id) {
        try {
            db = this.getWritableDatabase();
            // The id is placed into the WHERE clause as a quoted literal; SQLite compares it with
            // the integer key and deletes at most that one row.
            db.delete(VPNTABLE, KEY_ID + "='" + id + "'", null);
            db.close();
        } catch (Exception e) {
        }
    }

    public void emptyVPNRecentTable() {
        try {
            this.getReadableDatabase();
            SQLiteDatabase db = getWritableDatabase();
            // Removes every row but keeps the table, so later inserts in addVPNRecent still work.
            db.execSQL("delete from " + VPNRECENTTABLE);
            db.close();
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");

        } catch (SQLiteException E) {
            Log.w("msg", "exception");
        }
    }

    public void emptyAppListTable() {
        try {
            this.getReadableDatabase();
            SQLiteDatabase db = getWritableDatabase();
            // Clears all disallowed packages while keeping the table in place.
            db.execSQL("delete from " + TABLEVPNDISALLOWEDAPPS);
            db.close();
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");

        } catch (SQLiteException E) {
            Log.w("msg", "exception");
        }
    }

    // Getting all disallowed apps
    public ArrayList<AppsListModel> getDisallowedApps() {

        try {
            // Built inside the try, so any exception, including a failed parse of the id, makes
            // the method return null rather than an empty list.
            ArrayList<AppsListModel> disallowdAppsList = new ArrayList<AppsListModel>();
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLEVPNDISALLOWEDAPPS,
                    null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    AppsListModel disallowedApp = new AppsListModel();
                    // Column 0 is the integer key read as text and parsed back into an int.
                    disallowedApp.setId(Integer.parseInt(cursor.getString(0)));
                    disallowedApp.setPkgName(cursor.getString(1));
                    // Adding app to list
                    disallowdAppsList.add(disallowedApp);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return disallowdAppsList;

        } catch (Exception e) {

        }
        return null;
    }

    // Getting all VPN profiles
    public ArrayList<VPNProfileModelClasss> getAllVPNProfile() {
        // Created before the try, so a failed query still returns an empty list, never null.
        ArrayList<VPNProfileModelClasss> allVPNProfile = new ArrayList<VPNProfileModelClasss>();
        try {
            // Select All Query

            String selectQuery = "SELECT  * FROM " + VPNTABLE;

            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    VPNProfileModelClasss savedProfile = new VPNProfileModelClasss();
                    // Positions 0 to 4 match the schema on both fresh and upgraded tables: id,
                    // filename, filepath, username, password.
                    savedProfile.setId(cursor.getInt(0));
                    savedProfile.setFilename(cursor.getString(1));
                    // Looked up by name because its position varies: a fresh table puts
                    // profilename at index 7 after server_ip, while a table upgraded from below
                    // version 6 has server_ip appended last, leaving profilename at 6.
                    savedProfile.setProfilename(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_NAME)));
                    savedProfile.setFilepath(cursor.getString(2));
                    savedProfile.setUsername(cursor.getString(3));
                    // Flag and server IP are stored by addVpnProfile but not copied onto the
                    // returned models.
                    savedProfile.setPassword(cursor.getString(4));
                    // Adding profile to list
                    allVPNProfile.add(savedProfile);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (SQLiteException E) {
        }
        // return profile list
        return allVPNProfile;

    }

    // Getting all recent servers
    public ArrayList<ServerListModel> getAllVPNRecent() {
        ArrayList<ServerListModel> allVPNRecent = new ArrayList<ServerListModel>();
        try {
            // Select All Query

            String selectQuery = "SELECT  * FROM " + VPNRECENTTABLE;

            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    ServerListModel serverListModel = new ServerListModel();
                    // Index 0 is the row id and is skipped; indices 1 to 10 follow
                    // CREATE_VPN_RECENT_TABLE, for example 3 is serverIP and 10 is filePath.
                    serverListModel.setServerName(cursor.getString(1));
                    serverListModel.setFlagURL(cursor.getString(2));

                    serverListModel.setServerIP(cursor.getString(3));
                    serverListModel.setServerPort_OpenVPN(cursor.getString(4));
                    serverListModel.setServerPort_IKEV2(cursor.getString(5));
                    serverListModel.setType(cursor.getString(6));
                    serverListModel.setOVPN(cursor.getString(7));
                    serverListModel.setPem(cursor.getString(8));
                    serverListModel.setGroupName(cursor.getString(9));// group name
                    serverListModel.setServerFilePath(cursor.getString(10));// filepath

                    // Adding server to list
                    allVPNRecent.add(serverListModel);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (SQLiteException E) {
        }
        // return recent list
        return allVPNRecent;

    }

    public int getVpnProfileCount(String profName) {
        int profileCount = 0;
        try {
            db = this.getReadableDatabase();
            // Counts every row in the profile table; COUNT(*) always yields one row, so
            // moveToFirst succeeds even when the table is empty.
            Cursor cursor = db.rawQuery("SELECT  COUNT(*) FROM " + VPNTABLE, null);

            cursor.moveToFirst();
            profileCount = cursor.getInt(0);
            cursor.close();

        } catch (SQLiteException E) {
            // A failed query reports zero profiles rather than throwing.
            profileCount = 0;
        }
        return profileCount;
    }

    // Checking profile exist or not from vpn profile table
    public boolean checkProfile(String filename, String username, String password, String server_ip) {
        boolean flagProfile;
        try {
            // A profile matches only when file name, username, password and server IP are all
            // equal.
            String selectQuery = "SELECT  * FROM " + VPNTABLE + " WHERE  "
                    + KEY_FILE_NAMe + "=?  AND " + KEY_Username + "=? AND " + KEY_Password + "=?"
                    + " AND " + KEY_SERVER_IP + "=?";

            db = this.getReadableDatabase();
            // String.valueOf turns a null argument into the text "null", so a null matches only a
            // stored literal "null", never a SQL NULL.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(filename),
                    String.valueOf(username), String.valueOf(password), String.valueOf(server_ip)});
            // getCount runs the query; any number of matching rows greater than zero gives true.
            int cnt = cursor.getCount();
            if (cnt > 0) {
                flagProfile = true;
            } else {
                flagProfile = false;
            }
            cursor.close();
        } catch (SQLiteException e) {
            // A failed query is reported as no match.
            flagProfile = false;
        }
        return flagProfile;
    }


    // Checking Package exist or not
    public boolean checkPkgExists(String pkgname) {

        boolean flag;
        try {
            // Exact, case-sensitive match on the package name.
            String selectQuery = "SELECT  * FROM " + TABLEVPNDISALLOWEDAPPS
                    + " WHERE  " + KEY_PKG_NAME + "=?";

            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(pkgname)});
            int cnt = cursor.getCount();

            if (cnt > 0) {
                flag = true;
            } else {
                flag = false;
            }
            cursor.close();

        } catch (SQLiteException e) {
            flag = false;
        }
        return flag;
    }

    public void removeFromDisallowedList(AppsListModel app) {
        String pkgName = app.getPkgName();
        try {
            db = this.getWritableDatabase();
            // Deletes every row with this package name, so duplicates stored by repeated inserts
            // all disappear together.
            db.delete(TABLEVPNDISALLOWEDAPPS, KEY_PKG_NAME + "=?",
                    new String[]{String.valueOf(pkgName)});
            db.close();
        } catch (Exception e) {
        }
    }

    public void removeDisallowedApps(ArrayList<String> disallowedAppsList) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            // Each name is deleted in its own statement inside one transaction, so the whole batch
            // commits at once; names not in the table delete nothing.
            int sizee = disallowedAppsList.size();
            if (sizee != 0) {
                for (int i = 0; i < sizee; i++) {
                    db.delete(TABLEVPNDISALLOWEDAPPS, KEY_PKG_NAME + "=?",
                            new String[]{String.valueOf(disallowedAppsList.get(i))});
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");

        } catch (SQLiteException E) {
            Log.w("msg", "exception");
        }
    }

    // Adding a single disallowed app
    public void addDisallowedApps(AppsListModel app) {
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_PKG_NAME, app.getPkgName());
            // No existence check here; callers that want one entry per package can test with
            // checkPkgExists first.
            db.insert(TABLEVPNDISALLOWEDAPPS, null, values);
            db.close(); // Closing database connection
        } catch (SQLiteException e) {
        }
    }

    // code to get ProfileID to create relationship
    public String getProfileID(VPNProfileModelClasss vpnProfile) {
        // Three outcomes: the matching id as text, an empty string when no row matches, or "-1"
        // when the query throws.
        String ID = "";
        try {
            // Matches on profile name, server IP, username and password, unlike checkProfile,
            // which uses the file name.
            String selectQuery = "SELECT "+KEY_ID+" FROM " + VPNTABLE + " WHERE "
                    + KEY_PROFILE_NAME + " = ? AND " + KEY_SERVER_IP + " = ? AND "
                    + KEY_Username + " = ? AND " + KEY_Password + " =?";
            Cursor cursor = null;
            this.getReadableDatabase();
            try {
                cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{
                        String.valueOf(vpnProfile.getProfilename()),
                        String.valueOf(vpnProfile.getServerIP()),
                        String.valueOf(vpnProfile.getUsername()),
                        String.valueOf(vpnProfile.getPassword())});
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            // If several rows match, each loop pass overwrites ID, so the id of
                            // the last row returned wins; parsing and re-formatting turns a stored
                            // value like "07" into "7".
                            ID = String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))));
                        } while (cursor.moveToNext());
                    }
                }
                else if(context!=null) {
                    Toast.makeText(context, "cursor is null", Toast.LENGTH_LONG).show();
                }
            } finally {
                // The finally block closes the cursor even when reading a row throws, before the
                // outer catch sets ID.
                if (cursor != null)
                    cursor.close();
            }
        } catch (SQLiteDatabaseLockedException e) {
            // A locked database and any other SQLite error give the same "-1" result.
            ID = "-1";
            Log.w("msg", "exception");

        } catch (SQLiteException e) {
            ID = "-1";
            Log.w("msg", "exception");
        }
        return ID;
    }

}
