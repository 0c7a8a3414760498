/*
 * Downloads theme header images when it receives the download intent action. dispatchIntent stores
 * the context, then walks every entry of the app theme config and parses each as StyleWebTitle.
 * For a headerImage URL starting with http, it checks the normal folder file and then the cache
 * file, and downloads a PNG only when neither decodes. isImageDecodable relies on the stored
 * context, so it works only after a dispatch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.Map;
import java.util.Set;

/**
 * 下载主题配图的意图分发器
 */
@Implementation
public class ThemeImageDownloader implements IntentDispatcher {

    private static final String TAG = ThemeImageDownloader.class.getSimpleName();
    private Context context;

    @Override
    public void dispatchIntent(Context context, Intent intent) {
        // A null intent or action is ignored; any other action still replaces the stored context
        // but downloads nothing.
        if (intent != null && intent.getAction() != null) {
            this.context = context;
            if ("ACTION_DOWNLOAD_APP_THEME_IMAGE".equals(intent.getAction())) {
                try {
                    downloadThemeImages();
                } catch (Exception e) {
                    LogUtil.logError(TAG, e);
                }
            }
        }
    }

    private void downloadThemeImages() {
        Map<String, Object> map = MiscDataUtils.getAppThemeConfig();
        if (map != null) {
            Set<String> keys = map.keySet();
            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    try {
                        // A value that is not a JSONObject, or fails to parse, throws into the
                        // catch below, and the loop moves to the next key.
                        JSONObject jsonObject = (JSONObject) map.get(key);
                        AppThemeData.StyleWebTitle styleWebTitle = JSON.parseObject(jsonObject.toJSONString(), AppThemeData.StyleWebTitle.class);
                        if (styleWebTitle != null) {
                            String url = styleWebTitle.headerImage;
                            /**
                             * 下载顺序:
                             * 1. 普通图片 -> 解码是否可用
                             * 2. 缓存图片 -> 解码是否可用
                             * 3. 下载图片
                             */
                            if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                                String imageName = IconUrlHelper.getImageName(url);
                                String normalFilePath = FileUtil.getFolderFile("apptheme", imageName);
                                // A missing, empty or corrupt file decodes to no bitmap, so a path
                                // that fails to decode moves on to the next step.
                                if (!isImageDecodable(normalFilePath)) {
                                    String cachedPath = FileUtil.getFilePath("apptheme", imageName);
                                    if (!isImageDecodable(cachedPath)) {
                                        // PNG is lossless, so Bitmap ignores the quality value for
                                        // it; the file name gets the default postfix appended.
                                        ImageSaver.saveBitmap(url,
                                                "apptheme",
                                                FileUtil.appendDefaultPostfix(imageName),
                                                Bitmap.CompressFormat.PNG,
                                                100);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }
    }

    public boolean isImageDecodable(String localImagePath) {
        // Decodes the whole file just to test it, so a large image costs a full decode; e.g. a
        // missing path gives false.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), localImagePath);
        return bitmapDrawable.getBitmap() != null;
    }
}
