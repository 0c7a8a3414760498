/*
 * Turns a page request, a ju_type code plus a parameter map, into a launch through IntentBuilder.
 * PageRequest builds the request from a raw map or from a URL. getJuType finds the JuTypeEnum
 * constant whose code equals the ju_type and stores the map on that constant, and that constant's
 * startPage reads its values, mostly ju_data, to open a page. Enum constants are single shared
 * instances, so the stored map stays on the constant until the next lookup of the same type
 * replaces it; getJuType therefore has to run right before startPage.
 */
package com.taobao.ju.android.compat.util.intent;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.compat.util.number.NumberUtil;
import com.taobao.jusdk.model.MapData;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 作用：根据请求，进行对应的界面跳转
 *
 */
@Deprecated
public final class StartPageUtil {

    /* 匹配商品详情URL的正则表达式 */
    public static final String ITEM_DETAIL_MATCHER = "^http(s{0,1})://a.(m|wapa|waptest).(taobao|tmall).com/i([0-9]+).htm.*";
    /**
     * 获取商品id
     *
     * @param activityUrl url
     * @return itemId
     */
    public static String getItemIdFromUrl(String activityUrl) {
        // A null URL, or one that does not match the item-detail pattern, gives null.
        if (activityUrl != null) {
            Pattern r = Pattern.compile(ITEM_DETAIL_MATCHER);
            Matcher m = r.matcher(activityUrl);
            // The pattern has four groups, so the count check holds on every match. Group 4 is the
            // digits after /i, so a matching URL ending /i12345.htm?x=1 gives 12345.
            if (m.find() && m.groupCount() > 2) {
                String itemId = m.group(4);
                return itemId;
            }
        }

        return null;
    }

