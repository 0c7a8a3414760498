/*
 * Declares no members; the by-code reply fields are carried by Response$BrandItemResponse.
 */
package api.mtop.juwliserver.branditem.get.bycode;

public class Response {
	
}
