package com.evmetro.znj.community.forum.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The comment order chosen for one post: true lists the newest first.
 */
public class ForumSort extends RealmObject {
    @PrimaryKey
    private int postId;
    private boolean desc;

    public ForumSort() {
    }

    public ForumSort(int postId, boolean desc) {
        this.postId = postId;
        this.desc = desc;
    }

    public int getPostId() {
        return postId;
    }

    public boolean isDesc() {
        return desc;
    }
}
