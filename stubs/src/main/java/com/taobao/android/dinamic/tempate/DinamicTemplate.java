// Stand-in for the Dinamic template engine (a renderer, not in the tree): no template is ever fetched or rendered, so the order kit falls back to its native cell holders.
// A template's name, version and url.
package com.taobao.android.dinamic.tempate;

public class DinamicTemplate {
    public String name;
    public String version;
    public String templateUrl;

    public boolean checkValid() {
        return name != null && version != null && templateUrl != null;
    }

    public boolean isPreset() {
        return false;
    }
}
