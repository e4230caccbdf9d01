/*
 * Wraps the system Vibrator, fetched once per instance; vibrate does nothing on devices without a
 * vibrator or when the service is missing.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.os.Vibrator;

/**
 * A wrapper around the system vibrator.
 */
public class VibratorCompatWrapper {
    private final Vibrator vibrator;

    private VibratorCompatWrapper(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static VibratorCompatWrapper getInstance(Context context) {
        // Builds a new wrapper on every call; no instance is cached.
        return new VibratorCompatWrapper(context);
    }

    public void vibrate(long milliseconds) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
