package com.evmetro.znj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evmetro.znj.AppTestBase;
import com.evmetro.znj.R;
import com.evmetro.znj.account.AccountTest;
import com.evmetro.znj.community.forum.ForumDetailActivity;
import com.evmetro.znj.community.forum.GoodsAllDiscussActivity;
import com.evmetro.znj.community.forum.PostNewForumActivity;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.splash.SensitiveWord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Drives the forum screens against the server. The post detail screen shows the post, its replies
 * and any linked goods. It toggles the collection state, checks and sends replies with anonymity,
 * an image and an emoji, and shares the loaded post to WeChat. The goods discussion screen lists
 * and opens posts, survives recreation and new intents, and adds a new post once the user is
 * logged in. Helper methods open a post by id, reach the list adapter and find toolbar icons by
 * position.
 */
public class ForumTest extends AppTestBase {
    /**
     * Returns as soon as the screen is set up. The post is still loading, so use loaded when its
     * content is needed.
     */
    private static ForumDetailActivity openPost(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailActivity.class)
                .putExtra("forum_post_id", postId);
        return Robolectric.buildActivity(ForumDetailActivity.class, intent).setup().get();
    }

    private static RecyclerView.Adapter<?> list(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
    }

    private static ForumDetailActivity loaded(int postId) {
        ForumDetailActivity activity = openPost(postId);
        // A post that loaded has at least one list item, so a non-empty adapter marks the end of
        // loading.
        waitFor(() -> list(activity).getItemCount() > 0);
        return activity;
    }

    /** The toolbar's icons after back and title: the collection icon, then the share icon. */
    private static View toolbarIcon(Activity activity, int index) {
        // The toolbar's first two children are the back button and the title. Index 0 is then the
        // collection icon and index 1 the share icon, as in the comment above.
        return ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(2 + index);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsThePostRepliesAndGoods() {
        ForumDetailActivity withGoods = loaded(1);
        // Post 1 yields two list items and shows the goods box. Post 2 has no goods, so its goods
        // box is gone.
        assertEquals(2, list(withGoods).getItemCount());
        assertEquals(View.VISIBLE, withGoods.findViewById(R.id.fl_forum_detail_goods_info).getVisibility());
        assertEquals("雨花茶", text(withGoods, R.id.goods_name));
        // The arrow hands the goods id to the goods detail section by action, as
        // NavigationUtil.toGoodsDetail builds it.
        click(withGoods.findViewById(R.id.arrow_right));
        Intent goods = shadowOf(withGoods).getNextStartedActivity();
        assertEquals("com.evmetro.znj.action.GOODS_DETAIL", goods.getAction());
        assertEquals("g1", goods.getStringExtra("intent_key_goods_id"));
        assertEquals(View.GONE, loaded(2).findViewById(R.id.fl_forum_detail_goods_info).getVisibility());
        // An unknown post id shows the server's error toast and leaves the list empty.
        ForumDetailActivity unknown = openPost(99);
        waitFor(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(unknown).getItemCount());
    }

    @Test
    public void collectFlipsAndIsKept() {
        ForumDetailActivity activity = loaded(1);
        // The icon's tag holds the drawable resource it currently shows, so the tag is what the
        // test compares.
        assertEquals(R.drawable.icon_collection_normal, toolbarIcon(activity, 0).getTag());
        click(toolbarIcon(activity, 0));
        waitFor(() -> toolbarIcon(activity, 0).getTag().equals(R.drawable.icon_collection_selected));
        // A freshly opened post 1 also shows the selected icon, so the collected state outlives
        // the activity that set it.
        assertEquals(R.drawable.icon_collection_selected, toolbarIcon(loaded(1), 0).getTag());
    }

    @Test
    public void replyIsCheckedThenSentWithItsImage() throws Exception {
        ForumDetailActivity activity = loaded(2);
        EditText box = activity.findViewById(R.id.topic_et_reply);
        click(activity.findViewById(R.id.send_msg));
        // An empty reply is stopped before any request, with a prompt toast.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // Stores a sensitive word locally first. A reply containing it is then rejected with a
        // message naming that word.
        RealmHelper.insertSensitiveWordList(Collections.singletonList(new SensitiveWord("骗")));
        box.setText("这是骗局");
        click(activity.findViewById(R.id.send_msg));
        assertEquals("内容含有敏感词：骗", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.icon_forum_post_add));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topic_add_ll).getVisibility());
        click(activity.findViewById(R.id.btn_anonymous));
        assertEquals("匿名", text(activity, R.id.forum_text_anonymous));
        click(activity.findViewById(R.id.btn_img));
        // The image button asks for content through ACTION_GET_CONTENT. Feeding back a file Uri
        // with RESULT_OK adds one image, so the counter reads "1".
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = File.createTempFile("pick", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals("1", text(activity, R.id.forum_detail_img_num));

        click(activity.findViewById(R.id.icon_forum_post_emjo));
        // Opening the emoji panel closes the add panel, so only one panel shows at a time.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.topic_add_ll).getVisibility());
        box.setText("去哪里");
        // The cursor is put at the end of the three-character text, so the emoji is inserted after
        // it.
        box.setSelection(3);
        // Clicks the first emoji cell: the first child of the first child of the emoji container.
        click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0)).getChildAt(0));
        click(activity.findViewById(R.id.send_msg));
        // The reply joins the list, so the count goes from 1 to 2.
        waitFor(() -> list(activity).getItemCount() == 2);
        // After sending, the box is emptied and the picked image container is hidden.
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.img_container).getVisibility());
        // Tapping the mask closes the emoji panel.
        click(activity.findViewById(R.id.forum_reply_mask));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_container).getVisibility());
        RecyclerView replies = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the RecyclerView makes it create its item views, so getChildAt
        // can read the new reply.
        replies.measure(0, 0);
        replies.layout(0, 0, 1000, 1000);
        // The reply line shows the anonymous name, the text with the emoji after it, and a marker
        // for the one image.
        assertEquals("匿名用户：去哪里😀 [图片1]", ((TextView) replies.getChildAt(1)).getText().toString());
    }

    @Test
    public void shareSendsTheLoadedPostToWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Post 99 never loads. Sharing it starts nothing, so without loaded data no request is
        // sent.
        ForumDetailActivity notLoaded = openPost(99);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        click(toolbarIcon(notLoaded, 1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertNull(shadowOf(app).getNextStartedActivity());

        ForumDetailActivity activity = loaded(1);
        click(toolbarIcon(activity, 1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // A one-element array lets the lambda store the intent it polls for. The share runs on a
        // background thread, so the test must poll.
        Intent[] sent = new Intent[1];
        waitFor(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
        Bundle request = sent[0].getExtras();
        // The WeChat request arrives as an intent started on the application. Its extras hold the
        // post title and the link that ShareUtil.getShareUrl2 builds for post 1.
        assertEquals("雨花茶好喝吗", request.getString("_wxobject_title"));
        assertEquals("http://127.0.0.1:18765/share/community/post?id=1",
                request.getString("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void goodsDiscussionsListPostsAndOpenThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAllDiscussActivity.class)
                .putExtra("intent_key_goods_id", "g1").putExtra("intent_key_goods_name", "雨花茶")
                .putExtra("forum_post_id", "f1").putExtra("key_forum_name", "茶友会");
        GoodsAllDiscussActivity activity = Robolectric.buildActivity(GoodsAllDiscussActivity.class, intent).setup().get();
        assertEquals("雨花茶", text(activity, R.id.iv_goods_name));
        RecyclerView posts = activity.findViewById(R.id.recycler_view);
        // For goods "g1" the server returns one post. Clicking it opens ForumDetailActivity with
        // post id 1 as an int extra.
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        posts.measure(0, 0);
        posts.layout(0, 0, 1000, 1000);
        click(posts.getChildAt(0));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("forum_post_id", 0));

        // The same intent with goods id "none" gets no posts, so the empty view shows.
        intent.putExtra("intent_key_goods_id", "none");
        GoodsAllDiscussActivity empty = Robolectric.buildActivity(GoodsAllDiscussActivity.class, intent).setup().get();
        waitFor(() -> empty.findViewById(R.id.forum_hot_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void discussionScreensKeepOneListThroughRotationAndFollowANewGoods() {
        ForumDetailActivity post = Robolectric.buildActivity(ForumDetailActivity.class,
                openPost(1).getIntent()).setup().recreate().get();
        assertEquals(1, post.getSupportFragmentManager().getFragments().size());
        ActivityController<GoodsAllDiscussActivity> discuss = Robolectric.buildActivity(GoodsAllDiscussActivity.class,
                new Intent().putExtra("intent_key_goods_id", "none")).setup().recreate();
        assertEquals(1, discuss.get().getSupportFragmentManager().getFragments().size());
        // A new intent with another goods id replaces the title and reloads the list for that
        // goods within the same activity.
        discuss.newIntent(new Intent().putExtra("intent_key_goods_id", "g1").putExtra("intent_key_goods_name", "雨花茶"));
        assertEquals("雨花茶", text(discuss.get(), R.id.iv_goods_name));
        waitFor(() -> list(discuss.get()).getItemCount() == 1);
    }

    @Test
    public void newPostNeedsLoginThenJoinsTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAllDiscussActivity.class)
                .putExtra("intent_key_goods_id", "g1").putExtra("forum_post_id", "f1");
        ActivityController<GoodsAllDiscussActivity> discuss = Robolectric.buildActivity(GoodsAllDiscussActivity.class, intent).setup();
        // While logged out, the post button leads to LoginActivity instead of the new-post screen.
        click(discuss.get().findViewById(R.id.btn_post));
        assertEquals("com.evmetro.znj.login.LoginActivity",
                shadowOf(discuss.get()).getNextStartedActivity().getComponent().getClassName());

        waitFor(AccountTest.logIn("13800001111", "123456")::isFinishing);
        click(discuss.get().findViewById(R.id.btn_post));
        Intent toNew = shadowOf(discuss.get()).getNextStartedActivity();
        // Once logged in, the button opens the new-post screen with post type 3.
        assertEquals(3, toNew.getIntExtra("intent_key_post_forum_type", 0));
        PostNewForumActivity post = Robolectric.buildActivity(PostNewForumActivity.class, toNew).setup().get();
        click(post.findViewById(R.id.new_post_publish));
        // Publishing with an empty subject and content is refused with a toast.
        assertEquals("请填写标题和内容", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.new_post_subject)).setText("新茶上市");
        ((EditText) post.findViewById(R.id.new_post_content)).setText("今年的新茶到了");
        click(post.findViewById(R.id.new_post_publish));
        waitFor(post::isFinishing);
        Intent back = shadowOf(post).getNextStartedActivity();
        // After publishing, the screen finishes and starts the discussion screen with
        // FLAG_ACTIVITY_SINGLE_TOP. Delivering that intent through newIntent reloads the list,
        // which then holds the new post as its second item.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        discuss.newIntent(back);
        RecyclerView posts = discuss.get().findViewById(R.id.recycler_view);
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
    }
}
