/*
 * Collects query parameters, starting with "v" set to "*", and appends them to a service URL to
 * build a request URL; getSign signs the same parameter map through TaoApiSign.
 */
package android.taobao.apirequest;

import android.net.Uri;
import android.taobao.util.TaoApiSign;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {
	protected HashMap<String, String> params;

	public ApiRequest() {
		params = new HashMap<String, String>();
		params.put("v", "*");
	}

	public void addParams(String key, String value) {
		// A null key or value is skipped without error, while an existing key, including "v", is
		// overwritten.
		if (key == null || value == null)
			return;
		params.put(key, value);
	}

	public String generalRequestUrl(String serviceUrl) {
		String url = "";
		final int length;

		// A null or empty service URL gives an empty string.
		if ((null == serviceUrl) || (0 >= (length = serviceUrl.length()))) {
			return url;
		}

		Uri uri = Uri.parse(serviceUrl);
		Uri.Builder builder = uri.buildUpon();
		String path = uri.getPath();
		if ((null == path) || (0 >= path.length())) {
			builder.appendPath("");
		}

		// HashMap iteration order is unspecified, so the order of the query parameters in the URL
		// is not fixed.
		Object[] argusObjs = params.entrySet().toArray();
		for (int i = 0; i < argusObjs.length; i++) {
			builder = builder.appendQueryParameter((String) ((Map.Entry) argusObjs[i]).getKey(),
					(String) ((Map.Entry) argusObjs[i]).getValue());
		}

		url = builder.toString();
		return url;
	}

	public String getSign(String aUrl) {
		return TaoApiSign.getSign(params);
	}
}
