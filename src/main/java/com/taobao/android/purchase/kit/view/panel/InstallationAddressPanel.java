/*
 * Shows installation addresses under a header bar with a "new" button, plus a list header of item
 * images grouped by support. show registers a refresh subscriber for event 1002 on the activity's
 * EventBus2 and dismiss unregisters it; the new button posts event 1001 carrying the current
 * component. fillData stores the component, sizes the image rows, attaches header and adapter,
 * then calls refresh, which rebuilds the header and notifies the adapter. refresh needs fillData
 * to have run first.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.InstallationAddressAdapter;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemInfo;

import java.util.List;

public class InstallationAddressPanel extends ActionBarPanel<InstallationAddressComponent> {
    private TextView newButton;
    private ListView addressList;

    private RelativeLayout headerContainer;

    private InstallationAddressAdapter adapter;

    /**
     * Package-visible so NewAddressClickListener can send it with its event; set by fillData.
     */
    InstallationAddressComponent installationAddress;
    private int itemImageHeight;

    public InstallationAddressPanel(Activity activity) {
        super(activity);
    }

    @Override
    public void show(InstallationAddressComponent installationAddress) {
        super.show(installationAddress);

        // Each show registers a fresh subscriber and dismiss unregisters id 1002, so refreshes are
        // received only between the two.
        EventBus2.getInstance(activity).register(1002,
                new InstallationAddressRefreshHandler(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();

        EventBus2.getInstance(activity).unregister(1002);
    }

    @Override
    public View inflate() {
        View result = View.inflate(activity, R.layout.purchase_panel_installation_address, null);

        // 实例化View组件
        addressList = (ListView) result.findViewById(R.id.lv_installation_address);
        // Inflated with no parent so it can later be attached to the list through addHeaderView.
        headerContainer = (RelativeLayout) LayoutInflater.from(activity).inflate(
                R.layout.purchase_panel_installation_address_header, null);

        return result;
    }

    @Override
    public void addActionBar(View view) {
        super.addActionBar(view);

        // Reuses the header bar's optional button as the new-address action by making it visible
        // and relabelling it.
        newButton = (TextView) view.findViewById(R.id.tv_option);
        newButton.setVisibility(View.VISIBLE);
        newButton.setText(R.string.purchase_option_new_text);

        newButton.setOnClickListener(new NewAddressClickListener(this));
    }

    @Override
    public void fillData(InstallationAddressComponent installationAddress) {

        this.installationAddress = installationAddress;
        // title
        setTitle(activity.getString(R.string.Purchase_Panel_InstallationAddress_Title));

        // 根据横竖屏计算appbar的图标高度达到1:1的效果
        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        final int orientation = activity.getResources().getConfiguration().orientation;
        // Four cells share a row, so a quarter of the width in portrait, or the height otherwise,
        // keeps them about square; e.g. a 1080 px wide portrait screen gives 270 px rows.
        itemImageHeight = ((orientation == Configuration.ORIENTATION_PORTRAIT ? dm.widthPixels : dm.heightPixels) / 4);

        // 显示地址列表
        addressList.addHeaderView(headerContainer);
        adapter = new InstallationAddressAdapter(activity, this.installationAddress);
        addressList.setAdapter(adapter);

        // 刷新界面
        refresh();
    }

    /**
     * Called by fillData and by InstallationAddressRefreshHandler; relies on installationAddress,
     * headerContainer and adapter set in fillData.
     */
    public void refresh() {
        // 刷新头尾信息
        updateHeader();
        // 刷新地址
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新支持配送等尾部信息
     */
    private void updateHeader() {
        // 控件
        LinearLayout subContainer = (LinearLayout) headerContainer
                .findViewById(R.id.header_subcontainer);
        TextView header_tips = (TextView) headerContainer.findViewById(R.id.header_tips);
        TextView header_desc = (TextView) headerContainer.findViewById(R.id.header_desc);

        // 刷新提示信息
        header_tips.setText(activity.getString(R.string.Purchase_Panel_InstallationAddress_Tips));

        // 刷新所有的item信息
        List<ItemInfo> supportedItems = installationAddress.getSupportedItems();
        List<ItemInfo> unsupportedItems = installationAddress.getUnsupportedItems();
        // A null list counts as empty.
        int sn = supportedItems != null ? supportedItems.size() : 0;
        int usn = unsupportedItems != null ? unsupportedItems.size() : 0;
        // With any items the description shows the partial-support text if at least one item is
        // unsupported, else the full-support text; with no items it is hidden.
        if (sn + usn > 0) {
            String support_tips = activity
                    .getString(R.string.Purchase_Panel_InstallationAddress_SupportTips);
            header_desc
                    .setText(usn > 0 ? activity
                            .getString(R.string.Purchase_Panel_InstallationAddress_PartSupoortTips)
                            : support_tips);
            header_desc.setVisibility(View.VISIBLE);
        } else {
            header_desc.setVisibility(View.GONE);
        }

        // 刷新所有
        subContainer.removeAllViews();
        // The supported section goes before the unsupported one; clearing the container first
        // keeps repeated refreshes from stacking duplicate sections.
        addItemSection(subContainer, supportedItems,
                activity.getString(R.string.Purchase_Panel_InstallationAddress_SupportTitle));
        addItemSection(subContainer, unsupportedItems,
                activity.getString(R.string.Purchase_Panel_InstallationAddress_NoSupportTitle));
    }

    /**
     * Adds a title plus rows of four image slots for a non-empty list; a null or empty list adds
     * nothing.
     */
    private void addItemSection(LinearLayout subContainer, List<ItemInfo> items, String title) {
        if (items != null && items.size() > 0) {
            // 1.header title
            View sectionTitle = LayoutInflater.from(activity).inflate(
                    R.layout.purchase_panel_installation_address_header_text, null);
            ((TextView) sectionTitle.findViewById(R.id.order_item_title)).setText(title);
            subContainer.addView(sectionTitle);

            // 2.header items
            int rowSize = (int) Math.ceil((float) items.size() / 4);
            // Rows are ceil(size / 4); e.g. 5 items give 2 rows, and row 1 covers indexes 4 to 7,
            // holding item 4 and three empty slots.
            for (int i = 0; i < rowSize; i++) { // 每一行
                View row = LayoutInflater.from(activity).inflate(
                        R.layout.purchase_panel_installation_address_header_image, null);
                subContainer.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemImageHeight));
                int[] imageResIds = new int[] { R.id.header_image_0,
                        R.id.header_image_1, R.id.header_image_2,
                        R.id.header_image_3 };
                for (int j = 0; j < 4; j++) { // 每个item
                    ItemInfo item = null;
                    // i << 2 is i * 4, the index of the row's first item; slots past the end of
                    // the list stay null and are hidden below.
                    if ((i << 2) + j < items.size()) {
                        item = items.get((i << 2) + j);
                    }
                    AliImageView image = (AliImageView) row.findViewById(imageResIds[j]);
                    if (item != null && !TextUtils.isEmpty(item.getPic())) {
                        // 图片url不为空则显示imageview
                        ImageLoader2.loadImage(item.getPic(), image);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        // 否则，不显示，但是需要占位
                        image.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
