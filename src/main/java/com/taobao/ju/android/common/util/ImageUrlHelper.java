/*
 * Rewrites image URLs so they carry a size and quality suffix. resizeUrl edits an existing URL,
 * while the build methods append a suffix after EnvConfig's prefix. The size and quality strings
 * come from a config map loaded lazily into imageUrlConfig and looked up as map[network][key].
 * That lookup falls back to the "base" network and takes a list's first element, or its second in
 * low-flow mode.
 */
package com.taobao.ju.android.common.util;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.util.NetworkUtil.NetworkType;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.bpy;
import unnamed.bqx;
import unnamed.bvw;
import unnamed.bwe;
import unnamed.bwi;
import unnamed.bwp;
import unnamed.bwq;

/**
 * 图片URL的处理
 */
public class ImageUrlHelper {

    /**
     * resize图片尺寸
     * @param url 图片ＵＲＬ
     * @param size １５０ｘ１５０
     * @param quality 图片质量
     */
    public static String resizeUrl(final String url, String size, String quality) {
        String outputUrl = null;
        // Only URLs containing "taobao" or "alicdn" are rewritten; null or any other URL is
        // returned unchanged by the else branch.
        if (url != null && (url.contains("taobao") || url.contains("alicdn"))) {
            outputUrl = url;
            int sep = outputUrl.indexOf((int) '|');
            // Everything from the first '|' on is dropped; a '|' at index 0 is kept because sep
            // must be greater than 0.
            if (sep > 0) {
                outputUrl = outputUrl.substring(0, sep);
            }
            outputUrl = outputUrl.replace(" ", "");
            // Matches an existing size suffix such as "_60x60.JPG", ignoring case.
            Pattern pattern =
                    Pattern.compile("_\\d+x\\d+\\.jpg", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(outputUrl);
            // With a null size the URL is only cut at '|' and stripped of spaces.
            if (size != null) {
                // Quality is appended unless bwp.a(quality) holds. For example, size "200x200" and
                // quality "q90" give "_200x200q90.jpg".
                size = "_" + size + (bwp.a(quality) ? "" : quality)
                        + ".jpg";
                if (matcher.find()) {
                    // replaceAll swaps every matching size suffix, not just the first.
                    outputUrl = matcher.replaceAll(size);
                } else {
                    // Without an existing suffix the new one is appended, e.g. "a.png" becomes
                    // "a.png_200x200q90.jpg".
                    outputUrl=outputUrl+size;
                }
            }
        }else{
            outputUrl=url;
        }
        return outputUrl;
    }


    /**
     * 图片类型
     */
    public enum Type {

        /**
         * Each getType string is the key looked up inside a density's JSON object in
         * lookupConfigUrl.
         */
        BANNER("banner"),
        OPERATE_4("operate_4"),
        OPERATE_3("operate_3"),
        OPERATE_3_2("operate_3_2"),
        OPERATE_3_1("operate_3_1"),
        LIST_ITEM("list_item"),
        LIST_ITEM_MID("list_item_mid"),
        LIST_ITEM_BIG("list_item_big"),
        LIST_ITEM_MARK("list_item_mark"),
        SPLASH("splash"),
        POPMENU("popmenu"),
        CHECKCODE("checkcode"),
        CAPTCHA("captcha"),
        CAT_ICON("cat_icon"),
        BRAND_LIST_ITEM("brand_list_item"),
        BRAND_LIST_ITEM_LOGO("brand_list_item_logo"),
        BARND_CAT_BG("brand_cat_bg"),

        BRAND_DETAIL_BANNER("brand_detail_banner"),
        BRAND_DETAIL_LOGO("brand_detail_logo"),
        FLOAT_BIG("float_big"),
        TRADE_ITEM("trade_item"),
        TRADE_SHOP_ICON("trade_shop_icon"),
        TRADE_ORDER_BOND("trade_order_bond"),
        TRADE_ORDER_INFO("trade_order_info"),

        ITEMDETAIL_PIC("itemdetail_pic"),
        ITEMDETAIL_COMMENT_HEAD("itemdetail_comment_head"),
        ITEMDETAIL_3D_GALLERY("itemdetail_3d_gallery"),
        ITEMDETAIL_SHARE("itemdetail_share"),
        ITEMDETAIL_DESC("itemdetail_desc"),
        ITEMDETAIL_LIST_DISPLAY("itemdetail_list_display"),
        ITEMDETAIL_SINGLE_DISPLAY("itemdetail_single_display"),
        ITEMDETAIL_SKU("itemdetail_sku"),
        ITEMDETAIL_TBDETAIL("itemdetail_tbdetail"),
        ORDER_VERIFY("order_verify"),
        PREORDER_DETAIL("preorder_detail"),

        BOX_ZDQ("box_zdq"),
        BOX_MUSTBUY("box_mustbuy");
        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }
    }

    /**
     * 缓存的图片URL配置
     */
    public static Map<String, Object> imageUrlConfig;

    /**
     * The suffix may be "" when the config yields neither a size nor a quality.
     */
    public static String buildImageUrl(final String imageUrl, Type type) {
        return EnvConfig.a(imageUrl) + imageUrl + buildImageSuffixForType(type);
    }

    public static String buildImageUrlForSize(String url, int width, int height) {
        return EnvConfig.a(url) + url + buildImageSuffix(width, height);
    }

