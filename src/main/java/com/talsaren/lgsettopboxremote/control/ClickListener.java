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

/**
 * Sends one IR code per click: mainframe is a comma-separated list of integers, e.g. "9000,
 * 4500,560" becomes {9000,4500,560}.
 */
public class ClickListener implements View.OnClickListener {
    private int[] mPattern;

    private int mFrequancy;
    private Context mContext;
    private String mMainFrame;
    private ConsumerIrManager mIrManager;
    private int mResource;
    private Activity mActivity;
    Boolean mBoolean;
    View mView;

    public ClickListener(View view, Context context, int resource, int frequency, String mainframe,ConsumerIrManager IrManager, Activity activity,Boolean split) {
        mFrequancy = frequency;
        mIrManager = IrManager;
        mResource = resource;
        mActivity = activity;
        mBoolean = split;
        mMainFrame = mainframe;
        mView = view;
        mContext = context;

    }

    @Override
    public void onClick(View view) {
        // split true shows the checking view found inside the view given to the constructor.
        if (mBoolean) {
            mView.findViewById(R.id.checking).setVisibility(View.VISIBLE);
        }
        final Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Short 20 ms haptic tick; the pre-O API takes the duration directly.
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(20);
            }
        }

        // Spaces are stripped first so Integer.parseInt accepts " 4500"; any other non-numeric
        // token throws here, outside the try.
        mMainFrame = mMainFrame.replace(" ", "");
        List mArray = new ArrayList<>(Arrays.asList(mMainFrame.split(",")));

        mPattern = new int[mArray.size()];

        for (int foo = 0; foo < mArray.size(); foo++) {
            String arrayToString = (String) mArray.get(foo);
            int stringToInt = Integer.parseInt(arrayToString);

            mPattern[foo] = stringToInt;
        }

        // transmit only if the phone has an IR emitter
        try {
            if (mIrManager != null) {
                if (mIrManager.hasIrEmitter()) {
                    // Frequency is passed unchanged as the carrier frequency in hertz.
                    mIrManager.transmit(mFrequancy, mPattern);
                } else {
                    end();
                }
            } else {
                end();
            }
        }
        catch (Exception e) {
            // Any transmit failure is swallowed; the click simply sends nothing.
            end();
        }
    }

    private void end() {
    }
}
