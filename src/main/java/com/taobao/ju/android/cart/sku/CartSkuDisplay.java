/*
 * Shows a SKU selection panel for one cart item and passes the outcome back to the cart engine.
 * Callers chain setItemId, setSkuId, setAreaId and setCallback, then call show, which builds a
 * SkuPanel wired to a notify listener the first time. A type 4 notification from the panel posts
 * an update-sku event with the panel's sku id and the item id on the engine's event center; a type
 * 3 notification tears the panel down. The EditSkuModule built in the constructor reports back
 * through the trade-module callbacks here, which refresh the engine on success and toast the
 * message on error.
 */
package com.taobao.ju.android.cart.sku;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.module.EditSkuModule;
import com.alibaba.android.cart.kit.utils.ParamsBuilder;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.BusinessResult;
import com.taobao.wireless.trade.mcart.sdk.co.service.ServiceError;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CartSkuDisplay extends AbsCartModule.CartTradeModuleListener {

    private static final String TAG = "CartSkuDisplay";

    private Activity mActivity;

    private BaseCartCore mEngine;

    private SkuPanel mSkuView;
    private EditSkuModule mEditSkuModule;

    private String mSkuId;
    private String mAreaId;
    private String mItemId;

    private SkuResultCallback mSkuResultCallback;

    private SkuOutsideNotifyListener mSkuOutsideNotifyListener;

    public CartSkuDisplay(Activity activity, BaseCartCore engine, CartFrom cartFrom) {
        super(cartFrom);
        mActivity = activity;
        mEngine = engine;
        // The module gets this object as its listener, so its request results arrive in
        // onSuccessExt, onErrorExt and onSystemErrorExt below.
        mEditSkuModule = new EditSkuModule(mEngine, this);
    }

    public CartSkuDisplay setItemId(String itemId) {
        this.mItemId = itemId;
        return this;
    }

    public CartSkuDisplay setSkuId(String skuId) {
        mSkuId = skuId;
        return this;
    }

    public CartSkuDisplay setAreaId(String areaId) {
        mAreaId = areaId;
        return this;
    }

    public CartSkuDisplay setCallback(SkuResultCallback callback) {
        mSkuResultCallback = callback;
        return this;
    }

    /**
     * The panel is built only on the first call, or after a type 3 notification has nulled it;
     * otherwise the existing panel is reused and just asked to load the item again. An Exception
     * or Error during construction is logged, not thrown, so mSkuView stays null and nothing is
     * shown.
     */
    public void show() {
        if (mSkuView == null) {
            try {
                // The listener must exist before the panel is built, because SkuPanel stores the
                // listener it receives in its constructor in a final field.
                initSkuNotifyListener();
                mSkuView = new SkuPanel(mActivity, mSkuOutsideNotifyListener, "from_car");
            } catch (Exception e) {
                com.taobao.ju.android.sdk.util.Logger.e(TAG, e);
            } catch (Error e) {
                com.taobao.ju.android.sdk.util.Logger.e(TAG, e);
            }
        }
        if (mSkuView != null) {
            mSkuView.showSkuFragment(mItemId, mSkuId, mAreaId);
        }
    }

    /**
     * Returns true only when back is pressed while a panel exists and the panel's fragment
     * consumes it; the notify listener field is then cleared, so the next panel built by show gets
     * a new listener.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mSkuView != null) {
            if (mSkuView.onPanelKeyDown()) {
                mSkuOutsideNotifyListener = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Releases the panel's fragment and any pending request; does nothing if show never built a
     * panel. mSkuView keeps its reference afterwards.
     */
    public void onDestory() {
        if (mSkuView != null) {
            mSkuView.destroy();
        }
    }

    private void initSkuNotifyListener() {
        if (null == mSkuOutsideNotifyListener) {
            mSkuOutsideNotifyListener = new SkuOutsideNotifyListener() {
                @Override
                public void notify(int type, Object msg) {
                    // For type 4 the panel is hidden but kept. The sku id of its trade state is
                    // posted together with mItemId, and it is the empty string when the panel has
                    // no model yet.
                    if (type == 4) {
                        if (mSkuView != null) {
                            mSkuView.dismiss();
                            String skuId = mSkuView.getSkuTradeVO() == null ? "" : mSkuView.getSkuTradeVO().skuId;
                            mEngine.getEventCenter().postEvent(com.alibaba.android.cart.kit.core.CartEvent.Builder.of(
                                    CartEventType.EVENT_BIZ_UPDATE_SKU, mEngine).putParam(ParamsBuilder.builder()
                                    .add("sku_id", skuId)
                                    .add("item_id", mItemId)
                                    .make()).build());
                        }
                    } else if (3 == type) {
                        // For type 3 the panel is hidden, destroyed and cleared, so the next show
                        // builds a fresh one.
                        if (mSkuView != null) {
                            mSkuView.dismiss();
                            mSkuView.destroy();
                            mSkuView = null;
                        }
                    }
                }
            };
        }
    }

    @Override
    public void onSuccessBefore(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
    }

    @Override
    public void onSuccessExt(int eventType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, BusinessResult businessResult) {
        // Any successful response refreshes the engine with argument 6, whatever the eventType.
        mEngine.refresh(6);
    }

    @Override
    public void onCachedBefore(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object o) {
    }

    @Override
    public void onCachedExt(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object o, BusinessResult businessResult) {
    }

    /**
     * The optional callback gets the message first; the same message is then always shown as a
     * short toast on mActivity.
     */
    @Override
    public void onErrorExt(int eventType, MtopResponse mtopResponse, Object o, ServiceError serviceError) {
        if (mSkuResultCallback != null) {
            mSkuResultCallback.onFail(serviceError.getErrorMessage());
        }
        Toast.makeText(mActivity, serviceError.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSystemErrorExt(int eventType, MtopResponse mtopResponse, Object o, ServiceError serviceError) {
        // System errors take exactly the same path as business errors.
        onErrorExt(eventType, mtopResponse, o, serviceError);
    }
}
