/*
 * Robolectric tests of the remote-pages screen, reached through MainActivity's first entry so the
 * screen gets the intent a user's tap produces. They check the eleven tabs and how the tabs stay
 * in step with the pager, what Back does, and the IR pattern and vibration a button sends. They
 * also check how the working and not-working buttons move on or store the page name in the remotes
 * table. open, page and names are static so that SavedActivityTest can reuse them.
 */
package com.talsaren.lgsettopboxremote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.ConsumerIrManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.talsaren.lgsettopboxremote.db.RemoteDbHelper;
import com.talsaren.lgsettopboxremote.shadows.ShadowConsumerIrManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {
    /**
     * JUnit makes a new instance of this class for each test method, so every test starts from a
     * fresh screen.
     */
    private final ActivityFragment activity = open();
    private final ViewPager pager = activity.findViewById(R.id.viewpager_id);
    private final TabLayout tabs = activity.findViewById(R.id.tablayout_id);

    /** Opens the remote pages the way a user does: the first entry of MainActivity. */
    static ActivityFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // performItemClick runs the list's click listener for position 0 without a row view. The
        // intent that click starts is then used to build ActivityFragment.
        main.<ListView>findViewById(R.id.list).performItemClick(null, 0, 0);
        return Robolectric.buildActivity(ActivityFragment.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static View page(ViewPager pager, int position) {
        // instantiateItem only queues the fragment. finishUpdate commits that transaction, and
        // idling the main looper runs what it posted, so the fragment has a view before getView is
        // read.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    static List<String> names(Context context) {
        List<String> names = new ArrayList<>();
        // Only the name column is read, ordered by _id, which these tests treat as the order of
        // saving.
        Cursor cursor = new RemoteDbHelper(context).getReadableDatabase()
                .query("remotes", new String[]{"name"}, null, null, null, null, "_id");
        // moveToNext starts before the first row, so an empty table gives an empty list.
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    @Test
    public void showsElevenTabsWithTheBannerAndTapsOrSwipesChangeThePage() {
        assertEquals(11, tabs.getTabCount());
        for (int i = 0; i < 11; i++) {
            // %02d pads i + 1 to two digits, so i = 0 expects LG01 and i = 10 expects LG11.
            assertEquals(String.format("LG%02d", i + 1), tabs.getTabAt(i).getText().toString());
        }
        // Only the view's type is checked, not whether an ad loaded into it.
        assertTrue(activity.findViewById(R.id.banner_ad_view) instanceof MaxAdView);

        tabs.getTabAt(4).select();
        assertEquals(4, pager.getCurrentItem());
        // Selecting a tab also writes its index into the static ActivityFragment.slide.
        assertEquals(4, ActivityFragment.slide);
        // The link works both ways: setting the pager's page selects the matching tab.
        pager.setCurrentItem(7);
        assertEquals(7, tabs.getSelectedTabPosition());
    }

    @Test
    public void backOpensMainActivityClearsTheSavedTabAndFinishes() {
        SharedPreferences preferences = activity.getSharedPreferences("Activity", 0);
        // A value is committed first, so the null read after Back shows that Back removed the key
        // rather than that it was never set.
        preferences.edit().putString("", "3").commit();
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(preferences.getString("", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachButtonVibratesAndSendsItsPatternAndShowsTheCheckingPanel() {
        View page = page(pager, 0);
        ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        // Shadow.extract gives the ShadowConsumerIrManager, which records the last frequency and
        // pattern passed to transmit.
        ShadowConsumerIrManager emitter = Shadow.extract(irManager);
        assertEquals(View.GONE, page.findViewById(R.id.checking).getVisibility());

        page.findViewById(R.id.Power).performClick();
        assertEquals(37800, emitter.lastFrequency);
        assertEquals(72, emitter.lastPattern.length);
        // Only the first four and last three of the 72 values are compared. copyOfRange(69, 72)
        // takes indices 69, 70 and 71, because its end is exclusive.
        assertArrayEquals(new int[]{8788, 4368, 572, 520}, Arrays.copyOf(emitter.lastPattern, 4));
        assertArrayEquals(new int[]{2210, 572, 78000}, Arrays.copyOfRange(emitter.lastPattern, 69, 72));
        assertEquals(20, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(View.VISIBLE, page.findViewById(R.id.checking).getVisibility());

        page.findViewById(R.id.Mute).performClick();
        // Mute already differs from Power in its first value, 8762 against 8788, so a button wired
        // to the wrong pattern fails here.
        assertArrayEquals(new int[]{8762, 4368}, Arrays.copyOf(emitter.lastPattern, 2));
    }

    @Test
    public void withoutAnEmitterNothingIsSentButTheClickStillVibrates() {
        View page = page(pager, 0);
        // The listener is built by hand so the test chooses every argument, including the pattern
        // given as a comma-separated string.
        View.OnClickListener listener = new ClickListener(page, activity, R.id.Power, 37800,
                "9000, 4500", null, activity, false);
        listener.onClick(page.findViewById(R.id.Power));
        assertEquals(20, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        // The vibration still ran, but the checking panel stays hidden because nothing was sent.
        assertEquals(View.GONE, page.findViewById(R.id.checking).getVisibility());
    }

    @Test
    public void notWorkingMovesToTheNextRemote() {
        tabs.getTabAt(2).select();
        page(pager, 2).findViewById(R.id.notworking).performClick();
        // From page index 2, Not working moves the pager on to index 3.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void workingStoresThePageNameOnceAndOpensSavedRemotes() {
        // Working on page index 1 stores that page's title, LG02, and starts SavedActivity.
        page(pager, 1).findViewById(R.id.working).performClick();
        assertEquals(List.of("LG02"), names(activity));
        assertEquals(SavedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        page(pager, 3).findViewById(R.id.working).performClick();
        // Saving LG02 again shows the "Already store: " toast. The expected order then puts LG02
        // after LG04, so the repeat leaves one LG02 row with a later place, not two rows.
        page(pager, 1).findViewById(R.id.working).performClick();
        assertEquals("Already store: ", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("LG04", "LG02"), names(activity));
    }
}
