/*
 * Reply to the feedback post request, carrying one boolean result flag.
 */
package api.mtop.ju.feedback.post;

public class Response {
	public boolean result;
}
