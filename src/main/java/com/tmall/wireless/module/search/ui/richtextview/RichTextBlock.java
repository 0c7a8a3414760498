/*
 * Holds one segment of rich text, either text with style options or an image, whose values are
 * copied from a RichTextBlockBuilder. RichTextHandler reads them through the getters to pick and
 * configure spans.
 */
package com.tmall.wireless.module.search.ui.richtextview;

import com.tmall.wireless.module.search.ui.richtextview.render.ViewSpanRender;

public class RichTextBlock {
	
	private String text;
	private String imgUrl;
	/**R.drawable*/
	public int sourceDraw;
	private int imgWidth;
	private int imgHeight;
	private float textSizeRelative;
	private BlockType type;
	
	
	//text
	private int backgroundColor;
	private int textSize;
	private int textColor;
	private int style;
	private boolean underline;
	private boolean strike;
	
	private ViewSpanRender renderer;
	
	public int getImgWidth() {
		return imgWidth;
	}
	
	public int getImgHeight() {
		return imgHeight;
	}
	
	/**
	 * Private, so blocks are created only through the builder constructor.
	 */
	private RichTextBlock(){
		
	}
	
	/**
	 * Values are copied, so later changes to the builder do not affect this block; the builder's
	 * sourecDrawId becomes sourceDraw.
	 */
	public RichTextBlock(RichTextBlockBuilder builder){
		this.text = builder.text;
		this.imgWidth = builder.imgWidth;
		this.imgHeight = builder.imgHeight;
		this.type = builder.type;
		this.imgUrl = builder.imgUrl;
		this.backgroundColor = builder.backgroundColor;
		this.textSize = builder.textSize;
		this.type = builder.type;
		this.textColor = builder.textColor;
		this.underline = builder.underline;
		this.strike = builder.strike;
		this.style = builder.style;
		this.renderer = builder.renderer;
		this.sourceDraw = builder.sourecDrawId;
		this.textSizeRelative = builder.textSizeRelative;
	}
	
	public float getTextSizeRelative(){
		return textSizeRelative;
	}
	
	public int getSourceDraw(){
		return sourceDraw;
	}

	/**
	 * Image blocks hold "$" here, the one character that their image span covers.
	 */
	public String getText() {
		return text;
	}

	public BlockType getType() {
		return type;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getTextSize() {
		return textSize;
	}
	
	public int getTextColor() {
		return textColor;
	}

	public boolean isUnderline() {
		return underline;
	}

	public boolean isStrike() {
		return strike;
	}
	
	public int getStyle() {
		return style;
	}
	
	public ViewSpanRender getSpanRenderer() {
		return renderer;
	}

}
