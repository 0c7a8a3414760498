/*
 * Shows SKU selection as a web page in a WVUCWebView and turns events arriving through a message
 * hub into action codes for the base fragment's listener. The fragment registers itself with the
 * hub as a preprocessor, so the hub's events reach onEvent. setSkuModel makes sure a hub exists,
 * stashes hub and model in HybridSkuHelper, then calls loadData. The page URL comes from the
 * model, and loadData only proceeds once onViewCreated has found the web view. onDestroy releases
 * the hub and web view and clears the stash.
 */
package com.taobao.tao.sku.view;

import com.taobao.android.sku.R;

import android.content.Context;
import android.os.Bundle;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.message.ISkuMessageConsumer;
import com.taobao.tao.sku.control.message.ISkuMessageHub;
import com.taobao.tao.sku.control.message.SkuMessageHub;
import com.taobao.tao.sku.view.base.BaseSkuFragment;
import com.taobao.tao.sku.widget.hybrid.HybridSkuHelper;

import java.util.Map;

public class H5SkuFragment extends BaseSkuFragment implements ISkuMessageConsumer {
    protected ISkuMessageHub mMessageHub;
    private View mDialogView;

    private WVUCWebView mWebView;

    /**
     * The Context argument is not used; the returned fragment has no model until setSkuModel is
     * called.
     */
    public static H5SkuFragment newDialogInstance(Context param) {
        H5SkuFragment fragment = new H5SkuFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a hub already made by an earlier setSkuModel call, so the hub
        // stashed there stays the one in use.
        if (mMessageHub == null) {
            mMessageHub = new SkuMessageHub();
            mMessageHub.addPreprocessor(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mDialogView = inflater.inflate(R.layout.taosku_fragment_hybrid, container, false);

        return mDialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The web view is looked up in the view returned by onCreateView; until this runs,
        // loadData returns without loading.
        mWebView = (WVUCWebView) getView().findViewById(R.id.skucard_content);
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        // The hub is created by onCreate or here, whichever runs first, so the stashed payload
        // always has a hub.
        if (mMessageHub == null) {
            mMessageHub = new SkuMessageHub();
            mMessageHub.addPreprocessor(this);
        }
        // The static stash keeps the hub and model until onDestroy calls unstash.
        HybridSkuHelper.stash(new HybridSkuHelper.HybridSkuInfoWrapper(mMessageHub, skuModel));
        loadData();
    }

    @Override
    protected void loadData() {
        // Nothing loads until both the web view from onViewCreated and a model are present.
        if (mWebView == null || mSkuModel == null) {
            return;
        }

        String url = mSkuModel.getH5SkuUrl();
        if (!TextUtils.isEmpty(url)) {
            // With an empty URL nothing is loaded and the web view stays blank.
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // Hub and web view are released and the stash cleared before the superclass teardown.
        if (mMessageHub != null) {
            mMessageHub.destroy();
            mMessageHub = null;
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        HybridSkuHelper.unstash();
        super.onDestroy();
    }

    /**
     * These styles are matched against mDisplayDTO.bottomBarStyle in onEvent to pick the action
     * code.
     */
    private static final String BOTTOM_BAR_STYLE_CONFIRM_BUY = "bottombar_style_confirm_buy";
    private static final String BOTTOM_BAR_STYLE_CONFIRM_ADDCART = "bottombar_style_confirm_addcart";
    private static final String BOTTOM_BAR_STYLE_ADD_CART_ONLY = "bottombar_style_addcartonly";
    private static final String BOTTOM_BAR_STYLE_BUY_ONLY = "bottombar_style_buyonly";

    @Override
    public boolean onEvent(int id, Object value) {
        // False is returned only when event 10 carries a value that is not a Map.
        boolean flag = true;
        switch (id) {
            // Events 5, 6 and 7 are handled alike: the H5 model is marked confirmed and the
            // listener gets an action code. For example, style "bottombar_style_confirm_addcart"
            // with no forceBuyNow gives 2, and adding forceBuyNow "true" gives 1.
            case 5:
            case 6:
            case 7: {
                // The default action is 3. Buy (1) takes precedence over add-to-cart (2) when a
                // style matches both.
                int action = 3;
                mSkuModel.getH5SkuModel().isConfirmed = true;
                boolean buyAction = false;
                boolean addCartAction = false;

                // With no display DTO or an empty style, both flags stay false and the action
                // stays 3 unless forceBuyNow turns buy on.
                if (mDisplayDTO != null && !TextUtils.isEmpty(mDisplayDTO.bottomBarStyle)) {
                    if (BOTTOM_BAR_STYLE_CONFIRM_ADDCART.equals(mDisplayDTO.bottomBarStyle) ||
                            BOTTOM_BAR_STYLE_ADD_CART_ONLY.equals(mDisplayDTO.bottomBarStyle)) {
                        addCartAction = true;
                    }
                    if (BOTTOM_BAR_STYLE_CONFIRM_BUY.equals(mDisplayDTO.bottomBarStyle) ||
                            BOTTOM_BAR_STYLE_BUY_ONLY.equals(mDisplayDTO.bottomBarStyle)) {
                        buyAction = true;
                    }
                }

                // A forceBuyNow value of "true" forces buy; any other value keeps the action
                // derived from the bottom bar style.
                if (mSkuModel.getH5SkuModel().exParams != null &&
                        mSkuModel.getH5SkuModel().exParams.containsKey("forceBuyNow")) {
                    String forceBuyNow = mSkuModel.getH5SkuModel().exParams.get("forceBuyNow");
                    try {
                        // Boolean.parseBoolean ignores case and returns false for null or any
                        // other text, so a false value never clears a buy flag set by the style.
                        buyAction = Boolean.parseBoolean(forceBuyNow) ? true : buyAction;
                    } catch (Throwable e) {

                    }
                }

                if (buyAction) {
                    action = 1;
                } else if (addCartAction) {
                    action = 2;
                }
                mListener.notify(action, null);
                break;
            }
            // Event 8 sends action 3 with no model, and only when a listener is set.
            case 8: {
                if (mListener != null) {
                    mListener.notify(3, null);
                }
                break;
            }
            case 10: {
                // Event 10 passes a Map value into the model's H5 parameters and sends no
                // notification.
                if (value instanceof Map) {
                    Map params = (Map) value;
                    mSkuModel.updateH5SkuParams(params);
                } else {
                    flag = false;
                }
                break;
            }
            case 11: {
                boolean isForceBuy = false;
                // A Map value forces buy only when viewNames mentions "mainsku" or "buttonbar"; a
                // non-Map value always does.
                if (value instanceof Map) {
                    Map params = (Map) value;
                    mSkuModel.updateH5SkuParams(params);

                    // For example, viewNames "mainsku,price" contains "mainsku", so the listener
                    // gets code 5; a null viewNames leaves the flag false.
                    String viewNames = (String) params.get("viewNames");
                    if (viewNames != null && (viewNames.contains("mainsku") || viewNames.contains("buttonbar"))) {
                        isForceBuy = true;
                    }
                } else {
                    isForceBuy = true;
                }

                if (isForceBuy && mListener != null) {
                    mListener.notify(5, null);
                }
                break;
            }
            default: {
                break;
            }
        }
        return flag;
    }
}
