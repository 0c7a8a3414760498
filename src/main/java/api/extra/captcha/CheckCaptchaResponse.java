/*
 * Holds a captcha-check reply in three public, mutable fields.
 */
package api.extra.captcha;

public class CheckCaptchaResponse {

	public boolean refresh;
	public String message;
	public String checkcode;

}
