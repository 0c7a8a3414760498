/*
 * Callback that RefreshTimer posts to the main thread once its end time passes.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
