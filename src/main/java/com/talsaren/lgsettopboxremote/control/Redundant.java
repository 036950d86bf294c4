/*
 * Wires two buttons in a fragment's view and records that fragment's name in the "remotes" table.
 * On the "working" button, dataBase() opens the table, the name column is scanned for the
 * fragment's simple class name, remove() runs on a match, and store() then runs in every case
 * before SavedActivity opens. store() and remove() also reset the saved tab in the "Activity"
 * preferences to "0". The methods share the mDbHelper, cursor and first fields, and each call
 * replaces the earlier values.
 */
package com.talsaren.lgsettopboxremote.control;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talsaren.lgsettopboxremote.db.RemoteDbHelper;

import java.util.StringTokenizer;

public class Redundant  {

    private RemoteDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    int x = 0;
    LinearLayout mLinearLayout;
    ClickListener clickListener;
    String first;
    Activity mGetActivity;
    View mView;
    String mActivity;
    Fragment mFragment;

    /**
     * activityName is a screen tag compared against "SavedActivity" and "ActivityFragment";
     * activity is used for the database, toasts and navigation.
     */
    public Redundant(View view, String activityName, Fragment fragment, Activity activity) {
        mGetActivity = activity;
        mView = view;
        mActivity = activityName;
        mFragment = fragment;}

    /**
     * When the tag is "SavedActivity", both buttons and text1 are hidden; any other tag,
     * "ActivityFragment" included, leaves them visible. The listeners below are attached in every
     * case, so the hidden buttons still carry them.
     */
    public void multiUsage() {


        if ("SavedActivity".equals(mActivity)) {
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.text1).setVisibility(View.GONE);
        } else if ("ActivityFragment".equals(mActivity)) {}


        mView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBase();

                // Rows come in query order, with no sorting. On an empty table the loop is skipped
                // and the name is stored straight away.
                while(cursor.moveToNext()) {
                    String item = cursor.getString(cursor.getColumnIndex("name"));
                    first = mFragment.getClass().getSimpleName();
                    if(item.equals(first)) {
                        Toast.makeText(mGetActivity, "Already store: ",
                                Toast.LENGTH_LONG).show();

                        cursor.close();
                        mDbHelper.close();
                        // remove() starts MainActivity; the scan stops here, and store() below
                        // saves the name again and opens SavedActivity.
                        remove();
                        break;
                    }

                }
                cursor.close();
                mDbHelper.close();
                store();
                Intent i = new Intent(mGetActivity,SavedActivity.class);
                mGetActivity.startActivity(i);

            }
        });


        // Needs the activity passed to the constructor to be an ActivityFragment; with any other
        // activity the cast throws ClassCastException.
        mView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityFragment) mGetActivity).setCurrentItem(1, true);
            }
        });
    }


    /**
     * Opens a fresh helper and a readable database and leaves the cursor open, so the caller must
     * close both. In SQLite the selection "_ID" is a bare column test, and column names match
     * without regard to case, so only rows whose _id is non-zero and non-null are returned.
     */
    public void dataBase() {
        mDbHelper = new RemoteDbHelper(mGetActivity);
        db = mDbHelper.getReadableDatabase();
        cursor = db.query("remotes",new String[] {"_id", "name"},"_ID",
                null, null, null, null);


    }
    public void store() {

        mDbHelper = new RemoteDbHelper(mGetActivity);
        SQLiteDatabase writableDatabase = mDbHelper.getWritableDatabase();
        cursor = writableDatabase.query("remotes",new String[] {"_id", "name"},"_ID",
                null, null, null, null);
        ContentValues values = new ContentValues();

        // The saved name is the text of the fragment's toString() up to the first '{'. For
        // "Foo{1a2b}" that is "Foo". SavedActivity later loads this text as a class name within
        // the app package.
        String name = mFragment.toString();
        StringTokenizer st = new StringTokenizer(name, "{");
        first = st.nextToken();

        values.put("name", first);

        writableDatabase.insert("remotes", null, values);
        cursor.close();
        mDbHelper.close();


        SharedPreferences settings = mGetActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("", "0");
        editor.apply();


    }
    /**
     * Deletes every row whose name equals the fragment's toString() prefix, so duplicates go
     * together. It then resets the saved tab and starts MainActivity. startActivity() does not
     * stop the caller, so code after remove() still runs.
     */
    public void remove() {

        mDbHelper = new RemoteDbHelper(mGetActivity);
        db = mDbHelper.getWritableDatabase();

        String name = mFragment.toString();
        StringTokenizer st = new StringTokenizer(name, "{");
        first = st.nextToken();

        String projection[] = { "_id","name"};
        cursor = db.query("remotes",projection,"_ID",
                null, null, null, null);

        db.delete("remotes", "name = ?",new String[]{first});
        cursor.close();
        mDbHelper.close();


        SharedPreferences settings = mGetActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("", "0");
        editor.apply();

        Intent intent = new Intent(mGetActivity,MainActivity.class);
        mGetActivity.startActivity(intent);

    }

}
