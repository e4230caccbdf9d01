/*
 * Prints a manual run of the app for a developer and asserts nothing. It builds the splash, lets 6
 * s of main-looper time pass, then opens whatever screen the splash started, with that same
 * intent. It prints the visible texts of that screen's view tree. Last, it types on a keyboard
 * bound by ImeHarness and prints the field.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does, under Robolectric: the splash, then the screen that it
 * opens, printed with its visible texts. Then it binds the keyboard to a text field, types the
 * text of -Dtype (default "Hello world.") on its keys and prints the field.
 * Run: mvn test -Dtest=AppStart [-Dtype="some text"]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // 6 s is more than the longest splash wait that the flow tests accept (5000 to 5099 ms),
        // so by then the next screen has been started.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started class is loaded by name; the cast is unchecked because any activity class
        // may come back.
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Built from the splash's own intent, so the screen gets the extras it was started with.
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        System.out.println("Screen: " + screenClass.getSimpleName());
        print(screen.getWindow().getDecorView());

        ImeHarness keyboard = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        keyboard.type(System.getProperty("type", "Hello world."));
        System.out.println("Typed on the keyboard: " + keyboard.text());
    }

    /**
     * Walks the tree depth first, skipping every view that is not VISIBLE together with its
     * children, and prints only text views that have text.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
