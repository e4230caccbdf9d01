/*
 * Detects shakes from the device's first accelerometer and forwards both shakes and raw readings
 * to a single listener kept in static state. isSupported stores the Context and caches whether any
 * accelerometer exists, and startListening reads that stored Context, so isSupported must run
 * first with a non-null Context. The one shared sensor listener compares the summed change of the
 * three axes since the previous reading against threshold. It reports a shake only when intervall
 * ms have passed since the previous over-threshold reading. stopListening clears running and
 * unregisters that listener.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class AccelerometerManager {
    /**
     * Gets every callback from the sensor listener and is replaced on each startListening call.
     */
    public static AccelerometerListener listenerr;
    private static Context aContext = null;
    /**
     * null means not yet checked, and after the first check the cached answer is returned for
     * every later Context.
     */
    private static Boolean supported = null;
    private static boolean running = false;
    public static float threshold = 15.0f; // Less = more sensitive
    public static int intervall = 200; // Minimum time in ms between reported shakes
    private static SensorManager sensorManager = null;
    private static Sensor sensor;

    /**
     * Values are stored as given: the shake threshold and the minimum gap in ms between reported
     * shakes.
     */
    public static void configure(int shakeThreshold, int shakeInterval){
        // The int arguments widen to float for threshold, so a threshold of 15 becomes 15.0f.
        threshold = shakeThreshold;
        intervall = shakeInterval;
    }

    public static boolean isListening() {
        return running;
    }

    public static boolean isSupported(Context context) {
        // The Context is stored even when the answer is already cached, because startListening
        // depends on it.
        aContext=context;
        if (supported == null) {
            if (aContext != null) {
                try {
                    sensorManager = (SensorManager) aContext.getSystemService(
                            Context.SENSOR_SERVICE);
                    // Get all accelerometers in device
                    List<Sensor> sensors = sensorManager.getSensorList(
                            Sensor.TYPE_ACCELEROMETER);

                    // Any accelerometer counts, and the answer stays cached for the rest of the
                    // process.
                    supported = sensors.size() > 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // This false is cached too, so a later call with a real Context still returns
                    // false.
                    supported = Boolean.FALSE;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return supported;
    }

    public static void startListening(
            AccelerometerListener accelerometerListener) {
        // The sensor list is fetched again here rather than taken from isSupported. With no
        // accelerometer nothing is registered and running keeps its old value.
        sensorManager = (SensorManager)
                aContext.getSystemService(Context.SENSOR_SERVICE);
        // Take all accelerometers in device
        List<Sensor> sensors = sensorManager.getSensorList(
                Sensor.TYPE_ACCELEROMETER);

        if (sensors.size() > 0) {
            try {
                // Only the first accelerometer in the list is used.
                sensor = sensors.get(0);

                // running takes the boolean returned by registerListener, so a refused
                // registration leaves it false.
                running = sensorManager.registerListener(
                        sensorEventListener, sensor,
                        SensorManager.SENSOR_DELAY_GAME);
                listenerr = accelerometerListener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startListening(
            AccelerometerListener accelerometerListener, int shakeThreshold,
            int shakeInterval) {
        // threshold and intervall are static, so these values stay in effect for later calls to
        // startListening with one argument.
        configure(shakeThreshold, shakeInterval);
        startListening(accelerometerListener);
    }

    public static void stopListening() {
        // running is cleared first, even when there is no sensorManager to unregister from.
        running = false;
        try {
            if (sensorManager != null && sensorEventListener != null) {
                // This unregisters the shared listener from all sensors it was registered for.
                sensorManager.unregisterListener(sensorEventListener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * There is one static listener instance, so its fields live on across stop and start.
     * lastUpdate is not reset, so after a restart the first new reading is compared with the last
     * reading taken before the stop.
     */
    private static SensorEventListener sensorEventListener =
            new SensorEventListener() {
                private float force = 0.0f;
                // timestamps of last shake and last update
                private long lastShake = 0, lastUpdate = 0;
                private float lastX = 0, lastY = 0, lastZ = 0;
                private long now;
                private float accelX = 0;
                private float accelY = 0;
                private float accelZ = 0;
                private long timeDiff = 0;

                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // SensorEvent timestamps are in nanoseconds, which is why intervall is scaled
                    // by 1,000,000 below.
                    now = event.timestamp;

                    // get accelerometer data
                    accelX = event.values[0];
                    accelY = event.values[1];
                    accelZ = event.values[2];

                    // INTIAL ASSOCIATION FOR FIRST TIME
                    if (lastUpdate == 0){
                        try {
                            // Setting lastShake to the first timestamp means no shake can be
                            // reported within intervall of the first reading.
                            lastShake = now;
                            lastUpdate = now;

                            lastX = accelX;
                            lastY = accelY;
                            lastZ = accelZ;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    else{
                        try {
                            timeDiff = now - lastUpdate;
                            // A reading whose timestamp does not advance is skipped entirely and
                            // leaves the baseline unchanged.
                            if (timeDiff > 0)
                            {
                                try {
                                    // The signed axis changes are summed before taking the
                                    // absolute value, so opposite changes cancel. For example,
                                    // going from (0,0,9.8) to (12,3,9.8) gives 15.0, which is not
                                    // above 15. Going to (13,3,9.8) gives 16, which counts as a
                                    // shake.
                                    force = Math.abs(accelX + accelY + accelZ - lastX - lastY - lastZ);
                                    if (Float.compare(force, threshold) > 0) {
                                        try {
                                            // intervall ms × 1,000,000 gives nanoseconds, so the
                                            // default 200 becomes a gap of 200,000,000 ns.
                                            if (now - lastShake >= intervall * 1000000L) {
                                                try {
                                                    listenerr.onShake(force);
                                                } catch (Exception w) {
                                                    w.printStackTrace();
                                                }
                                            }
                                            // lastShake moves on every over-threshold reading,
                                            // even a suppressed one. With readings over threshold
                                            // every 100 ms and a 200 ms interval, only the first
                                            // reading of the burst is reported.
                                            lastShake = now;
                                        } catch (Exception y) {
                                            y.printStackTrace();
                                        }
                                    }

                                    // The baseline moves on every valid reading, so force measures
                                    // the change between consecutive readings and not from rest.
                                    lastX = accelX;
                                    lastY = accelY;
                                    lastZ = accelZ;
                                    lastUpdate = now;
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // This runs for every event, including the first and any skipped ones.
                    listenerr.onAccelerationChanged(accelX, accelY, accelZ);
                }
            };
}
