/*
 * Holds a list of floor models, where each Model is a map of raw fields. Its put also copies known
 * keys into typed fields. A listener lets a floor report a size change, and getKey hashes the
 * fields that identify a floor.
 */
package com.taobao.ju.android.homepage.model.boxlist;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.HashMap;
import java.util.List;

public class Response extends BaseNetResponse {
	
	public Data data;
	
	public static class Data {
		public List<Model> model;
	};
	
	@Override
	public Object getData() {
		return data;
	}
	
	/**
	 * 每个楼层数据
	 */
    public static class Model extends HashMap<String,Object> {
 
    	public boolean isDirty;
        public String location;
        public String extendParam;
        public boolean lazyload;
        public int pageHeight, pageWidth;
        public String defaultBg;
        public SizeChangeListener listener;
        
        public interface SizeChangeListener {
            public void onSizeChanged();
        }
        
        public void sizeChange() {
            // Does nothing when no listener is set.
            if(listener!=null) listener.onSizeChanged();
        }
        
        /**
         * Joins lazyload, location and extendParam into one string and returns its hash, so floors
         * with equal values get equal keys. For example, true, "a" and null hash
         * "lazyload=truelocation=aextendParam=null". Different strings can still collide.
         */
        public int getKey() {
            String key = "lazyload="+lazyload+"location="+location+"extendParam="+extendParam;
            return key.hashCode();
        }
        
        @Override
        public Object put(String key, Object value) {
            // A String goes through Boolean.parseBoolean, so anything other than "true" in any
            // case gives false. A Boolean is used as is, and other types leave the field
            // unchanged.
            if("lazyload".equals(key)) {
                if(value instanceof String) lazyload = Boolean.parseBoolean((String)value);
                else if(value instanceof Boolean) lazyload = (Boolean)value;
            } else if("location".equals(key)) {
                if(value instanceof String) location = (String)value;
            } else if("extendParam".equals(key)) {
                if(value instanceof String) extendParam = (String)value;
            } else if("pageHeight".equals(key)) {
                if(value instanceof String) {
                    // A non-numeric string leaves pageHeight unchanged, and non-String values such
                    // as an Integer are ignored; pageWidth below follows the same rules.
                    try { pageHeight = Integer.parseInt((String)value);} 
                    catch (NumberFormatException NFE) {}
                } 
            } else if("pageWidth".equals(key)) {
                if(value instanceof String) {
                    try{ pageWidth = Integer.parseInt((String)value);}
                    catch (NumberFormatException NFE){}
                }
            }
            // The raw value is stored in the map for every key and type, including the keys copied
            // above.
            return super.put(key, value);
        }
        
    }
}
