/*
 * Handles a tap on a goods preview view: it reads the item summary and list position from the
 * view's tags and shows the item's pictures in a preview fragment. The fragment is shared through
 * the tag "pics_display_fragment": if one exists it is reused, otherwise one is added to the
 * content container and the show is deferred through a ShowPreviewRunnable. Finally a preview
 * click is recorded through the holder.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.ui.preview.PreviewFragment;

import java.util.ArrayList;

class GoodsPreviewClickListener implements View.OnClickListener {

    final GoodsViewHolder holder;

    GoodsPreviewClickListener(GoodsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        View parent = (View) view.getParent();

        JuItemSummary bean = (JuItemSummary) view.getTag();

        // The position tag must be set, since casting a missing tag to Integer and unboxing it
        // throws.
        int position = (Integer) view.getTag(R.string.jhs_list_item_position_tag);
        ArrayList<String> pics = bean.extend.pics;
        final FragmentActivity activity = (FragmentActivity) view.getContext();
        final PreviewFragment fragment = (PreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("pics_display_fragment");
        if (fragment == null) {
            final PreviewFragment previewFragment = PreviewFragment.newInstance();
            // Allowing state loss lets the add go through even after the activity saved its state,
            // at the cost of the add possibly not being restored.
            activity.getSupportFragmentManager().beginTransaction().add(R.id.jhs_fl_content, previewFragment, "pics_display_fragment").commitAllowingStateLoss();
            // Runs the add now, so the new fragment is attached before the preview is shown.
            activity.getSupportFragmentManager().executePendingTransactions();
            // Posting makes showPreview run after this click handler returns rather than during
            // it.
            view.post(new ShowPreviewRunnable(this, previewFragment, pics, parent));
        } else {
            fragment.showPreview(pics, parent);
        }

        // The ids stay null when the bean lacks them; otherwise they are sent as strings.
        String itemId = null;
        if (bean.itemId != null) {
            itemId = String.valueOf(bean.itemId);
        }
        String juId = null;
        if (bean.juId != null) {
            juId = String.valueOf(bean.juId);
        }
        holder.addUTClickPoint(UTCtrlParam.JRT_LIST_GOODS_PREVIEW, parent, holder.mAdapter, bean, itemId, juId, position, null);
    }
}
