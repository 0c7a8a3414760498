/*
 * Toggles a group header but leaves the redraw to the trigger. After clearing price-field focus,
 * it reads a biz id from the group's data and flips isExpand. It then logs UnFold or Fold with
 * that id and sends event 112 on expand or 113 on collapse, each carrying the group's module
 * index.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

class ModuleToggleTriggerClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    ModuleToggleTriggerClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.mViewPriceFromEdit != null) {
            this.adapter.mViewPriceFromEdit.clearFocus();
        }
        if (this.adapter.mViewPriceToEdit != null) {
            this.adapter.mViewPriceToEdit.clearFocus();
        }
        FilterListAdapter.GroupViewHolder groupViewHolder = (FilterListAdapter.GroupViewHolder) view.getTag();
        long extractBizId = this.adapter.extractBizId(groupViewHolder.module.data);
        groupViewHolder.module.isExpand = groupViewHolder.module.isExpand ? false : true;
        if (groupViewHolder.module.isExpand) {
            this.adapter.utCommitCtrl(this.adapter.mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "UnFold", extractBizId);
            this.adapter.trigger.onTrigger(112, this.adapter.mFilterModuleManager.getModuleIndex(groupViewHolder.module));
            // The early return keeps the collapse logging and event 113 from also running after an
            // expand.
            return;
        }
        this.adapter.utCommitCtrl(this.adapter.mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "Fold", extractBizId);
        this.adapter.trigger.onTrigger(113, this.adapter.mFilterModuleManager.getModuleIndex(groupViewHolder.module));
    }
}
