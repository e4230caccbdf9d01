/*
 * Callback interface for shake events and for each raw accelerometer reading.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

public interface AccelerometerListener {

    public void onShake(float force);

    void onAccelerationChanged(float x, float y, float z);
}
