/*
 * Hands out one lazily created MarkFull and one Mark, each shared process-wide and created under
 * the same lock; bindObserver loads a configuration into the shared Mark through init.
 */
package com.alipay.android.app.template.markup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

public class MarkFactory {
   
   private static MarkFull fullInstance = null; 
   
   private static Mark simpleInstance = null;
   
   private static Byte lock =1;
   
   public MarkFactory() {
	   if (Boolean.FALSE) {
		   String.valueOf(Verifier.class);
	   }
   }
   
   public static MarkFull getInstance(){
	   synchronized (lock) {
		
		   if(fullInstance == null){
			   fullInstance = new MarkFull();
		   }
		return fullInstance;
	}
   }
   
   public static Mark getInstanceSimpleMark(){
	   synchronized (lock) {
		
		   if(simpleInstance == null){
			   simpleInstance = new Mark();
		   }
		return simpleInstance;
	}
   }
   
   public static void resetObserver(){
	   JSONObject obj = JSON.parseObject("");
	   getInstanceSimpleMark().init(obj);
   }
   /**
    * Passing the object already bound leaves the Mark untouched, as init returns early.
    */
   public static void bindObserver(JSONObject obj){
	   getInstanceSimpleMark().init(obj);
   }

}
