package com.evmetro.lib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with an image drawn beside it.
 */
public class TextImageView extends TextView {
    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
