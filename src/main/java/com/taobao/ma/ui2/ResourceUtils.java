/*
 * Resolves resource ids at runtime from a type and a name through Resources.getIdentifier in the
 * app's own package. Two families of wrappers fix the type: those with only a name return 0 on a
 * miss, and those taking a fallback id return that id instead. In both, a miss is logged, and in
 * debug builds it throws a RuntimeException.
 */
package com.taobao.ma.ui2;

import android.content.Context;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * <h3>资源文件工具类</h3>
 */
public class ResourceUtils {
	
	/**
	 * A release-build miss returns 0, for example for a layout name that does not exist; there is
	 * no null check, so context must be non-null.
	 */
	public static int getResourseIdByName(Context context, String className, String name) {
		int id = context.getResources().getIdentifier(name, className, context.getPackageName());
		if(id == 0){
			Logger.e("Res", "res:" + className + " "+name+" not found,put check the res folder");
			if(EnvConfig.isDebug){
				throw new RuntimeException("res:" + className + " "+name+" not found,put check the res folder");
			}
		}
		return id;
	}
	/**
	 * A null context skips the lookup and returns id.
	 */
	public static int getResourseIdByName(Context context, String className, String name,int id) {
		int resId = id;
		if(null != context){
			resId = context.getResources().getIdentifier(name, className, context.getPackageName());
			// A miss throws in debug builds; release builds log it and return id.
			if(resId == 0){
				Logger.e("Res", "res:" + className + " "+name+" not found,put check the res folder");
				if(EnvConfig.isDebug){
					throw new RuntimeException("res:" + className + " "+name+" not found,put check the res folder");
				}
				resId = id;
			}
		}
		return resId;
	}

	/**
	 * A miss returns id in release builds.
	 */
	public static int getIdByName(Context context, String name, int id){
		// Reassigning the parameter stays local; for example getIdByName(ctx, "title", 7) returns
		// the real id when found, and 7 on a release miss or with a null context.
		id = getResourseIdByName(context, "id", name,id);
		return id;
	}

	/**
	 * Each fallback wrapper differs only in the type string given to getIdentifier, so another
	 * type is added the same way.
	 */
	public static int getAnimByName(Context context, String name, int id){
		id = getResourseIdByName(context, "anim", name,id);
		return id;
	}

	public static int getColorByName(Context context, String name, int id){
		id = getResourseIdByName(context, "color", name,id);
		return id;
	}

	public static int getLayoutIdByName(Context context, String name, int id){
		id = getResourseIdByName(context, "layout", name,id);
		return id;
	}

	public static int getRawIdByName(Context context, String name, int id){
		id = getResourseIdByName(context, "raw", name,id);
		return id;
	}

	public static int getStyleableIdByName(Context context, String name, int id){
		id = getResourseIdByName(context, "styleable", name,id);
		return id;
	}

	public static int getStringIdByName(Context context, String name, int id){
		id = getResourseIdByName(context, "string", name,id);
		return id;
	}

	public static int getDrawableIdByName(Context context, String name, int id){
		id = getResourseIdByName(context, "drawable", name,id);
		return id;
	}

	/**
	 * The wrappers from here on have no fallback and no null check: a null context throws a
	 * NullPointerException, and a release-build miss returns 0.
	 */
	public static int getIdByName(Context context, String name){
		return getResourseIdByName(context, "id", name);
	}

	public static int getAnimByName(Context context, String name){
		return getResourseIdByName(context, "anim", name);
	}

	public static int getColorByName(Context context, String name){
		return getResourseIdByName(context, "color", name);
	}

	public static int getLayoutIdByName(Context context, String name){
		return getResourseIdByName(context, "layout", name);
	}

	public static int getRawIdByName(Context context, String name){
		return getResourseIdByName(context, "raw", name);
	}

	public static int getStyleableIdByName(Context context, String name){
		return getResourseIdByName(context, "styleable", name);
	}

	public static int getStringIdByName(Context context, String name){
		return getResourseIdByName(context, "string", name);
	}

	public static int getDrawableIdByName(Context context, String name){
		return getResourseIdByName(context, "drawable", name);
	}
}
