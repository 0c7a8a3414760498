/*
 * Entry point for saving and loading the cached template JSON; each call starts a new background
 * task. Reads report through the given Handler, and only the latest read keeps its handler.
 */
package com.taobao.order.template.file;

import android.os.Handler;

public class TemplateFileManager {
	
    public static final String TEMPLATE_FILE_NAME = "order_template.txt";
    public static final String NEW_TEMPLATE_FILE_NAME = "new_order_template.txt";
	
    /**
     * Used as Message.what when a read result is delivered.
     */
    public static int ON_SUCCESS_READ_FILE = 1;

    private TemplateFileReader readTask;

	public void writeTemplateJson(String json) {
		new TemplateFileWriter().execute(new String[]{json});
	}
	
	public void readTemplateJson(Handler handler) {
        // Detaching the previous read's handler means an older read never delivers after a newer
        // one starts.
        if (readTask != null) {
            readTask.onCancelled();
        }

        readTask = new TemplateFileReader();
        readTask.execute(new Handler[]{handler});
    }

    public void clear() {
        if (readTask != null) {
            readTask.onCancelled();
        }
    }
}
