package com.taobao.ju.android.url;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.ju.android.compat.activity.BrandDetailActivity;
import com.taobao.ju.android.compat.activity.FragmentContainerActivity;
import com.taobao.ju.android.compat.activity.JuTouActivity;
import com.taobao.ju.android.compat.activity.LifeActivity;
import com.taobao.ju.android.compat.activity.SearchActivity;
import com.taobao.ju.android.compat.activity.juplugin.JuItemListActivity;
import com.taobao.ju.android.compat.activity.juplugin.JuMainActivity;
import com.taobao.ju.android.compat.fragment.BoxPageFragment;
import com.taobao.ju.android.compat.fragment.JuLifeTabWebViewFragment;
import com.taobao.ju.android.compat.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.compat.fragment.Tab1Fragment;
import com.taobao.ju.android.compat.fragment.Tab3Fragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.main.recycler.RecyclerTab1Fragment;
import com.taobao.ju.android.compat.util.config.FloatViewConfigs;
import com.taobao.ju.android.compat.util.intent.IntentUtil;
import com.taobao.jusdk.util.StringUtils2;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every URL-to-screen rule is one constant. Because parse returns the first match, a new constant
 * whose prefix begins another constant's prefix must be declared after the longer one, or the
 * longer one can never be reached.
 */
