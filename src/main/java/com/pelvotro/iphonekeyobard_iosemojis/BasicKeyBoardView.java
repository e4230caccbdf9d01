/*
 * A Keyboard subclass that fits the keys loaded from XML into a given pixel height. It works out a
 * key height from a share of that height and sets a vertical gap of one eleventh of it. It then
 * restacks the rows by rewriting each key's y. getHeight reports the given height and not the
 * height the layout adds up to.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.Log;

import java.util.List;

public class BasicKeyBoardView extends Keyboard {
    /**
     * set selects how the height is divided, and mKeyHeight and mVerticleGap are the values
     * setKeyHeight lays rows out with.
     */
    int set, keyboardHeight, mKeyHeight, mVerticleGap;

    public BasicKeyBoardView(Context context, int xmlLayoutResId, int height, int set) {
        super(context, xmlLayoutResId);
        this.set = set;
        this.keyboardHeight = height;
        if (set == 0) {
            try {
                boolean flg_lang_india = AppCommonUtils.CurrentLang == 21;
                if (AppCommonUtils.CurrentLang != 37 && !flg_lang_india && AppCommonUtils.CurrentLang != 44) {
                    mKeyHeight = (height / 4);
                }
                mKeyHeight = (height / 5);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                mKeyHeight = height / 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With height 400 and set 1, mKeyHeight is 100 and the gap is 100/11 = 9. The key height
        // then becomes 100 − (int)(9/1.5) = 94.
        mVerticleGap = mKeyHeight / 11;
        mKeyHeight = mKeyHeight - (int) (mVerticleGap / 1.5);
        // Records the XML key height plus gap, read before setKeyHeight overrides them.
        lastHeight = getKeyHeight() + getVerticalGap();
        this.setKeyHeight(mKeyHeight);
    }

    /**
     * margin holds the y of the current row and builds up from 0.
     */
    int margin, lastHeight;


    @Override
    public int getHeight() {
        return keyboardHeight;
    }

    @Override
    public void setKeyHeight(int height) {
        // Every key gets the new height, and rows are spaced by mKeyHeight plus the gap rather
        // than by the argument. For example, XML rows at y 0, 60 and 120, with a key height of 94
        // and a gap of 9, land at 0, 103 and 206.
        List<Keyboard.Key> keys = getKeys();
        int k_y = 0;
        for (final Key k : keys) {
            try {
                k.height = height;

                // Top-row keys at y 0 keep their position.
                if (k.y != 0) {
                    try {
                        int diff = k.y - k_y;
                        // a new row starts: move it below the previous one
                        if (diff > 0) {
                            try {
                                Log.d("main", "k.y: " + k.y);
                                margin = margin + mKeyHeight + mVerticleGap;
                                k_y = k.y;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        k.y = margin;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The height is also passed to the base Keyboard.
        super.setKeyHeight(height);
    }

}
