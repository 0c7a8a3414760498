/*
 * Holds only the first visibleCount brands of a full list, five by default, until showAll refills
 * it with every brand. The full list is kept for that call, and a null list leaves it empty.
 */
package com.taobao.ju.android.common.widget.recycler.model;

import com.taobao.ju.android.common.model.brand.BrandModel;

import java.util.ArrayList;
import java.util.List;

public class BrandList extends ArrayList<BrandModel> {
    public static final int FIRST_SHOW_SIZE = 5;
    private final int visibleCount;
    /**
     * 所有的品牌信息
     */
    private List<BrandModel> allBrands;

    public BrandList(List<BrandModel> allBrands){
        this(allBrands,FIRST_SHOW_SIZE);
    }

    public BrandList(List<BrandModel> allBrands, int visibleCount){
        this.visibleCount = visibleCount;
        clear();
        if (allBrands != null){
            this.allBrands = allBrands;
            // With 12 brands and visibleCount 5, only entries 0 to 4 are added; with 3 brands, all
            // three are.
            if (this.allBrands.size() <= visibleCount){
                addAll(allBrands);
            }else {
                addAll(allBrands.subList(0,visibleCount));
            }
        }
    }

    public void showAll(){
        clear();
        if (allBrands != null){
            addAll(allBrands);
        }
    }
}
