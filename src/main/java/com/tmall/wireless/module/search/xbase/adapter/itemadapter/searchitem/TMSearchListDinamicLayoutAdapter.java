/*
 * Renders one search result item from a template described in the item's JSON, inside a container
 * view that persists across bindData calls. When the remote config flag "downgrade" is true,
 * bindData only empties the container. Otherwise it fetches listeners from the manager, builds the
 * template from the item's templateInfo, and creates a new view only when none exists or the
 * template name changed. It then tags the view with the item and listeners, binds the JSON,
 * optionally appends a match view and commits an exposure event. mContentView, mCurrentTemplate
 * and mDaPeiView carry state from one bind to the next.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.dinamic.DViewGenerator;
import com.taobao.android.dinamic.Dinamic;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.ViewResult;
import com.taobao.ju.android.R;
import com.taobao.orange.OrangeConfig;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic.DinamicInit;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;

import java.util.HashMap;
import java.util.Map;

public class TMSearchListDinamicLayoutAdapter extends BaseItemAdapter<GoodsSearchDataObject> {

    private ITMUIEventListener mEventListener;
    private ActionFeatureListener mFeatureListener;
    private AddShoppingCartListener mAddShoppingCartListener;
    /**
     * Name of the template behind mContentView; it starts empty, so the first bind always builds a
     * view because mContentView is still null.
     */
    private String mCurrentTemplate = "";

    private ViewGroup mContainerView;
    private View mContentView;

    public static final String KEY_DINAMIC_VIEW = "key_dinamic_view";


    /**
     * Inflated lazily by handleDaPeiView and set to null whenever a new template view replaces the
     * container's children.
     */
    private View mDaPeiView;

    public TMSearchListDinamicLayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View root) {
        // The root must be a ViewGroup, since the cast here throws otherwise.
        mContainerView = (ViewGroup) root;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_layout_dinamic_adapter;
    }

    @Override
    public void bindData(GoodsSearchDataObject itemObject, int index) {
        Map<String, String> configMap = OrangeConfig.getInstance().getConfigs("tms_search_biscuit_config");
        // Boolean.valueOf is true only for "true", ignoring case, so a missing key or any other
        // value keeps normal rendering.
        if (configMap != null && configMap.containsKey("downgrade") && Boolean.valueOf(configMap.get("downgrade"))) {
            mContainerView.removeAllViews();
        } else {
            itemObject.position = index;
            // Each listener is looked up once and cached; while mManager is null they stay null
            // and the lookup is retried on the next bind.
            if (mEventListener == null && mManager != null) {
                mEventListener = mManager.getTriger(ITMUIEventListener.class);

            }
            if (mFeatureListener == null && mManager != null) {
                mFeatureListener = mManager.getTriger(ActionFeatureListener.class);

            }
            if (mAddShoppingCartListener == null && mManager != null) {
                mAddShoppingCartListener = mManager.getTriger(AddShoppingCartListener.class);

            }
            if(itemObject != null) {
                if (itemObject.dataJson != null) {
                    try {
                        DinamicTemplate template = new DinamicTemplate();
                        // A missing templateInfo object makes these lookups throw inside the try,
                        // so control jumps to the catch below.
                        template.name = itemObject.dataJson.getJSONObject("templateInfo").getString("name");
                        template.version = itemObject.dataJson.getJSONObject("templateInfo").getString("version");
                        template.templateUrl = itemObject.dataJson.getJSONObject("templateInfo").getString("url");

                        // Only rebuild the view when none exists yet or the template changed
                        if (mContentView == null || !mCurrentTemplate.equals(template.name)) {
                            // A view is created only on a template change; for example, two items
                            // in a row using the same template name reuse the same view and only
                            // rebind data.
                            DinamicTemplate tempTemplate = DTemplateManager.templateManagerWithModule("tms_dinamic").fetchExactTemplate(template);
                            ViewResult viewResult = DViewGenerator.viewGeneratorWithModule("tms_dinamic").createView(mContext,mContainerView, tempTemplate);
                            if (viewResult!=null && viewResult.isRenderSuccess()) {
                                mContentView = viewResult.view;

                                // Clearing removes the old item view and any match view, so the
                                // match view reference is dropped and handleDaPeiView inflates a
                                // fresh one.
                                mContainerView.removeAllViews();
                                mDaPeiView = null;
                                mContainerView.addView(mContentView);

                                mCurrentTemplate = template.name;
                            } else {
                                // On render failure the method returns before binding and before
                                // the exposure event, leaving the container's previous children in
                                // place.
                                String error = "renderTemplateError, error = " + (viewResult == null ? "null" : viewResult.getDinamicError().getAllErrorDescription());
                                Log.e("DinamicLayoutAdapter", error);
                                return;
                            }
                        }
                        // The data is reset to unfold "0" on every bind, so a reused view never
                        // keeps another item's unfolded state.
                        itemObject.dataJson.put("unfold", "0");

                        DinamicInit.DinamicExtraInfo extraInfo = new DinamicInit.DinamicExtraInfo();
                        extraInfo.itemObject = itemObject;
                        extraInfo.adapterListener = mEventListener;
                        extraInfo.actionAdapterListener = mFeatureListener;
                        extraInfo.addShoppingCartListener = mAddShoppingCartListener;
                        // The tag is replaced on each bind because the same view is reused for
                        // different items.
                        mContentView.setTag(extraInfo);

                        // Child 0 is the content view, since it is added first after the container
                        // is cleared.
                        Dinamic.bindData(mContainerView.getChildAt(0), itemObject.dataJson);

                        handleDaPeiView(itemObject, mEventListener);

                    } catch (Throwable ex) {
                        Log.e("DinamicLayoutAdapter", "error when bindData");
                    }

                    // The exposure event is sent for every item with dataJson, including when
                    // binding threw above.
                    Map<String, String> attch = new HashMap<>();
                    attch.put("item_id", itemObject.itemId);
                    attch.put("rn", itemObject.rn);
                    commitExposureEvent(attch);
                }
            }
        }
    }

    /**
     * Appends the match view as the container's second child when the item asks for it, otherwise
     * hides its widget.
     */
    private void handleDaPeiView(GoodsSearchDataObject searchDataObject, ITMUIEventListener listener) {
        if (searchDataObject.isShowDaPei) {
            if (mDaPeiView == null) {

                // The context must be an Activity because of this cast; inflating with a null
                // parent leaves the view unattached until added below.
                mDaPeiView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.tm_search_dapei_item_container_list, null);
            }
            // The container holds the item view first; the match view is appended once as second child
            if (mContainerView.getChildCount() < 2) {
                mContainerView.addView(mDaPeiView);
            }
            AddCartMatchWidget mDapeiContainer = mDaPeiView.findViewById(R.id.area_dapei_items);
            // The widget is reset to hidden on each bind before being filled with this item's
            // data.
            mDapeiContainer.setVisibility(View.GONE);
            mDapeiContainer.setUIListener(listener);
            mDapeiContainer.fillWidget(searchDataObject);
        } else {
            // Without a match, the view stays attached and only its widget is hidden.
            if (mDaPeiView != null) {
                AddCartMatchWidget mDapeiContainer = mDaPeiView.findViewById(R.id.area_dapei_items);
                mDapeiContainer.setVisibility(View.GONE);
            }
        }
    }

}
