// Stand-in for the Laiwang upload's helpers (com.selrovel.protocol.upload.UploadUtils): a file's extension and media
// type, and the server's answer ("up-resp" header "taskId;index;fragSize", payload JSON with the urls).
package com.selrovel.protocol.upload;

import org.json.JSONObject;

import java.util.Locale;

public class UploadUtils {

    public static String getExtension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? null : fileName.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static MediaType getMediaType(String fileName) {
        String extension = getExtension(fileName);
        if (extension == null) {
            return MediaType.NORMAL_FILE;
        }
        if ("jpeg".equals(extension)) {
            extension = "jpg";
        }
        for (MediaType type : MediaType.values()) {
            if (type.name().toLowerCase(Locale.US).endsWith("_" + extension)) {
                return type;
            }
        }
        return MediaType.NORMAL_FILE;
    }

    public static UploadTaskInfo parseResponse(String header, byte[] payload) {
        UploadTaskInfo info = new UploadTaskInfo();
        try {
            String[] fields = header == null ? new String[0] : header.split(";");
            info.taskId = fields.length > 0 ? fields[0] : null;
            info.upIdx = fields.length > 1 ? Integer.parseInt(fields[1]) : 0;
            info.upFrag = fields.length > 2 ? Integer.parseInt(fields[2]) : 0;
            if (payload != null && payload.length > 0) {
                JSONObject urls = new JSONObject(new String(payload, "UTF-8"));
                info.url1 = urls.optString("url1", null);
                info.url2 = urls.optString("url2", null);
                info.hd = urls.optString("hd", null);
                info.mediaId = urls.optString("mediaId", null);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad upload answer: " + header, e);
        }
        return info;
    }
}
