/*
 * Plain mutable holder for one icon entry: a title, an image URL, an action string, a
 * string-to-string parameter map and a tracking-parameter object. Callers fill it all at once
 * through the five-argument constructor or one field at a time through the setters.
 */
package com.taobao.ju.android.ui.popmenu;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.Map;

public class EachIconExt {

    private String title;

    private String imageURL;

    private String action;

    /**
     * The reference passed to the constructor or setter is stored as is, and the getter returns
     * that same map, so a change through either reference is seen by both.
     */
    private Map<String, String> parameters;

    private JTrackParams trackParams;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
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

    /**
     * Assigns all five fields directly with no null checks, so any of them may remain null.
     */
    public EachIconExt(String title, String imageURL, String action,Map<String,String> parameters,JTrackParams trackParams) {
        this.title = title;
        this.imageURL = imageURL;
        this.action = action;
        this.parameters = parameters;
        this.trackParams = trackParams;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public EachIconExt() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
