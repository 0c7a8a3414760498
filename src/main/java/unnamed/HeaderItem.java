/*
 * Empty marker object: SearchAdapter maps any instance to the footer view type.
 */
package unnamed;

public class HeaderItem {
}
