/*
 * Adds refresh and pause callbacks that BoxsysBlock dispatches to its registered listeners.
 */
package unnamed;

public interface RefreshPauseListener extends ResumeStopListener2 {
    public void onRefresh();
    public void onPause();
}
