/*
 * Renders a search result from a server-described template through the Dinamic library and reports
 * its exposure. bindData reads the template name, version and URL from the item's JSON. It builds
 * a view only when none exists or the name changed, and otherwise rebinds the existing view with
 * new data. Listeners from the owner reach template events through a tag on the view. After
 * binding, product items also get the dapei area added as a second child of the container, and
 * brand items get a one-time exposure event.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.ju.android.R;
import com.taobao.orange.OrangeConfig;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.BrandItem;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.SearchItemSubtype;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic.SearchDinamicRegistry;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;
import java.util.Map;

public class DinamicItemAdapter
        extends BaseItemAdapter<ResultItem> {
    public static final String KEY_DINAMIC_VIEW = "key_dinamic_view";

    private ViewGroup container;
    private View dinamicView;


    private ITMUIEventListener adapterListener;
    private AddShoppingCartListener addShoppingCartListener;
    private View dapeiContainer;
    private ActionFeatureListener actionAdapterListener;

    /**
     * Holds the name of the template currently shown; it is compared with the incoming name to
     * decide whether the cached view can be reused.
     */
    private String templateName = "";

    public DinamicItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View contentRoot) {
        container = (ViewGroup) contentRoot;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_layout_dinamic_adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindData(ResultItem itemObject, int position) {
        if (itemObject == null || itemObject.dataJson == null) {
            return;
        }
        // A "downgrade" value that parses as true empties the cell and skips binding and exposure.
        // Boolean.valueOf accepts only "true", in any case.
        Map<String, String> downgradeSwitch = OrangeConfig.getInstance().getConfigs(
                "tms_search_biscuit_config");
        if (downgradeSwitch != null && downgradeSwitch.containsKey("downgrade")
                && Boolean.valueOf(downgradeSwitch.get("downgrade"))
                ) {
            container.removeAllViews();
            return;
        }

        initListeners();
        try {

            DinamicTemplate template = new DinamicTemplate();
            template.name = itemObject.dataJson.getJSONObject("templateInfo").getString(
                    "name");
            template.version = itemObject.dataJson.getJSONObject("templateInfo").getString(
                    "version");
            template.templateUrl = itemObject.dataJson.getJSONObject("templateInfo").getString(
                    "url");

            // Reuse is keyed on the name alone, so a new version under the same name keeps the
            // existing view.
            if(dinamicView == null || !templateName.equals(template.name)) {
                DinamicTemplate cachedTemplate = DTemplateManager
                        .templateManagerWithModule("tms_dinamic")
                        .fetchExactTemplate(template);
                com.taobao.android.dinamic.view.c view = com.taobao.android.dinamic.b
                        .viewGeneratorWithModule("tms_dinamic")
                        .createView(context, container, cachedTemplate);
                // On a failed render the method returns before replacing the container, so the
                // previous view stays and no exposure is sent.
                if (view == null || !view.isRenderSuccess()) {
                    Log.e(
                            "DinamicLayoutAdapter",
                            "renderTemplateError, error = "
                                    + (view == null ? null : view.getDinamicError()
                                    .getAllErrorDescription())
                    );
                    return;
                }
                dinamicView = view.getView();

                container.removeAllViews();
                // Clearing the container also removed the dapei view, so the reference is dropped
                // and bindDapeiWidget will inflate and add a fresh one.
                dapeiContainer = null;

                container.addView(dinamicView);
                templateName = template.name;
            }

            // Every bind resets "unfold" to "0" in the item's JSON before the JSON is bound.
            itemObject.dataJson.put("unfold", "0");

            SearchDinamicRegistry.ItemTag tag = new SearchDinamicRegistry.ItemTag();
            tag.itemObject = itemObject;
            tag.adapterListener = adapterListener;
            tag.actionAdapterListener = actionAdapterListener;

            tag.addShoppingCartListener = addShoppingCartListener;

            tag.position = position;

            // The tag bundles the item, the position and the listeners so that template event
            // handlers can find them from the view.
            dinamicView.setTag(tag);

            com.taobao.android.dinamic.e.bindData(container.getChildAt(0), itemObject.dataJson);

        } catch (Throwable e) {
            // Any error from parsing or binding is logged and swallowed; the exposure code below
            // still runs.
            Log.e("DinamicLayoutAdapter", "error when bindData");
        }

        if (itemObject instanceof SearchItemDO) {
            commitItemExposure((SearchItemDO) itemObject, position);
        }else if(itemObject instanceof SearchItemSubtype){
            commitBrandExposure((SearchItemSubtype) itemObject, position);
        }

    }

    private void commitBrandExposure(SearchItemSubtype searchItemSubtype, int position) {
        if(BrandItem.class.isInstance(searchItemSubtype)){
            BrandItem brandItem = (BrandItem) searchItemSubtype;
            // The flag on the brand item makes this event fire once per item object, however often
            // it is rebound.
            if (!brandItem.isExposeUtAdded()) {
                brandItem.setExposeUtAdded(true);

                TMSearchUtUtil.commitEvent2201("SearchResult", "HasBrandBg", UtParams.create()
                        .putUt("q", searchItemSubtype.query)
                        .putUt("seller_id", searchItemSubtype.uid)
                        .putUt("pos", position));
            }
        }
    }

    private void initListeners() {
        // Each listener is looked up only while it is still null and an owner exists, so later
        // binds reuse the first result.
        if (adapterListener == null && owner != null) {
            adapterListener = owner.getTriger(ITMUIEventListener.class);
        }
        if (actionAdapterListener == null && owner != null) {
            actionAdapterListener = owner.getTriger(ActionFeatureListener.class);
        }
        if(addShoppingCartListener == null && owner != null){
            addShoppingCartListener = owner.getTriger(AddShoppingCartListener.class);
        }
    }

    /**
     * Unlike the brand event, this one has no guard and is committed on every bind; hasExposure is
     * only set, never read here.
     */
    private void commitItemExposure(SearchItemDO searchItem, int position) {
        searchItem.position = position;
        bindDapeiWidget(searchItem, adapterListener);
        HashMap<String, String> loggerMap = new HashMap<>();
        loggerMap.put("item_id", searchItem.itemId);
        loggerMap.put("rn", searchItem.rn);
        commitExposureEvent(loggerMap);

        searchItem.hasExposure = true;
    }

    private void bindDapeiWidget(SearchItemDO item, ITMUIEventListener adapterlistener) {
        if (item.isShowDaPei) {
            // The cast requires context to be an Activity. The dapei view is inflated once and
            // added only while the container holds fewer than two children, that is, just the
            // template view. It therefore sits at index 1 and is never added twice.
            if (dapeiContainer == null) {
                dapeiContainer = ((Activity) context).getLayoutInflater().inflate(
                        R.layout.tm_search_dapei_item_container_list,
                        null
                );
            }
            if (container.getChildCount() < 2) {
                container.addView(dapeiContainer);
            }
            AddCartMatchWidget dapeiWidget = (AddCartMatchWidget) dapeiContainer.findViewById(
                    R.id.area_dapei_items
            );
            dapeiWidget.setVisibility(View.GONE);
            dapeiWidget.setUIListener(adapterlistener);
            dapeiWidget.fillWidget(item);
        } else if (dapeiContainer != null) {
            AddCartMatchWidget dapeiWidget = (AddCartMatchWidget) dapeiContainer.findViewById(
                    R.id.area_dapei_items
            );
            dapeiWidget.setVisibility(View.GONE);
        }
    }
}
