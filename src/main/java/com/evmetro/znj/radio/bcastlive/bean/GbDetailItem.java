/*
 * Holds one program parsed from a server JSON object, and listOf turns a programs array into a
 * list of them. Missing keys take the org.json defaults: empty strings, 0 for the ids and false
 * for collected. Fields are final and set once in the constructor. Being Serializable lets a whole
 * item be put into an Intent or Bundle.
 */
package com.evmetro.znj.radio.bcastlive.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One program of a radio channel.
 */
public class GbDetailItem implements Serializable {
    private final int id;
    private final String name;
    private final String description;
    private final String programLogo;
    private final String host;
    private final String startTime;
    private final String endTime;
    private final String audioUrl;
    private final int postId;
    /**
     * This is the state at parse time; BroadCastLiveFragment copies it into its own list because
     * this field cannot change.
     */
    private final boolean collected;

    public GbDetailItem(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        description = json.optString("description");
        programLogo = json.optString("programLogo");
        host = json.optString("host");
        startTime = json.optString("startTime");
        endTime = json.optString("endTime");
        audioUrl = json.optString("audioUrl");
        postId = json.optInt("postId");
        collected = json.optBoolean("collected");
    }

    public static List<GbDetailItem> listOf(JSONArray array) {
        List<GbDetailItem> items = new ArrayList<>();
        // A null array yields an empty list instead of failing, so callers can pass optJSONArray
        // results straight in.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new GbDetailItem(array.optJSONObject(i)));
        }
        return items;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getProgramLogo() {
        return programLogo;
    }

    public String getHost() {
        return host;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getPostId() {
        return postId;
    }

    public boolean isCollected() {
        return collected;
    }
}
