/*
 * On devices whose Build.BRAND is samsung, reflectively reads the static array
 * MeasuredText.sCached and nulls every non-null slot. The mWorkPaint and TextPaint.emojiData
 * lookups act only as a guard: if either field is absent, getDeclaredField throws before any slot
 * is cleared. Every failure is logged and nothing propagates to the caller.
 */
package com.taobao.ju.android.sdk.utils;

import android.os.Build;
import android.text.TextPaint;

import com.taobao.verify.Verifier;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class MemoryGCUtil {

	public MemoryGCUtil() {
		// 永不执行，仅保留对 Verifier 类的引用
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * 修复部分三星手机上 MeasuredText.sCached 缓存导致的内存泄露问题。
	 */
	public static void fixSamsungEmojiMemoryLeak(){
		// 当类名为android.text.MeasuredText,需要清理的集合为sCached
		if (Build.BRAND.equalsIgnoreCase("samsung")) {

			String tagName = "MemoryGCUtil";
			Class<?> className = null;
			try {
				className = Class.forName("android.text.MeasuredText");
				Field field = className.getDeclaredField("sCached");
				field.setAccessible(true);
				// The null receiver works because sCached is a static field.
				Object sCached = field.get(null);
				// Array.getLength throws if sCached is null or not an array, and the catch below
				// logs it.
				int mObjFromSCached = Array.getLength(sCached);

				// 只有 mWorkPaint 和 TextPaint.emojiData 字段都存在时，才清理sCached
				Field mWorkPaint_Field = className.getDeclaredField("mWorkPaint");
				mWorkPaint_Field.setAccessible(true);

				Class<?> mWorkPaint_Clazz = TextPaint.class;
				Field mWorkPaint_Field_emojiData = mWorkPaint_Clazz.getDeclaredField("emojiData");
				for (int index_mObjFromSCached = 0; index_mObjFromSCached < mObjFromSCached; index_mObjFromSCached++) {
					Object mObjFromSCachedItem = Array.get(sCached, index_mObjFromSCached);
					if (mObjFromSCachedItem != null) {
						Array.set(sCached, index_mObjFromSCached, null);
					}
				}
			} catch (ClassNotFoundException e) {
				JuLog.e(tagName, e);
			} catch (Throwable e) {
				JuLog.e(tagName, e);
			}
		}
	}
	
	
	
}
