/*
 * Shows the delivery area row of the sku panel and the popup for choosing an area. The row is
 * inflated from a ViewStub and starts hidden; tapping its title goes to AreaClickListener.
 * showAreasChoice lazily creates an AreaWidget bound to the presenter and feeds it the current
 * level's items, while back tears the popup down. When the user picks an area, onSellected reports
 * the address to the main view, closes the popup, remembers the id for the next popup and updates
 * the shown text.
 */
package com.taobao.tao.sku.view.area;

import com.taobao.android.sku.R;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.presenter.area.IAreaPresenter;
import com.taobao.tao.sku.presenter.area.widget.AreaViewController;
import com.taobao.tao.sku.presenter.area.widget.AreaWidget;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.base.BaseSkuView;

import java.util.List;

public class AreaSkuView extends BaseSkuView<IAreaPresenter> implements AreaViewController.OnAreaSelectedListener, IAreaView {

    private TextView contentText;
    private View titleLayout;
    private TextView deliverInfoText;

    private TextView titleText;
    private AreaWidget areaPopup;
    private View rootView;
    private ViewGroup container;

    private Context context;

    /**
     * Passed to the AreaWidget only when it is created; set from the address id only when a
     * selection has an empty area id.
     */
    private String selectedAreaId = "";

    public AreaSkuView(ViewStub layout, ViewGroup parent, Context context) {
        this.container = parent;
        this.context = context;
        this.rootView = layout.inflate();
        this.rootView.setVisibility(View.GONE);
        this.contentText = (TextView) this.rootView.findViewById(R.id.sku_area_content);
        titleText = (TextView) this.rootView.findViewById(R.id.sku_area_title);
        titleLayout = this.rootView.findViewById(R.id.sku_area_title_layout);
        titleLayout.setOnClickListener(new AreaClickListener(this));
        deliverInfoText = (TextView) this.rootView.findViewById(R.id.sku_deliver_info);
        // Runs once on the title text from the layout; later title changes are not restyled.
        highlightTitle();
    }

    // Styles the part of the title after the first four characters
    private void highlightTitle() {
        if (titleText != null && titleText.getText() != null) {
            String title = titleText.getText().toString();
            // For a title "ABCDEFG" the color and CommonUtils.SIZE_12 pixel size apply to "EFG",
            // from index 4 to the end; titles of four or fewer characters stay plain.
            if (!TextUtils.isEmpty(title) && title.length() > 4){
                SpannableString spannableString = new SpannableString(title);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.taosku_9));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(CommonUtils.SIZE_12);

                int length = spannableString.length();
                spannableString.setSpan(colorSpan, 4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeSpan, 4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                titleText.setText(spannableString);
            }
        }
    }

    @Override
    public void setDeliverTipInfo(String deliverTipInfo) {
        // A null or empty tip hides the line so it takes no space.
        if (TextUtils.isEmpty(deliverTipInfo)) {
            deliverInfoText.setVisibility(View.GONE);
        } else {
            deliverInfoText.setVisibility(View.VISIBLE);
            deliverInfoText.setText(deliverTipInfo);
        }
    }

    public void showGetAllAreaError(String errorStr) {
        CommonUtils.showToast(errorStr);
        // Resets setMulClick(false) on the open popup after a failed area load.
        if (this.areaPopup != null) {
            this.areaPopup.setMulClick(false);
        }
    }

    @Override
    public void setSelectedArea(String title) {
        // Falls back to a fixed prompt when no area title is known.
        if (TextUtils.isEmpty(title)) {
            this.contentText.setText("请配送配送区域");
        } else {
            this.contentText.setText(title);
        }
    }

    @Override
    public void showAreasChoice(List<AreaNewItemVO> areaItemvo, int current, AreaNewItemVO area) {
        if (this.areaPopup == null) {
            // Requires the presenter to be an AreaPresenter, or the cast throws; the stored
            // selectedAreaId is read only here, at creation.
            this.areaPopup = new AreaWidget(this.context, this.container, this, (AreaPresenter) presenter, this.selectedAreaId);
        }
        this.areaPopup.setIndex(current);
        this.areaPopup.setDataObject(areaItemvo, area);
    }

    public boolean back() {
        // Returns false when nothing is open so the caller can handle back itself.
        if (this.areaPopup == null || !this.areaPopup.isVisible()) {
            return false;
        }
        this.areaPopup.dismissRight();
        // Destroying and nulling the popup makes the next showAreasChoice build a new one with the
        // latest selectedAreaId.
        this.areaPopup.destroy();
        this.areaPopup = null;
        return true;
    }

    public void showTitle() {
        if (this.areaPopup != null) {
            this.areaPopup.showTitle();
        }
    }

    public void dismissTitle() {
        if (this.areaPopup != null) {
            this.areaPopup.dismissTitle();
        }
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onSellected(String areaId, String title, String addressId) {
        if (this.mainView != null) {
            // The main view receives the address id, not the area id, e.g. as the Bundle sent with
            // notify code 6.
            this.mainView.setArea(addressId);
        }
        if (this.areaPopup != null) {
            back();
        }
        if (TextUtils.isEmpty(areaId)) {
            selectedAreaId = addressId;
        } else {
            selectedAreaId = "";
        }
        // Hides the whole container hosting the popup after a choice.
        this.container.setVisibility(View.GONE);
        // The area id and title are concatenated with no separator, e.g. "a1" and "North" give
        // "a1North".
        setSelectedArea(new StringBuffer(areaId).append(title).toString());
    }
}
