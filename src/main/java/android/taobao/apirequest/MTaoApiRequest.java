/*
 * Request that packs its dataParams map into an object string and passes it through the
 * DataStrConvertor when one is set. It then sends the result as the single data parameter.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

import java.util.Iterator;
import java.util.Map;

public class MTaoApiRequest extends TaoApiRequest {

	private ApiProxy.DataStrConvertor mConvertor;

	public MTaoApiRequest(){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	void setConvertor(ApiProxy.DataStrConvertor mConvertor) {
		this.mConvertor = mConvertor;
	}

	@Override
	protected void processDataParam() {
		String dataValue = converMapToDataString(dataParams);
		if (mConvertor != null) {
			dataValue = mConvertor.convert(dataValue);
		}
		super.addParams("data", dataValue);
	}

	private String converMapToDataString(Map<String, String> source) {
		StringBuilder retDataSb = new StringBuilder();
		String ret = "{";
		if (source != null && source.size() > 0) {
			String key, value;
			Iterator<String> it = source.keySet().iterator();
			while (it.hasNext()) {
				key = it.next();
				value = source.get(key);
				// Entries with a null key or value are skipped. Values go in unquoted, so string
				// values need their own quotes to give valid JSON.
				if (key != null && value != null) {
					retDataSb.append("\"").append(key).append("\":").append(value).append(",");
				}
			}
			// Drops the trailing comma: entries a→1 and b→2 build "a":1,"b":2, and the result is
			// {"a":1,"b":2}. An empty map gives {}.
			if (retDataSb.toString().length() > 1) {
				ret += retDataSb.substring(0, retDataSb.toString().length() - 1);
			}
		}
		ret += "}";
		return ret;
	}
}
