/*
 * Starts and hosts the radio post screen. actionStart puts the post id into the Intent, and
 * onCreate passes it to a new RadioFormDetailFragment in the shared container. A missing extra
 * reads as post 0.
 */
package com.evmetro.znj.radio.formdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;

/**
 * Hosts the radio post named by the forum_post_id extra.
 */
public class RadioFormDetailActivity extends BaseActivity {
    public static void actionStart(Context context, int postId) {
        context.startActivity(new Intent(context, RadioFormDetailActivity.class).putExtra("forum_post_id", postId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after a restore, where the fragment manager brings back the existing fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    RadioFormDetailFragment.newInstance(getIntent().getIntExtra("forum_post_id", 0))).commit();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_container);
    }
}
