/*
 * Keeps an ordered list of RichTextBlocks and renders them into a TextView. show joins every
 * block's text into one SpannableString, then walks the blocks again with a running offset and
 * applies each block's spans to its own character range. applySpan picks the kind of span: style
 * spans for plain text, a RichImageSpan for resource images, or a drawable supplied by the block's
 * renderer.
 */
package com.tmall.wireless.module.search.ui.richtextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextHandler {

	private List<RichTextBlock> blocks = new ArrayList<RichTextBlock>();
	Context context;
	
	public RichTextHandler(Context context) {
		this.context = context;
	}
	
	public void addBlock(RichTextBlock block){
		if(block == null){
			// A null block is rejected here, where it is added, rather than later in show.
			throw new NullPointerException("block is null");
		}
		blocks.add(block);
	}
	
	public void clearBlock(){
		blocks.clear();
	}
	
	public void remove(int index){
		// An index at or past the end is ignored; a negative index still throws from List.remove.
		if(index < blocks.size()){
			blocks.remove(index);
		}
	}
	
	public void show(TextView textView){
		if(textView == null){
			throw new NullPointerException("RichTextHandler textView is null");
		}
		
		StringBuilder sb = new StringBuilder();
		for(RichTextBlock block : blocks){
			sb.append(block.getText());
		}
		SpannableString ss = new SpannableString(sb.toString());
		// The offset moves by each block's text length; blocks "ab" and "$" get the ranges [0,2)
		// and [2,3).
		int index = 0;
		for(RichTextBlock block : blocks){ 
			applySpan(block, ss, index, index + block.getText().length());
			index = index + block.getText().length();
		}
		textView.setText(ss);
	}
	
	private void applySpan(RichTextBlock block, SpannableString ss,int start,int end){
		
		
		// An IMG block with neither a resource id nor a renderer gets no span, so its "$" shows as
		// plain text.
		if(block.getType() == BlockType.TXT){
			if(block.getSpanRenderer() != null){
				applyRendererSpan(block, ss, start, end);
			}else{
				applyTextSpans(block, ss, start, end);
			}
		}else if(block.getType() == BlockType.IMG){
			if(block.getSourceDraw()!=-1){
				Drawable d = context.getResources().getDrawable(block.getSourceDraw());
				// Bounds must be set, because RichImageSpan takes its width and centring from
				// them. A width above 0 uses the block's width and height, otherwise the
				// drawable's intrinsic size.
				if(block.getImgWidth() > 0)
					d.setBounds(0, 0, block.getImgWidth(), block.getImgHeight());
				else{
					d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				}
				
				
				ImageSpan span = new RichImageSpan(d);
				ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else if(block.getSpanRenderer() != null){
				applyRendererSpan(block, ss, start, end);
			}
		}
	}
	
	/**
	 * Each span is added only when its value differs from the builder default, so an unset option
	 * leaves the TextView's own styling in place.
	 */
	private void applyTextSpans(RichTextBlock block, SpannableString ss,int start,int end){

		if(block.isStrike()){
			StrikethroughSpan span = new StrikethroughSpan();
			ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		if(block.isUnderline()){
			UnderlineSpan span = new UnderlineSpan();
			ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		if(block.getStyle() > 0){
			StyleSpan span = new StyleSpan(block.getStyle());
			ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		if(block.getTextSize() > 0){
			AbsoluteSizeSpan span = new AbsoluteSizeSpan(block.getTextSize());
			ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		if(block.getTextColor() != Color.BLACK){
			ForegroundColorSpan span = new ForegroundColorSpan(block.getTextColor());
			ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(block.getTextSizeRelative() != 1){
			RelativeSizeSpan span = new RelativeSizeSpan(block.getTextSizeRelative());
			ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(block.getBackgroundColor() != -1){
			BackgroundColorSpan span = new BackgroundColorSpan(block.getBackgroundColor());
			ss.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	
	}
	
	/**
	 * The renderer gets the context and the block's image URL. The span is created with
	 * ALIGN_BOTTOM, but RichImageSpan draws it centred, and the INCLUSIVE_EXCLUSIVE flag extends
	 * it over text inserted at its start.
	 */
	private void applyRendererSpan(RichTextBlock block, SpannableString ss,int start,int end){
		Drawable dw =block.getSpanRenderer().getDrawable(context, block.getImgUrl());
		RichImageSpan is = new RichImageSpan(dw, ImageSpan.ALIGN_BOTTOM);
		ss.setSpan(is, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	}
	

}
