/*
 * Holds one piece of rich-text content, either text or an image, with its styling. All values are
 * copied field by field from a Builder, and the span renderer can only be read through
 * getSpanRenderer.
 */
package com.tmall.wireless.module.search.ui.richtextview;

import com.tmall.wireless.module.search.ui.richtextview.render.ViewSpanRender;

/**
 * 富文本View中的每一块内容。
 */
public class Block {
    public String text;        //文本内容
    public int imgWidth;       //图片宽
    public int imgHeight;      //图片高
    public String imgUrl;      //图片地址
    public BlockType type;
    public int backgroundColor;
    public int textSize;
    public float textSizeRelative;
    public int textColor;
    public boolean underline;
    public boolean strike;
    public int style;
    /**
     * Drawable resource id for image blocks; it stays at the Builder default of -1 unless setImgId
     * was called.
     */
    public int sourceDraw;
    private ViewSpanRender renderer;

    /**
     * Copies each Builder value as it stands, so Builder defaults such as textColor 0xff000000 or
     * relative size 1.0 carry through unless a setter changed them.
     */
    public Block(Builder param) {
        this.text = param.text;
        this.imgWidth = param.imgWidth;
        this.imgHeight = param.imgHeight;
        this.type = param.type;
        this.imgUrl = param.imgUrl;
        this.backgroundColor = param.backgroundColor;
        this.textSize = param.textSize;
        this.type = param.type;
        this.textColor = param.textColor;
        this.underline = param.underline;
        this.strike = param.strike;
        this.style = param.style;
        this.renderer = param.renderer;
        this.sourceDraw = param.sourecDrawId;
        this.textSizeRelative = param.textSizeRelative;
    }

    private Block() {
    }

    public ViewSpanRender getSpanRenderer() {
        return renderer;
    }

}
