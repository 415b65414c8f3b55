package com.evmetro.znj.community.forum;

import android.content.Intent;
import android.support.v4.app.Fragment;

import butterknife.OnClick;

import com.evmetro.znj.R;
import com.evmetro.znj.api.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * A post screen with the reply box: the handlers that its binding calls for the box's panels,
 * images and anonymous flag. The calls in mCalls are cancelled when its views go.
 */
public abstract class ReplyFragment extends Fragment {
    protected ReplyComposer mComposer;
    protected final List<Api.Call> mCalls = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Api.Call.cancelAll(mCalls);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mComposer.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.icon_forum_post_add)
    public void addOnClick() {
        mComposer.showAdd();
    }

    @OnClick(R.id.icon_forum_post_emjo)
    public void emojiOnClick() {
        mComposer.showEmoji();
    }

    @OnClick(R.id.btn_img)
    public void imgOnClick() {
        mComposer.pickImages();
    }

    @OnClick(R.id.btn_anonymous)
    public void anonyOnClick() {
        mComposer.toggleAnonymous();
    }
}
