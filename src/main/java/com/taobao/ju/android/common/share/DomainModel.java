/*
 * Serializable holder for sharing host names: six strings and a JSONObject map. Each field has a
 * plain getter and setter with no validation or default values, so every field stays null until it
 * is set.
 */
package com.taobao.ju.android.common.share;

import java.io.Serializable;

import org.json.JSONObject;

public class DomainModel implements Serializable {
    private String wxMyjuHost;
    private String wxJudetailHost;
    private String wxJuHost;
    private String wxCdnHost;
    private String wxLadygoHost;
    private String wxShortDomain;
    /**
     * Unlike the host fields this one is a JSONObject, not a string. Its name matches the
     * inoutDomainMap key that DomainSwitcher.switchDomain reads from the misc config.
     */
    private JSONObject inoutDomainMap;

    public String getWxMyjuHost() {
        return wxMyjuHost;
    }

    public void setWxMyjuHost(String wxMyjuHost) {
        this.wxMyjuHost = wxMyjuHost;
    }

    public String getWxJudetailHost() {
        return wxJudetailHost;
    }

    public void setWxJudetailHost(String wxJudetailHost) {
        this.wxJudetailHost = wxJudetailHost;
    }

    public String getWxJuHost() {
        return wxJuHost;
    }

    public void setWxJuHost(String wxJuHost) {
        this.wxJuHost = wxJuHost;
    }

    public String getWxCdnHost() {
        return wxCdnHost;
    }

    public void setWxCdnHost(String wxCdnHost) {
        this.wxCdnHost = wxCdnHost;
    }

    public String getWxLadygoHost() {
        return wxLadygoHost;
    }

    public void setWxLadygoHost(String wxLadygoHost) {
        this.wxLadygoHost = wxLadygoHost;
    }

    public String getWxShortDomain() {
        return wxShortDomain;
    }

    public void setWxShortDomain(String wxShortDomain) {
        this.wxShortDomain = wxShortDomain;
    }

    public JSONObject getInoutDomainMap() {
        return inoutDomainMap;
    }

    public void setInoutDomainMap(JSONObject inoutDomainMap) {
        this.inoutDomainMap = inoutDomainMap;
    }
}
