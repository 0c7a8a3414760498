/*
 * Appends configured extra query parameters to a URL whose host and path match an entry in the
 * LuaView package list. The result goes into the fragment's shared props.url. The first matching
 * entry whose parameters are not already in the URL is used, and the loop stops there.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;

import java.util.ArrayList;

/**
 * url参数拦截类
 */
public class UrlParamInterceptor extends BaseInterceptor {


    private final static String TAG = UrlParamInterceptor.class.getSimpleName();
    private WindVaneProps props;

    public UrlParamInterceptor(JuBaseWindVaneFragment fragment) {
        super(fragment.getJuActivity());
        this.props = fragment.wvProps;
    }

    public boolean handleUrl(String url) {
        return appendAddParams(url);
    }

    /**
     * 补全参数
     */
    private boolean appendAddParams(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }

            ArrayList<JSONObject> luaViewPackages = MiscDataUtils.getLuaViewPackages();
            // Returns false when there is no list. From here on, true is returned whether or not
            // anything was appended, even after a caught exception.
            if (luaViewPackages == null || luaViewPackages.size() == 0) {
                return false;
            }

            String key = uri.getHost() + uri.getPath();

            for (JSONObject jsonObject : luaViewPackages) {
                if (jsonObject == null) {
                    // 跳过
                    continue;
                }
                String destUrl = jsonObject.getString("url");
                String addParams = jsonObject.getString("addParams");

                if (TextUtils.isEmpty(destUrl)
                        || TextUtils.isEmpty(addParams)) {
                    // 跳过
                    continue;
                }

                Uri destUri = Uri.parse(destUrl);
                if (destUri == null) {
                    // 跳过
                    continue;
                }

                String destKey = destUri.getHost() + destUri.getPath();
                if (TextUtils.equals(key, destKey)) {
                    // This is a plain substring test, so an entry whose text already appears moves
                    // the loop on to the next entry. Otherwise, a.com/p?x=1 with y=2 becomes
                    // a.com/p?x=1&y=2, and a.com/p becomes a.com/p?y=2.
                    if (url.contains(addParams)) {
                        // 自己已经带有此字段则跳过
                        continue;
                    } else if (url.contains("?")) {
                        // 已经含有？ 直接&+参数即可
                        props.url = url + "&" + addParams;
                        break;
                    } else {
                        props.url = url + "?" + addParams;
                        break;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            LogUtil3.logError(TAG, e);
        }
        return true;
    }
}
