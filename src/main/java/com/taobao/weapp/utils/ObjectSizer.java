/*
 * Debug-only size logging. `sizeOf` measures a Serializable object by writing it with Java
 * serialization into a byte array; `sizeOfDrawable` estimates a bitmap's memory as row bytes times
 * height. While total counting is on, both add their figure to a running page size. A single
 * shared instance holds that total; `destroy` drops it, so the next `getInstance` starts from
 * zero.
 */
package com.taobao.weapp.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.component.WeAppComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSizer {

	private static ObjectSizer instance = new ObjectSizer();
	
	public static ObjectSizer getInstance(){
		if(instance==null){
			instance = new ObjectSizer();
		}
		return instance;
	}
	
	private boolean needCalcTotalSize = false;
	
	private long pageSize = 0;
	
	/**
	 * Non-Serializable objects are ignored. It runs only when size counting is switched on in the
	 * environment and the app is debuggable.
	 */
	public void sizeOf(Object obj) {        
        if (obj instanceof Serializable) {
        	if(!WeAppEnvironment.objSizeCountingOpen){
        		return;
        	}
        	if(!ApkDebugUtils.isApkDebugable()){
        		return;
        	}
        	ObjectOutputStream out = null;
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	try {
				out = new ObjectOutputStream(baos);
				// A serialization failure is swallowed; the logged size is then whatever was
				// written before the error.
				out.writeObject(obj);
			} catch (IOException e) {
			}finally{
				if(out!=null){
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
			StringBuffer log = new StringBuffer();
			if(obj instanceof WeAppComponent){
				log.append("component id: "+((WeAppComponent)obj).getConfigurableViewDO().getViewId()
						+", component:"+obj.toString()+", ");
			}
        	WeAppLogger.debug("ObjectSizer", obj.getClass().getSimpleName().toString(), " obj size:", String.valueOf(baos.size()));
        	
        	if(isNeedCalcTotalSize()){
        		pageSize+=baos.size();
        		WeAppLogger.debug("ObjectSizer", "current page size :",String.valueOf(pageSize));
        	}
        } 
    } 
	
	public void sizeOfDrawable(Drawable drawable, View view){
		if(!ApkDebugUtils.isApkDebugable()){
    		return;
    	}
		long imgsize=0;
		if(drawable instanceof BitmapDrawable){
			Bitmap image = ((BitmapDrawable)drawable).getBitmap();  
			if(image!=null){
				int bitmapRowBytes = image.getRowBytes();
				// For a 100-pixel-wide ARGB_8888 bitmap, row bytes are 400, so 50 rows give 20000
				// bytes.
				imgsize=bitmapRowBytes*image.getHeight();
				WeAppLogger.debug("ObjectSizer", "view id: "+view.getId()+", view:"+view.toString()+", drawable size: "+imgsize);
				if(isNeedCalcTotalSize()){
	        		pageSize+=imgsize;
	        		WeAppLogger.debug("ObjectSizer", "current page size :"+(pageSize));
	        	}
			}
			
		}
	}
	
    /** 
     * Determine whether to calc page total size or not.
     */  
	public boolean isNeedCalcTotalSize() {
		return needCalcTotalSize;
	}

	public void setNeedCalcTotalSize(boolean needCalcTotalSize) {
		this.needCalcTotalSize = needCalcTotalSize;
	}
	
	public void destroy(){
		instance = null;
	}
}
