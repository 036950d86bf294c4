/*
 * Builds a tabbed remote screen: a ViewPager whose pages are added to CustomFragmentAdapter and
 * mirrored as tabs by the TabLayout, with a MoPub interstitial prepared and an AppLovin banner
 * loaded during onCreate. Pages are added only when MainActivity.returnmodel() returns 1. The
 * selected tab's position is kept in the static field slide. Other code can move the pager
 * relative to the current page with setCurrentItem, or show the prepared interstitial with
 * openadd.
 */
package com.talsaren.lgsettopboxremote.control;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Hosts the swipeable remote pages; leaving it by Back finishes it and relaunches MainActivity.
 */
public class ActivityFragment extends AppCompatActivity {

    private ViewPager viewPager;
    private CustomFragmentAdapter adapter;
    /**
     * Public and static, so it can be read without an instance; it stays 0 until a tab is selected
     * or reselected.
     */
    public static int slide ;
    public MopubAds mopubAds;
    private TabLayout tabLayout;
    private Context mcontext ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        tabLayout = findViewById(R.id.tablayout_id);
        viewPager =  findViewById(R.id.viewpager_id) ;

        adapter = new CustomFragmentAdapter(getSupportFragmentManager());
        mopubAds = new MopubAds(this);
        // Created up front so that a later openadd() call has an interstitial to show.
        mopubAds.createMopubInterstitialAds(this);

        ApplovinMax applovinMax = new ApplovinMax(ActivityFragment.this, this);
        applovinMax.ApplovinMaxBannerAds();

        // For any other model value no pages are added, so the pager and tab strip stay empty.
        if(MainActivity.returnmodel()==1){
            adapter.AddFragment(new LG01(), "LG01");
            adapter.AddFragment(new LG02(), "LG02");
            adapter.AddFragment(new LG03(), "LG03");
            adapter.AddFragment(new LG04(), "LG04");
            adapter.AddFragment(new LG05(), "LG05");
            adapter.AddFragment(new LG06(), "LG06");
            adapter.AddFragment(new LG07(), "LG07");
            adapter.AddFragment(new LG08(), "LG08");
            adapter.AddFragment(new LG09(), "LG09");
            adapter.AddFragment(new LG10(), "LG10");
            adapter.AddFragment(new LG11(), "LG11");
        }

        // Pages must be added before setAdapter, and setupWithViewPager then builds one tab per
        // page from the titles given to AddFragment.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                slide =tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab writes the same position again.
                slide =tab.getPosition();
            }
        });
        mcontext = this ;
    }

    public void setCurrentItem(int i, boolean smoothScroll){
        // The offset is relative, not absolute: on page 3, i = 1 moves to page 4 and i = -1 to
        // page 2, and ViewPager clamps a target outside the page range to the nearest valid page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + i, smoothScroll);
    }
    public void openadd(){
        Log.v(">>>>mopub", ">>>open");
        mopubAds.ShowMopubInterstitialAds();
    }
    public void ActivityNull(){
        SharedPreferences preferences = getSharedPreferences("Activity",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Writing a null value through the editor removes that key from the private "Activity"
        // preferences file.
        editor.putString("",null);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        Intent goToMainActivity = new Intent(ActivityFragment.this, MainActivity.class);
        // The preference is cleared before MainActivity is started and this activity finished.
        ActivityNull();
        startActivity(goToMainActivity);
        finish();
    }
}
