/*
 * Robolectric tests of the no-IR screen, opened through MainActivity's third entry. They check its
 * large banner, the email that carries the typed model number through a chooser, and the toast
 * shown when no app answers mailto. They also check the two-step Back and when the rate prompt
 * appears. addMailApp is shared with SavedActivityTest so that email intents can resolve.
 */
package com.talsaren.lgsettopboxremote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DontHaveIrTest {

    /** Opens DontHaveIr the way a user does: the third entry of MainActivity. */
    private static DontHaveIr open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 2 is "Don't Have IR" in MainActivity's unfiltered list.
        main.<ListView>findViewById(R.id.list).performItemClick(null, 2, 2);
        return Robolectric.buildActivity(DontHaveIr.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Installs a mail app that answers mailto links to this address. */
    static void addMailApp(Context context, String address) {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Robolectric's package manager resolves nothing by default. Registering this ResolveInfo
        // for exactly this SENDTO mailto intent makes it resolve, so the screen finds a mail app
        // for that address only.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)), mailApp);
    }

    private static String nextStarted(DontHaveIr activity) {
        // getNextStartedActivity removes and returns the earliest started intent not yet read, or
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheLargeBannerAndEmailsTheModelNumberThroughTheChooser() {
        DontHaveIr activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adview).getVisibility());

        addMailApp(activity, activity.getString(R.string.donothaveiremail));

        activity.<EditText>findViewById(R.id.modelNo).setText("AKB123");
        activity.findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // getSchemeSpecificPart of a mailto URI is the address alone, which must equal the string
        // resource.
        assertEquals(activity.getString(R.string.donothaveiremail), email.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.email_title), email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is "Device Name : " followed by the typed model number, giving "Device Name :
        // AKB123".
        assertEquals("Device Name : AKB123", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAMailAppTheEmailButtonSaysSo() {
        DontHaveIr activity = open();
        activity.findViewById(R.id.email).performClick();
        // Without a mail app nothing is started at all, not even the chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnceWarnsAndShowsTheAdTwiceLeavesAndTheRatePromptComesFromTheSecondLaunch() {
        DontHaveIr activity = open();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // The first Back starts DontHaveIr again and shows no rate dialog during this first
        // launch.
        assertEquals(DontHaveIr.class.getName(), nextStarted(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));

        DontHaveIr second = open();
        // A second open counts as the second launch, and now its first Back brings up the rate
        // dialog.
        second.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
