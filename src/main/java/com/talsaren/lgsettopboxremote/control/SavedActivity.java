/*
 * Shows the saved remotes as tabs. data() reads fragment class names from the "remotes" table,
 * creates each one by reflection and adds it to the pager adapter, or sends the user to
 * MainActivity when the table is empty. The selected tab is written as a string under the empty
 * key of the "Activity" preferences and read back by savedTabPosition() on creation; the Redundant
 * classes reset it to "0" and ActivityNull() clears it. Leaving takes two back presses within 20
 * seconds and ends in MainActivity. app_launched() runs 15 seconds after creation and on the first
 * back press, and may show a rating dialog tracked in the "apprater" preferences.
 */
package com.talsaren.lgsettopboxremote.control;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.lgsettopboxremote.db.RemoteDbHelper;

public class SavedActivity extends AppCompatActivity  {
    private CustomFragmentAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private RemoteDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Set by the first back press and cleared by a runnable posted for 20 seconds later. A second
     * press while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    CountDownTimer rateTimer;




    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);
        adapter = new CustomFragmentAdapter(getSupportFragmentManager());
        // Fills the adapter before setAdapter() attaches it below. When the table is empty, data()
        // also starts MainActivity, but onCreate carries on and builds an empty pager.
        data();


        // The 50 s tick interval is longer than the 15 s total, so there are no ticks; the rating
        // check runs once, 15 s after creation, unless the activity is finishing or destroyed.
        rateTimer = new CountDownTimer(15000, 50000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (!isFinishing()) {
                    app_launched(SavedActivity.this);
                }
            }
        }.start();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SavedActivity.this, ActivityFragment.class);
                startActivity(i);
            }
        });
        // Restores the last tab, or 0 when none is stored; a stored "2" opens the third page.
        // ViewPager clamps an index past the end to the last page.
        viewPager.setCurrentItem(savedTabPosition());

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(savedTabPosition());
        // This listener is set after both setCurrentItem() calls, so restoring the tab on creation
        // neither toasts nor rewrites the preference. Selection changes from taps or swipes, and
        // taps on the current tab, all write the position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Toast.makeText(SavedActivity.this, "tabSelected:  " +  tab.getText(),
                        Toast.LENGTH_SHORT).show();
                SharedPreferences settings = getSharedPreferences("Activity", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // The tab position is saved as a string under the empty key and read back by
                // savedTabPosition().
                editor.putString("", tab.getPosition()+"");
                editor.apply();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                SharedPreferences settings = getSharedPreferences("Activity", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("", tab.getPosition()+"");
                editor.apply();
            }
        });
    }

    @Override
    protected void onDestroy() {
        rateTimer.cancel();
        super.onDestroy();
    }

    /**
     * Called before each move from here to MainActivity, so the next SavedActivity starts on tab
     * 0.
     */
    public void ActivityNull() {

        SharedPreferences settings = getSharedPreferences("Activity", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Writing null removes the key, so savedTabPosition() falls back to 0.
        editor.putString("", null);
        editor.apply();
    }

    /**
     * Values put under this key by this class and the Redundant classes are integers in string
     * form, so parseInt gets a number. An absent key, as after ActivityNull(), yields 0.
     */
    public int savedTabPosition() {
        SharedPreferences settings = getSharedPreferences("Activity", MODE_PRIVATE);
        String llp = settings.getString("",null);
        int lastposition=0;
        if (llp != null)
            lastposition = Integer.parseInt (llp);

        return lastposition;
    }

    Intent intent;
    /**
     * Example: a press at 0 s arms the flag and may show the rating dialog. Another press at 5 s
     * exits, but one at 25 s finds the flag already cleared and starts the cycle again.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            // Default back handling finishes this activity, yet the method goes on to clear the
            // saved tab and start MainActivity before returning.
            super.onBackPressed();

            intent = new Intent(this, MainActivity.class);
            ActivityNull();
            startActivity(intent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit",
                Toast.LENGTH_SHORT).show();

        app_launched(SavedActivity.this);
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 20000);
    }
    /**
     * Rows are walked from last to first with moveToPrevious(), so the last row in query order
     * becomes the first tab; rows A, B, C give tabs C, B, A. Each name, as written by the
     * Redundant classes' store(), must be a simple Fragment class name in the app package with a
     * public no-argument constructor, which newInstance() needs.
     */
    public void data() {
        mDbHelper = new RemoteDbHelper(this);
        db = mDbHelper.getReadableDatabase();
        cursor = db.query("remotes",new String[] {"_id", "name"},"_ID",
                null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToLast();
                do {
                    String item = cursor.getString(cursor.getColumnIndex("name"));

                    Fragment fragment = null;

                    try {
                        fragment = (Fragment) Class.forName(
                                getString(R.string.app_package_name) + "." + item).newInstance();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }

                    adapter.AddFragment(fragment, item);
                } while (cursor.moveToPrevious());
                cursor.close();
            } else {
                cursor.close();
                ActivityNull();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            mDbHelper.close();

    }



        /**
         * Each call that is not opted out adds one to launch_count (the third call stores 3) and
         * records the first-launch time once. With both thresholds at zero, every such call
         * reaches showRateDialog() unless the clock has moved back past the first-launch time.
         */
        public static void app_launched(Context mContext) {
            SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            // Once dontshowagain is true, and only the rate button sets it, nothing is counted or
            // shown.
            if (prefs.getBoolean("dontshowagain", false)) {
                return;
            }

            SharedPreferences.Editor editor = prefs.edit();

            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Launch count and days since first launch both have a threshold of zero
            if (launch_count >= 0) {
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (0 * 24 * 60 * 60 * 1000)) {
                    showRateDialog(mContext, editor);
                }
            }
            // show() does not wait for a choice, so this commit runs at once. The same editor is
            // held by the dialog, which lets the rate button add dontshowagain and commit again
            // later.
            editor.commit();
        }

        /**
         * Builds the dialog by hand: a vertical layout holding the message and three buttons, each
         * of which dismisses the dialog. Only the rate button changes preferences, so the other
         * two leave the prompt to return on the next app_launched() call.
         */
        public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
            final Dialog dialog = new Dialog(mContext);
            dialog.setTitle("Rate " + mContext.getString(R.string.app_name));

            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(mContext);
            tv.setText("Enjoyed using" 
                    + mContext.getString(R.string.app_name) +", please take a moment to rate it. Thanks for your support!");
            tv.setPadding(70, 60, 50, 30);
            ll.addView(tv);

            Button b1 = new Button(mContext);
            b1.setText("Rate Us 5 Star!!");
            b1.setBackgroundColor(Color.parseColor("#068404"));
            b1.setTextColor(Color.parseColor("#ffffffff"));
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null editor the tap only dismisses the dialog: nothing is stored and
                    // the store page is not opened.
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();

                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                                (mContext.getString(R.string.play_store_url))));
                    }
                    dialog.dismiss();
                }
            });
            ll.addView(b1);

            Button b3 = new Button(mContext);
            b3.setText("Need Imporvement");
            b3.setBackgroundColor(Color.parseColor("#c60b05"));
            b3.setTextColor(Color.parseColor("#ffffffff"));
            b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", "feedback@mail.example", null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Help Needed for Remote");
                    intent.putExtra(Intent.EXTRA_TEXT, "");

                    // Only the chooser opens, and only when a mail app exists.
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(Intent.createChooser(intent, "Send email..."));
                    } else {
                        Toast.makeText(mContext, "You do not have any Email Configured",
                                Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });
            ll.addView(b3);

            Button b2 = new Button(mContext);
            b2.setText("Remind me later");
            b2.setBackgroundColor(Color.parseColor("#455879"));
            b2.setTextColor(Color.parseColor("#ffffffff"));
            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ll.addView(b2);

            dialog.setContentView(ll);
            dialog.show();
        }


    }
