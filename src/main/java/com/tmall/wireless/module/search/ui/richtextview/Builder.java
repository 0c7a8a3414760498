/*
 * Collects the content and style of one rich-text block through chained setters, then turns it
 * into a Block with build(). Each setter returns the same Builder. The content setters also fix
 * the block type, so whichever of setText, setImgUrl or setImgId runs last decides whether the
 * block is text or image. Image setters store "$" as the text placeholder.
 */
package com.tmall.wireless.module.search.ui.richtextview;

import com.tmall.wireless.module.search.ui.richtextview.render.ViewSpanRender;

/**
 * BuildBlock
 */
public class Builder {
    public String text;        //textContent, image blocks use "$" as placeholder
    public int imgWidth;
    public int imgHeight;
    public String imgUrl;
    public int sourecDrawId;
    public BlockType type;
    public int backgroundColor;
    public int textSize;
    public float textSizeRelative;
    public int textColor;
    public boolean underline;
    public boolean strike;
    public int style;
    public ViewSpanRender renderer;

    /**
     * Defaults describe a text block in opaque black (0xff000000) with relative size 1.0 and
     * textSize 0, and use -1 for backgroundColor, style and sourecDrawId.
     */
    public Builder() {
        text = null;
        imgUrl = null;
        sourecDrawId = -1;
        type = BlockType.TXT;
        backgroundColor = -1;
        textSize = 0;
        textSizeRelative = 1.0f;
        textColor = 0xff000000;
        underline = false;
        strike = false;
        style = -1;
    }

    public Builder setTextSizeRelative(float textSizeRelative) {
        this.textSizeRelative = textSizeRelative;
        return this;
    }

    public Builder setSpanRender(ViewSpanRender renderer) {
        this.renderer = renderer;
        return this;
    }

    /**
     * Switches the type back to TXT even after an image setter, but leaves imgUrl and sourecDrawId
     * as they were.
     */
    public Builder setText(String text) {
        this.text = text;
        this.type = BlockType.TXT;
        return this;
    }

    /**
     * Sets type IMG and replaces any text with the "$" placeholder, so the image still occupies
     * one character in the text.
     */
    public Builder setImgUrl(String url) {
        this.imgUrl = url;
        this.type = BlockType.IMG;
        this.text = "$";
        return this;
    }

    /**
     * Leaves imgWidth and imgHeight unchanged (0 by default); the three-argument overload sets
     * them too.
     */
    public Builder setImgId(int drawId) {
        this.sourecDrawId = drawId;
        this.type = BlockType.IMG;
        this.text = "$";
        return this;
    }

    public Builder setImgId(int drawId, int width, int height) {
        this.sourecDrawId = drawId;
        this.type = BlockType.IMG;
        this.text = "$";
        this.imgWidth = width;
        this.imgHeight = height;
        return this;
    }

    public Builder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public Builder setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public Builder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public Builder setUnderline(boolean isUnderline) {
        this.underline = isUnderline;
        return this;
    }

    public Builder setStrike(boolean isStrike) {
        this.strike = isStrike;
        return this;
    }

    public Builder setStyle(int style) {
        this.style = style;
        return this;
    }

    /**
     * Each call creates a new Block from the current values, so the Builder can be changed and
     * built again.
     */
    public Block build() {
        return new Block(this);
    }
}
