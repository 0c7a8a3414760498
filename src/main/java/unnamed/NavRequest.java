package unnamed;

/**
 * Proxy Request using when UrlResolver resolve
 *
 */

public class NavRequest {

	/**
	 * Holds the URL that a UrlResolver receives through resolveUrl.
	 */
	public String url;
}
