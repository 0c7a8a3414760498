package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the life list, in order: the items, then the footer while a next page loads.
 */
public class LifeDataSource {

    private final List<Object> mRows = new ArrayList<Object>();

    public int size() {
        return mRows.size();
    }

    public Object get(int position) {
        return mRows.get(position);
    }

    List<Object> rows() {
        return mRows;
    }
}
