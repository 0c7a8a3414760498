/*
 * Lets the user choose an installation-service address from a ServiceAddressComponent. The list
 * has one row per option below a header that shows the supported and unsupported items as icon
 * grids. bindData runs refresh, which computes the icon row height and builds the list and adapter
 * once, then rebuilds the header on every call. A tap selects a usable address or clears the
 * current one, addData appends a new address and selects it, and dismiss shows the component's
 * tips in a dialog when there are any.
 */
package com.taobao.android.purchase.kit.subpage;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.subpage.adapter.InstallationAddressAdapter;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressOption;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemInfo;

import java.util.List;

/**
 * 安装服务的地址
 * 
 * 
 */
public class InstallationAddressPage extends BasePage implements AdapterView.OnItemClickListener {

    /**
     * Inflated once by makeView; initControlViews looks up the list inside it.
     */
    private View view;
    /**
     * Created and attached once with the list, and rebuilt in place by updateHeaderItemInfoView on
     * each refresh.
     */
    private RelativeLayout headerView;
    private ListView addressListView;
    private InstallationAddressAdapter adapter;
    /**
     * Pixel height of one icon row in the header, set by refresh to a quarter of the screen's
     * current width.
     */
    private int height;

    /**
     * Filled by Injector.inject in the constructor; used to load header item pictures.
     */
    @ExternalInject
    public Injected<ImageManager> imageManagerLazy;

    public InstallationAddressPage(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        Injector.inject(this);
    }

    @Override
    public PageType type() {
        return PageType.INSTALLATION_ADDRESS;
    }

    @Override
    public String title() {
        return context.getString(R.string.Purchase_Page_InstallationAddress_Title);
    }

    @Override
    public String optionTitle() {
        return context.getString(R.string.Purchase_Page_InstallationAddress_OptionTitle);
    }

    @Override
    public View makeView() {
        if (view == null) {
            view = View.inflate(context, R.layout.purchase_page_installationaddress, null);
        }
        return view;
    }

    @Override
    protected void bindData() {
        refresh(this.component);
    }

    /**
     * Only ServiceAddressOption values are handled: each is appended to the component and made the
     * selected id. Other objects are ignored.
     */
    @Override
    public void addData(Object vo) {
        if (vo instanceof ServiceAddressOption) {
            ServiceAddressOption address = (ServiceAddressOption) vo;
            ((ServiceAddressComponent) component).addOption(address);
            ((ServiceAddressComponent) component).setSelectedId(address.getId());
        }
    }