    /**
     * Each constant pairs the code compared with ju_type with its own startPage. Values read
     * through String.valueOf become the text "null" when the key is missing, so the IntentBuilder
     * call then receives that text rather than null.
     */
    public enum JuTypeEnum {
        URL("1") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToWebView(context, String.valueOf(getParams().get("ju_data")));
            }
        },
        ITEM("2") {
            @Override
            public boolean startPage(Context context) {
                // SOURCE is set by PageRequest.newInstance(String) only when the URL has a source
                // query parameter.
                return IntentBuilder.goToItemDetailActivity(context, String.valueOf(getParams().get("ju_data")), String.valueOf(getParams().get("SOURCE")));
            }
        },
        CHANNEL("3") {
            @Override
            public boolean startPage(Context context) {
                boolean state = false;
                String channel = String.valueOf(getParams().get("ju_data"));
                // ju_data selects the channel: jt, sm or zdj. Any other value leaves state false.
                if (channel.equals("jt")) {
                    state = IntentBuilder.goToJuTouActivity(context);
                } else if (channel.equals("sm")) {
                    Object request_code_obj = getParams().get("request_code");
                    int requestCode = 1;
                    if (request_code_obj != null) {
                        // A request_code that is not a number throws NumberFormatException here,
                        // and it is not caught.
                        requestCode = Integer.valueOf(String.valueOf(request_code_obj));
                    }
                    // When present, fragment_obj must be a Fragment or the cast throws. Without a
                    // request_code the scan page is started with request code 1.
                    Object fragment_object = getParams().get("fragment_obj");
                    if (fragment_object == null) {
                        state = IntentBuilder.goToScanActivity(context, requestCode);
                    } else {
                        state = IntentBuilder.goToScanActivity((Fragment) fragment_object, requestCode);
                    }
                } else if (channel.equals("zdj")) {
                    state = IntentBuilder.goToOnTimeActivity(context);
                }
                return state;
            }
        },
        BRAND("4") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToBrandActivity(context, String.valueOf(getParams().get("ju_data")));
            }
        },
        CATEGORY("5") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToCategory(context, String.valueOf(getParams().get("ju_data")));
            }
        },
        AREA("6") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToArea(context, String.valueOf(getParams().get("ju_data")));
            }
        },
        TAB("7") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToTab(context, NumberUtil.convertToInt(String.valueOf(getParams().get("ju_data"))));
            }
        },
        OUT_WEBVIEW("8") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToWebBrowser(context, String.valueOf(getParams().get("ju_data")));
            }
        },
        SCAN("ACTION_SCAN") {
            @Override
            public boolean startPage(Context context) {
                // Same request-code and fragment handling as the sm channel above: the default is
                // 1, and fragment_obj must be a Fragment when present.
                Object request_code_obj = getParams().get("request_code");
                int requestCode = 1;
                if (request_code_obj != null) {
                    requestCode = Integer.valueOf(String.valueOf(request_code_obj));
                }
                Object fragment_object = getParams().get("fragment_obj");
                if (fragment_object == null) {
                    return IntentBuilder.goToScanActivity(context, requestCode);
                } else {
                    return IntentBuilder.goToScanActivity((Fragment) fragment_object, requestCode);
                }
            }
        },
        JUTOU("ACTION_JUTOU") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToJuTouActivity(context);
            }
        },
        ACTION_ONTIME_JU("ACTION_ONTIME_JU") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToOnTimeActivity(context);
            }
        },
        ACTION_JUMINGPIN("ACTION_JUMINGPIN") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToJuMingPinActivity(context);
            }
        },
        ACTION_JUJIAZHUANG("ACTION_JUJIAZHUANG") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToJuJiaZhuangActivity(context);
            }
        },
        ACTION_GROUP_ON("ACTION_GROUP_ON") {
            @Override
            public boolean startPage(Context context) {
                return IntentBuilder.goToGroupOnActivity(context);
            }
        },
        ACTION_BROWSER_OPEN_URL("ACTION_BROWSER_OPEN_URL") {
            @Override
            public boolean startPage(Context context) {
                boolean state = false;
                try {
                    // ju_data must be a MapData. If it is missing or of another type, the cast or
                    // field access throws, the exception is printed, and false is returned. The
                    // other MapData-based actions below follow the same rule.
                    state = IntentBuilder.goToWebBrowser(context, ((MapData) getParams().get("ju_data")).url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return state;
            }
        },
        ACTION_WEBVIEW_OPEN_URL("ACTION_WEBVIEW_OPEN_URL") {
            @Override
            public boolean startPage(Context context) {
                boolean state = false;
                try {
                    state = IntentBuilder.goToWebView(context, ((MapData) getParams().get("ju_data")).url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return state;
            }
        },
        ACTION_OPEN_ITEM_DETAIL("ACTION_OPEN_ITEM_DETAIL") {
            @Override
            public boolean startPage(Context context) {
                boolean state = false;
                try {
                    state = IntentBuilder.goToItemDetailActivity(context, ((MapData) getParams().get("ju_data")).itemId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return state;
            }
        },
        ACTION_OPEN_ITEM_LIST("ACTION_OPEN_ITEM_LIST") {
            @Override
            public boolean startPage(Context context) {
                boolean state = false;
                try {
                    state = IntentBuilder.goToItemList(context, ((MapData) getParams().get("ju_data")).itemIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return state;
            }
        },
        ACTION_COMMON_NATIVE_LIST("ACTION_COMMON_NATIVE_LIST") {
            @Override
            public boolean startPage(Context context) {
                boolean state = false;
                try {
                    MapData mapdata = ((MapData) getParams().get("ju_data"));
                    // All three values come from one MapData, so the same catch covers a missing
                    // or mistyped ju_data.
                    state = IntentBuilder.goToCommmonListActivity(context, mapdata.title, mapdata.queryType, mapdata.tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return state;

            }
        },
        ACTION_TEMPLATE("ACTION_TEMPLATE") {
            @Override
            public boolean startPage(Context context) {
                boolean state = false;
                try {
                    // ju_data must be a JSON string. A missing platformId makes getString throw
                    // JSONException and the call returns false, while a missing title becomes an
                    // empty string through optString.
                    String templateStr = ((String) getParams().get("ju_data"));
                    JSONObject templateObj = new JSONObject(templateStr);
                    state = IntentBuilder.go2UniversalListActivity(context, templateObj.getString("platformId"), templateObj.optString("title"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return state;

            }
        };

        /**
         * Matched against PageRequest.type in getJuType; the codes are all distinct, so at most
         * one constant matches.
         */
        private String code;
        /**
         * The request map last stored by getJuType, shared by every caller of this constant.
         */
        private Map<String, Object> params;

        JuTypeEnum(String code) {
            this.code = code;
        }

        public void setParams(Map<String, Object> extras) {
            params = extras;
        }

        public Map<String, Object> getParams() {
            // Created lazily so the startPage methods can call get without a null check; the empty
            // map then stays on the constant.
            if (params == null) {
                params = new HashMap<String, Object>();
            }
            return params;
        }

        /**
         * Scans the constants in declaration order for one whose code equals request.type. A null
         * request, or a null or unknown type, gives null and stores nothing. A match overwrites
         * that constant's params, even with a null map, which getParams later replaces with an
         * empty one.
         */
        public static JuTypeEnum getJuType(PageRequest request) {
            JuTypeEnum rlt = null;
            if (request != null) {
                JuTypeEnum[] types = JuTypeEnum.values();
                for (JuTypeEnum tempType : types) {
                    if (tempType.code.equals(request.type)) {
                        rlt = tempType;
                        rlt.setParams(request.params);
                        break;
                    }
                }
            }
            return rlt;
        }

        public abstract boolean startPage(Context context);
    }

    public static class PageRequest {

        public String type;//请求类型
        public Map<String, Object> params;//请求参数

        public static final PageRequest newInstance(Map<String, Object> params) {
            // A null map gives a null request. ju_type must be a String or the cast throws
            // ClassCastException; a missing ju_type leaves type null, which matches no constant.
            PageRequest request = null;
            if (params != null) {
                request = new PageRequest();
                request.type = (String) params.get("ju_type");
                request.params = params;
            }
            return request;
        }

        public static final PageRequest newInstance(String url) {
            // Only item-detail URLs yield a request. A matching URL ending /i12345.htm?source=abc
            // becomes ju_type 2, ju_data 12345 and SOURCE abc, while any other URL, including
            // null, gives null.
            PageRequest request = null;
            String itemid = getItemIdFromUrl(url);
            if (itemid != null) {//如果是商品详情url的话，则转成商品详情类型
                String source = Uri.parse(url).getQueryParameter("source");
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("ju_type", JuTypeEnum.ITEM.code);
                params.put("ju_data", itemid);
                if (source != null) {
                    params.put("SOURCE", source);
                }
                request = PageRequest.newInstance(params);
            }
            return request;
        }
    }

    public static final boolean startPage(Context context, PageRequest request) {
        // Returns false when getJuType finds no constant, so a null request or an unknown type
        // opens nothing.
        boolean state = false;
        JuTypeEnum jtype = JuTypeEnum.getJuType(request);
        if (jtype != null) {
            state = jtype.startPage(context);
        }
        return state;
    }
}
