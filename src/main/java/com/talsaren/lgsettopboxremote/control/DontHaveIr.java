/*
 * Shows a form where the user types a model number and emails it to the address in the
 * donothaveiremail string. On creation it passes the parent view to the ad helper for a large
 * banner and sets up an interstitial. The back key needs two presses. The first press shows a
 * toast, runs initTwoStage and sets a flag that a delayed task clears after 20 seconds. A second
 * press while the flag is set runs the normal back handling and then opens MainActivity.
 */
package com.talsaren.lgsettopboxremote.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener;
import com.morsebyte.shailesh.twostagerating.TwoStageRate;

public class DontHaveIr extends AppCompatActivity {

    /**
     * Tells a first back press from a second one. It is set only in onBackPressed and cleared only
     * by the delayed task.
     */
    boolean doubleBackToExitPressedOnce=false;

    Intent intent;

    public MopubAds mopubAds;

    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ir_activity);

        view=findViewById(R.id.parent);

        mopubAds=new MopubAds(this);
        mopubAds.CreateLargeBannerAds(view);
        // The interstitial is created here, before any back press can reach
        // ShowMopubInterstitialAds in initTwoStage.
        mopubAds.createMopubInterstitialAds(this);

        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText editText=findViewById(R.id.modelNo);

                // The field is read at click time, so an empty field sends only the label.
                String no = editText.getText().toString();
                String deviceName="Device Name : " ;

                // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mailto
                // links.
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",getString(R.string.donothaveiremail), null));
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
                // The body is the "Device Name : " label followed by the text read from modelNo.
                i.putExtra(Intent.EXTRA_TEXT, deviceName + no);
                // resolveActivity returns null when no app handles the intent, so the user gets a
                // toast instead of a chooser.
                if (i.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(i, "Send email..."));
                } else {
                    Toast.makeText(DontHaveIr.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void initTwoStage(){

        TwoStageRate twoStageRate = TwoStageRate.with(DontHaveIr.this);
        twoStageRate.setInstallDays(0);
        twoStageRate.setEventsTimes(0);
        twoStageRate.setLaunchTimes(2);
        twoStageRate.resetOnDismiss(true);


        twoStageRate.setFeedbackReceivedListener(new FeedbackReceivedListener() {
            @Override
            public void onFeedbackReceived(String s) {
                Toast.makeText(DontHaveIr.this, s, Toast.LENGTH_SHORT).show();
            }
        });

        TwoStageRate.with(DontHaveIr.this)
                .setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);

        TwoStageRate.with(DontHaveIr.this)
                .setConfirmRateDialogTitle("Thanks You!")
                .setConfirmRateDialogDescription("Do you like to post the review.")
                .setConfirmRateDialogPositiveText("Sure")
                .setConfirmRateDialogNegativeText("No Thanks!")
                .setConfirmRateDialogDismissible(false);

        TwoStageRate.with(DontHaveIr.this)
                .setFeedbackDialogTitle("We're Really Sorry")
                .setFeedbackDialogDescription("Could You tell us what problem did you face. It will Help us improve.")
                .setFeedbackDialogPositiveText("Submit")
                .setFeedbackDialogNegativeText("No Thanks!")
                .setFeedbackDialogDismissible(false);

        // Conditions are checked once the listener and dialog texts above are set, so a prompt
        // shown by this call uses them.
        twoStageRate.showIfMeetsConditions();
        // The interstitial follows the rating check on every first back press, since this method
        // runs each time the flag is set.
        mopubAds.ShowMopubInterstitialAds();
    }

    @Override
    public void onBackPressed(){
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // Once super.onBackPressed() has done the default back handling, MainActivity is
            // started explicitly.
            intent=new Intent(DontHaveIr.this,MainActivity.class);
            startActivity(intent);
            return;
        }

        // First press only arms the exit; a second press within the delay leaves
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // If the user presses back, waits more than 20 seconds and presses again, the rating check
        // and interstitial run again.
        initTwoStage();

        // The delay is 20000 ms. A second press within 20 seconds exits. After that the flag
        // resets and the next press counts as a first press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 20000);
    }
}
