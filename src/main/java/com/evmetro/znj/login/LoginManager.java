package com.evmetro.znj.login;

import com.evmetro.znj.db.RealmHelper;

public class LoginManager {
    /** Logged in while a user is kept in the local store. */
    public static boolean checkLoginState() {
        return RealmHelper.getUserInfo() != null;
    }
}
