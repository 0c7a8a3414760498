/*
 * Background task that reads the cached template file on a worker thread and posts its text to a
 * Handler on completion. The handler is taken from the execute argument and dropped by
 * onCancelled, so a detached task finishes silently.
 */
package com.taobao.order.template.file;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.taobao.order.OrderSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class TemplateFileReader extends AsyncTask<Handler, Integer, String> {
	
    /**
     * Set on the worker thread and read when delivering; null means no message is sent.
     */
    private Handler handler;

    @Override
    protected String doInBackground(Handler... params) {

        return readTemplate(params);
    }

    @Override
    protected void onPostExecute(String result) {

        deliverResult(result);
    }

    protected  String readTemplate(Handler... params) {
        String  result = "";
        // Only the first handler argument is used.
        if (params != null && params[0] != null) {
            handler = params[0];
        }

        result = readFile();

        return result;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();

        // Clearing the handler stops deliverResult from sending, even if the read still completes.
        handler = null;
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);

        if (handler != null) {
            Message message = new Message();
            message.obj = result;
            message.what = TemplateFileManager.ON_SUCCESS_READ_FILE;
            // The message is sent with ON_SUCCESS_READ_FILE even when the read failed, and then
            // obj is the empty string; it is placed ahead of pending messages.
            handler.sendMessageAtFrontOfQueue(message);
        }
    }
    
    
	
	/**
	 * Reads new_order_template.txt from the app files directory; with no app context the result is
	 * "".
	 */
	private String readFile() {
		String result = "";
		if (OrderSdk.getAppContext() != null) {
			BufferedReader reader = null;
			FileReader fileReader = null;
			try {
				File file = new File(OrderSdk.getAppContext().getFilesDir(), TemplateFileManager.NEW_TEMPLATE_FILE_NAME);
				fileReader = new FileReader(file);
				reader = new BufferedReader(fileReader);
				String str = reader.readLine();
				while(str != null) {
					// Lines are joined without separators, so line breaks in the file are lost.
					result = result + str;
					str = reader.readLine();
				}
				
				OrderSdk.getLog().d(TemplateFileReader.class.getSimpleName(), result);
				
			} catch (IOException e) {
				e.printStackTrace();
				// A missing or unreadable file gives an empty result, not a partial one.
				result = "";
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						
					}
				}
			}
		}
		
		return  result;
	}
    
}
