/*
 * Starts and hosts the live broadcast screen. actionStart puts the channel id into the launching
 * Intent, and onCreate passes it to a new BroadCastLiveFragment inside the shared container
 * layout. A missing extra reads as channel 0.
 */
package com.evmetro.znj.radio.bcastlive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;

/**
 * Hosts the live broadcast of the channel named by the channel_id extra.
 */
public class BroadCastLiveActivity extends BaseActivity {
    public static void actionStart(Context context, int channelId) {
        context.startActivity(new Intent(context, BroadCastLiveActivity.class).putExtra("channel_id", channelId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, because after a restore the fragment manager brings back
        // the earlier fragment and adding another would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    BroadCastLiveFragment.newInstance(getIntent().getIntExtra("channel_id", 0))).commit();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_container);
    }
}
