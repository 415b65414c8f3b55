package com.evmetro.znj;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evmetro.znj.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Checks that a fresh MainActivity opens on the mine page in the logged-out state: the
 * not-logged-in entry shows and the user box is gone.
 */
public class MainActivityTest extends AppTestBase {
    @Test
    public void startsOnTheMinePageLoggedOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_info_has_not_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.user_info_has_login_box).getVisibility());
    }
}
