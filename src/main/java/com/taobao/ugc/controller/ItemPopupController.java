/*
 * Fetches one recommended item for a question and offers it in a popup beside the item grid's
 * anchor view. request() sends the call with this object as the listener. onSuccess parses the
 * reply, shows the popup and binds the first result. A tap on the popup passes that item to the
 * OnSelectedListener, logs the click and dismisses. The content view is inflated once and reused,
 * while each successful reply builds a new PopupWindow.
 */
package com.taobao.ugc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.IStatisticAdapter;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.adapter.network.NetworkResponse;
import com.taobao.ugc.R;
import com.taobao.ugc.component.domain.ItemResultData;
import com.taobao.ugc.component.domain.ItemResultOutDo;
import com.taobao.ugc.component.impl.ItemGridComponent;
import com.taobao.ugc.kit.domain.Item;
import com.taobao.ugc.utils.CollectionUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemPopupController implements IRemoteListener {

    OnSelectedListener selectedListener;
    PopupWindow popupWindow;
    /**
     * Set only in onSuccess and read by the click handler; it holds the item currently shown in
     * the popup.
     */
    Item selectedItem;
    private View contentView;

    private ItemGridComponent host;

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public ItemPopupController(ItemGridComponent host) {
        this.host = host;
        // Inflating with the host's parent view and attachToRoot false lets the layout's root
        // parameters resolve without adding the view there. The popup window attaches it later.
        contentView = LayoutInflater.from(host.getContext()).inflate(R.layout.ugc_item_popup, this.host.getAndroidContext().getParentView(), false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without one, the click still logs and dismisses.
                if (selectedListener != null) {
                    selectedListener.onSelected(selectedItem);
                }
                //点击“推荐商品”相关浮层
                IStatisticAdapter statisticAdapter = AdapterProvider.getStatisticAdapter();
                // Logs the click under the current page name, with the chosen item's id in the
                // detail text.
                statisticAdapter.buttonClicked(statisticAdapter.getCurPageName(), "Suggesteditem", "item_id =" + selectedItem.id);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sends mtop.taobao.quora.item.recommend version 1.0 with only the question id. The reply
     * returns to onSuccess or onError on this object.
     */
    public void request(String questionId) {
        NetworkRequest request = new NetworkRequest("mtop.taobao.quora.item.recommend", "1.0");
        Map<String, Serializable> params = new HashMap<>();
        params.put("questionId", questionId);
        request.setParameters(params);
        AdapterProvider.getNetAdapter().sendRequest(request, this);
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        Context context = host.getContext();
        // Drops the reply when the host has no context or its Activity is finishing, so no popup
        // is built over a closing screen.
        if (context != null
                && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            // Each step from the parsed reply to its data to the result list is null-checked. An
            // empty list shows nothing.
            ItemResultOutDo irod = JSON.parseObject(response.getData(), ItemResultOutDo.class);
            if (irod != null) {
                ItemResultData data = irod.getData();
                if (data != null) {
                    List<Item> result = data.result;
                    if (!CollectionUtils.isEmpty(result)) {
                        showPopup();
                        // Only the first recommendation is used; later entries in the list are
                        // ignored.
                        selectedItem = result.get(0);
                        bindItem(selectedItem);
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored: no popup appears and the selection listener is not called.
     */
    @Override
    public void onError(NetworkResponse response) {
    }

    /**
     * Fills in the picture through the image adapter, then the title, then the price prefixed with
     * a fixed currency symbol.
     */
    private void bindItem(Item item) {
        ImageView imageView = (ImageView) contentView.findViewById(R.id.ugc_popup_item_pic);
        AdapterProvider.getImageAdapter().displayImage(item.pic, imageView);
        ((TextView)contentView.findViewById(R.id.ugc_popup_item_desc)).setText(item.title);
        ((TextView)contentView.findViewById(R.id.ugc_popup_item_price)).setText("\u00a5"+ item.price);
    }

    /**
     * Width spans from the anchor's right edge to the screen edge, minus a margin, plus the
     * extrude on both sides. Example: screen 1080, anchor at x 40 and 200 wide, margin 24, extrude
     * 10 gives 1080-40-200-24+10 = 826. The popup is placed at x 40+200-10 = 230, overlapping the
     * anchor by the extrude, and shifted 10 down. With no anchor view, nothing is shown.
     */
    private void showPopup() {
        View anchorView = host.getAnchorView();
        if (anchorView != null) {
            int[] anchorLoc = new int[2];
            anchorView.getLocationOnScreen(anchorLoc);
            Resources resources = host.getContext().getResources();
            int screenWidth = resources.getDisplayMetrics().widthPixels;
            int itemPopupExtrude = (int) resources.getDimension(R.dimen.ugc_item_popup_extrude);
            int width = (int) (screenWidth - anchorLoc[0] - anchorView.getWidth() - resources.getDimension(R.dimen.ugc_common_medium_margin) + itemPopupExtrude);
            int height = anchorView.getHeight();
            popupWindow = new PopupWindow(contentView, width, height);
            // Outside touches dismiss the popup; on older platform versions that also needs a
            // non-null background, hence the empty BitmapDrawable.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(anchorView,
                    Gravity.NO_GRAVITY,
                    anchorLoc[0] + anchorView.getWidth() - itemPopupExtrude,
                    anchorLoc[1] + itemPopupExtrude);
        }
    }

    /**
     * Receives the recommended item when the user taps the popup.
     */
    public interface OnSelectedListener {
        void onSelected(Item item);
    }
}
