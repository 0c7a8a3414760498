// Stand-in for Phenix's url scheme helper (com.taobao.phenix.request, obfuscated name): wraps a local file or an app
// resource as an image url. The image source reads an absolute path from disk, so a file stays its path.
package com.taobao.phenix.request;

public class c {
    public static String wrapFile(String path) {
        return path;
    }

    public static String wrapRes(int resId) {
        return "res://" + resId;
    }
}
