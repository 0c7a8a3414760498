package com.taobao.ju.track.builder;

import android.app.Activity;

import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.spm.SpmUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of a control click: the reported control name, the spm of the control on
 * its page ("a.b" of the page, "c.d" of the control, put in the parameters as "spm" when valid) and
 * the values that the caller adds.
 */
public class TrackBuilder2 {

    protected String pageName;
    protected String ctrlName;
    protected String spm;
    protected final HashMap<String, String> params = new HashMap<>();

    public static TrackBuilder2 make(Object ctrl) {
        return new TrackBuilder2().init(null, ctrl);
    }

    /**
     * @param page the page's name, or its activity
     */
    public static TrackBuilder2 make(Object page, Object ctrl) {
        return new TrackBuilder2().init(page, ctrl);
    }

    protected TrackBuilder2 init(Object page, Object ctrl) {
        if (page instanceof Activity) {
            pageName = JTrack.Page.getPageName((Activity) page);
        } else if (page != null) {
            pageName = String.valueOf(page);
        }
        ctrlName = resolveName(ctrl);
        spm = JTrack.Page.getSpmAB(pageName) + "." + JTrack.Ctrl.getSpmCD(ctrl);
        if (SpmUtil.isSpmValid(spm)) {
            params.put(SpmUtil.KEY_SPM, spm);
        }
        return this;
    }

    protected String resolveName(Object ctrl) {
        return JTrack.Ctrl.getName(ctrl);
    }

    /**
     * Adds one value; a null key or value is left out.
     */
    public TrackBuilder2 add(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    /** Puts one value as it is, over what the key held. */
    public TrackBuilder2 forceAdd(String key, String value) {
        params.put(key, value);
        return this;
    }

    public TrackBuilder2 add(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /** Keeps this click's spm as the one that the next page is reached from. */
    public TrackBuilder2 setAsPreSpm() {
        SpmUtil.setPreSpm(spm);
        return this;
    }

    public String getPageName() {
        return pageName;
    }

    public String getCtrlName() {
        return ctrlName;
    }

    public String getSpm() {
        return spm;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return ctrlName + params;
    }
}
