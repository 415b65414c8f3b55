/*
 * Reads a post's JSON once in the constructor into final fields, then only hands them out through
 * getters. Each reply object in the replies array is turned into one display string by replyText,
 * and those strings are kept in order in the replies list. A missing string key reads as an empty
 * string and a missing flag as false, so the getters don't return null for absent keys.
 */
package com.evmetro.znj.community.forum.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A post as the server sends it, with its replies; goodsId is empty when the post names no goods.
 */
public class ForumDetailInfo {
    private final String subject;
    private final String content;
    private final String forumLogo;
    private final boolean isCollection;
    private final String goodsId;
    private final String goodsName;
    private final String goodsImg;
    private final List<String> replies = new ArrayList<>();

    public ForumDetailInfo(JSONObject json) {
        subject = json.optString("subject");
        content = json.optString("content");
        forumLogo = json.optString("forumLogo");
        isCollection = json.optBoolean("isCollection");
        goodsId = json.optString("goodsId");
        goodsName = json.optString("goodsName");
        goodsImg = json.optString("goodsImg");
        JSONArray list = json.optJSONArray("replies");
        // The null check sits in the loop condition, so a missing or non-array replies value just
        // leaves the list empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            replies.add(replyText(list.optJSONObject(i)));
        }
    }

    /** One reply as a row: who, what, and how many images or a voice. */
    public static String replyText(JSONObject reply) {
        // For nickname "A", content "hi", imageCount 2 and voice true the result is "A：hi [图片2]
        // [语音]"; the colon is the full-width one.
        String text = reply.optString("nickname") + "：" + reply.optString("content");
        int images = reply.optInt("imageCount");
        // A missing, zero or negative imageCount adds no image tag.
        if (images > 0) {
            text += " [图片" + images + "]";
        }
        if (reply.optBoolean("voice")) {
            text += " [语音]";
        }
        return text;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getForumLogo() {
        return forumLogo;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    /**
     * Returns the field itself, so anything a caller adds or removes changes this object's
     * replies.
     */
    public List<String> getReplies() {
        return replies;
    }
}
