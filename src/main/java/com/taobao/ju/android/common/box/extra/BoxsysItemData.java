/*
 * Plain holder for one box item: a title, an image URL, an action, string parameters and tracking
 * parameters. Each value has a getter and setter, and the full constructor sets all five at once.
 * The no-argument constructor leaves every field null, and nothing here checks or copies what is
 * passed in; the parameters map is stored as given.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class BoxsysItemData {

    private String                   title;
    private String                   imageUrl;
    private String                   action;
    private Map<String, String>      parameters;
    private JTrackParams trackParams;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageUrl;
    }

    public void setImageURL(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public JTrackParams getTrackParams() {
        return trackParams;
    }

    public void setTrackParams(JTrackParams trackParams) {
        this.trackParams = trackParams;
    }

    public BoxsysItemData() {

    }

    public BoxsysItemData(String title, String imageUrl, String action, Map<String, String> parameters,
                          JTrackParams trackParams) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.action = action;
        this.parameters = parameters;
        this.trackParams = trackParams;
    }
}
