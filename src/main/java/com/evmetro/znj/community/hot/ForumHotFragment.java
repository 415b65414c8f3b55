/*
 * Shows the subjects of the posts for the goods id stored in the arguments by newInstance, and
 * opens a post when its row is tapped. onCreateView sets up the list and the empty view, then
 * calls fetchData; the success callback rebuilds mPostIds and the adapter rows together, so row i
 * always belongs to the post id at index i. fetchData can be called again to refresh, and the
 * previous request is cancelled first.
 */
package com.evmetro.znj.community.hot;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmetro.lib.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.evmetro.znj.R;
import com.evmetro.znj.api.Api;
import com.evmetro.znj.common.TextListAdapter;
import com.evmetro.znj.util.NavigationUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts about one goods; a tap opens the post.
 */
public class ForumHotFragment extends Fragment {
    /**
     * Runs in step with the adapter rows: index i holds the id of row i, which the click handler
     * reads back by position.
     */
    private final List<Integer> mPostIds = new ArrayList<>();
    private final TextListAdapter mAdapter = new TextListAdapter(
            position -> NavigationUtil.toForumDetail(getActivity(), mPostIds.get(position)));
    private View mEmptyView;
    /** The last list request; a newer one cancels it, so an older answer can't overwrite the list. */
    private Api.Call mCall;

    public static ForumHotFragment newInstance(String goodsId) {
        ForumHotFragment fragment = new ForumHotFragment();
        Bundle args = new Bundle();
        // fetchData reads this key from getArguments without a null check, so the fragment should
        // be built through this method.
        args.putString("intent_key_goods_id", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_hot, container, false);
        PullToRefreshRecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        mEmptyView = view.findViewById(R.id.forum_hot_empty);
        // Called after mEmptyView is assigned, because the success callback writes to it.
        fetchData();
        return view;
    }

    public void fetchData() {
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = Api.post("forum/goods_posts", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                JSONArray posts = data.optJSONArray("posts");
                List<String> rows = new ArrayList<>();
                // Cleared and refilled in the same pass that builds rows, so both lists end with
                // the same length.
                mPostIds.clear();
                for (int i = 0; posts != null && i < posts.length(); i++) {
                    JSONObject post = posts.optJSONObject(i);
                    // A post without an id is stored as 0, and tapping it navigates with 0.
                    mPostIds.add(post.optInt("id"));
                    rows.add(post.optString("subject"));
                }
                mAdapter.setRows(rows);
                // An absent or empty posts array gives no rows, so the empty view shows. Any other
                // result hides it.
                mEmptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, "goodsId", getArguments().getString("intent_key_goods_id"));
    }
}
