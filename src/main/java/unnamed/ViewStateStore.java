/*
 * Process-wide static store of saved list states keyed by position.
 */
package unnamed;

public class ViewStateStore {
    /**
     * Created by the first putState; getState returns null before that.
     */
    private static SparseArrayBase<ViewState> states = null;


    public static void putState(int position, ViewState state) {
        if(states == null) {
            states = new SparseArrayBase<ViewState>();
        }
        states.put(position, state);
    }

    public static ViewState getState(int position) {
        return states != null ? (ViewState) states.get(position) : null;
    }

    public static void clearStates() {
        if(states != null) {
            states.clear();
        }
    }

    /**
     * Saved state of one list: its slot map, position, count, total, and loading and more-data
     * flags.
     */
    public static class ViewState {
        public SparseListMap dataMap = null;
        public int position = 0;
        public int count = 0;
        public boolean loading = false;
        public boolean hasMore = false;
        public int total = 0;
    }
}
