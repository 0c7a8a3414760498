/*
 * Hosts a MainSkuFragment in the activity's layout_sku_fragment container and fills it from a SKU
 * request for one item. showSkuFragment registers the detail adapters if they are missing, adds
 * the fragment hidden, starts the request and shows a progress dialog. The inner
 * SkuRequestListener then hides the dialog and, for a non-H5 model, configures and shows the
 * fragment. Each new request detaches the previous listener so its late responses do nothing, and
 * destroy detaches the current one and removes the fragment. The activity must be a
 * FragmentActivity, because the constructor and both fragment transactions cast to it.
 */
package com.taobao.ju.android.cart.sku;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.android.cart.kit.protocol.widget.IACKProgressDialog;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.taobao.android.detail.protocol.adapter.AdapterRegistry;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.sku.SkuRequestClient;
import com.taobao.android.detail.sdk.request.sku.SkuRequestParams;
import com.taobao.ju.android.cart.R;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.provider.ImageLoaderProvider;
import com.taobao.ju.android.common.provider.AppProvider;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.SkuConstants;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.view.MainSkuFragment;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

public class SkuPanel {

    private static boolean initialized = false;

    protected IACKProgressDialog progressDialog;
    private final Activity activity;
    private MainSkuFragment skuFragment;
    private FragmentManager fragmentManager;

    private NewSkuModel skuModel;

    private String itemId;
    private String skuId;

    private final String fromSource;
    private SkuRequestListener requestListener;
    private final SkuOutsideNotifyListener outsideListener;

    public SkuPanel(Activity activity, SkuOutsideNotifyListener skuOutsideNotifyListener, String fromSource) {
        this.activity = activity;
        this.outsideListener = skuOutsideNotifyListener;
        this.fragmentManager = ((FragmentActivity)this.activity).getSupportFragmentManager();
        this.fromSource = fromSource;
    }

    public void showSkuFragment(String itemId, String skuId, String areaId) {
        if (!initialized && (activity != null)) {
            initialized = true;
        }
        // An adapter is set only when none is registered, so adapters installed elsewhere are not
        // replaced.
        if (AdapterRegistry.getAppAdapter() == null) {
            AdapterRegistry.setAppAdapter(new AppProvider());
        }
        if (AdapterRegistry.getImageLoaderAdapter() == null) {
            AdapterRegistry.setImageLoaderAdapter(new ImageLoaderProvider());
        }
        // Each call adds a fresh fragment, and the request listener created in requestSkuData
        // captures that fragment.
        addSkuFragment();
        // Null ids become empty strings in the fields, but the request below receives the caller's
        // raw skuId, while NewSkuModel later uses the normalized this.skuId.
        this.itemId = itemId == null ? "" : itemId;
        this.skuId = skuId == null ? "" : skuId;

        requestSkuData(this.itemId, skuId, areaId);

        showProgress();
    }

    /**
     * Any dialog still showing is dismissed first, so this panel shows at most one progress dialog
     * at a time.
     */
    protected void showProgress() {
        hideProgress();
        progressDialog = WidgetFactory.newProgressDialog(activity);
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The fragment is added hidden with commitAllowingStateLoss, so the commit is not rejected
     * after the activity state has been saved; handleSkuNode shows the fragment once data arrives.
     */
    private void addSkuFragment() {
        final FragmentManager manager = ((FragmentActivity)activity).getSupportFragmentManager();
        final FragmentTransaction ft = manager.beginTransaction();
        skuFragment = new MainSkuFragment();
        final int containerViewId = R.id.layout_sku_fragment;
        ft.add(containerViewId, skuFragment, "SKU_FRAGMENT").hide(skuFragment);
        ft.commitAllowingStateLoss();

        // The outside listener is attached before any data loads, so the fragment's notifications
        // reach CartSkuDisplay from the start.
        if (outsideListener != null) {
            skuFragment.setSkuOutsideNotifyListener(outsideListener);
        }
    }

    /**
     * Example: itemId "123", skuId "456" and an empty areaId give the params {id=123, skuId=456},
     * with no areaId key.
     */
    private void requestSkuData(String itemId, String skuId, String areaId) {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", itemId);
        params.put("skuId", skuId);
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }

        // Detaching the old listener nulls its panel and fragment, so a response to an earlier
        // request neither hides the dialog nor touches the new fragment.
        if (requestListener != null) {
            requestListener.detach();
            requestListener = null;
        }
        requestListener = new SkuRequestListener(fromSource, skuFragment, this);

        final SkuRequestParams request = new SkuRequestParams(itemId, params);
        new SkuRequestClient(request, EnvConfig.TTID, requestListener).execute();
    }

