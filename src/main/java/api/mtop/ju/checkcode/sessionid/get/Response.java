/*
 * Holds this call's reply in a single result string.
 */
package api.mtop.ju.checkcode.sessionid.get;

public class Response
{
	public String result;
}
