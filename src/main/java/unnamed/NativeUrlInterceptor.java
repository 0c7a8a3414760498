/*
 * Maps a URL loaded in the H5 fragment to a native action. The URL is parsed into an ApiResult
 * whose type code selects item detail, login handling, plain navigation or a URL-handler proxy.
 * Any other type falls back to a resolved LuaView or H5 destination. Each branch returns whether
 * it took the URL. Nothing is intercepted while ConfigHolder.instance is null.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 跳转原生url
 */
public class NativeUrlInterceptor extends BaseInterceptor {

    private final static String TAG = NativeUrlInterceptor.class.getSimpleName();
    private JuBaseWindVaneFragment fragment;
    private WindVaneProps props;

    public NativeUrlInterceptor(JuBaseWindVaneFragment juWindVaneFragment, WindVaneProps props) {
        super(juWindVaneFragment.getJuActivity());
        this.fragment = juWindVaneFragment;
        this.props = props;
    }


    public boolean handleUrl(String url) {
        return ConfigHolder.instance != null? dispatchInfo(UrlResolver.parseItemInfo(url)) : false;
    }

    private boolean dispatchInfo(ResponseModel.ApiResult info) {
        if (info == null) {
            return false;
        }

        switch (info.type) {
            // 聚划算宝贝
            case 100:
                return handleItemInfo(info);
            // 登陆
            case 1000:
                return handleLoginUrl(info.url);
            // 淘系宝贝
            case 18889:
                return openUrl(info.url);
            // 融合页
            case 18888:
                return UrlHandlerProxy.handleUrl(activity, info.url);
            default:
                //入口配置优先
                try {
                    // An exception while resolving or navigating is swallowed and counts as not
                    // handled, so false is returned.
                    String dest = UrlResolver.resolveLuaViewOrH5(info.url);
                    if (dest != null) {
                        //注意使用fragment进行跳转
                        JuNavigator.create(fragment.getActivity()).navigate(dest);
                        return true;
                    }
                } catch (Exception e) {
                    //ignore
                }
                return false;
        }
    }

    private boolean handleItemInfo(ResponseModel.ApiResult info) {
        boolean handled = false;
        // info.params must be non-null. An empty or missing item id leaves the URL not handled.
        String itemId = (String) info.params
                .get(ParamType.PARAM_HY_ITEM_ID.name);
        if (!TextUtils.isEmpty(itemId)) {
            // On a detail page, a link to the same item is not taken. For example, with
            // props.itemId 123, a link with item 123 returns false, while item 456 opens a new
            // detail page.
            if (!props.fromDetail
                    || !itemId.equals(props.itemId)) {
                // 跳转宝贝详情
                openItemDetail(info.url, itemId);
                handled = true;
            }
        }
        return handled;
    }

    private boolean handleLoginUrl(String url) {
        return new LoginUrlInterceptor(fragment).handleUrl(url);
    }


    /**
     * 打开默认页面
     */
    private boolean openUrl(String url) {
        boolean handled = false;
        if (!TextUtils.isEmpty(url)) {
            // Uses the activity captured at construction, while the fallback branch navigates from
            // the fragment's current activity.
            JuNavigator navigator = JuNavigator.create(activity);
            navigator.navigate(url);
            handled = true;
        }
        return handled;
    }


    /**
     * 打开宝贝详情
     */
    private void openItemDetail(String url, String itemid) {
        // 跳转宝贝详情
        Map<String, Object> paras = new HashMap<String, Object>();
        paras.put(ParamType.PARAM_ITEM_ID.name, itemid);

        Map<String, String> ctrlParams = new HashMap<String, String>();

        Bundle bundle = new Bundle();
        // The original URL's query parameters are copied into a bundle and turned into track
        // params. These are sent with the item id to the detail route.
        BundleUtil.putOriginalUrlParams(url, bundle);
        JTrackParams jTrackParams = JTrackParams.createFromObjMap(BundleUtil.toMap(bundle));
        if (jTrackParams != null) {
            paras.put(ParamType.PARAM_TRACK_PARAMS.name, jTrackParams);
        }
        JuNavigator navigator = JuNavigator.create(activity);
        navigator.setExtras(BundleUtil.toBundle(paras)).navigate("tmall://go/ju/item_detail");
    }

}
