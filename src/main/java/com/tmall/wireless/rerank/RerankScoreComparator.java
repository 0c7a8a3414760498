/*
 * Orders DictyListItemModel items by their "rerankScore", so Collections.sort in DaiRerankTask
 * puts higher scores first.
 */
package com.tmall.wireless.rerank;

import com.tmall.wireless.module.search.xmodel.xbase.dictylist.model.DictyListItemModel;

import java.util.Comparator;

/**
 * 评分比较器。
 *
 */
class RerankScoreComparator implements Comparator {

    final DaiRerankTask owner;

    RerankScoreComparator(DaiRerankTask owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareRerankScore((DictyListItemModel)o1, (DictyListItemModel)o2);
    }

    /**
     * 用于实际排序商品的地方，按rerankScore降序。
     */
    public int compareRerankScore(DictyListItemModel petA, DictyListItemModel petB) {
        float front = petA.dataJson.getFloat("rerankScore");
        float rear = petB.dataJson.getFloat("rerankScore");
        // Example: 0.9 against 0.2 gives -1, so 0.9 sorts first; a NaN on either side gives 1,
        // because both tests fail.
        return front > rear ? -1 : front == rear ? 0 : 1;
    }

}
