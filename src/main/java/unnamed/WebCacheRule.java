/*
 * Empty base type for the rules a cache configuration holds.
 */
package unnamed;

public class WebCacheRule {
}
