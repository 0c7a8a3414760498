/*
 * Holds the returned timestamp in t as a string, not as a number.
 */
package api.mtop.common.getTimestamp;

public class Response {
	
	public String t;

}
