/*
 * Carries a posture match template together with a path and an optional mask image reference.
 * PostureDetectDelegate.onReady arms detection only when the template is non-null, and it loads
 * getMask into the mask overlay.
 */
package com.taobao.android.pissarro.album.entities;

import com.taobao.android.alinnkit.posture.PostureMatchTemplate;

public class PostureTemplateInfo {
    private PostureMatchTemplate template;
    private String path;
    private String mask;

    /**
     * Leaves mask null, and that null is what onReady then passes to the image loader.
     */
    public PostureTemplateInfo(PostureMatchTemplate template, String path) {
        this.template = template;
        this.path = path;
    }

    public PostureTemplateInfo(PostureMatchTemplate template, String path, String mask) {
        this.template = template;
        this.path = path;
        this.mask = mask;
    }

    public PostureMatchTemplate getTemplate() {
        return template;
    }

    public void setTemplate(PostureMatchTemplate template) {
        this.template = template;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }
}
