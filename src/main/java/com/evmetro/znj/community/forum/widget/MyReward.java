/*
 * A plain LinearLayout with only the inflation constructor; its content comes from the layout that
 * uses it.
 */
package com.evmetro.znj.community.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The reward entry under a post.
 */
public class MyReward extends LinearLayout {
    public MyReward(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
