// Stand-in for the phone's IR emitter: Robolectric has none, so this shadow (named in
// src/test/resources/robolectric.properties) answers that one exists and keeps what it was given.
package com.talsaren.lgsettopboxremote.shadows;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public int lastFrequency;
    public int[] lastPattern;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        // Always true here, unlike a real phone without an IR emitter.
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        lastFrequency = carrierFrequency;
        lastPattern = pattern;
    }
}
