/*
 * Holds one entry of a video list: a cover image path, a placeholder description, and a type code.
 * The code marks a real video, a placeholder or a template entrance. The constructor sets only the
 * type, so the cover path and placeholder start null.
 */
package com.taobao.ugc.component.impl.adapter.bean;

/**
 * <pre>
 * 视频数据的实体类
 * </pre>
 */
public class VideoBean {

    public static final int TYPE_VIDEO = 0;

    public static final int TYPE_VIDEO_PLACEHOLDER = 1;

    public static final int TYPE_TEMPLATE_ENTRANCE = 2;

    private String coverPath;

    private PlaceholderBean placeholder;

    private int type;

    public VideoBean(int pType) {
        type = pType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public PlaceholderBean getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(PlaceholderBean placeholder) {
        this.placeholder = placeholder;
    }
}
