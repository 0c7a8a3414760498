package unnamed;

/**
 * Marks a screen that shows, or hands on to, an H5 page. It declares no members.
 */
public interface H5Page {
}
