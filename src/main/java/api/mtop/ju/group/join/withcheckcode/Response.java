/*
 * Reply to the check-code join; success is held as a String and bizOrderId as a Long that may be
 * null.
 */
package api.mtop.ju.group.join.withcheckcode;

public class Response {
	public String sessionId;
	public String key;
	public String url;
	public int    resultCode;
	public String message;
	public String success;
	public Long   bizOrderId;
}
