/*
 * Robolectric tests of the saved-remotes screen. saveAndOpen fills the remotes table through
 * ActivityFragment's own Working buttons and opens SavedActivity with the intent the last save
 * started. The tests cover newest-first tabs, the hidden save controls, the kept tab and the empty
 * table. They also cover the double Back and the rating dialog due 15 seconds after creation, with
 * what each of its buttons starts.
 */
package com.talsaren.lgsettopboxremote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {

    /** Saves the remotes at these positions with their working buttons and opens SavedActivity. */
    private static SavedActivity saveAndOpen(int... positions) {
        ActivityFragment remotes = ActivityFragmentTest.open();
        ViewPager pager = remotes.findViewById(R.id.viewpager_id);
        Intent started = null;
        // Only the intent from the last save is kept, so call this with at least one position or
        // started stays null.
        for (int position : positions) {
            ActivityFragmentTest.page(pager, position).findViewById(R.id.working).performClick();
            started = shadowOf(remotes).getNextStartedActivity();
        }
        return Robolectric.buildActivity(SavedActivity.class, started).setup().get();
    }

    private static void click(Dialog dialog, String text) {
        // Looks only one level down: the buttons must be direct children of the content view's
        // first child. A text that matches no button ends in an AssertionError naming it.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static String nextStarted(SavedActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An intent with no component, such as the chooser, is named by its action instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void showsSavedRemotesNewestFirstWithoutSaveControlsAndKeepsTheSelectedTab() {
        // Saving positions 2 then 4 stores LG03 then LG05, and the tabs list them newest first, so
        // LG05 is tab 0.
        SavedActivity saved = saveAndOpen(2, 4);
        TabLayout tabs = saved.findViewById(R.id.tablayout_id);
        ViewPager pager = saved.findViewById(R.id.viewpager_id);
        assertEquals(2, tabs.getTabCount());
        assertEquals("LG05", tabs.getTabAt(0).getText().toString());
        assertEquals("LG03", tabs.getTabAt(1).getText().toString());

        View page = ActivityFragmentTest.page(pager, 0);
        // On saved pages Working, Not working and text1 are hidden. Pressing Power there leaves
        // the checking panel hidden too.
        for (int id : new int[]{R.id.working, R.id.notworking, R.id.text1}) {
            assertEquals(View.GONE, page.findViewById(id).getVisibility());
        }
        page.findViewById(R.id.Power).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.checking).getVisibility());

        tabs.getTabAt(1).select();
        // A second SavedActivity built without an intent opens on tab 1, so the selected tab is
        // kept outside the activity instance.
        SavedActivity again = Robolectric.buildActivity(SavedActivity.class).setup().get();
        assertEquals(1, again.<ViewPager>findViewById(R.id.viewpager_id).getCurrentItem());

        saved.findViewById(R.id.add).performClick();
        assertEquals(ActivityFragment.class.getName(), nextStarted(saved));
    }

    @Test
    public void nothingSavedOpensMainActivity() {
        // With nothing saved, creating the screen starts MainActivity.
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(saved));
    }

    @Test
    public void backTwiceWithin20SecondsLeavesAndBackOnceShowsTheRatingDialog() {
        SavedActivity saved = saveAndOpen(0);
        saved.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first Back warns and shows a dialog, but it starts nothing.
        assertNull(shadowOf(saved).getNextStartedActivity());

        // After 21 seconds the earlier press no longer counts. The next Back acts as a first press
        // and starts nothing, and only the press after it starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        saved.onBackPressed();
        assertNull(shadowOf(saved).getNextStartedActivity());
        saved.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(saved));
    }

    @Test
    public void ratingDialogComesOnce15SecondsAfterCreationEvenAfterARotationAndItsButtonsAct() {
        // The table is filled and that activity is finished before a fresh SavedActivity is built
        // and then recreated, as on rotation.
        saveAndOpen(0).finish();
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class).setup().recreate().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Exactly one dialog appears 15 seconds later, so recreating the activity did not schedule
        // a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog, "Remind me later");
        assertFalse(dialog.isShowing());

        // Each app_launched call with the activity brings a fresh dialog for the next button
        // check.
        SavedActivity.app_launched(saved);
        click(ShadowDialog.getLatestDialog(), "Need Imporvement");
        assertNull(shadowOf(saved).getNextStartedActivity());
        // Without a mail app, Need Imporvement starts nothing and shows the toast.
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());

        DontHaveIrTest.addMailApp(saved, "feedback@mail.example");
        SavedActivity.app_launched(saved);
        click(ShadowDialog.getLatestDialog(), "Need Imporvement");
        // Once a mail app is registered for the address, the same button starts a chooser and
        // nothing after it.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(saved));
        assertNull(shadowOf(saved).getNextStartedActivity());

        SavedActivity.app_launched(saved);
        click(ShadowDialog.getLatestDialog(), "Rate Us 5 Star!!");
        Intent store = shadowOf(saved).getNextStartedActivity();
        // Rate Us opens the play_store_url string resource as the intent's data.
        assertEquals(saved.getString(R.string.play_store_url), store.getDataString());

        Dialog last = ShadowDialog.getLatestDialog();
        // Called with the Application instead of an activity, app_launched brings no new dialog,
        // so the latest is still the earlier one.
        SavedActivity.app_launched(RuntimeEnvironment.getApplication());
        assertEquals(last, ShadowDialog.getLatestDialog());
    }
}
