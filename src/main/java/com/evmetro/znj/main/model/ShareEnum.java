package com.evmetro.znj.main.model;

/**
 * What a share points at; each value is the path of its page under the share address.
 */
public enum ShareEnum {
    COMMUNOTY_POST("community/post"),
    APP_HOME("app");

    private final String path;

    ShareEnum(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
