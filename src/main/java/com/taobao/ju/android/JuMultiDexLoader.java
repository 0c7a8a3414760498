/*
 * Makes classes packaged in the asset archive classes.zip loadable by the app's own class loader.
 * loadSecondDex first copies the archive into private storage, recopying whenever
 * isAppVersionChanged reports a new version code. It then opens the copy with a DexClassLoader and
 * uses reflection to append that loader's internal dex arrays to the app loader's arrays. API 14
 * and above use BaseDexClassLoader's pathList, levels below 11 use PathClassLoader's fields, and
 * levels 11 to 13 throw. mergeArray does every array concatenation, and the version check keeps
 * process-wide state in two static fields.
 */
package com.taobao.ju.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.taobao.ju.android.sdk.utils.JuLog;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class JuMultiDexLoader {

	
	/**
	 * Installed version code, read once per process; -1 means not yet read or the package lookup
	 * failed.
	 */
	private static int versionCode = -1;
	/**
	 * Version code last stored in preferences; -1 means not yet read, and 0 is what a first run
	 * with no stored key yields.
	 */
	private static int lastVersionCode = -1;

	public JuMultiDexLoader() {
	}

	/**
	 * Any failure is only logged, so the app keeps running without the extra classes rather than
	 * crashing here.
	 */
	public void loadMultiDex(Context context) {
		try {
			loadSecondDex(context);
		} catch (Exception e) {
			Log.e("JuMultiDexLoader", "Cannot load multi dex files." + e);
		}
	}

	public void loadSecondDex(Context context) throws Exception {

		File dexInternalStoragePath = new File(context.getDir("dex",
				Context.MODE_PRIVATE), "classes.zip");
		
		// On a version change the old copy is deleted, so an archive from a previous build is
		// never loaded.
		boolean appVersionChanged = isAppVersionChanged(context);
		if (appVersionChanged) {
			dexInternalStoragePath.delete();
		}

		if (!dexInternalStoragePath.exists() || appVersionChanged) {
			dexInternalStoragePath.createNewFile();
			// A failed copy removes the partial file, so the next launch copies again instead of
			// loading a truncated archive.
			if (!prepareDex(context, "classes.zip", dexInternalStoragePath)) {
				dexInternalStoragePath.delete();
				throw new IOException("Cannot copy classes.zip.");
			}
		}

		// 通过反射合并dex 文件
		if (Build.VERSION.SDK_INT >= 14) {
			loadDexForAPI14(context, dexInternalStoragePath);
		} else if (Build.VERSION.SDK_INT >= 11) {
			throw new Exception(
					"Do not have matched strategy to load the second dex.");
		} else {
			loadDexForAPI11(context, dexInternalStoragePath);
		}
	}

	/* api-levels >= 14 */
	private void loadDexForAPI14(Context context, File dex) throws Exception {

		Class<?> baseDexClassLoader = Class.forName("dalvik.system.BaseDexClassLoader");
		Field pathListField = baseDexClassLoader.getDeclaredField("pathList");
		pathListField.setAccessible(true);

		// This read only works if the app's loader is a BaseDexClassLoader subclass, since the
		// field is looked up on that class.
		Object pathList = pathListField.get(context.getClassLoader());

		Field dexField = pathList.getClass().getDeclaredField("dexElements");
		dexField.setAccessible(true);

		Object dexObj = dexField.get(pathList);
		
		File outputDir = context.getDir("outdex", Context.MODE_PRIVATE);
		// The DexClassLoader only opens and optimizes the archive into the private outdex
		// directory; just its element array is kept afterwards.
		DexClassLoader dcl = new DexClassLoader(dex.getAbsolutePath(), outputDir.getAbsolutePath(), null, context.getClassLoader());

		Object dclDexObj = getElementArray(dcl);

		// The array component type is taken from the first element's runtime class, so the new
		// loader must hold at least one element.
		Class<?> entryClazz = Array.get(dclDexObj, 0).getClass();
		// Host elements come first, so a class present in both keeps resolving to the app's own
		// copy.
		Object bigArray = mergeArray(entryClazz, dexObj,dclDexObj);
		dexField.set(pathList, bigArray);
	}

	/* api-levels >= 14 */
	private Object getElementArray(Object classLoader) throws Exception{
		
		// Same reflective path as loadDexForAPI14, but applied to whichever loader is passed in.
		Class<?> baseDexClassLoader = Class.forName("dalvik.system.BaseDexClassLoader");
		Field pathListField = baseDexClassLoader.getDeclaredField("pathList");
		pathListField.setAccessible(true);
		Object pathList = pathListField.get(classLoader);

		Field dexField = pathList.getClass().getDeclaredField("dexElements");
		dexField.setAccessible(true);
		return dexField.get(pathList);
	}
	
	/* api-levels < 11 */
	@SuppressWarnings("unchecked")
	private void loadDexForAPI11(Context context, File dex) throws Exception {

		// The old PathClassLoader keeps four parallel arrays, and all four are extended in the
		// same order so that index i keeps describing one archive.
		Class<PathClassLoader> mClazz = PathClassLoader.class;

		ClassLoader dclLoader = context.getClassLoader();
		Field mPathsField =  mClazz.getDeclaredField("mPaths");
		mPathsField.setAccessible(true);
		Object mPaths = mPathsField.get(dclLoader);

		Field mDexsField =  mClazz.getDeclaredField("mDexs");
		mDexsField.setAccessible(true);
		Object mDexsArr =  mDexsField.get(dclLoader);

		Field mZipsField =  mClazz.getDeclaredField("mZips");
		mZipsField.setAccessible(true);
		Object mZipsArr =  mZipsField.get(dclLoader);

		Field mFilesField =  mClazz.getDeclaredField("mFiles");
		mFilesField.setAccessible(true);
		Object mFilesArr =  mFilesField.get(dclLoader);

		File dexFile = Environment.getExternalStorageDirectory();
		File dexInternalStoragePath = new File(new File(dexFile,"dex"), "classes.zip");
		File outputDir = new File(dexFile,"outdex");

		outputDir = context.getDir("outdex", Context.MODE_PRIVATE);
		DexClassLoader dcl = new DexClassLoader(dex.getAbsolutePath(), outputDir.getAbsolutePath(), null, context.getClassLoader());

		Field dclmDexsField =  DexClassLoader.class.getDeclaredField("mDexs");
		dclmDexsField.setAccessible(true);
		Object dclmDexsArr =  dclmDexsField.get(dcl);

		Field dclmZipsField =  DexClassLoader.class.getDeclaredField("mZips");
		dclmZipsField.setAccessible(true);
		Object dclmZipsArr =  dclmZipsField.get(dcl);

		Field dclmFilesField =  DexClassLoader.class.getDeclaredField("mFiles");
		dclmFilesField.setAccessible(true);
		Object dclmFilesArr =  dclmFilesField.get(dcl);

		Class<?> dexClazz = Class.forName("dalvik.system.DexFile");
		Object bigmDexsArr = mergeArray(dexClazz, mDexsArr,dclmDexsArr);
		mDexsField.set(dclLoader, bigmDexsArr);

		Class<?> zipClazz = Class.forName("java.util.zip.ZipFile");
		Object bigmZipsArr = mergeArray(zipClazz, mZipsArr,dclmZipsArr);
		mZipsField.set(dclLoader,bigmZipsArr);

		Class<?> fileClazz = Class.forName("java.io.File");
		Object bigmFilesArr = mergeArray(fileClazz, mFilesArr, dclmFilesArr);
		mFilesField.set(dclLoader,bigmFilesArr);

		// mPaths holds strings, so the appended File entries are turned into absolute paths to
		// keep it parallel with mFiles.
		String[] dclFilePaths = new String[Array.getLength(dclmFilesArr)];
		for (int i = 0;i < dclFilePaths.length; ++i) {
			
			File entryFile = (File)Array.get(dclmFilesArr, i);
			String absolutePath = entryFile.getAbsolutePath();
			dclFilePaths[i] = absolutePath;
		}
		
		Object bigmPathsArr = mergeArray(String.class, mPaths, dclFilePaths);
		mPathsField.set(dclLoader,bigmPathsArr);
	}

	private boolean prepareDex(Context context, String dexName,
			File dexInternalStoragePath) {

		BufferedInputStream bis = null;
		OutputStream dexWriter = null;

		final int BUF_SIZE = 5000;

		try {
			bis = new BufferedInputStream(context.getAssets().open(dexName));
			dexWriter = new BufferedOutputStream(new FileOutputStream(
					dexInternalStoragePath));
			byte[] buf = new byte[BUF_SIZE];
			int len;
			// read returns -1 at end of stream, which ends the loop; each chunk is at most 5000
			// bytes.
			while ((len = bis.read(buf, 0, BUF_SIZE)) > 0) {
				dexWriter.write(buf, 0, len);
			}
			dexWriter.close();
			bis.close();
			return true;
		} catch (IOException e) {
			// Both streams are closed on failure, and false tells loadSecondDex to delete the file
			// and throw.
			if (dexWriter != null) {
				try {
					dexWriter.close();
				} catch (IOException ioe) {
					JuLog.e("JuMultiDexLoader", ioe);
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException ioe) {
					JuLog.e("JuMultiDexLoader", ioe);
				}
			}
			return false;
		}
	}
	
	private Object mergeArray(Class<?> clazz,Object... vos){
		
		// Returns null when there is no type or there are no input arrays; a null array inside vos
		// fails in Array.getLength.
		if(clazz == null || vos == null || vos.length <= 0){
			return null;
		}
		
		ArrayList<Object> configs = new ArrayList<Object>();
		for(Object vo : vos){
			int length = Array.getLength(vo);
			for(int i=0; i< length; i++){
				Object obj = Array.get(vo, i);
				configs.add(obj);
			}
		}
		
		// The result is typed with clazz so the reflective field set accepts it; for example, 2
		// host entries plus 1 new entry give a length-3 array.
		Object newArr = Array.newInstance(clazz, configs.size());
		for (int i = 0; i < configs.size(); i++) {
		      Array.set(newArr, i, configs.get(i));
		}
		
		return newArr;
	}
	
    public boolean isAppVersionChanged(Context context) {
        if (versionCode == -1) {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                try {
                    PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
                    versionCode = packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    JuLog.e("JuMultiDexLoader", e);
                }
            }
        }
        String KEY_APP_VERSION_CODE = "KEY_APP_VERSION_CODE";
        SharedPreferences preferences = context.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
        if (lastVersionCode == -1) {
            lastVersionCode = preferences.getInt(KEY_APP_VERSION_CODE, 0);
        }
        // The new code is saved only when it differs and was actually read, so a failed lookup
        // never overwrites the stored value.
        if (lastVersionCode != versionCode && versionCode != -1) {
            preferences.edit().putInt(KEY_APP_VERSION_CODE, versionCode).apply();
        }
        // For example, a stored 0 on first run against installed code 5 returns true; stored 5
        // against 5 returns false.
        return lastVersionCode == versionCode ? false : true;
    }
}
