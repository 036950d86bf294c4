package com.talsaren.lgsettopboxremote.db;

import android.content.ContentResolver;
import android.provider.BaseColumns;

public final class RemoteContract {

    /**
     * Holds constants only, so it is never instantiated.
     */
    private RemoteContract() {
    }

    /**
     * Both MIME types below are built from this authority, so changing it changes every type
     * string the contract reports.
     */
    public static final String CONTENT_AUTHORITY = "com.talsaren.lgdvdremote.remotecontrol";

    /**
     * Path segment appended after the authority in both MIME types.
     */
    public static final String PATH_Remote = "talsaren";


    /**
     * Inner class that defines constant values for the remotes database table.
     * Each entry in the table represents a single remote.
     */
    public static final class RemoteEntry implements BaseColumns {


        /**
         * The MIME type for a list of remotes.
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_Remote;

        /**
         *
         * Name of database table for talsaren
         */
        public static final String TABLE_NAME = "remotes";

        /**
         * Unique ID number for the remote (only for use in the database table).
         * <p>
         * Type: INTEGER
         */
        public final static String _ID = BaseColumns._ID;

        /**
         * Name of the remote.
         * <p>
         * Type: TEXT
         */
        public final static String COLUMN_REMOTE_NAME = "name";

        /**
         * Type for a single remote, e.g. "vnd.android.cursor.item/" + authority +
         * "/talsaren"; the list type differs only in its dir prefix.
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_Remote;
    }
}
