/*
 * Persists MiscData objects as JSON, one file per compound key, inside a MISCDATA directory under
 * the app's files dir. writeToFile serializes the object, makes sure the directory and file exist,
 * and then overwrites the file. Both readFromFile variants read a whole file as UTF-8 and
 * deserialize it. They return null when the key is empty, the file is missing or empty, or parsing
 * fails. clear deletes the directory recursively, and the next write creates it again. I/O errors
 * are logged through JuLog instead of being thrown.
 */
package com.taobao.ju.android.common.miscdata.cache;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.uitl.JsonMapper;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

/**
 * 将MiscData数据缓存到文件系统
 */
public class FileCache {
	/**
	 * MISCDATA配置项存储位置
	 */
	public static final String MISCDATA_FILE_NAME = "MISCDATA";

	private Context mContext;
	private File mMiscDataFile = null;

	public FileCache(Context context) {
		this.mContext = context;
		init();
	}

	private void init() {
		// The instance method and the static readFromFile(Context, MiscType) build this same path,
		// so both see the same files.
		mMiscDataFile = new File(mContext.getFilesDir() + File.separator + MISCDATA_FILE_NAME);
		if (!mMiscDataFile.exists()) {
			// clear() deletes it; writeToFile creates it again.
			mMiscDataFile.mkdir();
		}
	}

	/**
	 * 将数据data写入文件系统
	 */
	public void writeToFile(MiscData data) {
		if (data != null) {
			// The file name is the object's compound key, so writing the same key again overwrites
			// the earlier entry.
			File file = new File(mMiscDataFile, data.compoundKey());
			// If pojo2json throws, json stays empty and the inner writeToFile skips writing, which
			// leaves any older file content untouched.
			String json = "";
			try {
				json = JsonMapper.pojo2json(data);
				if (!mMiscDataFile.exists()) {
					mMiscDataFile.mkdir();
				}
				if (!file.exists()) {
					file.createNewFile();
				}
			} catch (IOException e) {
				JuLog.e(FileCache.class.getSimpleName(), e);
			}

			// This runs even if file creation failed, because the inner method checks existence
			// itself.
			writeToFile(file, json);
		}
	}

	private void writeToFile(File file, String data) {
		// Writing needs an existing file and non-empty text, so this method never creates a file
		// and never writes an empty one.
		if (file.exists() && !TextUtils.isEmpty(data)) {
			FileOutputStream fos = null;
			try {
				// Opening without append truncates the file, so each write replaces the whole
				// record.
				fos = new FileOutputStream(file);
				byte[] targetBytes = data.getBytes();
				fos.write(targetBytes);
			} catch (FileNotFoundException e) {
				JuLog.e(FileCache.class.getSimpleName(), e);
			} catch (IOException e) {
				JuLog.e(FileCache.class.getSimpleName(), e);
			} finally {
				if (fos != null)
					try {
						fos.close();
					} catch (IOException e) {
						JuLog.e(FileCache.class.getSimpleName(), e);
					}
			}
		}
	}

	/**
	 * The static variant needs only a Context, so callers can read an entry without constructing a
	 * FileCache.
	 */
	public static MiscData readFromFile(Context context, MiscType miscType){
		MiscData data = null;

		String compoundKey = miscType.compoundKey();
		if(!TextUtils.isEmpty(compoundKey)){
			File miscDataFile = new File(context.getFilesDir() + File.separator + FileCache.MISCDATA_FILE_NAME);

			String json = readFromFile(new File(miscDataFile, compoundKey));
			if (!TextUtils.isEmpty(json)) {
				try {
					data = JsonMapper.json2pojo(json, MiscData.class);
				} catch (Exception e) {
					JuLog.e(FileCache.class.getSimpleName(), e);
				}
			}
		}

		return data;
	}

	/**
	 * 根据传入key从文件系统读取对应所缓存的MiscData
	 */
	public MiscData readFromFile(String compoundKey) {
		MiscData data = null;

		if (!TextUtils.isEmpty(compoundKey)) {
			String json = readFromFile(new File(mMiscDataFile, compoundKey));
			if (!TextUtils.isEmpty(json)) {
				try {
					data = JsonMapper.json2pojo(json, MiscData.class);
				} catch (Exception e) {
					JuLog.e(FileCache.class.getSimpleName(), e);
				}
			}
		}

		return data;
	}

	public static String readFromFile(File file) {
		String data = null;

		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				// The buffer is sized from available() and filled with a single read call.
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				// The bytes are decoded as UTF-8 before JSON parsing.
				data = EncodingUtils.getString(buffer, "UTF-8");
			} catch (FileNotFoundException e) {
				JuLog.e(FileCache.class.getSimpleName(), e);
			} catch (IOException e) {
				JuLog.e(FileCache.class.getSimpleName(), e);
			} finally {
				if (fis != null)
					try {
						fis.close();
					} catch (IOException e) {
						JuLog.e(FileCache.class.getSimpleName(), e);
					}
			}
		}

		return data;
	}

	public void clear() {
		if (mMiscDataFile.exists()) {
			deleteDir(mMiscDataFile);
		}
	}

	/**
	 * Deletion is depth-first and stops at the first child that fails, returning false and leaving
	 * the rest in place.
	 */
	private boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					boolean success = deleteDir(new File(dir, children[i]));
					if (!success) {
						return false;
					}
				}
			}
		}
		// By this point a directory has been emptied. A plain file is deleted directly.
		return dir.delete();
	}
}
