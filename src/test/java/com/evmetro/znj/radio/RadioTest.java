/*
 * Drives the radio screens under Robolectric against the data they load over HTTP. It covers the
 * live channel screen with its audio player and collect button, and the radio post detail with its
 * comments, sort order, recommend count and voice replies. The live and post helpers build a
 * screen from an Intent extra and hold the test until the first answer shows on it, so each test
 * starts from loaded content. Audio comes from the program URL on the loopback port 18765.
 * ShadowMediaPlayer is given that URL's duration and preparation delay before the screen is built,
 * since the shadow player only knows media info registered for a data source.
 */
package com.evmetro.znj.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmetro.znj.AppTestBase;
import com.evmetro.znj.R;
import com.evmetro.znj.community.forum.ForumDetailActivity;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.radio.bcastlive.BroadCastLiveActivity;
import com.evmetro.znj.radio.formdetail.RadioFormDetailActivity;
import com.evmetro.znj.radio.formdetail.view.AudioRecordButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.time.Duration;

public class RadioTest extends AppTestBase {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts the items in the adapter of the screen's recycler_view, not the laid-out child views,
     * so it works without a layout pass.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static BroadCastLiveActivity live() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BroadCastLiveActivity.class).putExtra("channel_id", 1);
        BroadCastLiveActivity activity = Robolectric.buildActivity(BroadCastLiveActivity.class, intent).setup().get();
        // The live screen counts as loaded once its list holds one row; every test reads the
        // program texts only after that.
        waitFor(() -> rows(activity) == 1);
        return activity;
    }

    private static RadioFormDetailActivity post(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioFormDetailActivity.class).putExtra("forum_post_id", postId);
        RadioFormDetailActivity activity = Robolectric.buildActivity(RadioFormDetailActivity.class, intent).setup().get();
        // A post screen counts as loaded once its title text is non-empty.
        waitFor(() -> text(activity, R.id.tv_forum_title).length() > 0);
        return activity;
    }

    @Test
    public void liveShowsTheProgramOnAirAndSwitches() {
        BroadCastLiveActivity activity = live();
        assertEquals("南京新闻广播", text(activity, R.id.tv_radio));
        assertEquals("城市热线", text(activity, R.id.tv_bcast_title));
        assertEquals("主持人：李华", text(activity, R.id.tv_bcast_desc));
        assertEquals("08:00", text(activity, R.id.tv_time_start));
        click(activity.findViewById(R.id.iv_next));
        assertEquals("午间音乐", text(activity, R.id.tv_bcast_title));
        assertEquals("轻松午间", text(activity, R.id.tv_bcast_desc));
        // iv_next moves from the on-air 城市热线 to 午间音乐. Two taps on iv_previous then go back past
        // the on-air program to 早间新闻, so the channel's programs run in that order around the one
        // on air.
        click(activity.findViewById(R.id.iv_previous));
        click(activity.findViewById(R.id.iv_previous));
        assertEquals("早间新闻", text(activity, R.id.tv_bcast_title));
        // Both links here only start activities; the checks read the Intents from the screen's
        // shadow rather than opening the new screens.
        click(activity.findViewById(R.id.iv_goto_info));
        assertEquals("com.evmetro.znj.radio.bcastlive.infomation.PostInfoActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.gb_forum_goto_tv));
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getIntExtra("forum_post_id", 0));
    }

    @Test
    public void playStartsAndPausesTheProgram() {
        // Registers a 60000 ms duration with no preparation delay for the program's audio URL;
        // 60000 ms is the 01:00 expected as the end time below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18765/files/p12.wav"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        BroadCastLiveActivity activity = live();
        View play = activity.findViewById(R.id.iv_play);
        click(play);
        // As these asserts read it, the play view's tag turns true while the audio plays and false
        // once it pauses.
        waitFor(() -> Boolean.TRUE.equals(play.getTag()));
        assertEquals("01:00", text(activity, R.id.tv_time_end));
        click(play);
        assertEquals(false, play.getTag());
    }

    @Test
    public void secondTapWhileTheAudioPreparesPlaysItOnce() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18765/files/p12.wav"),
                new ShadowMediaPlayer.MediaInfo(60000, 500));
        // ASSERT makes the shadow player fail on any call made in a state that does not allow it.
        // A second start or prepare during the 500 ms preparation would therefore break the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        BroadCastLiveActivity activity = live();
        View play = activity.findViewById(R.id.iv_play);
        click(play);
        click(play);
        // Advancing the main looper by one second lets the 500 ms preparation finish before the
        // tag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(true, play.getTag());
    }

    @Test
    public void leavingAScreenBeforeItsAnswerDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();
        synchronized (server) { // holds the answers back
            Robolectric.buildActivity(ForumDetailActivity.class, new Intent(app, ForumDetailActivity.class)
                    .putExtra("forum_post_id", 1)).setup().pause().stop().destroy();
            Robolectric.buildActivity(RadioFormDetailActivity.class, new Intent(app, RadioFormDetailActivity.class)
                    .putExtra("forum_post_id", 101)).setup().pause().stop().destroy();
            Robolectric.buildActivity(BroadCastLiveActivity.class, new Intent(app, BroadCastLiveActivity.class)
                    .putExtra("channel_id", 1)).setup().pause().stop().destroy();
        }
        // After the lock is released, the held-back answers reach screens that are already
        // destroyed; the test waits one second for them to arrive.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void collectIsKept() {
        BroadCastLiveActivity activity = live();
        click(activity.findViewById(R.id.tv_collected));
        waitFor(() -> text(activity, R.id.tv_collected).equals("已收藏"));
        // A second, freshly built live screen must show the same label, so the collected state has
        // to outlive the first activity.
        assertEquals("已收藏", text(live(), R.id.tv_collected));
    }

    @Test
    public void postCommentsFollowTheSavedOrder() {
        RadioFormDetailActivity activity = post(101);
        // Post 101 starts with no comments, so the empty view is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_empty).getVisibility());
        for (String comment : new String[]{"第一", "第二"}) {
            ((EditText) activity.findViewById(R.id.topic_et_reply)).setText(comment);
            click(activity.findViewById(R.id.send_msg));
            // Each send waits until the reply field is cleared before the next comment is typed,
            // which keeps the two comments in order.
            waitFor(() -> text(activity, R.id.topic_et_reply).isEmpty());
        }
        waitFor(() -> rows(activity) == 2);
        assertEquals("正序", text(activity, R.id.tv_order));
        click(activity.findViewById(R.id.tv_order));
        // The order toggle is stored per post through RealmHelper, here for post 101, and is not
        // only shown in tv_order.
        assertTrue(RealmHelper.getForumSort(101).isDesc());
        assertEquals("倒序", text(activity, R.id.tv_order));
        RecyclerView comments = activity.findViewById(R.id.recycler_view);
        waitFor(() -> {
            // The RecyclerView creates child views only during layout, so each check measures it
            // and lays it out at 1000 by 1000 pixels. In descending order the newest comment, 第二,
            // comes first.
            comments.measure(0, 0);
            comments.layout(0, 0, 1000, 1000);
            return ((TextView) comments.getChildAt(0)).getText().toString().endsWith("第二");
        });
        click(activity.findViewById(R.id.tv_recommend));
        // Each recommend call adds one to the post's recommendCount on the server, so 3 after one
        // tap means the post started at 2.
        waitFor(() -> text(activity, R.id.tv_recommend).equals("3"));
        click(activity.findViewById(R.id.tv_goall_hear));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("channel_id", 0));
        click(activity.findViewById(R.id.item_fm_image));
        assertEquals("com.evmetro.znj.radio.bcastlive.infomation.PostInfoActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceModeRecordsAndSendsAVoiceComment() throws Exception {
        RadioFormDetailActivity activity = post(102);
        click(activity.findViewById(R.id.topic_detail_voice));
        AudioRecordButton record = activity.findViewById(R.id.topic_detail_audio_record_button);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.topic_et_reply).getVisibility());
        long now = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Between press and release, the test writes three bytes into the button's record file
        // itself, so a non-empty voice file is there when the finger lifts.
        Files.write(record.getRecordFile().toPath(), new byte[]{1, 2, 3});
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The sent voice comment shows up as one row in the comment list.
        waitFor(() -> rows(activity) == 1);
    }
}
