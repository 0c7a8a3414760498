/*
 * Data for one clickable entry: its display text and image, the action to open with its
 * parameters, and the tracking fields sent on click. All fields are public and may be set directly
 * or through the full constructor.
 */
package com.taobao.jusdk.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class EntryData {
    /**
     * 显示文案
     */
    public String title;

    /**
     * 图片
     */
    public String imageURL;

    /**
     * 跳转URL
     */
    public String action;

    /**
     * 跳转的参数
     */
    public Map<String, String> parameters;

    /**
     * UT参数名
     */
    public String trackId;

    /**
     * 点击后的打点
     */
    public String trackName;

    /**
     * 点击后的打点
     */
    public JTrackParams trackParams;

    public EntryData() {
    }

    /**
     * Stores each argument as given, so the parameters map and trackParams stay shared with the
     * caller rather than copied.
     */
    public EntryData(String title, String imageURL, String action, Map<String, String> parameters, String trackId, String trackName, JTrackParams trackParams){
        this.title = title;
        this.imageURL = imageURL;
        this.action = action;
        this.parameters = parameters;
        this.trackId = trackId;
        this.trackName = trackName;
        this.trackParams = trackParams;
    }

    /**
     * Lists every field except trackParams; null fields print as null and the map is printed with
     * its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EntryData[");
        sb.append("title:");
        sb.append(title);
        sb.append(",imageURL:");
        sb.append(imageURL);
        sb.append(",action:");
        sb.append(action);
        sb.append(",parameters:");
        sb.append(parameters);
        sb.append(",trackId:");
        sb.append(trackId);
        sb.append(",trackName:");
        sb.append(trackName);
        sb.append("]");
        return sb.toString();
    }
}
