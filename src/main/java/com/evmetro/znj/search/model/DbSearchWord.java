package com.evmetro.znj.search.model;

import io.realm.RealmObject;

/**
 * One search history entry; type tells which search it belongs to.
 */
public class DbSearchWord extends RealmObject {
    private String searchWord;
    private int type;

    public DbSearchWord() {
    }

    public DbSearchWord(String searchWord, int type) {
        this.searchWord = searchWord;
        this.type = type;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public int getType() {
        return type;
    }
}
