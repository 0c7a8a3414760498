package unnamed;

import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.model.LifeItemSort;

import java.util.ArrayList;
import java.util.List;

/**
 * The life list's sorts, from the misc data "LifeItemSorting" (default: the asset of that name),
 * read once: the sorts of all categories ("-1").
 */
public class LifeSortCache {

    private static final String ALL_CATEGORIES = "-1";
    private static LifeSortCache sInstance;

    private List<LifeItemSort.Sort> mSorts;

    public static synchronized LifeSortCache getInstance() {
        if (sInstance == null) {
            sInstance = new LifeSortCache();
        }
        return sInstance;
    }

    public synchronized List<LifeItemSort.Sort> getLifeSorts() {
        if (mSorts == null) {
            LifeItemSort lifeItemSort = MiscDataUtils.getDataFromAsset("LifeItemSorting", LifeItemSort.class);
            if (lifeItemSort != null && lifeItemSort.categorySortMap != null) {
                mSorts = lifeItemSort.categorySortMap.get(ALL_CATEGORIES);
            }
            if (mSorts == null) {
                mSorts = new ArrayList<LifeItemSort.Sort>();
            }
        }
        return mSorts;
    }
}
