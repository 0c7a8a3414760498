/*
 * Declares no members; the brand list fields are carried by Response$BrandResponse.
 */
package api.mtop.juwliserver.brand.get;

public class Response {
}
