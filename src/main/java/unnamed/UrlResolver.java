package unnamed;

/**
 * UrlResolver
 * 
 */
public interface UrlResolver extends ResolverBase {
	
	/**
	 * resolve url
	 */
	String resolveUrl(NavRequest source);
}
