/*
 * Text view that shows a price with a leading yuan sign and a larger integer part. Each non-null
 * text passed through this setText gets the sign prefixed if it is missing and is split into sized
 * spans.
 */
package com.taobao.android.purchase.kit.widget.basic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.verify.Verifier;

public class PriceView extends TextView {
	
	public PriceView(Context context) {
		super(context);
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public PriceView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	
	public PriceView(Context context,AttributeSet attrs,int def){
		super(context,attrs,def);
	}
	
	@Override  
    public void setText(CharSequence cs,BufferType type) {  
		
		if(cs == null){
			super.setText(null, type);
		}else{
			String txt = cs.toString();
			if (!txt.startsWith("￥")) {
				txt = "￥" + txt;
			}
	        try {

	            float fontSize = getTextSize();
	            // The sign and the decimals use three quarters of the current text size, so at 32
	            // px they get 24 px while the integer part keeps 32.
	            float smallSize = fontSize * 3 / 4;
	            
	            int dotIndex = txt.indexOf(".");
	            int unitIndex = "￥".length();
	    		
		        Spannable styledText = new SpannableString(txt);
		        styledText.setSpan(new AbsoluteSizeSpan((int)smallSize), 0, unitIndex,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		        // For "￥12.50" dotIndex is 3, so "12" is full size and ".50" small; with no dot,
		        // everything after the sign is full size.
		        if(dotIndex > 0){
		        	styledText.setSpan(new AbsoluteSizeSpan((int)fontSize),  unitIndex, dotIndex,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		        	styledText.setSpan(new AbsoluteSizeSpan((int)smallSize),  dotIndex, txt.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		        }else{
		        	styledText.setSpan(new AbsoluteSizeSpan((int)fontSize),  unitIndex, txt.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		        }

	    	    super.setText(styledText, type);
			} catch (Throwable e) {
				super.setText(txt,type);
			} 
	        
	    	    
		}

    } 
	
	
	
}
