/*
 * Persists each MiscData as a JSON file named by its compoundKey in the MISCDATA folder under the
 * app's files directory, and reads it back. saveData serializes with fastjson and overwrites the
 * file. loadData reads the whole file, decodes it as UTF-8 and parses it back into MiscData.
 * Errors are logged and become a silent no-op or a null result. No locking is done here;
 * MiscDataCache synchronizes on the instance around each call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

/**
 * 文件缓存类:<br>
 * 将配置表保存在MISCDATA目录下<br>
 *
 */
public class MiscFileCache {

	private File cacheDir = null;
	private Context context;

	public MiscFileCache(Context context) {
		this.context = context;
		initCacheDir();
	}

	private void initCacheDir() {
		// mkdir creates only this one folder and depends on the files directory already existing.
		cacheDir = new File(context.getFilesDir() + File.separator + "MISCDATA");
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
	}

	/**
	 * 保存数据
	 * 
	 * @param miscData
	 */
	public void saveData(MiscData miscData) {
		if (miscData == null) {
			return;
		}
		// Using the key as the file name makes a save and a later load with the same compoundKey
		// hit the same file.
		File dateFile = new File(cacheDir, miscData.compoundKey());
		String content = "";
		try {
			content = JSON.toJSONString(miscData);
			if (!dateFile.exists()) {
				dateFile.createNewFile();
			}
		} catch (IOException e) {
			LogUtil3.logError("FileCache", e);
		}
		// Runs even when serialization or createNewFile failed. writeFile then returns early if
		// the file is missing or the content is empty.
		writeFile(dateFile, content);
	}

	private void writeFile(File dateFile, String content) {
		if (!dateFile.exists() || TextUtils.isEmpty(content)) {
			return;
		}
		FileOutputStream fileOS = null;
		try {
			// The stream is opened without append, so each save replaces the previous content.
			fileOS = new FileOutputStream(dateFile);
			byte[] bytes = content.getBytes();
			fileOS.write(bytes);

		} catch (FileNotFoundException e) {
			LogUtil3.logError("FileCache", e);
		} catch (IOException e) {
			LogUtil3.logError("FileCache", e);
		} finally {
			if (fileOS != null) {
				try {
					fileOS.close();
				} catch (IOException e) {
					LogUtil3.logError("FileCache", e);
				}
			}
		}
	}

	public MiscData loadData(String filename) {
		MiscData miscData = null;
		String content = null;
		// A null or empty name returns null, which is where MiscDataCache's null key ends up.
		if (!TextUtils.isEmpty(filename)) {
			File dateFile = new File(cacheDir, filename);
			content = readFile(dateFile);
			if (!TextUtils.isEmpty(content)) {
				try {
					miscData = JSON.parseObject(content, MiscData.class);
				} catch (Exception e) {
					LogUtil3.logError("FileCache", e);
				}
			}
		}
		return miscData;
	}

	private static String readFile(File file) {
		// A missing file is an ordinary cache miss and returns null.
		if (!file.exists()) {
			return null;
		}
		FileInputStream fileIs = null;
		String content = null;
		try {
			fileIs = new FileInputStream(file);
			int size = fileIs.available();
			// Read the entire file into a local byte buffer.
			byte[] buffer = new byte[size];
			fileIs.read(buffer);
			// Convert the buffer into a string.
			content = EncodingUtils.getString(buffer, "UTF-8");

		} catch (FileNotFoundException e) {
			LogUtil3.logError("FileCache", e);
		} catch (IOException e) {
			LogUtil3.logError("FileCache", e);
		} finally {
			if (fileIs != null) {
				try {
					fileIs.close();
				} catch (IOException e) {
					LogUtil3.logError("FileCache", e);
				}
			}
		}
		return content;
	}
}
