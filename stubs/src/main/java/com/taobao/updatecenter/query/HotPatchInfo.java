// Stand-in for the update center's HotPatchInfo: a hot patch that the update query answers, its package url and size.
package com.taobao.updatecenter.query;

public class HotPatchInfo {
    private String packageUrl;
    private String size;

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
