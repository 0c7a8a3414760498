/*
 * Handles a click on a goods cell. It picks a tracking control from the clicked view's preview tag
 * and the adapter's list type, then records the click through the holder. It then opens the item
 * through its juItemUrl with extras. When that URL is empty, it starts the item detail activity
 * with the ju and item ids instead.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.ui.item.ItemListType;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class GoodsClickListener implements View.OnClickListener {
    final GoodsViewHolder holder;
    final BaseRecyclerAdapter outerHandler;
    final JuItemSummary data;
    final View targetView;
    final int positionInDataset;

    GoodsClickListener(GoodsViewHolder holder, BaseRecyclerAdapter outerHandler, JuItemSummary data, View targetView, int positionInDataset) {

        this.holder = holder;
        this.outerHandler = outerHandler;
        this.data = data;
        this.targetView = targetView;
        this.positionInDataset = positionInDataset;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        // Only whether a tag exists under the preview-fragment key matters, not its value; a
        // present tag marks the click as a preview click.
        Object tag = view.getTag(R.string.jhs_preview_fragment_value_tag);
        Integer listType = outerHandler.getArgumentsAs("listType", Integer.class);
        UTCtrlParam utCtrlParam = null;
        String action = null;
        // Without the tag, the control is JT_LIST for the JUTOU list type and JRT_LIST for any
        // other type. With the tag, it is JRT_LIST_GOODS_PREVIEW plus a "toDetail" action.
        if(tag == null) {
            if (ItemListType.JUTOU.ordinal() == listType)
                utCtrlParam = UTCtrlParam.JT_LIST;
            else
                utCtrlParam = UTCtrlParam.JRT_LIST;
        } else {
            utCtrlParam = UTCtrlParam.JRT_LIST_GOODS_PREVIEW;
            action = "toDetail";
        }
        // Ids become decimal strings, or null when absent, and the same strings feed both the
        // tracking params and the detail intent; for example, itemId 12345L becomes "12345".
        String itemId = (data.itemId != null) ? String.valueOf(data.itemId.longValue()) : null;
        String juId = (data.juId != null) ? String.valueOf(data.juId.longValue()) : null;
        JParamBuilder trackParamBuilder = holder.addUTClickPoint(utCtrlParam, targetView, outerHandler, data, itemId, juId, positionInDataset, action);

        // A non-empty juItemUrl takes priority; the explicit detail activity is used only when it
        // is empty.
        if(!TextUtils.isEmpty(data.juItemUrl)) {
            Bundle extras = new Bundle();
            // spm传递
            extras.putString(ParamType.PARAM_SPM_URL.getName(), trackParamBuilder.getSpm());
            // track params
            extras.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), TrackFacade.updateNextAndGetSerializableDetailExposeParams(data.trackParams));
            JuNavigator.from(holder.getContext()).withExtras(extras).toUri(data.juItemUrl);

        } else {
            Intent intent = new Intent(holder.getContext(), ItemDetailActivity.class);
            intent.putExtra("ju_id", juId);
            intent.putExtra("item_id", itemId);
            intent.putExtra(ParamType.PARAM_SPM_URL.getName(), trackParamBuilder == null ? "0.0.0.0" : trackParamBuilder.getSpm());
            // Each branch asks TrackFacade for the detail expose params once, after the click
            // params were requested while the tracking builder was being built.
            intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), TrackFacade.updateNextAndGetSerializableDetailExposeParams(data.trackParams));
            holder.getContext().startActivity(intent);
        }
    }
}
