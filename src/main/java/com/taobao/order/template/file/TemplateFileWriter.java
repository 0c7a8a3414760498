/*
 * Background task that saves template JSON to new_order_template.txt in the app files directory,
 * the file TemplateFileReader reads. It writes on a worker thread and logs success or failure back
 * on completion.
 */
package com.taobao.order.template.file;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.order.OrderSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TemplateFileWriter extends AsyncTask<String, Boolean, Boolean>{
	
	private static final String TAG = TemplateFileWriter.class.getSimpleName();

    @Override
    protected Boolean doInBackground(String... params) {

        return writeInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

        onResult(aBoolean);
    }

    protected Boolean writeInBackground(String... params) {
        boolean result = false;
        // Null or empty JSON writes nothing and reports failure.
        if (params != null && !TextUtils.isEmpty(params[0])) {
            result = writeFile(params[0]);
        }

        return  result;
    }

    protected void onResult(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        // aBoolean is never null here, because writeInBackground always returns a boolean.
        if (aBoolean) {
            OrderSdk.getLog().d(TAG, "save is success");
        } else {
            OrderSdk.getLog().e(TAG, "save is fail");
        }
    }


    
	private boolean writeFile(String data) {
		boolean result = false;
		if (OrderSdk.getAppContext() != null) {
			FileOutputStream out = null;
			
			File file = new File(OrderSdk.getAppContext().getFilesDir(), TemplateFileManager.NEW_TEMPLATE_FILE_NAME);
			// The old file is deleted first, so a failed write leaves no stale template behind.
			if (file.exists()) {
				file.delete();
			}
			
			try {
				
				out = new FileOutputStream(file);
				// Bytes use the platform default charset, which must match the FileReader used
				// when reading back.
				out.write(data.getBytes());
				result = true;
				
			} catch (IOException e) {
				e.printStackTrace();
				// A partly written file is removed so the reader never sees truncated JSON.
				if (file.exists()) {
					file.delete();
				}
				
			} finally {
				
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						
					}
				}
			}
		}
		
		return  result;
	}

}
