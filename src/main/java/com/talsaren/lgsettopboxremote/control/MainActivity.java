/*
 * Builds the launcher screen from three entries, each pairing a label with the activity class it
 * leads to. The adapter's filter narrows the entries on every change to the search text. Both ad
 * helpers are created before the list. A tap hands the tapped entry's class to the interstitial
 * helper. onResume closes that helper's progress dialog when the user comes back to this screen.
 */
package com.talsaren.lgsettopboxremote.control;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The launcher: a searchable list of the app's screens; a tapped entry opens through ApplovinMax.
 */
public class MainActivity extends AppCompatActivity {

    private CustomDAdapter adapter;
    private ApplovinMax applovinMax;
    public MopubAds mopubAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        applovinMax = new ApplovinMax(this);
        applovinMax.ApplovinMaxCreateInterstitial(this);
        mopubAds = new MopubAds(this);
        mopubAds.createBannerAds(findViewById(R.id.parent));

        ArrayList<CustomDType> items = new ArrayList<>();
        items.add(new CustomDType("LG Set Top Box", -1, ActivityFragment.class));
        items.add(new CustomDType("Saved Remotes", -1, SavedActivity.class));
        items.add(new CustomDType("Don't Have IR", -1, DontHaveIr.class));
        adapter = new CustomDAdapter(this, items, R.layout.list_item);

        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads the filtered entries, so after a search position 0 is the first
                // entry still shown. MainActivityTest taps 0 after typing "don" and gets
                // DontHaveIr.
                applovinMax.ApplovinMaxShowInterstitial(adapter.getItem(position).getClassName(), false);
            }
        });

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter works off the main thread, so the list changes only after its
                // result is posted back. Empty text shows all three entries again.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        applovinMax.dismissProgressDialog();
    }

    /**
     * The model this app holds: 1, the LG set-top box remotes that ActivityFragment adds.
     */
    public static int returnmodel() {
        return 1;
    }
}