    /**
     * Does nothing for a null component. In portrait, the width is the horizontal extent; in
     * landscape, the height is. Dividing by four makes each icon square-ish, for example 1080 px
     * gives rows 270 px tall.
     */
    public void refresh(Component component) {
        if (component != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int myMetrix;
            Configuration cfg = context.getResources().getConfiguration();
            if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏
                myMetrix = dm.widthPixels;
            } else {
                // 横屏
                myMetrix = dm.heightPixels;
            }
            // 4个图片平分一行
            height = myMetrix / 4;

            initControlViews();
        }
    }

    /**
     * The list, header and adapter are created only on the first call, so the header is added once
     * and list positions stay offset by one. Later calls rebuild the header and point the adapter
     * at the current component.
     */
    private void initControlViews() {
        if (addressListView == null) {
            addressListView = (ListView) view.findViewById(R.id.installationaddress_list_view);
            headerView =
                    (RelativeLayout) LayoutInflater.from(context).inflate(
                            R.layout.purchase_page_installationaddress_header, null);
            addressListView.addHeaderView(headerView);
            adapter = new InstallationAddressAdapter(context, (ServiceAddressComponent) component);
            addressListView.setAdapter(adapter);
            addressListView.setOnItemClickListener(this);
        }
        updateHeaderItemInfoView();
        adapter.setAddressComponent((ServiceAddressComponent) component);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts the header row, and the bounds check drops taps on the header or past the last
        // address.
        int index = position - 1;
        if (index >= 0 && index < adapter.getCount()) {
            ServiceAddressOption vo = adapter.getItem(position - 1);
            // 检查不可用地址
            if (vo == null || TextUtils.isEmpty(vo.getId()) || !vo.isUsable()) {
                return;
            }
            // 如果已选中，则取消选择
            if (!TextUtils.isEmpty(((ServiceAddressComponent) component).getSelectedId())
                    && (vo.getId()).equalsIgnoreCase(((ServiceAddressComponent) component).getSelectedId())) {
                ((ServiceAddressComponent) component).setSelectedId("");
                return;
            }
            ((ServiceAddressComponent) component).setSelectedId(vo.getId());
        }
    }

    /**
     * The base dismiss runs first; the tips dialog then appears only when the component has
     * non-empty tips.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        String tips = ((ServiceAddressComponent) component).getTips();
        if (!TextUtils.isEmpty(tips)) {
            this.pageContainer.showDialog(tips);
        }
    }

    /**
     * 更新Header
     */
    private void updateHeaderItemInfoView() {
        // The description is hidden when there are no supported or unsupported items. When at
        // least one item is unsupported, it shows the partial-support text; otherwise it shows the
        // full-support text.
        LinearLayout container = (LinearLayout) headerView.findViewById(R.id.header_subcontainer);
        TextView header_tips = (TextView) headerView.findViewById(R.id.header_tips);
        TextView descView = (TextView) headerView.findViewById(R.id.header_desc);
        header_tips.setText(context.getString(R.string.Purchase_Page_InstallationAddress_Tips));
        List<ItemInfo> supportItems = ((ServiceAddressComponent) component).getSupportedItems();
        List<ItemInfo> unsupportItems = ((ServiceAddressComponent) component).getUnsupportedItems();
        int supportCount = (supportItems != null) ? supportItems.size() : 0;
        int unsupportCount = (unsupportItems != null) ? unsupportItems.size() : 0;
        if (supportCount + unsupportCount > 0) {
            String SupoortTips =
                    context.getString(R.string.Purchase_Page_InstallationAddress_SupportTips);
            // 如果有不支持的服务项目，显示不支持的提示
            if (unsupportItems != null && unsupportItems.size() > 0) {
                descView
                        .setText(context
                                .getString(R.string.Purchase_Page_InstallationAddress_PartSupoortTips));
            } else {
                descView.setText(SupoortTips);
            }
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // Clearing first keeps repeated refreshes from stacking duplicate title and icon rows.
        container.removeAllViews();
        setupItemView(container, supportItems,
                context.getString(R.string.Purchase_Page_InstallationAddress_SupportTitle));
        setupItemView(container, unsupportItems,
                context.getString(R.string.Purchase_Page_InstallationAddress_NoSupportTitle));
    }

    /**
     * Adds nothing for a null or empty list. Otherwise it adds a title row, then ceil(n / 4) icon
     * rows of the computed height. For example, 6 items give 2 rows: the second row fills slots 4
     * and 5 and leaves 6 and 7 empty.
     */
    private void setupItemView(LinearLayout container, List<ItemInfo> items, String title) {
        if (items != null && items.size() > 0) {
            View textContainer =
                    LayoutInflater.from(context).inflate(
                            R.layout.purchase_page_installationaddress_header_text, null);
            TextView unsupprotTextView =
                    (TextView) textContainer.findViewById(R.id.order_item_title);
            unsupprotTextView.setText(title);
            container.addView(textContainer);
            int divider = 4;
            for (int i = 0; i < (int) Math.ceil(items.size() / (float) divider); i++) {
                View rowContainer =
                        LayoutInflater.from(context).inflate(
                                R.layout.purchase_page_installationaddress_header_image, null);
                container.addView(rowContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        height));
                // Holds four ids, one per column; the inner loop's bound of 4 must match this
                // length.
                int[] iconIdArr = {R.id.header_image_0,
                        R.id.header_image_1,
                        R.id.header_image_2,
                        R.id.header_image_3};
                for (int j = 0; j < 4; j++) {
                    int index = i * divider + j;
                    ItemInfo item = null;
                    if (index < items.size()) {
                        item = items.get(index);
                    }
                    AliImageView icon = (AliImageView) rowContainer.findViewById(iconIdArr[j]);
                    if (item != null && !TextUtils.isEmpty(item.getPic())) {
                        imageManagerLazy.get().loadImage(item.getPic(), icon);
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the empty slots' space, so icons in a
                        // partial last row stay aligned with the columns above.
                        icon.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
