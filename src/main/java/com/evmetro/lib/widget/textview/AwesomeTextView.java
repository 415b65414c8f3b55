package com.evmetro.lib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view styled as a button or a tag.
 */
public class AwesomeTextView extends TextView {
    public AwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
