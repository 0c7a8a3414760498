/*
 * Declares two GET calls to the same rating endpoint, each signed through TopAPISignature as named
 * in @AkSignature. Both take the same fixed protocol fields: timestamp (sent with utf8 encoding),
 * app_key, v, method, session, partner_id, format and sign_method. They also take a map of extra
 * parameters passed under the $paramMap key, and each returns the raw response body as a String.
 */
package api.extra.apis;

import com.alibaba.akita.annotation.AkAPI;
import com.alibaba.akita.annotation.AkGET;
import com.alibaba.akita.annotation.AkParam;
import com.alibaba.akita.annotation.AkSignature;
import com.alibaba.akita.exception.AkInvokeException;
import com.alibaba.akita.exception.AkServerStatusException;
import com.taobao.jusdk.api.TopAPISignature;

import java.util.Map;

public interface RateApi {

	@AkAPI(url = "http://rate.taobao.com/detail_rate.htm")
	@AkGET
	public @AkSignature(using = TopAPISignature.class) String detail_rate(@AkParam(value = "timestamp", encode = "utf8") String timestamp, @AkParam("app_key") String app_key, @AkParam("v") String v, @AkParam("method") String method, @AkParam("session") String session, @AkParam("partner_id") String partner_id, @AkParam("format") String format, @AkParam("sign_method") String sign_method,
			@AkParam("$paramMap") Map<String, String> paramMap) throws AkInvokeException, AkServerStatusException;

	/**
	 * Has the same URL, annotations and parameter list as detail_rate and differs only in its Java
	 * name, so callers choose between the two by the values they pass.
	 */
	@AkAPI(url = "http://rate.taobao.com/detail_rate.htm")
	@AkGET
	public @AkSignature(using = TopAPISignature.class) String detail_rate_daily(@AkParam(value = "timestamp", encode = "utf8") String timestamp, @AkParam("app_key") String app_key, @AkParam("v") String v, @AkParam("method") String method, @AkParam("session") String session, @AkParam("partner_id") String partner_id, @AkParam("format") String format, @AkParam("sign_method") String sign_method,
			@AkParam("$paramMap") Map<String, String> paramMap) throws AkInvokeException, AkServerStatusException;
}
