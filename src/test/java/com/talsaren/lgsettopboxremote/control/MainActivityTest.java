/*
 * Robolectric tests of the launcher: the search box, the three entries in order and the banner.
 * They check the filter's prefix matching and that a tap opens each entry's class, also after
 * filtering. search sets the text and then idles every looper, so the asynchronous filter has
 * published its result before the list is read.
 */
package com.talsaren.lgsettopboxremote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView list = activity.findViewById(R.id.list);

    /** Lets the filter's own thread finish and its results reach the list. */
    static void idle() {
        // The filter does its work on its own looper thread. Idling every looper runs that work,
        // and idling the main looper once more delivers the result posted back to the list.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getItemAtPosition reads the adapter's current items, which are the filtered ones
            // after a search.
            names.add(((CustomDType) list.getItemAtPosition(i)).getmString());
        }
        return names;
    }

    private List<String> search(String text) {
        ((EditText) activity.findViewById(R.id.search)).setText(text);
        idle();
        return shown();
    }

    @Test
    public void startShowsSearchTheEntriesAndTheBanner() {
        assertTrue(activity.findViewById(R.id.search) instanceof EditText);
        assertEquals(List.of("LG Set Top Box", "Saved Remotes", "Don't Have IR"), shown());
        assertTrue(activity.findViewById(R.id.adview) instanceof MoPubView);
    }

    @Test
    public void searchFiltersByPrefixIgnoringCaseAndEmptyTextRestores() {
        // Matching is by the start of the whole label with case ignored. "sAV" finds Saved
        // Remotes, but "remotes" only begins a later word and finds nothing, and "L" finds only LG
        // Set Top Box.
        assertEquals(List.of("Saved Remotes"), search("sAV"));
        assertEquals(List.of(), search("remotes"));
        assertEquals(List.of("LG Set Top Box"), search("LG Set"));
        assertEquals(List.of("LG Set Top Box"), search("L"));
        assertEquals(List.of("LG Set Top Box", "Saved Remotes", "Don't Have IR"), search(""));
    }

    @Test
    public void tappingAnEntryOpensItsClass() {
        Class<?>[] expected = {ActivityFragment.class, SavedActivity.class, DontHaveIr.class};
        for (int i = 0; i < expected.length; i++) {
            // With no filter, position i is entry i. Each tap's intent is read before the next
            // tap, so the checks cannot mix up the intents.
            list.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void tapAfterSearchOpensTheFilteredEntry() {
        search("don");
        // After "don" only Don't Have IR remains, so position 0 is now that entry.
        list.performItemClick(null, 0, 0);
        assertEquals(DontHaveIr.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