public enum UrlType implements Serializable {
    NONE("none", "none", "none", "none") {
        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            return null;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }
    },
    URL_HOME("home") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            params.put(ParamType.PARAM_URL.getName(), URL_HOME.toString());
            return IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            // The Intent path and the Fragment path are separate. buildIntent does not create this
            // fragment itself.
            return new Tab1Fragment();
        }

        // Registers JuMainActivity, not Tab1Fragment, so getUrlByClazz(JuMainActivity.class)
        // returns the home prefix.
        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    JuMainActivity.class,
            };
        }
    },
    URL_TODAY_HOME("today_home") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            params.put(ParamType.PARAM_URL.getName(), URL_TODAY_HOME.toString());
            return IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return new RecyclerTab1Fragment();
        }

        // Both fragment classes map to the today_home prefix in the reverse map. If a later
        // constant registered the same class, its prefix would overwrite this one, because
        // createClazzUrlMap puts entries in declaration order.
        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    Tab1Fragment.class,
                    RecyclerTab1Fragment.class
            };
        }
    },
    /**
     * Without an override of getActivityOrFragmentClasses, this constant adds nothing to the
     * reverse map. Tab1Fragment still resolves to today_home.
     */
    URL_TODAY_ALL("today_all") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            params.put(ParamType.PARAM_URL.getName(), URL_TODAY_ALL.toString());
            return IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return new Tab1Fragment();
        }
    },
    URL_LIFE_HOME("life_home") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            params.put(ParamType.PARAM_URL.getName(), URL_LIFE_HOME.toString());
            return IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);

        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            // Reads the literal key "url", not ParamType.PARAM_URL. The value is cast to String,
            // so a non-String value throws ClassCastException, and an absent key passes null to
            // newInstance.
            return JuLifeTabWebViewFragment.newInstance((String) params.get("url"));
        }

        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    JuLifeTabWebViewFragment.class,
            };
        }
    },
    /**
     * The seven ParamTypes listed here are the only query keys parseParams keeps for this type.
     * PARAM_DISTANCE, PARAM_POS_NEED and PARAM_CK, converted below, are therefore never produced
     * by parseParams on this constant.
     */
    URL_LIFE_ALL("life_all", ParamType.PARAM_CATEGORY_ID, ParamType.PARAM_CATEGORY_NAME, ParamType.PARAM_CITY,
            ParamType.PARAM_AREA, ParamType.PARAM_SORT, ParamType.PARAM_SORT_TYPE, ParamType.PARAM_SORT_NAME) {
        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            // Here the map's entries go straight to LifeActivity rather than through
            // FragmentContainerActivity. Each convertParam call then receives the intent, the map,
            // a ParamType, an extra name and a target class.
            Intent it = IntentUtil
                    .newIntentWithParams(context, LifeActivity.class, params);
            ParamType.convertParam(it, params, ParamType.PARAM_CATEGORY_ID, "category_id", String.class);
            ParamType.convertParam(it, params, ParamType.PARAM_CATEGORY_NAME, "category_name", String.class);
            ParamType.convertParam(it, params, ParamType.PARAM_CITY, "city_name", String.class);
            ParamType.convertParam(it, params, ParamType.PARAM_AREA, "area_id", Long.class);
            ParamType.convertParam(it, params, ParamType.PARAM_SORT, "sort_type", String.class);
            ParamType.convertParam(it, params, ParamType.PARAM_SORT_TYPE, "sort_type", String.class);
            ParamType.convertParam(it, params, ParamType.PARAM_SORT_NAME, "sort_name", String.class);
            ParamType.convertParam(it, params, ParamType.PARAM_DISTANCE, "distance", Integer.class);
            ParamType.convertParam(it, params, ParamType.PARAM_POS_NEED, "need_position", Boolean.class);
            ParamType.convertParam(it, params, ParamType.PARAM_CK, "ck", String.class);
            return it;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }

        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    LifeActivity.class
            };
        }
    },
    /**
     * PARAM_BRAND_CAT is the only key parseParams keeps for this type.
     */
    URL_BRAND_HOME("brand_home", ParamType.PARAM_BRAND_CAT) {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            params.put(ParamType.PARAM_URL.getName(), URL_BRAND_HOME.toString());
            return IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return new Tab3Fragment();
        }

        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    Tab3Fragment.class,
            };
        }
    },
    URL_BRAND_ALL("brand_all") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            params.put(ParamType.PARAM_URL.getName(), URL_BRAND_ALL.toString());
            return IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return new Tab3Fragment();
        }
    },
    /**
     * parseParams keeps only PARAM_BRAND_ID here. Its value is passed to convertParam with the
     * extra name "brandcode" and String.class.
     */
    URL_BRAND_DETAIL("brand_detail", ParamType.PARAM_BRAND_ID) {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            Intent it = IntentUtil
                    .newIntentWithParams(context,
                            BrandDetailActivity.class, params);
            ParamType.convertParam(it, params, ParamType.PARAM_BRAND_ID, "brandcode", String.class);
            return it;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }

        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    BrandDetailActivity.class,
            };
        }
    },

    URL_WEBVIEW_HTTP("http", "", "", "", ParamType.PARAM_URL, ParamType.PARAM_TITLE) {
        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            // Delegates to URL_WEBVIEW, which keeps a url the caller already put in params. It
            // stores the webview prefix only when that key is absent.
            return URL_WEBVIEW.buildIntent(context, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return URL_WEBVIEW.buildFragment(context, params);
        }

    },

    URL_WEBVIEW_HTTPS("https", "", "", "", ParamType.PARAM_URL, ParamType.PARAM_TITLE) {
        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            return URL_WEBVIEW.buildIntent(context, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return URL_WEBVIEW.buildFragment(context, params);
        }

    },
    URL_WEBVIEW("webview", ParamType.PARAM_URL, ParamType.PARAM_TITLE) {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            // 若未设置跳转url，默认跳转到带参数的URL_WEBVIEW上
            if (params.get(ParamType.PARAM_URL.getName()) == null) {
                params.put(ParamType.PARAM_URL.getName(), URL_WEBVIEW.toString());
            }
            return IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            // Unlike the other fragment builders, this one hands the whole parameter map to the
            // fragment.
            return JuTabWebViewFragment.createNewInstance(params);
        }
    },
    // taobao://go/ju/tabbar
    URL_TABBAR("tabbar") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            Intent it = new Intent(context, JuMainActivity.class);
            // The tab index comes from getTabIndex, which falls back to 0 for any bad input.
            // setFlags replaces any flags already set. No other entry of params reaches this
            // intent.
            it.putExtra("MAINJUMP_TAB_IDX", getTabIndex(params)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return it;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }
    },
    // taobao://go/ju/box_page
    URL_BOX_PAGE("box_page") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            Intent it = IntentUtil
                    .newIntentWithParams(context,
                            FragmentContainerActivity.class, params);
            return it;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            // Without a non-null "pageKey" entry, no fragment is built and callers get null, just
            // as with a null map.
            if (params != null && params.get("pageKey") != null) {
                return BoxPageFragment.createNewInstance(params);
            }
            return null;
        }
    },
    URL_JT("jutou") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            // Any parameters are ignored. The activity is started with no extras.
            Intent it = new Intent(context, JuTouActivity.class);
            return it;
        }

        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    JuTouActivity.class,
            };
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }
    },
    URL_TODAY_LIST("today_list", ParamType.PARAM_URL, ParamType.PARAM_CATEGORY_ID, ParamType.PARAM_CATEGORY_NAME) {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            // The whole map goes to JuMainActivity as extras. When the PARAM_URL key is present,
            // its value, which must be a String, is also set as the intent's data Uri.
            Intent it = IntentUtil.newIntentWithParams(context, JuMainActivity.class, params);
            if (params != null && params.containsKey(ParamType.PARAM_URL.getName())) {
                it.setData(Uri.parse((String) params.get(ParamType.PARAM_URL.getName())));
            }
            return it;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }
    },
    /**
     * Only PARAM_KEYWORD survives parseParams for search URLs.
     */
    URL_SEARCH("search", ParamType.PARAM_KEYWORD) {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            Intent it = IntentUtil.newIntentWithParams(context, SearchActivity.class, params);
            return it;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }

        @Override
        public Class[] getActivityOrFragmentClasses() {
            return new Class[]{
                    SearchActivity.class
            };
        }
    },
    URL_OPTION_LIST("option_list") {

        @Override
        public Intent buildIntent(Context context, Map<String, Object> params) {
            // No ParamTypes are declared for this constant, so parseParams on it always returns an
            // empty map. Callers would use parseAllParams to fill params.
            Intent it = IntentUtil.newIntentWithParams(context, JuItemListActivity.class, params);
            return it;
        }

        @Override
        public Fragment buildFragment(Context context, Map<String, Object> params) {
            return null;
        }
    };

    /**
     * Together with group, category and urn, this field forms the prefix that match and toString
     * use. Empty parts are left out of the prefix.
     */
    private String scheme; // such as "taobao"
    private String group;
    private String category;
    private String urn;
    /**
     * Holds ParamType names, not ParamType values, so parseParams can test raw query keys against
     * it. Constants built without ParamTypes get an empty list, because varargs then pass an empty
     * array.
     */
    private List<String> paramTypes;

    /**
     * Enum constants are created before this static field is initialized, so values() inside
     * createClazzUrlMap already sees every constant. The field is public and not final, and
     * getUrlByClazz rebuilds it if it is set to null.
     */
    public static Map<Class<?>, String> mClazzUrlMap = createClazzUrlMap();

    UrlType(String urn, ParamType... params) {
        this("taobao", "go", "ju", urn, params);
    }

    UrlType(String category, String urn, ParamType... params) {
        this("taobao", "go", category, urn, params);
    }

    UrlType(String group, String category, String urn, ParamType... params) {
        this("taobao", group, category, urn, params);
    }

    /**
     * Every other constructor delegates here. The ParamTypes are converted once to their names.
     */
    UrlType(String scheme, String group, String category, String urn, ParamType... params) {
        this.scheme = scheme;
        this.group = group;
        this.category = category;
        this.urn = urn;

        if (params != null) {
            paramTypes = new ArrayList<>();
            for (ParamType pt : params) {
                paramTypes.add(pt.getName());
            }
        }
    }

    /**
     * 为构建页面使用
     */
    public abstract Intent buildIntent(Context context, Map<String, Object> params);

    /**
     * Returns null for constants that only start Activities. Callers decide per constant which
     * builder to use.
     */
    public abstract Fragment buildFragment(Context context, Map<String, Object> params);

    public String getUrn() {
        return urn;
    }

    /**
     * Constants that keep this null default stay out of the reverse class-to-URL map.
     */
    public Class[] getActivityOrFragmentClasses() {
        return null;
    }

    /**
     * Overridden to return the URL prefix instead of the constant name, so name() is the way to
     * get "URL_HOME". The builders rely on this when they store toString() as the url parameter.
     */
    @Override
    public String toString() {
        return getPrefix();
    }

    public boolean match(String url) {
        return url != null && url.startsWith(getPrefix());
    }

    public String getPrefix() {
        return getPrefix(scheme, group, category, urn);
    }

    public List<String> getParamTypes() {
        return paramTypes;
    }

    /**
     * Unlike parseParams, this keeps every key and ignores paramTypes. The whole string is decoded
     * before splitting, so an encoded '&' or '=' inside a value acts as a separator. An empty or
     * null input gives an empty map.
     */
    public Map<String, Object> parseAllParams(String urlPram) {
        Map<String, Object> params = new HashMap<>();
        String param;

        if (!StringUtils2.isEmpty(urlPram)) {
            try {
                urlPram = URLDecoder.decode(urlPram, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // A URL without '?' has no query, so an empty map is returned. Only text after the
            // first '?' is parsed.
            if (urlPram.indexOf("?") == -1) {
                return params;
            }
            String search = urlPram.substring(urlPram.indexOf("?") + 1);
            if (!StringUtils2.isEmpty(search)) {
                String[] strs = search.split("&");
                String[] keyValue;
                for (String p : strs) {
                    keyValue = p.split("=");
                    // Pieces without '=' or with an empty value, such as "a" or "a=", split to one
                    // element and are dropped. A repeated key keeps its last value.
                    if (keyValue.length > 1) {
                        param = keyValue[0];
                        if (ParamType.PARAM_URL.getName().equals(param)) {
                            int start = p.indexOf(ParamType.PARAM_URL.getName()) + ParamType.PARAM_URL.getName().length() + 1;
                            params.put(param, p.substring(start));
                        } else {
                            params.put(param, keyValue[1]);
                        }
                    }

                }
            }
        }

        return params;
    }

    /**
     * Same parsing as parseAllParams, but keys are filtered by this constant's paramTypes and
     * converted with ParamType.parse. All values stay Strings; converting them to other types is
     * left to the builders.
     */
    public Map<ParamType, Object> parseParams(String urlPram) {
        Map<ParamType, Object> params = new HashMap<ParamType, Object>();
        String param;
        String value;

        if (!StringUtils2.isEmpty(urlPram)) {
            try {
                urlPram = URLDecoder.decode(urlPram, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (urlPram.indexOf("?") == -1) {
                return params;
            }
            String search = urlPram.substring(urlPram.indexOf("?") + 1);
            if (!StringUtils2.isEmpty(search)) {
                String[] strs = search.split("&");
                String[] keyValue;
                for (String p : strs) {
                    keyValue = p.split("=");
                    if (keyValue.length > 1) {
                        param = keyValue[0];
                        value = keyValue[1];
                        // An unlisted key is dropped even if it is a valid ParamType name. For
                        // example, URL_SEARCH keeps "keyword" only if that is PARAM_KEYWORD's
                        // name.
                        if (paramTypes != null && paramTypes.contains(param)) {
                            if (ParamType.PARAM_URL.getName().equals(param)) {
                                // the url value may itself contain '=', so take everything after "url="
                                int start = p.indexOf(ParamType.PARAM_URL.getName()) + ParamType.PARAM_URL.getName().length() + 1;
                                params.put(ParamType.parse(param), p.substring(start));
                            } else {
                                params.put(ParamType.parse(param), value);
                            }
                        }
                    }

                }
            }
        }

        return params;
    }

    private static String getPrefix(String scheme, String group, String category, String urn) {
        StringBuffer url = new StringBuffer();
        if (!StringUtils2.isEmpty(scheme)) {
            url.append(scheme).append("://");
        }
        if (!StringUtils2.isEmpty(group)) {
            url.append(group).append("/");
        }
        if (!StringUtils2.isEmpty(category)) {
            url.append(category).append("/");
        }
        if (!StringUtils2.isEmpty(urn)) {
            url.append(urn);
        }

        return url.toString();
    }

    /**
     * Walks the constants in declaration order and maps each registered class to its constant's
     * prefix. If a class were listed twice, the later constant's prefix would win.
     */
    private static Map<Class<?>, String> createClazzUrlMap() {
        Map<Class<?>, String> result = new HashMap<>();
        UrlType[] values = values();
        Class[] classes;

        if (values == null) {
            return result;
        }
        for (UrlType ut : values) {
            classes = ut.getActivityOrFragmentClasses();
            if (classes != null) {
                for (Class clazz : classes) {
                    result.put(clazz, ut.getPrefix());
                }
            }
        }

        return result;
    }

    /**
     * Returns null for any class no constant registers.
     */
    public static String getUrlByClazz(Class<?> clazz) {
        if (mClazzUrlMap == null) {
            mClazzUrlMap = createClazzUrlMap();
        }
        return mClazzUrlMap.containsKey(clazz) ? mClazzUrlMap.get(clazz) : null;
    }

    /**
     * Looks up the URL prefix of the given class by scanning all types, without using the cached map.
     *
     * @param clazz
     * @return
     */
    @Deprecated
    public static String getUrlByClazzWithoutCache(Class<?> clazz) {
        // Scans the constants in order on every call and returns the first match. For a class
        // registered twice, this would give the earlier prefix, while the cached map gives the
        // later one.
        UrlType[] values = values();
        Class[] classes;

        if (values == null) {
            return null;
        }
        for (UrlType ut : values) {
            classes = ut.getActivityOrFragmentClasses();
            if (classes != null) {
                for (Class clz : classes) {
                    if (clz == clazz) {
                        return ut.getPrefix();
                    }
                }
            }
        }

        return null;
    }

    public static UrlType parse(String url) {
        UrlType[] values = values();
        if (values == null) {
            return NONE;
        }
        for (UrlType ut : values) {
            if (ut.match(url)) {
                return ut;
            }
        }

        return NONE;
    }

    /**
     * Turns the "index" entry, which must be a String, into a tab position. A null map, a missing
     * or empty value, or a negative number gives 0.
     */
    static int getTabIndex(Map<String, Object> params) {
        int index = 0;
        int length = 0;
        if (params == null) {
            return 0;
        }
        String indexStr = (String) params.get("index");
        if (TextUtils.isEmpty(indexStr)) {
            return 0;
        } else {
            // An "index" value that is not a decimal integer string falls back to 0.
            try {
                index = Integer.valueOf(indexStr);
            } catch (NumberFormatException e) {
                return 0;
            }
            if (index < 0) {
                return 0;
            } else {
                // The index must fit the list stored under "model_4.2.0" in the tab bar data. With
                // four entries, "3" returns 3 and "4" returns 0. Without tab bar data, every index
                // falls back to 0.
                Map<String, Object> tabBarData = FloatViewConfigs.getTabBarData();
                if (tabBarData != null) {
                    length = ((List<Map<String, Object>>) tabBarData.get("model_4.2.0")).size();
                    if (length < index + 1) {
                        return 0;
                    } else {
                        return index;
                    }
                } else {
                    return 0;
                }
            }

        }
    }

}
