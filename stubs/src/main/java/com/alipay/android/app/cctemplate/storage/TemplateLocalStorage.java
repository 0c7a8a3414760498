// Stand-in for the cashier template engine's local store (a billing service's core, can't be had): each template
// is kept as JSON in a file of its id under the app's files.
package com.alipay.android.app.cctemplate.storage;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.cctemplate.model.Template;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TemplateLocalStorage {

    private static final TemplateLocalStorage INSTANCE = new TemplateLocalStorage();

    public static TemplateLocalStorage getInstance() {
        return INSTANCE;
    }

    private static File fileOf(Context context, String tplId) {
        return new File(new File(context.getFilesDir(), "cctemplate"), tplId + ".json");
    }

    public synchronized boolean saveTemplate(Context context, String tplId, Template template) {
        File file = fileOf(context, tplId);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(JSON.toJSONString(template).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized Template getTemplate(Context context, String tplId) {
        File file = fileOf(context, tplId);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return JSON.parseObject(new String(bytes, 0, read, StandardCharsets.UTF_8), Template.class);
        } catch (Exception e) {
            return null;
        }
    }
}
