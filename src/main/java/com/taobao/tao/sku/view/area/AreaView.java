/*
 * Shows the SKU delivery-area row, which holds a styled label, the chosen area name and an
 * optional delivery tip, plus an area page that is built only when first needed for picking areas
 * level by level. Tapping the row asks the presenter to start choosing. The presenter then calls
 * showAreasChoice, setSelectedArea, setDeliverTipInfo and the error and title methods back on this
 * view. When AreaPageView reports a pick through onSellected, the area id goes to the main view,
 * the page closes and the row shows province plus city. back() tears the page down, and the next
 * showAreasChoice builds a new one.
 */
package com.taobao.tao.sku.view.area;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.presenter.area.IAreaPresenter;
import com.taobao.tao.sku.presenter.area.widget.AreaPageView;
import com.taobao.tao.sku.presenter.area.widget.AreaViewController;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.base.BaseSkuView;

import java.util.List;

public class AreaView extends BaseSkuView<IAreaPresenter> implements AreaViewController.OnAreaSelectedListener, IAreaView {
    //更多地区视图，未打开时为空
    private AreaPageView mAreaPageView;
    //上次选中的区域ID，没有时为 ""
    private String lastSelectedAreaId = "";
    private ViewGroup mSupportAreaContentView;//父 View
    private Context mContext;
    private View mContainer;
    private TextView mAreaContent;
    private TextView mTip;
    private View mContentLayout;

    private TextView mDeliverTipInfo;

    /**
     * The stub is inflated at once but the row starts hidden, so some caller must make it visible.
     * The click handler checks mPresenter because it may not be set yet when the view is built.
     */
    public AreaView(ViewStub areaViewStub, ViewGroup supportAreaContentView, Context context) {
        mSupportAreaContentView = supportAreaContentView;
        mContext = context;
        mContainer = areaViewStub.inflate();
        mContainer.setVisibility(View.GONE);
        mAreaContent = (TextView) mContainer.findViewById(R.id.sku_area_content);
        mTip = (TextView) mContainer.findViewById(R.id.sku_area_title);
        mContentLayout = mContainer.findViewById(R.id.sku_area_title_layout);
        mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mPresenter != null) {
                    mPresenter.onChoseAreaBtnClicked();
                }
            }
        });
        mDeliverTipInfo = (TextView) mContainer.findViewById(R.id.sku_deliver_info);
        setTipStyle();
    }

    /**
     * Only characters from index 4 to the end get the taosku_9 color and the 12 size. For a
     * 7-character tip, indices 4 to 6 are styled. Tips of 4 or fewer characters are left
     * unchanged.
     */
    private void setTipStyle() {
        if (mTip != null && mTip.getText() != null) {
            String tip = mTip.getText().toString();
            if (!TextUtils.isEmpty(tip) && tip.length() > 4) {
                SpannableString spannableString = new SpannableString(tip);
                CharacterStyle color1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.taosku_9));
                CharacterStyle font = new AbsoluteSizeSpan(CommonUtils.SIZE_12);
                int length = spannableString.length();
                spannableString.setSpan(color1, 4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(font, 4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTip.setText(spannableString);
            }
        }
    }

    @Override
    public void setDeliverTipInfo(String deliverTipInfo) {
        if (TextUtils.isEmpty(deliverTipInfo)) {
            mDeliverTipInfo.setVisibility(View.GONE);
        } else {
            mDeliverTipInfo.setVisibility(View.VISIBLE);
            mDeliverTipInfo.setText(deliverTipInfo);
        }
    }

    @Override
    public void showGetAllAreaError(String errorMsg) {
        CommonUtils.showToast(errorMsg);
        if (mAreaPageView != null) {
            mAreaPageView.setMulClick(false);
        }
    }


    @Override
    public void setSelectedArea(String areaName) {
        if (TextUtils.isEmpty(areaName)) {
            mAreaContent.setText("请配送配送区域");
        } else {
            mAreaContent.setText(areaName);
        }
    }


    /**
     * The page view is created on the first call and reused after that. lastSelectedAreaId is
     * handed over only at creation, so a changed id reaches the page only after back() has
     * destroyed it and it is built again.
     */
    @Override
    public void showAreasChoice(List<AreaNewItemVO> selectableAreaList, int index, AreaNewItemVO currentAreaNewItem) {
        if (mAreaPageView == null) {
            mAreaPageView = new AreaPageView(mContext, mSupportAreaContentView, this, (AreaPresenter) mPresenter, lastSelectedAreaId);
        }
        mAreaPageView.setIndex(index);
        mAreaPageView.setDataObject(selectableAreaList, currentAreaNewItem);
    }

    /**
     * Returns true only when a visible page was closed, so the caller treats the back press as
     * handled. Clearing the reference makes the next showAreasChoice build a new page.
     */
    @Override
    public boolean back() {
        if (mAreaPageView != null && mAreaPageView.isVisible()) {
            mAreaPageView.dismissRight();
            mAreaPageView.destroy();
            mAreaPageView = null;
            return true;
        }
        return false;
    }

    @Override
    public void showTitle() {
        if (mAreaPageView != null) {
            mAreaPageView.showTitle();
        }
    }

    @Override
    public void dismissTitle() {
        if (mAreaPageView != null) {
            mAreaPageView.dismissTitle();
        }
    }

    @Override
    public View getRootView() {
        return mContainer;
    }

    /**
     * province must not be null, because StringBuffer(String) throws on null. If both province and
     * city are empty, setSelectedArea shows the prompt text.
     */
    @Override
    public void onSellected(String province, String city, String areaId) {
        if (mMainView != null) {
            mMainView.setArea(areaId);
        }
        // back() closes the page only if it is visible. A hidden page stays alive and is reused.
        if (mAreaPageView != null) {
            back();
        }

        if (TextUtils.isEmpty(province)) {//用户实际选中区域
            lastSelectedAreaId = areaId;
        } else {//省份非空时清空
            lastSelectedAreaId = "";
        }
        mSupportAreaContentView.setVisibility(View.GONE);
        StringBuffer areaName = new StringBuffer(province);
        areaName.append(city);
        setSelectedArea(areaName.toString());
    }

}
