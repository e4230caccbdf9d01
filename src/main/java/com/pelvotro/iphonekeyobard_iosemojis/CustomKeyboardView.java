/*
 * Extends the framework KeyboardView with its own key preview. pressEvent finds the key by its
 * first code and shows the key's label in a PopupWindow placed over that key, and
 * dismissPreviewPopUp hides it. The popup and its TextView are built on the first labelled press
 * and reused after that. init clears any shown preview before all keys are redrawn for a new
 * keyboard.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The key area of the theme layouts. Its own key preview replaces KeyboardView's: pressEvent shows
 * the pressed key's label in a popup above the key, and dismissPreviewPopUp hides it.
 */
public class CustomKeyboardView extends KeyboardView {
    /**
     * Created lazily by pressEvent together with previewText; null until a labelled key is
     * pressed.
     */
    private PopupWindow previewPopup;
    private TextView previewText;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Readies the view for a new keyboard: no preview stays up and every key is drawn again.
     */
    public void init() {
        dismissPreviewPopUp();
        invalidateAllKeys();
    }

    /**
     * Shows the label of the key whose first code is primaryCode above that key. Keys without a
     * label (shift, delete, space, enter) show none.
     */
    public void pressEvent(int primaryCode) {
        Keyboard keyboard = getKeyboard();
        // Without a keyboard there are no keys to search, and showAtLocation needs the view to be
        // attached to a window.
        if (keyboard == null || !isAttachedToWindow()) {
            return;
        }
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Only the first code of each key is compared, and the first matching key that has a
            // label wins.
            if (key.codes != null && key.codes.length > 0 && key.codes[0] == primaryCode && key.label != null) {
                if (previewPopup == null) {
                    previewText = new TextView(getContext());
                    previewText.setGravity(Gravity.CENTER);
                    previewText.setTextSize(28);
                    previewText.setBackgroundResource(R.drawable.preview_bg);
                    previewPopup = new PopupWindow(previewText);
                    // Not touchable, so the popup does not take the touches meant for the keys
                    // under it.
                    previewPopup.setTouchable(false);
                }
                previewText.setText(key.label);
                previewPopup.setWidth(key.width);
                previewPopup.setHeight(key.height);
                int[] location = new int[2];
                getLocationInWindow(location);
                // Window coordinates of this view plus the key's offset, raised by one key height:
                // a view at y 1000 and a key at y 200 of height 100 put the popup at y 1100,
                // directly above the key.
                previewPopup.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + key.x,
                        location[1] + key.y - key.height);
                return;
            }
        }
    }

    public void dismissPreviewPopUp() {
        // Does nothing when no popup has been built yet or it is already hidden, so init can call
        // it at any time.
        if (previewPopup != null && previewPopup.isShowing()) {
            previewPopup.dismiss();
        }
    }
}
