package com.talsaren.lgsettopboxremote.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talsaren.lgsettopboxremote.db.RemoteContract.RemoteEntry;

/**
 * Database helper for Remote app. Manages database creation and version management.
 */
public class RemoteDbHelper extends SQLiteOpenHelper {

    /**
     * Renaming this file starts a new empty database and leaves saved remotes in the old file.
     */
    private static final String DATABASE_NAME = "theavengers.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an existing database opens;
     * onCreate runs only when no database file exists yet.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * Constructs a new instance of {@link RemoteDbHelper}.
     *
     * @param context of the app
     */
    public RemoteDbHelper(Context context) {
        // A null factory gives default cursors; the database opens only on the first
        // getReadable/WritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * This is called when the database is created for the first time.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create a String that contains the SQL statement to create the remotes table
        String SQL_CREATE_REMOTES_TABLE = "CREATE TABLE " + RemoteEntry.TABLE_NAME + " ("
                + RemoteEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + RemoteEntry.COLUMN_REMOTE_NAME + " TEXT NOT NULL);";

        // Execute the SQL statement
        db.execSQL(SQL_CREATE_REMOTES_TABLE);
    }

    /**
     * Runs when the stored version is below DATABASE_VERSION; as written it leaves the existing
     * table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
