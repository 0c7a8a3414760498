/*
 * Plain holder for the option-get payload: a list of Option entries plus the tracking parameters
 * that came with them, each read and written through a getter and setter pair.
 */
package com.taobao.ju.android.common.model.option.get;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class ModelResponse{

    private ArrayList<Option> model;

    private JTrackParams trackParams;

    public ArrayList<Option> getModel() {
        return model;
    }

    public void setModel(ArrayList<Option> model) {
        this.model = model;
    }

    public JTrackParams getTrackParams() {
        return trackParams;
    }

    public void setTrackParams(JTrackParams trackParams) {
        this.trackParams = trackParams;
    }
}
