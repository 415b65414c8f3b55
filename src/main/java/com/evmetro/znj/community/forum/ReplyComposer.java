/*
 * The host builds one composer over its bound views and forwards taps and activity results to it.
 * The keyboard, the add panel and the emoji panel show one at a time: each panel change first
 * hides the keyboard, and the mask comes up with anything open and goes only in hideAll. Picked
 * images live in the PopulateImgLayout, which both the badge count and encodedImages read.
 * checkedText and encodedImages prepare a send, and clear resets everything after it.
 */
package com.evmetro.znj.community.forum;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmetro.znj.R;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.main.widget.BadgeView;
import com.evmetro.znj.mine.order.commment.PopulateImgLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply box of a post screen: keyboard and panels, picked images, emoji, the anonymous flag
 * and the checks a text must pass before it is sent.
 */
public class ReplyComposer {
    /**
     * Only results with this code reach the image list; the host must pass its onActivityResult
     * here.
     */
    public static final int REQUEST_PICK_IMAGES = 101;
    private static final String[] EMOJI = {"😀", "😂", "😍", "😭", "👍", "👏", "🎉", "❤"};
    private final Fragment mFragment;
    private final EditText mEtReply;
    private final BadgeView mImgNum;
    private final View mAddContainer;
    private final View mImgContainer;
    private final View mEmojiContainer;
    private final PopulateImgLayout mPopulateImgLayout;
    private final ImageView mAnonyIcon;
    private final TextView mAnonyTv;
    private final View mReplyMask;
    /**
     * Starts off; only toggleAnonymous changes it.
     */
    private boolean mAnonymous;

    public ReplyComposer(Fragment fragment, EditText etReply, BadgeView imgNum, View addContainer,
                         View imgContainer, ViewGroup emojiContainer, PopulateImgLayout populateImgLayout,
                         ImageView anonyIcon, TextView anonyTv, View replyMask) {
        mFragment = fragment;
        mEtReply = etReply;
        mImgNum = imgNum;
        mAddContainer = addContainer;
        mImgContainer = imgContainer;
        mEmojiContainer = emojiContainer;
        mPopulateImgLayout = populateImgLayout;
        mAnonyIcon = anonyIcon;
        mAnonyTv = anonyTv;
        mReplyMask = replyMask;
        LinearLayout emojiRow = new LinearLayout(etReply.getContext());
        for (String emoji : EMOJI) {
            TextView item = new TextView(etReply.getContext());
            item.setText(emoji);
            item.setTextSize(24);
            // getSelectionStart is -1 when the box has no cursor, so the emoji then goes in at the
            // start.
            item.setOnClickListener(v -> mEtReply.getText().insert(Math.max(mEtReply.getSelectionStart(), 0), emoji));
            emojiRow.addView(item);
        }
        // The emoji row is built once here and never rebuilt.
        emojiContainer.addView(emojiRow);
        // Draws the off state before the first toggle.
        showAnonymous();
    }

    /** The box was tapped: the keyboard comes up, the panels go. */
    public void clickEt() {
        // showPanels hides the keyboard, so it must run before showSoftInput, not after.
        showPanels(false, false);
        showMask(true);
        // Focus comes first, since the input method shows for the focused view.
        mEtReply.requestFocus();
        inputMethod().showSoftInput(mEtReply, 0);
    }

    public void hideAll() {
        showPanels(false, false);
        showMask(false);
    }

    /** Screens without a mask pass null. */
    private void showMask(boolean show) {
        if (mReplyMask != null) {
            mReplyMask.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showAdd() {
        showPanels(true, false);
    }

    public void showEmoji() {
        showPanels(false, true);
    }

    private void showPanels(boolean add, boolean emoji) {
        inputMethod().hideSoftInputFromWindow(mEtReply.getWindowToken(), 0);
        mAddContainer.setVisibility(add ? View.VISIBLE : View.GONE);
        mEmojiContainer.setVisibility(emoji ? View.VISIBLE : View.GONE);
        // The mask is only raised here; closing both panels leaves it for the caller to set.
        if (add || emoji) {
            showMask(true);
        }
    }

    private InputMethodManager inputMethod() {
        return (InputMethodManager) mEtReply.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void pickImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Started from the fragment, so the result goes to the fragment's onActivityResult.
        mFragment.startActivityForResult(intent, REQUEST_PICK_IMAGES);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGES || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // New picks are added after those already shown, with no duplicate check; two shown plus
        // three picked makes five, and the badge reads 5.
        List<Uri> images = new ArrayList<>(mPopulateImgLayout.getImages());
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                images.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            images.add(data.getData());
        }
        showImages(images);
    }

    private void showImages(List<Uri> images) {
        mPopulateImgLayout.setImages(images);
        mImgNum.setText(String.valueOf(images.size()));
        mImgNum.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        mImgContainer.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void toggleAnonymous() {
        mAnonymous = !mAnonymous;
        showAnonymous();
    }

    private void showAnonymous() {
        mAnonyIcon.setImageResource(mAnonymous ? R.drawable.icon_anonymous_selected : R.drawable.icon_anonymous_normal);
        mAnonyTv.setText(mAnonymous ? R.string.forum_anonymous_on : R.string.forum_anonymous_off);
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    /** The text to send, or null (with a toast) when it is empty or holds a sensitive word. */
    public String checkedText() {
        // Trimmed, so whitespace alone counts as empty, and the trimmed text is what gets sent.
        String text = mEtReply.getText().toString().trim();
        Context context = mEtReply.getContext();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(context, R.string.forum_reply_empty, Toast.LENGTH_SHORT).show();
            return null;
        }
        String word = RealmHelper.getSensitiveWord(text);
        if (word != null) {
            Toast.makeText(context, context.getString(R.string.forum_sensitive_word, word), Toast.LENGTH_SHORT).show();
            return null;
        }
        return text;
    }

    /** The picked images, each Base64, joined by commas. */
    public String encodedImages() {
        StringBuilder images = new StringBuilder();
        for (Uri uri : mPopulateImgLayout.getImages()) {
            // Each image is read whole into memory; one that fails has its stack trace printed and
            // is skipped, so three images with the second unreadable give A,C.
            try (InputStream in = mEtReply.getContext().getContentResolver().openInputStream(uri)) {
                images.append(images.length() == 0 ? "" : ",").append(encode(in));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return images.toString();
    }

    public static String encode(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // NO_WRAP leaves out line breaks, and Base64 has no comma, so the commas between images
        // stay unambiguous.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** After a reply was sent: empty box, no images, panels and keyboard away. */
    public void clear() {
        mEtReply.setText("");
        // An empty list hides the badge and the image container as well.
        showImages(new ArrayList<>());
        // hideAll drops both panels, the keyboard and the mask.
        hideAll();
    }
}
