/*
 * Hosts the SKU panel, either as an embedded fragment or as a dialog. It supplies the layout and
 * builds a SkuPresenterGroup on the first data load. It forwards later model, display and tracking
 * updates to that group, shows one enlarged image in a pop window, and turns user actions into
 * coded notifications for the outside listener. Setters store values through the base class and
 * forward them only once the controller exists, so values set earlier reach it through init,
 * setTrackParams and setModel in loadData. The enlarged image is reloaded when the panel starts or
 * becomes visible and flushed when it stops or is hidden.
 */
package com.taobao.tao.sku.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.ImageInfo;
import com.taobao.tao.sku.entity.dto.ItemSelection;
import com.taobao.tao.sku.entity.dto.SkuDisplayDTO;
import com.taobao.tao.sku.presenter.SkuPresenterGroup;
import com.taobao.tao.sku.view.base.BaseSkuFragment;
import com.taobao.tao.sku.widget.SkuSingleScalePopWindow;
import com.taobao.verify.Verifier;

import java.util.Map;

public class MainSkuFragment extends BaseSkuFragment implements IMainView {
    public static final String TAG = "MainSkuFragment";

    /**
     * Created on the first viewLargeImage call, reused for later images, and released and cleared
     * in onDestroy.
     */
    private SkuSingleScalePopWindow mScalePop;
    private Application mApp;

    // Dialogue模式View(预先创建)
    View mDialogView;

    /**
     * Created lazily in loadData and null until then, which is why each forwarding method checks
     * it first.
     */
    SkuPresenterGroup mController;

    public MainSkuFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mScalePop = null;
    }


    /**
     * Inflates the layout ahead of time with no parent, so onCreateView returns this same view
     * instead of inflating a new one.
     */
    public static MainSkuFragment newDialogInstance(Context context) {
        MainSkuFragment fragment = new MainSkuFragment();
        fragment.mDialogView = LayoutInflater.from(context).inflate(R.layout.taosku_fragment_main, null, false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A pre-inflated or previously returned view may still be attached to an old parent; it
        // must be detached, because Android refuses to add a view that already has a parent.
        if(mDialogView != null) {
            ViewGroup parent = (ViewGroup) mDialogView.getParent();
            if(parent != null) {
                parent.removeView(mDialogView);
            }

        } else {
            mDialogView = inflater.inflate(R.layout.taosku_fragment_main, container, false);

        }
        return mDialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the pop window built in viewLargeImage; this needs the fragment to be attached
        // to an activity here.
        mApp = getActivity().getApplication();
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // The controller is built only once; later loads just push the current model, so the same
        // presenters and content view are kept.
        if(mController == null) {
            mController = new SkuPresenterGroup(this);
            mController.init(mDisplayDTO, mSkuContentView);
            mController.setTrackParams(mMandatoryTrackParams);
        }
        mController.setModel(mSkuModel);

    }


    @Override
    public void setDisplayDTO(SkuDisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
        if(mController != null) {
            mController.setDisplayDTO(displayDTO);
        }
    }



    @Override
    public void onStart() {
        // Paired with flushImage in onStop, so the enlarged image is released while stopped and
        // loaded again on return.
        reloadImage();
        super.onStart();
    }

    @Override
    public void onStop() {
        flushImage();
        super.onStop();
    }

    /**
     * 漂一个SKU大图
     */
    @Override
    public void viewLargeImage(ImageInfo url) {
        // The first call creates and shows the pop window for this image; later calls reuse it and
        // only swap the URL and description. Any failure, such as a null argument on reuse, is
        // caught and ignored.
        try {
            if (mScalePop == null) {
                mScalePop = new SkuSingleScalePopWindow(mApp, mRootView, url);
                mScalePop.show();
            } else {
                mScalePop.setImageUrl(url.mImgUrl);
                mScalePop.setImageDesc(url.mDesc);
                mScalePop.show();
            }
        }catch(Throwable e){

        }
    }

    /**
     * 清除SKU大图
     */
    public void flushImage() {
        if (mScalePop != null) {
            mScalePop.flushImage();
        }
    }

    /**
     * 重新加载当前SKU大图
     */
    public void reloadImage() {
        try {
            // Only a pop window that is currently showing reloads; any error is ignored.
            if (mScalePop != null && mScalePop.isshow()) {
                mScalePop.reloadImage();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void setSkuModel(NewSkuModel model) {
        // The base class swaps the stored model first, so mSkuModel is the passed model by the
        // time the controller receives it.
        super.setSkuModel(model);
        if(mController != null) {
            mController.setModel(mSkuModel);
        }
    }

    @Override
    public void setMandatoryTrackParams(Map<String, String> trackParams) {
        super.setMandatoryTrackParams(trackParams);
        if(mController != null) {
            mController.setTrackParams(trackParams);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a showing window before releasing it, then drops the reference so a later
        // viewLargeImage would build a new window.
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
        if(mListener != null) {
            // Sends code 1 with the current selection; naviToCart and finishSku send the same kind
            // of payload under codes 2 and 4.
            ItemSelection tradeDTO = getTradeDTO();
            mListener.notify(1, tradeDTO);
        }
    }

    @Override
    public void naviToCart() {
        if(mListener != null) {
            ItemSelection tradeDTO = getTradeDTO();
            mListener.notify(2, tradeDTO);
        }
    }

    @Override
    public void finishSku() {
        if(mListener != null) {
            ItemSelection tradeDTO = getTradeDTO();
            mListener.notify(4, tradeDTO);
        }
    }

    @Override
    public void setArea(String areaId) {
        if(mListener != null) {
            // The area id travels in a Bundle under the key areaId with code 6, unlike the other
            // actions, which send an ItemSelection.
            Bundle data = new Bundle();
            data.putString("areaId", areaId);
            mListener.notify(6, data);
        }
    }

    private ItemSelection getTradeDTO() {
        // Always returns a non-null selection; with no model, its fields keep their default
        // values.
        ItemSelection tradeDTO = new ItemSelection();
        if(mSkuModel != null) {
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
        // Runs after the base class has posted its focus request; onInVisible does the matching
        // work through onInvisible and flushImage.
        if(mController != null) {
            mController.onVisible();
        }
        reloadImage();
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        if(mController != null) {
            mController.onInvisible();
        }
        flushImage();
    }

    @Override
    public boolean onBackPressed() {
        if (mController == null) {
            return super.onBackPressed();
        } else {
            // Presenters get the first chance to consume the back press; only if none does, the
            // base class decides whether to close the fragment.
            return mController.back() || super.onBackPressed();
        }
    }
}
