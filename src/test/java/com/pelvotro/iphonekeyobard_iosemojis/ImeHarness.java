/*
 * Builds a bare activity whose window holds an EditText and then SimpleIME's own key view. It
 * starts the service and hands it the field's input connection and editor info. It offers key
 * lookups and presses on the page that the keyboard shows. Every press runs the service's onPress,
 * onKey and onRelease in that order and then drains the main looper, so posted work has run before
 * the caller checks the text.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * SimpleIME bound to a text field the way Android binds it when the field gets focus, with the
 * keyboard's view shown in the field's window so that its panels lay out.
 */
final class ImeHarness {
    final SimpleIME ime;
    final Activity host;
    final EditText field;

    ImeHarness(int imeOptions) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        host = controller.get();
        SensorManager sensors = (SensorManager) host.getSystemService(Context.SENSOR_SERVICE);
        // Gives the sensor manager an accelerometer for AccelerometerManager to listen to;
        // KeyboardTest checks that closing the keyboard stops the listening.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        field = new EditText(host);
        field.setImeOptions(imeOptions);
        // Only a field with an action is single-line; a multi-line field is what makes enter break
        // the line in the enter test.
        if (imeOptions != EditorInfo.IME_ACTION_NONE) {
            field.setSingleLine();
        }
        root.addView(field, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        host.setContentView(root);
        // The window needs focus before the field can take it.
        controller.windowFocusChanged(true);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        // Fills info from the field's settings, such as its imeOptions, and returns the connection
        // that the service will type into.
        InputConnection connection = field.onCreateInputConnection(info);
        // startInput binds the connection before onStartInputView loads the pages for info.
        ime.onCreateInputMethodInterface().startInput(connection, info);
        ime.onStartInputView(info, false);
        View keys = ime.keyboardRootView;
        ((ViewGroup) keys.getParent()).removeView(keys);
        root.addView(keys);
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    Keyboard.Key key(String label) {
        // Searches the page currently set on the static keyboardView, so results change as the
        // keyboard switches pages; returns null when no key has that exact label.
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.label != null && label.contentEquals(key.label)) {
                return key;
            }
        }
        return null;
    }

    /** A key press as KeyboardView reports it. */
    void press(int code) {
        ime.onPress(code);
        // The code array holds just the pressed code, as KeyboardView passes it for a key with one
        // code.
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
        idle();
    }

    void press(String label) {
        // Throws NullPointerException when no key has the label; type checks for this first.
        press(key(label).codes[0]);
    }

    /** Types text by pressing the keys of the shown pages, with shift for a capital. */
    void type(String text) {
        for (char c : text.toCharArray()) {
            String label = c == ' ' ? "space" : String.valueOf(c);
            // Shift is pressed in two cases: an upper-case letter with no key on the page, such as
            // H on a lower-case page, and a letter whose key shows only in upper case, such as h
            // while capitals are up. If one press does not bring up the key, the char is reported
            // missing.
            if (key(label) == null && Character.isUpperCase(c)) {
                press(Keyboard.KEYCODE_SHIFT);
            }
            if (key(label) == null && key(String.valueOf(Character.toUpperCase(c))) != null) {
                press(Keyboard.KEYCODE_SHIFT);
            }
            if (key(label) == null) {
                throw new IllegalStateException("no key for '" + c + "' on the shown page");
            }
            press(label);
        }
    }

    String text() {
        return field.getText().toString();
    }
}
