/*
 * Stand-in for androidx.appcompat (not served by any registry here): the app's screens only need
 * a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike the real AppCompatActivity, which builds on FragmentActivity, this extends Activity
 * directly and adds nothing.
 */
public class AppCompatActivity extends Activity {
}
