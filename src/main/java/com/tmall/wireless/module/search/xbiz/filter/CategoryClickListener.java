/*
 * Handles a tap on a category label when the adapter has a view model. It restyles the label by
 * where its bean sits in the model's category data, then sends the bean to the trigger as event 6.
 * The tag must be a CatItemBean and the view must be a TextView.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbase.beans.CatItemBean;

class CategoryClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    CategoryClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    /**
     * Matches by reference (==), not equals, so only the same bean instance counts. A null array
     * or an empty array both yield false.
     */
    private boolean containsCatItem(CatItemBean[] catItemBeanArr, CatItemBean catItemBean) {
        boolean z = false;
        if (catItemBeanArr != null) {
            if (catItemBeanArr.length == 0) {
                return false;
            }
            for (CatItemBean catItemBean2 : catItemBeanArr) {
                if (catItemBean2 == catItemBean) {
                    return true;
                }
            }
        }
        return z;
    }

    @Override
    public void onClick(View view) {
        this.adapter.preventInputFromFocus();
        // With no view model nothing happens at all, not even the trigger.
        if (this.adapter.mFilterVMModel != null) {
            CatItemBean catItemBean = (CatItemBean) view.getTag();
            TextView textView = (TextView) view;
            // The selected path is checked first, so a bean found in both arrays gets the normal
            // style. A bean found in neither keeps its look but still fires event 6.
            if (containsCatItem(this.adapter.mFilterVMModel.getCatBean().selectedCatPath, catItemBean)) {
                textView.setTextColor(-16442581);
                textView.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
            } else if (containsCatItem(this.adapter.mFilterVMModel.getCatBean().catList, catItemBean)) {
                textView.setTextColor(-2283737);
                textView.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
            }
            this.adapter.trigger.onTrigger(6, view.getTag());
        }
    }
}
