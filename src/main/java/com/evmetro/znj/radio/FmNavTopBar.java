package com.evmetro.znj.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The top bar of the radio screens.
 */
public class FmNavTopBar extends LinearLayout {
    public FmNavTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
