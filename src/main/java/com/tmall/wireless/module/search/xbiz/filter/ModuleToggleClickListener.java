/*
 * Folds or unfolds a filter group header and redraws the list itself. It clears focus from both
 * price fields and flips the group's isExpand flag. It then logs Fold or UnFold for the group and
 * calls notifyDataSetChanged.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

class ModuleToggleClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    ModuleToggleClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        FilterListAdapter.GroupViewHolder groupViewHolder = (FilterListAdapter.GroupViewHolder) view.getTag();
        if (this.adapter.mViewPriceFromEdit != null) {
            this.adapter.mViewPriceFromEdit.clearFocus();
        }
        if (this.adapter.mViewPriceToEdit != null) {
            this.adapter.mViewPriceToEdit.clearFocus();
        }
        // The flag flips before logging, so UnFold is logged when the group has just opened.
        groupViewHolder.module.isExpand = groupViewHolder.module.isExpand ? false : true;
        if (groupViewHolder.module.isExpand) {
            // The UT name comes from the module manager's mapping of the group name; -1 is passed
            // as the id here.
            this.adapter.utCommitCtrl(this.adapter.mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "UnFold", -1L);
        } else {
            this.adapter.utCommitCtrl(this.adapter.mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "Fold", -1L);
        }
        this.adapter.notifyDataSetChanged();
    }
}
