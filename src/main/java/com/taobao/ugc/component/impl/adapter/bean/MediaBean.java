/*
 * Describes one cell of a mixed list of images, videos and items as a type code, a path string and
 * an untyped extra payload. The six type constants, numbered 0 to 5, pair each media kind with an
 * entrance variant.
 */
package com.taobao.ugc.component.impl.adapter.bean;

/**
 * <pre>
 * 图片、视频、商品列表中的数据实体类
 * </pre>
 */
public class MediaBean {

    public static final int TYPE_IMAGE = 0;

    public static final int TYPE_IMAGE_ENTRANCE = 1;

    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_VIDEO_ENTRANCE = 3;

    public static final int TYEP_ITEM = 4;

    public static final int TYPE_ITEM_ENTRANCE = 5;

    private String path;

    private int type;

    /**
     * Extra is a plain Object, so readers must cast it back to whatever was stored through
     * setExtra.
     */
    private Object extra;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public MediaBean(int pType) {
        type = pType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
