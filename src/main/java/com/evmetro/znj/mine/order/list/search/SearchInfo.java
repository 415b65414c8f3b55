/*
 * A Realm record of one order-list search keyword. The keyword is its own primary key, so each
 * distinct keyword is stored once.
 */
package com.evmetro.znj.mine.order.list.search;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A keyword searched in the order list.
 */
public class SearchInfo extends RealmObject {
    @PrimaryKey
    private String keyword;

    public SearchInfo() {
    }

    public SearchInfo(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
