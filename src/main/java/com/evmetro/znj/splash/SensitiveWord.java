package com.evmetro.znj.splash;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A word that posts and replies may not hold.
 */
public class SensitiveWord extends RealmObject {
    @PrimaryKey
    private String name;

    public SensitiveWord() {
    }

    public SensitiveWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
