/*
 * Adds nothing to SimpleDraweeView; it has only the constructor used when a layout file inflates
 * it.
 */
package com.evmetro.znj.community.forum.widget;

import android.content.Context;
import com.facebook.drawee.view.SimpleDraweeView;
import android.util.AttributeSet;

/**
 * A user's avatar.
 */
public class MyImageView extends SimpleDraweeView {
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
