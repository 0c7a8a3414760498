package unnamed;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.nav.model.UrlMappingMO;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton class to manage urls.
 * it would read all url to fragment mappings from config.
 *
 */
public class FragmentUrlMapper {

    /**
     * Created on the first call to getInstance.
     */
    private static FragmentUrlMapper instance = null;

    /**
     * These maps are static and shared. Keys carry no query part, because getFragmentClass strips
     * it before lookup.
     */
    private static Map<String, Class<Fragment>> urlToFragment = new HashMap<String, Class<Fragment>>();

    private static Map<Class<Fragment>, String> fragmentToUrl = new HashMap<Class<Fragment>, String>();

    private boolean ready = false;

    private boolean mappingLoaded = false;

    /**
     * constractor
     */
    protected FragmentUrlMapper(){
        loadMappings();
    }

    /**
     * get Instance if not exsits only initialized when first called
     * @return
     */
    public static FragmentUrlMapper getInstance() {
        if (null == instance) {
            instance = new FragmentUrlMapper();
        }
        // 如果上次初始化未完成，再次补救一下
        if(!instance.ready || !instance.mappingLoaded) {
            // Retries when an earlier load found no mappings. loadMappings returns at once after a
            // successful load.
            instance.loadMappings();
        }
        return instance;
    }

    /**
     * @param data jsonstring
     * @return null if exception occurs.
     */
    public static UrlMappingMO parseMapping(String data) {
        UrlMappingMO model = null;
        // Null or empty data returns null without logging.
        if (!TextUtils.isEmpty(data)) {
            try{
                model = JSON.parseObject(data, UrlMappingMO.class);
            }catch (Exception e){
                LogUtil3.logWarning("UrlManager", "exception with json parse data:" + data);
                LogUtil3.logError("UrlManager", e);
            }
        }
        return model;
    }

    /**
     * parse datalist and put into urlToFragment
     */
    private void loadMappings() {
        if(!mappingLoaded) {
            String fragments = MiscDataUtils.getUrl2Fragment();
            UrlMappingMO list = parseMapping(fragments);

            if (null != list && null != list.model && list.model.size() > 0) {

                for (UrlMappingMO.UrlMappingItem mapping : list.model) {
                    try {
                        // A class that cannot be loaded is logged and skipped, and the remaining
                        // mappings still load.
                        Class clz = Class.forName(mapping.className);
                        urlToFragment.put(mapping.url, clz);
                        // For duplicates the later entry wins: one class with two URLs keeps the
                        // later URL, and one URL listed twice keeps the later class.
                        fragmentToUrl.put(clz, mapping.url);
                        LogUtil3.logWarning("UrlManager", "load fragment :" + mapping.url);
                    } catch (Exception e) {
                        LogUtil3.logError("UrlManager", "load fragment error:" + mapping.url);
                    }
                }
                // This is set even when every class failed, so such a list is not retried. Only a
                // missing or empty list is retried on the next getInstance.
                mappingLoaded = true;
            }
        }
    }

    /**
     * get related fragment class of given url
     *
     *
     * @param url url to lookup
     * @return fragment class, null if not mapped.
     */
    public Class<Fragment> getFragmentClass(String url) {
        String urlPrefix = null;
        if(url != null){
            if(url.indexOf("?") == -1){
                urlPrefix = url;
            } else {
                urlPrefix = url.substring(0, url.indexOf("?"));
            }
        }
        return urlPrefix != null ? urlToFragment.get(urlPrefix) : null;
    }

}
