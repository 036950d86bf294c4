/*
 * Finds the launcher activity through the package manager's launch intent instead of naming a
 * class. It builds that activity with the intent through its full lifecycle and prints each list
 * entry's label, one per line. The cast to CustomDType relies on the launcher's list holding those
 * items.
 */
package com.talsaren.lgsettopboxremote.control;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): Robolectric, the app's host here, launches the manifest's launcher
 * activity and prints the entries its list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ListView list = activity.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(((CustomDType) list.getItemAtPosition(i)).getmString());
        }
    }
}