    /**
     * Hides the fragment but keeps it attached and closes the dialog; only destroy removes the
     * fragment.
     */
    public void dismiss() {
        if (skuFragment != null) {
            skuFragment.hide(fragmentManager);
        }
        hideProgress();
    }

    /**
     * Null until a successful response has built skuModel.
     */
    public NewSkuModel.SkuTradeVO getSkuTradeVO(){
        return skuModel != null ? skuModel.getTradeVO() : null;
    }

    /**
     * Returns false when there is no fragment, leaving the back key to the caller.
     */
    public boolean onPanelKeyDown() {
        return skuFragment != null ? skuFragment.onBackPressed() : false;
    }

    /**
     * Unhooks the outside listener, then destroys and removes the fragment, then detaches the
     * request listener so a late response is ignored.
     */
    public void destroy() {
        if (skuFragment != null) {
            skuFragment.setSkuOutsideNotifyListener(null);
            skuFragment.onDestroy();
            removeSkuFragment();
        }

        if (requestListener != null) {
            requestListener.detach();
            requestListener = null;
        }
    }

    private void removeSkuFragment() {
        final FragmentManager manager = ((FragmentActivity)activity).getSupportFragmentManager();
        final FragmentTransaction ft = manager.beginTransaction();
        if (skuFragment != null) {
            ft.remove(skuFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * An inner class, so it writes the panel's skuModel and reads skuId and fragmentManager
     * directly; its own panel and skuFragment references are the ones detach clears.
     */
    class SkuRequestListener implements MtopRequestListener {

        private MainSkuFragment skuFragment;
        private SkuPanel panel;
        private final String clickFrom;

        @Override
        public void onFailure(Object ret) {
            // The failure payload is cast to MtopResponse and the success payload to
            // NodeBundleWrapper, so any other type would throw ClassCastException.
            handleError((MtopResponse) ret);
        }

        @Override
        public void onSuccess(Object object) {
            handleSkuNode((NodeBundleWrapper) object);
        }

        public SkuRequestListener(String clickFrom, MainSkuFragment skuFragment, SkuPanel panel) {
            this.clickFrom = clickFrom;
            this.skuFragment = skuFragment;
            this.panel = panel;
        }

        /**
         * Does nothing once detached. A null wrapper or bundle only hides the dialog. Otherwise
         * skuModel is built from the bundle and the normalized skuId, and an H5 model leaves the
         * fragment hidden.
         */
        public void handleSkuNode(final NodeBundleWrapper detailModel) {
            if (panel != null) {
                panel.hideProgress();

                if ((detailModel != null) && (detailModel.nodeBundle != null)) {
                    skuModel = new NewSkuModel(detailModel.nodeBundle, skuId);
                    if (!skuModel.isH5Sku()) {
                        DisplayDTO skuDisplayDTO = new DisplayDTO();
                        skuDisplayDTO.showArea = false;
                        // The buy-number row is shown only when clickFrom equals
                        // SkuConstants.CLICK_FROM_ADDCART.
                        skuDisplayDTO.showBuyNum = !SkuConstants.CLICK_FROM_ADDCART.equals(clickFrom) ? false : true;
                        skuDisplayDTO.bottomBarStyle = "bottombar_style_confirm";
                        SkuColorStyle skuColorStyle = new SkuColorStyle(SkuColorStyle.JHS_STYLE);
                        // The color style is set through the static SkuConfigs rather than on this
                        // fragment.
                        SkuConfigs.setColorStyle(skuColorStyle);
                        skuFragment.setDisplayDTO(skuDisplayDTO);
                        skuFragment.setSkuModel(skuModel);
                        skuFragment.show(fragmentManager);
                    }
                }
            }
        }

        public void handleError(MtopResponse mtopResponse) {
            if (panel != null) {
                panel.hideProgress();
            }
        }

        /**
         * After this call both handlers see a null panel and return without doing anything.
         */
        public void detach() {
            panel = null;
            skuFragment = null;
        }
    }
}
