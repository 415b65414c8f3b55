/*
 * Keeps the image URIs it was last given and shows each one as a square drawee view in this row.
 */
package com.evmetro.znj.mine.order.commment;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picked images in a row.
 */
public class PopulateImgLayout extends LinearLayout {
    private final List<Uri> mImages = new ArrayList<>();

    public PopulateImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces rather than appends: the stored list and the child views are both cleared first, so
     * an empty list empties the row.
     */
    public void setImages(List<Uri> images) {
        mImages.clear();
        mImages.addAll(images);
        removeAllViews();
        // 64dp in pixels. At density 3.0 each image is 192 by 192 pixels, and the cast drops any
        // fraction.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (Uri image : images) {
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            view.setImageURI(image);
            addView(view, new LayoutParams(size, size));
        }
    }

    /**
     * Returns the internal list that setImages filled, not the caller's original list.
     */
    public List<Uri> getImages() {
        return mImages;
    }
}
