/*
 * Decodes configuration data in two layers, CDUtils.decode and then Base64, and reads the
 * "cms_webviewsdk" string from the resulting JSON. It passes that string to the task's parser and
 * then calls finish. Nothing reaches the parser if any step yields null or an empty string.
 */
package com.uc.webview.export.cd;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base64编码的配置数据任务
 */
public class Base64ConfigTask extends CDBaseTask {

    private static final boolean DEBUG_LOG = CDController.enablePrintLog();
    private static final String TAG = Base64ConfigTask.class.getSimpleName();

    public Base64ConfigTask() {
    }

    public Base64ConfigTask(String data) {
        super(data);
    }

    /**
     * Returns null when CDUtils.decode gives null, when the decoded text is not JSON or lacks the
     * field, or when the field is not a string.
     */
    private static String decodeConfig(String config) {
        String decryptConfig = CDUtils.decode(config);
        if (decryptConfig == null)
            return null;
        try {
            String decodedText = new String(Base64.decode(decryptConfig, Base64.NO_WRAP));
            JSONObject configObj = new JSONObject(decodedText);
            return (String) configObj.get("cms_webviewsdk");
        } catch (JSONException | ClassCastException e) {
            if (CDController.enablePrintLog())
                e.printStackTrace();
        }
        return null;
    }

    @Override
    final public void process() {
        if (CDController.enablePrintLog()) {
            String message = "data: " + data
                    + " parser: " + parser;
        }
        // Without a parser the data is ignored; parse and then finish are called only once a
        // non-empty string is found.
        if (parser != null) {
            String str = decodeConfig(data);
            if (null == str || str.isEmpty()) {
                return;
            }
            parser.parse(str);
            parser.finish();
        }
    }
}
