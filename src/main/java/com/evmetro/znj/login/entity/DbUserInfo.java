/*
 * A Realm record for the logged-in user, keyed by uid, with plain getters and setters for the
 * fields the login response fills.
 */
package com.evmetro.znj.login.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in user, kept by RealmHelper.insertUserInfo.
 */
public class DbUserInfo extends RealmObject {
    /**
     * As primary key, no two stored users can share a uid.
     */
    @PrimaryKey
    private int uid;
    private String phone;
    private String nickname;
    private String avatar;
    /**
     * Copied from the login response's token field; it is an empty string when the response has
     * none.
     */
    private String token;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
