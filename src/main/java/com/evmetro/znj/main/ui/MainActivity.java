/*
 * Puts UserInfoFragment into the fragment container of the shared container layout.
 */
package com.evmetro.znj.main.ui;

import android.os.Bundle;

import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.main.ui.fragment.UserInfoFragment;

/**
 * The launcher: hosts the mine page.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new UserInfoFragment()).commit();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_container);
    }
}
