/*
 * Opens a hotspot banner's action URL when it is tapped: it checks that the view's tag is a
 * hotspot bean, logs a click, tags the URL with spm and scm parameters, and hands it to the
 * observer as a global jump.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryHotspotBean;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.util.TMStaUtil;

class HotspotClickListener implements View.OnClickListener {
    final BizConfigAdapter adapter;
    final TMInputHotqueryComponent hotqueryComponent;

    HotspotClickListener(TMInputHotqueryComponent hotqueryComponent, BizConfigAdapter bizConfigAdapter) {
        this.hotqueryComponent = hotqueryComponent;
        this.adapter = bizConfigAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (HotqueryHotspotBean.class.isInstance(v.getTag())) {
            TMSearchUtUtil.commitClickEvent("Suggesthotspot", this.hotqueryComponent.rn, null);
            HotqueryHotspotBean bean = (HotqueryHotspotBean) v.getTag();
            // Taps whose bean has no action URL are still logged but navigate nowhere.
            if (!TextUtils.isEmpty(bean.actionurl)) {
                // Uses the adapter's spm B value, or a fixed default when the adapter is null or
                // returns an empty value.
                String spmB = (this.adapter == null || TextUtils.isEmpty(this.adapter.getSearchInputSpmB())) ? "7757874" : this.adapter.getSearchInputSpmB();
                this.hotqueryComponent.mObserver.notifyObserver(EventId.MSG_TO_GLOBAL_JUMP, TMStaUtil.appendSpmScmToUrl(bean.actionurl, null, spmB, "hotspot", 0));
            }
        }
    }
}
