/*
 * A Realm record with one draft per conversation partner. otherUid is the primary key, so two
 * drafts can't share a user, and Realm needs the empty constructor.
 */
package com.evmetro.znj.locallife.message;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An unsent message to the user otherUid.
 */
public class DraftBean extends RealmObject {
    @PrimaryKey
    private int otherUid;
    private String content;

    public DraftBean() {
    }

    public DraftBean(int otherUid, String content) {
        this.otherUid = otherUid;
        this.content = content;
    }

    public int getOtherUid() {
        return otherUid;
    }

    public String getContent() {
        return content;
    }
}
