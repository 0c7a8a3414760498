/*
 * Plain data holder for four strings (icon, title, description and action URL), each read and
 * written through a matching getter and setter with no checks or copying.
 */
package com.taobao.tao.ju.model;

import java.io.Serializable;

public class RealAtmosphereModel implements Serializable {
    
    private String icon;
    private String title; 
    private String desc;
    private String actionUrl;
    
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public String toString() {
        // Unset fields print as "null"; e.g. with only title "Sale" set this returns "content:
        // icon=null, title=Sale, desc=null, action url=null".
        return "content: icon=" + icon + ", title=" + title + ", desc=" + desc + ", action url=" + actionUrl;
    }

}
