/*
 * Marker data object that the home adapter draws as the loading-more row.
 */
package unnamed;

public class EmptyItem {
}
