/*
 * Converts between Map and Bundle and copies URL query parameters into an Intent or a Bundle as
 * string values. toBundle picks a typed put for each value class, and toMap copies Bundle entries
 * back as plain Objects. putOriginalUrlParams stores the whole URL and then each query parameter,
 * taking a nested url parameter as raw text when the URL holds more than one question mark.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * utils to operate on Bundle class
 * 
 */
public class BundleUtil {

    /**
     * change Map to Bundle
     * @param params String key, Value T Map
     * @return Bundle filled with data in Map
     */
    public static <T> Bundle toBundle(final Map<String, T> params) {
        // A null map gives null, while an empty map gives an empty Bundle.
        if (null == params) {
            return null;
        }

        Bundle bundle = new Bundle();
        if (params.size() > 0) {
            for (Map.Entry<String, T> entry : params.entrySet()) {
                String key = entry.getKey();
                T obj = entry.getValue();
                // Branch order decides the put, because a value is stored by the first type it
                // matches. A Character or Short goes through putSerializable, an object that is
                // both Parcelable and Serializable is stored as Parcelable, and a null value or
                // one of no listed type is dropped along with its key.
                if (obj instanceof String) {
                    bundle.putString(key, (String)obj);
                } else if (obj instanceof  Integer) {
                    bundle.putInt(key, (Integer)obj);
                } else if (obj instanceof Long) {
                    bundle.putLong(key, (Long)obj);
                } else if (obj instanceof Float) {
                    bundle.putFloat(key, (Float)obj);
                } else if (obj instanceof Double) {
                    bundle.putDouble(key, (Double)obj);
                } else if (obj instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean)obj);
                } else if (obj instanceof Byte) {
                    bundle.putByte(key, (Byte)obj);
                } else if (obj instanceof byte[]) {
                    bundle.putByteArray(key, (byte[])obj);
                } else if (obj instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable)obj);
                } else if (obj instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable)obj);
                } else if (obj instanceof  Bundle) {
                    bundle.putBundle(key, (Bundle)obj);
                }
            }
        }
        return bundle;
    }

    /**
     * change bundle to Map
     * @return Map filled with data in Bundle
     */
    public static Map<String, Object> toMap(final Bundle params) {
        if (null == params) {
            return null;
        }
        Map<String, Object> rtn = new HashMap<String, Object>();
        if (params.size() > 0) {
            for (String key : params.keySet()) {
                rtn.put(key, params.get(key));
            }
        }
        return rtn;
    }


    /**
     * copy data in URL in Intent data to Intent ExtrasField
     */
    public static boolean copyQueryToIntent(final Intent intent) {
    	boolean result = false;
    	if (null != intent) {
	        if (null != intent.getData()) {
	             Uri uri = intent.getData();
	             // Only the first value of a repeated query name is copied, since
	             // getQueryParameter returns the first match. The result is true whenever the
	             // Intent has a data Uri, even one with no query.
	             Set<String> queries = uri.getQueryParameterNames();
	             for (String queryName : queries) {
	                 intent.putExtra(queryName, uri.getQueryParameter(queryName));
	             }
	             result = true;
	        }
    	}
        return result;
    }


    public static void putOriginalUrlParams(String targetUrl, Bundle bundle) {
        if (!TextUtils.isEmpty(targetUrl)) {
            if (null == bundle) {
                bundle = new Bundle();
            }

            // The full URL is stored under PARAM_ORIGINAL_URL before any per-parameter value, so a
            // query parameter with the same name would overwrite it.
            bundle.putString(ParamType.PARAM_ORIGINAL_URL.name, targetUrl);

            Uri uri = Uri.parse(targetUrl);
            // 用于判断有几个问号
            int countFirst = targetUrl.indexOf("?");
            int countLast = targetUrl.lastIndexOf("?");
            if (null != uri.getQueryParameterNames() && uri.getQueryParameterNames().size() > 0) {
                for (String name : uri.getQueryParameterNames()) {
                    // 如果是url参数
                    if (ParamType.PARAM_URL.name.equals(name)) {
                        // 如果有且只有一个问号
                        if (countFirst == countLast) {
                            String urlValue = uri.getQueryParameter(name);
                            bundle.putString(name, urlValue);

                            // 如果有很多个问号
                        } else {
                            // 拿出 url= 后面所有的
                            int index = targetUrl.indexOf(ParamType.PARAM_URL.name) + ParamType.PARAM_URL.name.length() + 1;
                            String url = targetUrl.substring(index);
                            bundle.putString(name, url);
                        }
                    } else {
                        // Other parameters are stored decoded, one string each, and a repeated
                        // name keeps its first value.
                        bundle.putString(name, uri.getQueryParameter(name));
                    }
                }
            }
        }
    }

}
