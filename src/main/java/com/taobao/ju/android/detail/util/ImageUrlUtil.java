/*
 * Parses the _WxH size segment and the file name out of image URLs, and asks the shared image
 * loader adapter for a suitable URL or for the sizes it has cached. findCachedImage combines
 * these: it takes the requested size from the URL and picks the cached image with the largest
 * shorter side not below it. It then rewrites the URL's size segment to that side. The returned
 * ImageInfo says whether to switch URLs and whether the image is large enough for full screen.
 */
package com.taobao.ju.android.detail.util;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.model.ImageInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlUtil {
    /**
     * Marker stripped from the URL only for the adapter's cached-size lookup in findCachedImage.
     */
    public static final String FILTERED_SUFFIX = "END_IMAGE_URL";

    /**
     * Multiplied by CommonUtils.screen_density in findCachedImage; a chosen cached side at least
     * that large sets needFullscreen.
     */
    public static int TBImageQuailtyStrategy_CDN_SIZE_160 = 160;

    /**
     * 通过图片加载适配器决定合适的url
     */
    public static String decideUrl(String url, int edge) {
        return DetailAdapterManager.imageLoaderAdapter.decideUrl(url, new ImageSize(edge, edge));
    }

    /**
     * 通过图片加载适配器决定合适的url，并记录日志
     */
    public static String decideLowNetUrl(String url, int edge) {
        String decideUrl = DetailAdapterManager.imageLoaderAdapter.decideUrl(url,
                new ImageSize(edge, edge));
        LogUtil2.Loge("Detail_Image_DecideLowNetUrl", url + "|" + edge + "|" + decideUrl);
        return decideUrl;
    }

    /**
     * 判断两个url的图片文件名是否相同
     */
    public static boolean isSameOriginalUrl(String one, String other) {
        String img1 = extractImageName(one);
        // An empty name from the first URL gives false, so two URLs without a .jpg or .png name
        // never count as the same.
        return TextUtils.isEmpty(img1) ? false : img1.equals(extractImageName(other));
    }

    /**
     * 获得图片分辨率大小
     */
    public static int extractResolution(String url) {
        // Default kept when the URL is empty, has no _NxN segment, or the number fails to parse,
        // for example by overflowing int.
        int resolution = 40;
        if (!TextUtils.isEmpty(url)) {// 处理URL中的长宽
            try {
                Pattern pattern = Pattern.compile("_[0-9]+x[0-9]+");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    String result = matcher.group();
                    // Takes the number after the x in the first match: for a_400x300.jpg the match
                    // is _400x300 and the result is 300.
                    resolution = Integer.parseInt(result.substring(result.indexOf("x") + 1));
                }
            } catch (Exception ex) {
                // keep the default resolution
            }
        }
        return resolution;
    }

    /**
     * 从已经下载的图片中寻找是否有比较好的图，来加载
     */
    public static ImageInfo findCachedImage(String url) {
        ImageInfo info = new ImageInfo();
        info.baseUrl = url;
        LogUtil2.Logd("findCachedImage", "url = " + url);
        if (!TextUtils.isEmpty(url)) {
            List<ImageSize> list = DetailAdapterManager.imageLoaderAdapter.getUrlImageSize(
                    url.replaceAll(FILTERED_SUFFIX, ""));
            if ((null == list) || list.isEmpty()) {
                LogUtil2.Logd("findCachedImage", "no cached image");
            } else {
                LogUtil2.Logd("findCachedImage", "cached image count = " + list.size());
                // Starting from the URL's own size means only cached images at least that big can
                // be chosen.
                int resolution = extractResolution(url);
                // baseUrl圖片至少需要寬度大於或等於
                ImageSize bestSize = null;
                for (ImageSize temp : list) {
                    if (temp != null) {
                        int minSide = 0;
                        if (temp.width < temp.height) {
                            minSide = temp.width;
                        } else {
                            minSide = temp.height;
                        }
                        // Raising resolution to each accepted side lets a later image win only
                        // with an equal or larger shorter side. With a URL size of 300 and cached
                        // 200x400 and 500x600, only 500x600 is picked and resolution becomes 500.
                        if (minSide >= resolution) {
                            resolution = minSide;
                            bestSize = temp;
                        }
                    }
                }

                if (bestSize == null) {
                    LogUtil2.Logd("findCachedImage", "no proper cached image found");
                } else {
                    try {
                        // 处理URL中的长宽
                        Pattern pattern = Pattern.compile("_[0-9]+x[0-9]+");
                        Matcher matcher = pattern.matcher(url);
                        if (matcher.find()) {
                            String result = matcher.group();
                            // Builds a square segment from the chosen side, e.g. _300x300 becomes
                            // _500x500; String.replace swaps every occurrence of the matched text.
                            String imageSize = "_" + resolution + "x" + resolution;
                            info.maxUrl = url.replace(result, imageSize);
                        } else {
                            // Without a size segment there is nothing to rewrite, so the equality
                            // check below finds no change.
                            info.maxUrl = url;
                        }
                    } catch (Exception ex) {
                        info.maxUrl = url;
                    }

                    // Equal when the chosen side equals the URL's own size, e.g. both 300.
                    if (info.baseUrl.equals(info.maxUrl)) {
                        LogUtil2.Logd("findCachedImage", "baseUrl = maxUrl, need not change");// do
                                                                                              // not
                                                                                              // change
                                                                                              // anything
                    } else {
                        // found a better cached image
                        info.needChange = true;
                        // thumbnail size
                        int size = (int) (TBImageQuailtyStrategy_CDN_SIZE_160 * CommonUtils.screen_density);
                        // With density 3.0 the threshold is 480, so a chosen side of 500 sets
                        // needFullscreen.
                        info.needFullscreen = (resolution >= size);
                        LogUtil2.Logd("findCachedImage", "found url = " + info.maxUrl
                                + ", needFullscreen = " + (info.needFullscreen ? "true" : "false"));
                    }
                }

            }
        }

        return info;
    }

    /**
     * 处理图片url, 删除图片拓展名后的url内容
     */
    public static String standardUrl(String url) {
        // Cuts at the first .jpg and keeps the extension: a.jpg_200x200.jpg becomes a.jpg. The url
        // must not be null.
        final int index = url.indexOf(".jpg");
        if (index >= 0) {
            return url.substring(0, index) + ".jpg";
        }
        return url;
    }

    /**
     * 取图片文件名，包括开头的"/"和后缀扩展名
     */
    private static String extractImageName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // The name begins at the last slash, which is kept in the result.
        int start = url.lastIndexOf("/");
        if (start < 0) {
            return "";
        }

        int end = -1;

        String[] postFix = new String[] {
                ".jpg", ".png"
        };
        for (int index = 0; index < postFix.length; ++index) {
            // Searches from that slash, trying .jpg before .png: for /x/abc.jpg_200x200.jpg the
            // result is /abc.jpg.
            end = url.indexOf(postFix[index], start);
            if (end >= 0) {
                end += postFix[index].length();
                break;
            }
        }

        if (end < 0) {
            return "";
        }

        return url.substring(start, end);
    }
}
