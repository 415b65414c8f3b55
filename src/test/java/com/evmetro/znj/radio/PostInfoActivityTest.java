/*
 * Checks under Robolectric that PostInfoActivity shows the name and description of the
 * GbDetailItem given to actionStart, and that it finishes when its close view is tapped. Each test
 * has a plain host Activity call actionStart and takes the Intent it fired from the host's shadow.
 * It then builds the info screen from that Intent, so the item reaches the screen only through the
 * Intent.
 */
package com.evmetro.znj.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evmetro.znj.AppTestBase;
import com.evmetro.znj.R;
import com.evmetro.znj.radio.bcastlive.bean.GbDetailItem;
import com.evmetro.znj.radio.bcastlive.infomation.PostInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PostInfoActivityTest extends AppTestBase {
    @Test
    public void showsTheProgramAndCloses() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PostInfoActivity.actionStart(caller, new GbDetailItem(new JSONObject()
                .put("name", "早间新闻").put("description", "每日早间要闻")));
        Intent started = shadowOf(caller).getNextStartedActivity();
        PostInfoActivity info = Robolectric.buildActivity(PostInfoActivity.class, started).setup().get();
        assertEquals("早间新闻", ((TextView) info.findViewById(R.id.tv_info_title)).getText().toString());
        assertEquals("每日早间要闻", ((TextView) info.findViewById(R.id.tv_info_des)).getText().toString());
        click(info.findViewById(R.id.iv_close));
        assertTrue(info.isFinishing());
    }

    @Test
    public void eachScreenShowsTheProgramOfItsOwnIntent() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PostInfoActivity.actionStart(caller, new GbDetailItem(new JSONObject().put("name", "早间新闻")));
        Intent first = shadowOf(caller).getNextStartedActivity();
        // The second start comes after the first Intent was taken, and the screen is built from
        // the first one. A title drawn from anything but its own Intent, such as the later 晚间新闻
        // item, fails the check below.
        PostInfoActivity.actionStart(caller, new GbDetailItem(new JSONObject().put("name", "晚间新闻")));
        PostInfoActivity info = Robolectric.buildActivity(PostInfoActivity.class, first).setup().get();
        assertEquals("早间新闻", ((TextView) info.findViewById(R.id.tv_info_title)).getText().toString());
    }
}
