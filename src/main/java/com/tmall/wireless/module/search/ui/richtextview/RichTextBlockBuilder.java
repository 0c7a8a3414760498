package com.tmall.wireless.module.search.ui.richtextview;

import android.graphics.Color;

import com.tmall.wireless.module.search.ui.richtextview.render.ViewSpanRender;

/**
 * Mutable builder for RichTextBlock. Each default value acts as an "unset" marker that
 * RichTextHandler checks before adding the matching span.
 */
public class RichTextBlockBuilder {
	
	public String text = null;
	public String imgUrl = null;
	/**
	 * -1 means no drawable resource, and RichTextHandler then tries the renderer.
	 */
	public int sourecDrawId = -1;
	public int imgWidth;
	public int imgHeight;
	/**
	 * 1 means no RelativeSizeSpan is added.
	 */
	public float textSizeRelative = 1;
	
	public BlockType type = BlockType.TXT;
	
	//text
	public int backgroundColor = -1;
	/**
	 * 0 means no AbsoluteSizeSpan is added.
	 */
	public int textSize = 0;
	/**
	 * Only values above 0 add a StyleSpan, so -1 and Typeface.NORMAL both leave the style as it
	 * is.
	 */
	public int style=-1;
	
	/**
	 * Black is treated as unset, so setting black adds no ForegroundColorSpan.
	 */
	public int textColor = Color.BLACK;
	public boolean underline = false;
	public boolean strike = false;
	
	public ViewSpanRender renderer;
	
	public float getTextSizeRelative(){
		return textSizeRelative;
	}
	
	public RichTextBlockBuilder setTextSizeRelative(float textSizeRelative){
		this.textSizeRelative = textSizeRelative;
		return this;
	}
	
	public RichTextBlockBuilder setSpanRender(ViewSpanRender render){
		this.renderer = render;
		return this;
	}
	
	public RichTextBlockBuilder setText(String text) {
		this.text = text;
		// Sets the type back to TXT. Whichever text or image setter is called last decides the
		// type.
		this.type = BlockType.TXT;
		return this;
	}

	public RichTextBlockBuilder setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
		this.type = BlockType.IMG;
		// An image block's text becomes the one-character placeholder "$", which the image span
		// covers.
		this.text = "$";
		return this;
	}
	
	public RichTextBlockBuilder setImgId(int resId){
		this.sourecDrawId = resId;
		this.type = BlockType.IMG;
		this.text = "$";
		return this;
	}
	
	public RichTextBlockBuilder setImgId(int resId, int width, int height){
		this.sourecDrawId = resId;
		this.type = BlockType.IMG;
		this.text = "$";
		this.imgWidth = width;
		// A width above 0 makes RichTextHandler use this width and height; otherwise the
		// drawable's intrinsic size is used.
		this.imgHeight = height;
		return this;
	}

	public RichTextBlockBuilder setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		return this;
	}

	public RichTextBlockBuilder setTextSize(int textSize) {
		this.textSize = textSize;
		return this;
	}
	
	public RichTextBlockBuilder setTextColor(int textColor) {
		this.textColor = textColor;
		return this;
	}

	public RichTextBlockBuilder setUnderline(boolean underline) {
		this.underline = underline;
		return this;
	}

	public RichTextBlockBuilder setStrike(boolean strike) {
		this.strike = strike;
		return this;
	}
	/**
	 * 样式
	 * @see android.graphics.Typeface
	 */
	public RichTextBlockBuilder setStyle(int style){
		this.style = style;
		return this;
	}
	
	public RichTextBlock build(){
		return new RichTextBlock(this);
	}
}
