package com.evmetro.znj.mine.address.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A province (parentId 0) or a city of the province whose id is parentId.
 */
public class AdressBean extends RealmObject {
    @PrimaryKey
    private int id;
    private int parentId;
    private String name;

    public AdressBean() {
    }

    public AdressBean(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
