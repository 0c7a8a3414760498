// Stand-in for the old SDK's image url helper (android.taobao.util, outside code that can't be had): it hands on
// to the held TaoPicUrlProcesser, which keeps the same "base_WxH.ext" rules.
package android.taobao.util;

public class ImageUrlHelper {

    public static class ImageUrlInfo {
        public String baseurl;
        public String ext;
        public int width;
        public int height;
    }

    public static String picUrlProcess(String urlPath, int needHeight) {
        return TaoPicUrlProcesser.changeURLToSize(urlPath, needHeight, needHeight);
    }

    public static ImageUrlInfo parseImageUrl(String urlString) {
        TaoPicUrlProcesser.ImageUrlInfo parsed = TaoPicUrlProcesser.parseImageUrl(urlString);
        if (parsed == null) {
            return null;
        }
        ImageUrlInfo info = new ImageUrlInfo();
        info.baseurl = parsed.baseurl;
        info.ext = parsed.ext;
        info.width = parsed.width;
        info.height = parsed.height;
        return info;
    }
}
