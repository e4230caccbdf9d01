/*
 * A full-width search window pinned to the top that keeps the soft keyboard shown and reports
 * whether it is open through AppCommonUtils.isSearchOpen and the static SearchAct. init sets both
 * during onCreate. Back, Done, pause and destroy clear the flag, while only back and destroy also
 * clear SearchAct. Losing window focus finishes the activity.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class WebSearchActivity extends Activity {


    EditText text;
    public static Activity SearchAct;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {

        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        AppCommonUtils.isSearchOpen = false;
        SearchAct = null;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
        finish();
        // After finishing, moveTaskToBack sends the whole task to the background instead of
        // showing the previous activity.
        moveTaskToBack(true);
    }

    /**
     * Initialize
     */
    private void init() {

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        // Pins the window to the top of the screen and stretches it to full width.
        wmlp.gravity = Gravity.TOP;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        AppCommonUtils.isSearchOpen = true;
        SearchAct = this;
    }

    /**
     * Bind views
     */
    private void bindView() {

        text = findViewById(R.id.edtTextForActivitySearch);

    }

    /**
     * Add listener
     */
    private void addListner() {
        Button buttonDone = findViewById(R.id.btnDoneForActivitySearch);
        buttonDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppCommonUtils.isSearchOpen = false;

                finish();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // ALWAYS_VISIBLE asks for the keyboard to be shown whenever this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        init();

        bindView();
        addListner();
    }

    @Override
    public void onDestroy() {
        AppCommonUtils.isSearchOpen = false;
        SearchAct = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onPause clears only the flag; SearchAct stays set until back is pressed or the activity
        // is destroyed.
        AppCommonUtils.isSearchOpen = false;
        super.onPause();
    }

}
