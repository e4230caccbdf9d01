/*
 * A plain TextView subclass that passes each constructor straight to TextView and adds no
 * behaviour, so layouts that name it get ordinary text views.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that the app's layouts inflate.
 */
public class MyCustomTextView extends TextView {

    public MyCustomTextView(Context context) {
        super(context);
    }

    public MyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
