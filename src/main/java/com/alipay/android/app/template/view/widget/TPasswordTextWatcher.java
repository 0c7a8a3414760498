/*
 * Watches a password field of a TEditText. onTextChanged rejects any text containing CJK,
 * full-width, general punctuation, '÷' or '￥' by clearing the field; otherwise it forwards the
 * change to the window's password service, keyed by the element's hashCode. afterTextChanged turns
 * every character that is not '*' into '*'. It sets suppressNextChange so the change caused by
 * masking is not reported as input. The view is captured in the constructor, so the element's view
 * must exist before construction.
 */
package com.alipay.android.app.template.view.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.taobao.verify.Verifier;

public class TPasswordTextWatcher implements TextWatcher {
	private TEditText textElement = null;
	private EditText editText = null;
	private int elementId = -1;

	private boolean suppressNextChange = false;
	public TPasswordTextWatcher(TEditText textElement) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.textElement = textElement;
		this.editText = (EditText)this.textElement.getProparser().view;
		this.elementId = this.textElement.hashCode();
	}
	// 含有中文或全角等字符时返回空串, 否则返回原文本
	private String filterCharacters(CharSequence s){
		boolean filtered = false;
		StringBuilder sb = new StringBuilder();
		int total = s.length();
		for(int i = 0; i < total; i++){
			char c = s.charAt(i);
			Character.UnicodeBlock block = Character.UnicodeBlock.of(c);  
			if(c != '÷' && c !='￥' && block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS && block != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS 
			   && block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A && block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B  
		        && block != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION && block != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS 
		        && block != Character.UnicodeBlock.GENERAL_PUNCTUATION){
				sb.append(c);
			}else{
				filtered = true;
			}
		}
		// A single disallowed character empties the whole result. For example, "ab中" gives ""
		// rather than "ab".
		if(filtered){
			return "";
		}else{
			return sb.toString();
		}
	}
    @Override
    public void afterTextChanged(Editable s) {
    	try{
		if(this.textElement == null){
			return ;
		}
		if (this.editText!=null){
			EditText view = (EditText) this.textElement.getProparser().view;
			String text = filterCharacters(s);
			// A rejected string is replaced, which fires the watcher again with the filtered text.
			if (view != null && !TextUtils.equals(text, s.toString())){
				view.setText(text);
			}else{
				int len = s.length();
			    for (int i = 0; i < len; i++) {
			    	if(s.charAt(i) != '*'){
			    		// 替换为掩码时不再上报给密码服务
			    		suppressNextChange = true;
			    		// Each replace fires onTextChanged again, where the flag swallows that one
			    		// change. Without the flag, the '*' would be sent to the password service
			    		// in place of the real character.
			    		s.replace(i, i+1, "*");
			    	}
			    }
			}
		}
    	}catch(Throwable e){
    		// 忽略
    	}
    }
    @Override
    public void beforeTextChanged (CharSequence s, int start, int count, int after){
    	
    }
    @Override
    public void	onTextChanged (CharSequence s, int start, int before, int count){
    	String text = filterCharacters(s);
		if (!TextUtils.equals(text, s.toString())){
			this.editText.setText(text);
			// An empty result also clears this field's entry in the password service.
			if(TextUtils.isEmpty(text)){
				this.textElement.getWindow().getTemplatePasswordService().clear(elementId);
			}
			return ;
		}
    	if(suppressNextChange){
    		suppressNextChange = false;
    	}else{
    		try{
    	    	this.textElement.getWindow().getTemplatePasswordService().onTextChanged(elementId, s.toString(), start, before, count);
    		}catch(Throwable e){
    			// 忽略
    		}
    	}
    }
    

}
