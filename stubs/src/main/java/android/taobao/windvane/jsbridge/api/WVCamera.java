// Stand-in for WindVane's camera JS API (android.taobao.windvane.jsbridge.api): no JS bridge runs, so no upload service is kept.
package android.taobao.windvane.jsbridge.api;

public class WVCamera {
    public static void registerUploadService(Class<?> uploadService) {
    }
}
