/*
 * Marker interface with no methods, implemented by both abstract response bases.
 */
package api.response;

public interface Response {

}
