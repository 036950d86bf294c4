/*
 * Handles a press on one remote button. It can show a checking view, gives a 20 ms vibration, then
 * turns the stored comma-separated pattern string into an int array and sends it at mFrequency
 * through ConsumerIrManager. With no IR manager, no emitter, or an exception from transmit, it
 * ends without any feedback.
 */
package com.talsaren.lgsettopboxremote.control;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClickListener implements View.OnClickListener {
    private int[] mPattern;

    private int mFrequency;
    private Context mContext;
    private String mMainFrame;
    private ConsumerIrManager mIrManager;
    private int mResource;
    private Activity mActivity;
    Boolean mShowChecking;
    View mView;

    public ClickListener(View view, Context context, int resource, int frequency, String mainframe,ConsumerIrManager irManager, Activity activity,Boolean showChecking) {
        mFrequency = frequency;
        mIrManager = irManager;
        mResource = resource;
        mActivity = activity;
        mShowChecking = showChecking;
        mMainFrame = mainframe;
        mView = view;
        mContext = context;

    }

    @Override
    public void onClick(View view) {
        // showChecking true shows the checking view found inside the view given to the constructor.
        if (mShowChecking) {
            mView.findViewById(R.id.checking).setVisibility(View.VISIBLE);
        }
        final Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists from API 26; older devices use the millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(20);
            }
        }

        // The field itself is overwritten, so "9000, 4500, 560" becomes "9000,4500,560" and later
        // clicks parse the stripped form.
        mMainFrame = mMainFrame.replace(" ", "");
        List<String> codes = new ArrayList<>(Arrays.asList(mMainFrame.split(",")));

        mPattern = new int[codes.size()];

        for (int i = 0; i < codes.size(); i++) {
            // The string must hold only integers between commas; this parsing runs outside the try
            // below, so a non-numeric entry is not caught there.
            mPattern[i] = Integer.parseInt(codes.get(i));
        }

        // transmit only if the phone has an IR emitter
        try {
            // Both checks and the catch end the same way, so a failed send leaves the button doing
            // nothing visible apart from the vibration.
            if (mIrManager != null) {
                if (mIrManager.hasIrEmitter()) {
                    mIrManager.transmit(mFrequency, mPattern);
                } else {
                    end();
                }
            } else {
                end();
            }
        }
        catch (Exception e) {
            end();
        }
    }

    private void end() {
    }
}
