/*
 * Hosts the main sku panel and bridges it to a SkuPresenter and an outer listener. loadData
 * creates and initialises the presenter once, later model or display changes are pushed into it,
 * and lifecycle and visibility callbacks are forwarded to it. User actions such as buy, cart,
 * finish, area choice, recommend and generic actions become mListener.notify calls with an int
 * code and a payload. A lazily built ZoomImagePopup shows large images; it is flushed when the
 * fragment stops or hides, reloaded when it starts or shows, and destroyed with the fragment.
 */
package com.taobao.tao.sku.view;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.entity.dto.SkuTradeDTO;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;
import com.taobao.tao.sku.presenter.SkuPresenter;
import com.taobao.tao.sku.view.base.BaseSkuFragment;
import com.taobao.tao.sku.widget.ZoomImagePopup;

public class MainSkuFragment extends BaseSkuFragment implements IMainView {

    public static final String TAG = "MainSkuFragment";

    /**
     * Pre-inflated by newDialogInstance, or inflated on the first onCreateView; the same view is
     * returned on every later call.
     */
    View mDialogView;

    /**
     * Null until loadData runs with an attached activity; every caller checks for null before use.
     */
    SkuPresenter mController;

    private Application mApp;

    /**
     * Created on the first large-image request and reused until onDestroy.
     */
    private ZoomImagePopup mScalePop = null;

    public static MainSkuFragment newDialogInstance(Context context) {
        MainSkuFragment fragment = new MainSkuFragment();
        fragment.mDialogView = LayoutInflater.from(context).inflate(R.layout.taosku_fragment_main, null, false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse a pre-inflated dialog view, detaching it from any previous parent
        if (mDialogView != null) {
            ViewGroup parent = (ViewGroup) mDialogView.getParent();
            if (parent != null) {
                parent.removeView(mDialogView);
            }
        } else {
            mDialogView = inflater.inflate(R.layout.taosku_fragment_main, container, false);
        }
        // setDefaultFocusHighlightEnabled exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            mDialogView.setDefaultFocusHighlightEnabled(false);
        }
        return mDialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mApp feeds the image popup, so viewLargeImage needs onViewCreated to have run first.
        mApp = getActivity().getApplication();
    }

    @Override
    protected void loadData() {
        if (getActivity() != null) {
            // init runs only on first load with the current display data, content view and area
            // list; later loads only refresh the model.
            if (mController == null) {
                mController = new SkuPresenter(this);
                mController.init(mDisplayDTO, mSkuContentView, mAreaList);
            }
            mController.setModel(mSkuModel);
        }
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
        // Before loadData there is no presenter; the stored display data reaches it through init
        // instead.
        if (mController != null) {
            mController.setDisplayDTO(displayDTO);
        }
    }

    @Override
    public void onStart() {
        reloadImage();
        super.onStart();
    }

    @Override
    public void onStop() {
        flushImage();
        super.onStop();
    }

    @Override
    public void viewLargeImage(SkuImageVO largeImageDTO) {
        // Any Throwable from building or showing the popup is swallowed, so a failed preview
        // leaves the sku panel running.
        try {
            if (mScalePop == null) {
                mScalePop = new ZoomImagePopup(mApp, mRootView, largeImageDTO);
                mScalePop.show();
            } else {
                // A reused popup gets the new url and description instead of a fresh instance.
                mScalePop.setImageUrl(largeImageDTO.mImgUrl);
                mScalePop.setImageDesc(largeImageDTO.mDesc);
                mScalePop.show();
            }
        } catch (Throwable e) {

        }
    }

    public void flushImage() {
        if (mScalePop != null) {
            mScalePop.flushImage();
        }
    }

    public void reloadImage() {
        try {
            // Only a popup currently showing reloads its image, e.g. when returning to the
            // foreground.
            if (mScalePop != null && mScalePop.isshow()) {
                mScalePop.reloadImage();
            }
        } catch (Throwable e) {

        }

    }

    @Override
    public void setSkuModel(NewSkuModel model) {
        super.setSkuModel(model);
        if (mController != null) {
            mController.setModel(mSkuModel);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a visible popup before destroying it, then clears the field so later flush or
        // reload calls skip it.
        if (mScalePop != null) {
            if (mScalePop.isshow()) {
                mScalePop.dismiss();
            }
            mScalePop.destory();
            mScalePop = null;
        }
        super.onDestroy();
    }

    @Override
    public void naviToBuy() {
        if (mListener != null) {
            SkuTradeDTO tradeDTO = getTradeDTO();
            // Buy is reported with code 1, cart with 2, finish with 4, each carrying a fresh trade
            // snapshot.
            mListener.notify(1, tradeDTO);
        }
    }

    @Override
    public void naviToCart() {
        if (mListener != null) {
            SkuTradeDTO tradeDTO = getTradeDTO();
            mListener.notify(2, tradeDTO);
        }
    }

    @Override
    public void finishSku() {
        if (mListener != null) {
            SkuTradeDTO tradeDTO = getTradeDTO();
            mListener.notify(4, tradeDTO);
        }
    }

    @Override
    public void setArea(String areaId) {
        if (mListener != null) {
            // The area choice goes out with code 6 as a Bundle under the key "areaId".
            Bundle bundle = new Bundle();
            bundle.putString("areaId", areaId);
            mListener.notify(6, bundle);
        }
    }

    /**
     * With no model this returns a SkuTradeDTO with default fields, never null.
     */
    private SkuTradeDTO getTradeDTO() {
        SkuTradeDTO tradeDTO = new SkuTradeDTO();
        if (mSkuModel != null) {
            tradeDTO.skuId = mSkuModel.getSkuId();
            tradeDTO.itemId = mSkuModel.getItemId();
            tradeDTO.buyNum = mSkuModel.getBuyNum();
            tradeDTO.serviceIdList = mSkuModel.getCheckedServiceIdList();
        }
        return tradeDTO;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (mController != null) {
            mController.onVisible();
        }
        reloadImage();
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        if (mController != null) {
            mController.onInvisible();
        }
        flushImage();
    }

    @Override
    public boolean onBackPressed() {
        // The presenter gets the first chance to consume back, e.g. to close an open sub-view,
        // before the default handling.
        return mController == null ? super.onBackPressed() : (mController.back() || super.onBackPressed());
    }

    @Override
    public void naviToRecommend() {
        if (mListener != null) {
            // Recommend uses code 7 with no payload; generic actions use code 8 with the action
            // model.
            mListener.notify(7, null);
        }
    }

    @Override
    public void onAction(NotifyActionModel actionModel) {
        if (mListener != null) {
            mListener.notify(8, actionModel);
        }
    }

    @Override
    public void updatePropertyView(int resultCode, Intent data) {
        // Only an OK result with data updates the view, passing the "propValueId" extra, possibly
        // null, to the presenter.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String propValueByIds = data.getStringExtra("propValueId");
            if (mController != null) {
                mController.updatePropertyView(propValueByIds);
            }
        }
    }
}
