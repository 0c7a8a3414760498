package unnamed;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.life.model.FooterLoadingMoreItem;

import java.util.List;

/**
 * Changes the life list's rows and tells the adapter: a first page replaces the items, a next page
 * is appended; the footer row shows while a next page loads.
 */
public class LifeDataHelper {

    private final BaseLifeAdapter mAdapter;
    private final LifeDataSource mData;
    private final FooterLoadingMoreItem mFooter = new FooterLoadingMoreItem();

    public LifeDataHelper(BaseLifeAdapter adapter, LifeDataSource data) {
        mAdapter = adapter;
        mData = data;
    }

    public void addItems(List<JuItemSummary> items, boolean clear) {
        if (clear) {
            mData.rows().clear();
        }
        mData.rows().remove(mFooter);
        mData.rows().addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a next page; once the last page is in, no footer follows the items.
     */
    public void updateItems(List<JuItemSummary> items, boolean clear, boolean finished) {
        addItems(items, clear);
        if (finished) {
            hideFooter();
        }
    }

    public boolean isEmpty() {
        for (Object row : mData.rows()) {
            if (row instanceof JuItemSummary) {
                return false;
            }
        }
        return true;
    }

    public void showFooter() {
        if (!mData.rows().contains(mFooter)) {
            mData.rows().add(mFooter);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void hideFooter() {
        if (mData.rows().remove(mFooter)) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
