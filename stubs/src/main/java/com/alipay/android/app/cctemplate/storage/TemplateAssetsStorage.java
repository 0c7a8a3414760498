// Stand-in for the cashier template engine's bundled templates (a billing service's core, can't be had): a
// template shipped as the asset named by its id, or null when the app ships none.
package com.alipay.android.app.cctemplate.storage;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TemplateAssetsStorage {

    public static String readAssetsFile(String tplId, AssetManager assets) {
        try (InputStream in = assets.open(tplId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
