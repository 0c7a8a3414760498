/*
 * Declares two GET calls to a captcha service as an annotated interface. The name in each @AkParam
 * labels the value sent for that argument. Each call returns the service's reply as an unparsed
 * String, and failures surface as the two checked exceptions.
 */
package api.extra.apis;

import com.alibaba.akita.annotation.AkAPI;
import com.alibaba.akita.annotation.AkGET;
import com.alibaba.akita.annotation.AkParam;
import com.alibaba.akita.exception.AkInvokeException;
import com.alibaba.akita.exception.AkServerStatusException;

public interface CaptchaAPI{

	/**
	 * Takes the same sessionid, identity, callback and rand as get_captcha, plus the four ints and
	 * imgid, so those shared values must match the ones used to fetch the captcha.
	 */
	@AkAPI(url="http://pin.aliyun.com/check_captcha/ver3")
	@AkGET
	public String check_captcha(
			@AkParam("sessionid")String sessionid,
			@AkParam("identity")String identity,
			@AkParam("callback")String callback,
			@AkParam("w")int w,
			@AkParam("h")int h,
			@AkParam("x")int x,
			@AkParam("y")int y,
			@AkParam("imgid")String imgid,
			@AkParam("rand")double rand
			)throws AkServerStatusException, AkInvokeException;
	/**
	 * 获取验证码
	 */
	@AkAPI(url="http://pin.aliyun.com/get_captcha/ver3")
	@AkGET
	public String get_captcha(
			@AkParam("sessionid")String sessionid,
			@AkParam("identity")String identity,
			@AkParam("callback")String callback,
			@AkParam("rand")double rand
			)throws AkServerStatusException, AkInvokeException;
}
