/*
 * Holds one entry of an image list as a type code plus a full path, a thumbnail path and a
 * placeholder description. The constructor sets only the type. The other three fields stay null
 * until their setters run, and nothing here checks them against the type.
 */
package com.taobao.ugc.component.impl.adapter.bean;

/**
 * <pre>
 * 图片的数据实体类
 * </pre>
 */
public class ImageBean {

    /**
     * 普通图片
     */
    public static final int TYPE_IMAGE = 0;

    /**
     * 占位图
     */
    public static final int TYPE_IMAGE_PLACEHOLDER = 1;

    private String path;

    private String thumbnailPath;

    private PlaceholderBean placeholder;

    private int type;

    /**
     * The type is stored as given and is not checked against TYPE_IMAGE or TYPE_IMAGE_PLACEHOLDER;
     * setType can change it later.
     */
    public ImageBean(int pType) {
        type = pType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public PlaceholderBean getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(PlaceholderBean placeholder) {
        this.placeholder = placeholder;
    }
}
