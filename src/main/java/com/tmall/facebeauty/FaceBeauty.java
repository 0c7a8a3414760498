/*
 * Applies a native beauty filter to a Bitmap through a lazily created singleton, loading the
 * native library once when the class initializes.
 */
package com.tmall.facebeauty;

import android.graphics.Bitmap;

public class FaceBeauty {
	static private FaceBeauty instance = null;
	static private boolean libraryLoaded = false;
	static {
		try {
			System.loadLibrary("JuFaceBeauty");
		    // Reached only if loading succeeds; any failure is swallowed and leaves the flag
		    // false.
		    libraryLoaded = true;
		} catch (Throwable e) {
		}
	}
	
	private FaceBeauty() {
		
	}

	/**
	 * 获取类FaceBeauty的单例引用
	 * @return FaceBeauty  类FaceBeauty的单例引用
	 */
	public static FaceBeauty getInstance()
	{
		if ( instance == null )
			instance = new FaceBeauty();
		return instance;
		
	}
	
	/**
	 * 
	 * @param bitmap  图像
	 * @param smoothIntensity  磨皮效果
	 * @param brightIntensity  同态增强
	 */
	public void faceBeauty(Bitmap bitmap, float smoothIntensity, float brightIntensity)
	{
		// Without the library the call silently does nothing, leaving the bitmap unchanged.
		if ( libraryLoaded == true )
		    jniFaceBeauty(bitmap, smoothIntensity, brightIntensity);
	}
	
	private native void jniFaceBeauty(Bitmap bitmap, float smoothIntensity, float brightIntensity); 
	
	
}