    public static String buildImageSuffix(int width, int height) {
        NetworkType networkType = NetworkUtil.a();
        boolean isLowFlow = bpy.a(bvw.a()).c();
        String quaility = qualityFor(networkType, isLowFlow);
        // The larger side is used, so 120 by 300 passes 300 to bwq.a, and the result forms a
        // square size "NxN".
        int targetNum = Math.max(width ,height);
        int currentNum = bwq.a(targetNum);
        String size = currentNum+"x"+currentNum;
        String suffix = size != null ? "_" + size + (bwp.a(quaility) ? "" : quaility) + ".jpg"
                : "_" + quaility + ".jpg";
        return suffix;
    }

    public static String buildImageSuffixForType(Type type) {
        NetworkType networkType = NetworkUtil.a();
        boolean isLowFlow = bpy.a(bvw.a()).c();
        // This value, as a string, is the key under the network entry where size lists live;
        // quality lives under the fixed key "Q".
        String dimenRatio = String.valueOf(bwe.a(bvw.a()));
        String quaility = qualityFor(networkType, isLowFlow);
        String size = sizeFor(networkType, dimenRatio, type, isLowFlow);
        // A size gives "_size[quality].jpg". With no size, the result is "" when bwp.a(quality)
        // holds and otherwise "_quality.jpg", e.g. "_q90.jpg".
        String suffix = size != null ? "_" + size + (bwp.a(quaility) ? "" : quaility) + ".jpg"
                : bwp.a(quaility) ? "" : "_" + quaility + ".jpg";
        return suffix;
    }

    public static String resizeUrlForType(String url, Type type) {
        NetworkType networkType = NetworkUtil.a();
        boolean isLowFlow = bpy.a(bvw.a()).c();
        String dimenRatio = String.valueOf(bwe.a(bvw.a()));
        String quaility = qualityFor(networkType, isLowFlow);
        String size = sizeFor(networkType, dimenRatio, type, isLowFlow);
        // Uses the same lookups as buildImageSuffixForType but splices the result into the given
        // URL through resizeUrl.
        return resizeUrl(url, size, quaility);
    }

    private static String qualityFor(NetworkType networkType, boolean isLowFlow) {
        Map<String, Object> configedImageUrls = loadConfigUrls();
        // Returns null when no config is available; quality values sit under the key "Q" with no
        // image type.
        return configedImageUrls != null ? resolveConfigUrl(configedImageUrls,
                networkType.getType(), "Q", null, isLowFlow) : null;
    }

    private static String sizeFor(NetworkType networkType,
                                  String screenDensity, Type imageType, boolean isLowFlow) {
        Map<String, Object> configedImageUrls = loadConfigUrls();
        return configedImageUrls != null ? resolveConfigUrl(configedImageUrls,
                networkType.getType(), screenDensity, imageType, isLowFlow)
                : null;
    }

    private static String resolveConfigUrl(Map<String, Object> configMap,
                                           String networkType, String dimesType, Type imageType, boolean isLowFlow) {
        String urlString = null;
        if (configMap != null) {
            urlString = lookupConfigUrl(configMap, networkType, dimesType,
                    imageType, isLowFlow);
            // When the current network has no usable value, the same key is tried under "base".
            if (urlString == null) {
                urlString = lookupConfigUrl(configMap, "base", dimesType,
                        imageType, isLowFlow);
            }
        }
        return urlString;

    }

    private static String lookupConfigUrl(Map<String, Object> configMap,
                                          String networkType, String dimesType, Type imageType, boolean isLowFlow) {
        Object lookupType = null;
        if (configMap.containsKey(networkType)) {
            // A network entry that is not a JSONObject throws here; the exception is logged and
            // the lookup is treated as missing.
            try {
                JSONObject urlConfig = (JSONObject) configMap.get(networkType);
                if (urlConfig.containsKey(dimesType)) {
                    lookupType = urlConfig.get(dimesType);
                }
            } catch (Exception e) {
                bwi.b("ImageUrlHelper", e);
            }
        }
        if (lookupType != null) {
            // A list directly under the key is the quality form.
            if (lookupType instanceof java.util.List) {
                // 质量单独处理
                @SuppressWarnings("unchecked")
                List<String> qs = (List<String>) lookupType;
                // For an empty list, lookupType stays a List, so the method returns null.
                if (qs != null && qs.size() > 0) {
                    // 只有低流量模式获取列表第二个元素
                    return !isLowFlow ? qs.get(0)
                            : qs.size() > 1 ? qs.get(1) : qs.get(0);
                }
            } else if ((lookupType instanceof JSONObject) && (imageType != null)) {
                // 尺寸获取
                JSONObject sizeJson = (JSONObject) lookupType;
                // For sizes, the density object maps imageType.getType() to a list, and the
                // element is chosen by the same low-flow rule; a null imageType yields null.
                @SuppressWarnings("unchecked")
                List<String> sl = (List<String>) sizeJson.get(imageType
                        .getType());
                if (sl != null && sl.size() > 0) {
                    // 若为普通模式不为null取第一个元素， 低效模式会取第二个元素
                    lookupType = !isLowFlow ? sl.get(0)
                            : sl.size() > 1 ? sl.get(1) : sl.get(0);
                }
            }
        }
        // Only a String result is returned. For example, ["q90","q50"] gives "q50" in low-flow
        // mode, while ["q90"] gives "q90" in both modes.
        return lookupType instanceof String ? String.valueOf(lookupType)
                : null;
    }


    private static Map<String, Object> loadConfigUrls() {
        // The loaded map is cached in the public field. A null result is retried on the next call,
        // and setting the field to null forces a reload.
        if (imageUrlConfig == null) {
            imageUrlConfig = bqx.f();
        }
        return imageUrlConfig;
    }
}
