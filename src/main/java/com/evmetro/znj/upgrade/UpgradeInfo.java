/*
 * A Realm row holding the version code and name found by the upgrade check. versionCode is the
 * primary key, so at most one row exists per code.
 */
package com.evmetro.znj.upgrade;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The app version that the upgrade check found.
 */
public class UpgradeInfo extends RealmObject {
    @PrimaryKey
    private int versionCode;
    private String versionName;

    public UpgradeInfo() {
    }

    public UpgradeInfo(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
