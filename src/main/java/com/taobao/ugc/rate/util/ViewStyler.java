/*
 * Applies server-supplied style strings to views, skipping empty values and swallowing parse
 * failures so a bad value leaves the view's current look.
 */
package com.taobao.ugc.rate.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewStyler {

	public static void setText(TextView view,CharSequence text){
		if(!TextUtils.isEmpty(text)){
			view.setText(text);
		}
	}
	
	/**
	 * 设置文字颜色，色值由服务端下发
	 * @param tv
	 * @param textColor
	 */
	public static void setTextColor(TextView tv,String textColor){
		if(!TextUtils.isEmpty(textColor)){
			try{
				// Color.parseColor throws IllegalArgumentException on text it cannot read, and the
				// empty catch keeps the old color.
				tv.setTextColor(Color.parseColor(textColor));
			}catch(Exception e){
			}
		}
	}
	
	
	public static void setTextSize(TextView tv,String textSize){
		if(!TextUtils.isEmpty(textSize)){
			int size = TextParser.parse(textSize);
			// A font of "24,32" parses to 32 and is halved by integer division to 16 sp; a parsed
			// 0 leaves the size unchanged.
			if(size != 0){
				//字体大小减半
				tv.setTextSize(size/2);
			}
		}
		
	}
	
	
	public static void setTextSize(TextView tv,int textSize){
		if(textSize != 0){
			// This is integer division, so an odd size rounds down, e.g. 25 becomes 12.
			tv.setTextSize(textSize/2);
		}
		
	}
	
	public static void setTextTypeface(TextView tv,String typefaceParam){
		int type = TextParser.parseTypeface(typefaceParam);
		if(type != 0){
			// TextParser returns only 0 or 1, and 1 is Typeface.BOLD, so bold is the only style
			// applied here.
			Typeface typeface = Typeface.defaultFromStyle(type);
			tv.setTypeface(typeface);
		}
		
		
	}
	
	/**
	 * 同时设置字体大小和typeface
	 * @param tv
	 * @param font
	 */
	public static void setTextFont(TextView tv,String font){
		// One font string drives both steps: "24,32,bold" yields size 16 and bold, since the size
		// reads only the second comma field.
		setTextSize(tv, font);
		setTextTypeface(tv, font);
	}
	
	public static void setBackgroundColor(View view,String color){
		if(!TextUtils.isEmpty(color)){
			try{
				view.setBackgroundColor(Color.parseColor(color));
			}catch(Exception e){
			}
		}
		
	}
	
	public static void setEnabled(View view,boolean enabled){
		// Calls setEnabled only when the state actually changes.
		if(view.isEnabled() != enabled){
			view.setEnabled(enabled);
		}
	}
}
