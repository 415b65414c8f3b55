/*
 * Builds its children in code, left to right: a back label, a title that takes all free width,
 * then two icons that stay hidden until one is set. Back first asks the optional listener and
 * falls back to the activity.
 */
package com.evmetro.znj.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own title bar: back, title and up to two icons on the right.
 */
public class ToolbarActionbar extends LinearLayout {
    private final TextView mTitle;
    private final ImageView mRightIcon2;
    private final ImageView mRightIcon;
    private OnBackListener mOnBackListener;

    public interface OnBackListener {
        /** Returns true when the back press is consumed; false lets the activity go back. */
        boolean onBackPressed(View v);
    }

    public ToolbarActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            // The host context must be an Activity, or this cast throws ClassCastException.
            if (mOnBackListener == null || !mOnBackListener.onBackPressed(v)) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(back);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title fill what is left, pushing the icons to the
        // right edge.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Added first, so the second icon sits left of the main one.
        mRightIcon2 = addIcon(context);
        mRightIcon = addIcon(context);
    }

    private ImageView addIcon(Context context) {
        ImageView icon = new ImageView(context);
        // GONE keeps a hidden icon from taking any space in the row.
        icon.setVisibility(GONE);
        addView(icon);
        return icon;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setUpRigthIcon(int resId, OnClickListener listener) {
        showIcon(mRightIcon, resId, listener);
    }

    public void setUpRightIcon2(int resId, OnClickListener listener) {
        showIcon(mRightIcon2, resId, listener);
    }

    private void showIcon(ImageView icon, int resId, OnClickListener listener) {
        icon.setImageResource(resId);
        // The resource id is kept as the view's tag, an Integer.
        icon.setTag(resId);
        icon.setOnClickListener(listener);
        icon.setVisibility(VISIBLE);
    }

    public void setOnBackListener(OnBackListener listener) {
        mOnBackListener = listener;
    }
}
