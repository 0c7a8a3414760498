// Stand-in for the photo picker's posture template reader (com.taobao.android.pissarro.util, not in the tree): reads
// a template file into a template (null when it can't be read).
package com.taobao.android.pissarro.util;

import com.taobao.android.alinnkit.posture.PostureMatchTemplate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PostureTemplateUtils {
    public static PostureMatchTemplate generatePostureMatchTemplate(InputStream in) {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new PostureMatchTemplate(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
