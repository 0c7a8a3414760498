/*
 * Renders one search result row from a template named in the item's JSON and appends an optional
 * matching-items widget below it. findView must run first, since every later step writes into the
 * container it stores. bindData checks a remote config "downgrade" flag, then fetches the UI,
 * action and cart listeners from mManager once. It builds or reuses the template view and binds
 * the item's JSON to it, tagging the view with an ItemTag2 that carries the item, position and
 * listeners. Afterwards it logs exposure: SearchItemDO items log on every bind and may show the
 * matching-items widget, while ShopDetailDO items log only once per object.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.dinamic.b;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.orange.OrangeConfig;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopDetailDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic.DinamicRegistrar.ItemTag2;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;
import java.util.Map;

public class DinamicLayoutAdapter extends BaseItemAdapter {

    /** 当前模板的名字 */
    private String templateName = "";
    /**
     * Root view given by findView; child 0 is the template view and child 1, once added, is the
     * matching-items view.
     */
    private ViewGroup container;
    /**
     * Inflated lazily by renderDapeiWidget and set back to null whenever the container is rebuilt
     * for a new template.
     */
    private View dapeiView;
    /**
     * Cached template view, reused across binds for as long as templateName stays the same.
     */
    private View dinamicView;
    public static final String KEY_DINAMIC_VIEW = "key_dinamic_view";
    public DinamicLayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        this.container = (ViewGroup) view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_layout_dinamic_adapter;
    }

    @Override
    public void bindData(ResultItem dataItem, int position) {
        if (dataItem == null || dataItem.dataJson == null) {
            return;
        }


        // Boolean.valueOf yields true only for "true" in any letter case, so a missing map, a
        // missing key or any other value keeps the normal path.
        Map<String, String> orangeMap = OrangeConfig.getInstance().getConfigs("tms_search_biscuit_config");
        boolean isDowngrade = false;
        if (orangeMap != null && orangeMap.containsKey("downgrade")) {
            isDowngrade = Boolean.valueOf(orangeMap.get("downgrade"));
        }
        if (isDowngrade) {
            // The row is left empty and the method returns before any exposure event is logged.
            container.removeAllViews();
            return;
        }

        // Must run before the ItemTag2 is built, because the tag hands these listeners to the
        // template's components.
        initListeners();

        // 目猫
        try {
            DinamicTemplate t = new DinamicTemplate();
            t.name = dataItem.dataJson.getJSONObject("templateInfo").getString("name");
            t.version = dataItem.dataJson.getJSONObject("templateInfo").getString("version");
            t.templateUrl = dataItem.dataJson.getJSONObject("templateInfo").getString("url");

            // Only a name change forces a rebuild. A new version or url under the same name reuses
            // the view: with "A" cached, "A" reuses it and "B" rebuilds.
            if (dinamicView == null || !templateName.equals(t.name)) {
                DinamicTemplate template = DTemplateManager.templateManagerWithModule("tms_dinamic").fetchExactTemplate(t);
                com.taobao.android.dinamic.view.c viewResult = b.viewGeneratorWithModule("tms_dinamic").createView(mContext, container, template);

                if (viewResult == null || !viewResult.isRenderSuccess()) {
                    Log.e("DinamicLayoutAdapter",
                            "renderTemplateError, error = " + viewResult.getDinamicError().getAllErrorDescription());
                    return;
                }
                // 一般一个视图就一个，直接删除子视图移除就好
                dinamicView = viewResult.getView();
                // Removing every child also detaches the old matching-items view, so dapeiView is
                // cleared and renderDapeiWidget inflates a new one.
                container.removeAllViews();
                dapeiView = null;
                container.addView(dinamicView);
                // The name is stored only after a successful render, so a failed render is retried
                // on the next bind.
                templateName = t.name;
            }

            dataItem.dataJson.put("unfold", "0");//默认打标不收起
            ItemTag2 tag = new ItemTag2();
            tag.itemObject = dataItem;
            tag.adapterListener = uiListener;
            tag.actionAdapterListener = actionListener;
            tag.addShoppingCartListener = cartListener;
            tag.position = position;
            // The tag is set on dinamicView, which is also the container's child 0 that is bound
            // on the next line, since it was added first after the container was emptied.
            dinamicView.setTag(tag);
            com.taobao.android.dinamic.c.bindData(container.getChildAt(0), dataItem.dataJson);
        } catch (Throwable throwable) {
            Log.e("DinamicLayoutAdapter", "error when bindData");
        }

        //目猫渲染部分的曝光
        if (dataItem instanceof SearchItemDO) {
            exposeItem((SearchItemDO) dataItem, position);
        } else if (dataItem instanceof ShopInfoDO){
            commitBrandExposure((ShopInfoDO) dataItem, position);
        }
    }

    /**
     * Only ShopDetailDO instances log. The flag stored on the object keeps the event to one per
     * object, even when the same row is bound again.
     */
    private void commitBrandExposure(ShopInfoDO shopInfoDO, int pos) {
        if (ShopDetailDO.class.isInstance(shopInfoDO)) {
            ShopDetailDO tmp = (ShopDetailDO) shopInfoDO;
            if (!tmp.isExposeUtAdded()) {
                tmp.setExposeUtAdded(true);
                SearchUserTrack.commitEvent2201(
                        "SearchResult", "HasBrandBg",
                        UtParams.create()
                                .putUt("q", shopInfoDO.query)
                                .putUt("seller_id", shopInfoDO.uid)
                                .putUt("pos", pos));
            }
        }

    }

    //目猫的组件中会用到
    private ITMUIEventListener uiListener;
    private ActionFeatureListener actionListener;
    private AddShoppingCartListener cartListener;

    /**
     * Each listener is fetched only while still null and mManager exists; once found it is kept
     * for every later bind.
     */
    private void initListeners() {
        if (this.uiListener == null && mManager != null) {
            this.uiListener = mManager.getTriger(ITMUIEventListener.class);
        }
        if (this.actionListener == null && mManager != null) {
            this.actionListener = mManager.getTriger(ActionFeatureListener.class);
        }
        if (this.cartListener == null && mManager != null) {
            this.cartListener = mManager.getTriger(AddShoppingCartListener.class);
        }
    }
    /**
     * Runs on every bind of a SearchItemDO and commits the exposure event each time; hasExposure
     * is only set here.
     */
    private void exposeItem(SearchItemDO item, int fromIndex) {
        // 保存一份位置用以曝光日志的产生
        item.position = fromIndex;
        renderDapeiWidget(item, uiListener);
        // 发送曝光事件
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("item_id", item.itemId);
        args.put("rn", item.rn);
        commitExposureEvent(args);
        item.hasExposure = true;
    }

    private void renderDapeiWidget(SearchItemDO item, ITMUIEventListener uiListener) {
        if (item.isShowDaPei) {
            if (dapeiView == null) {
                // The cast requires the adapter's mContext to be an Activity.
                LayoutInflater inflator = ((Activity) mContext).getLayoutInflater();
                dapeiView = inflator.inflate(R.layout.tm_search_dapei_item_container_list, null);
            }

            // Fewer than two children means the matching-items view is not yet attached; adding a
            // view that already has a parent throws IllegalStateException.
            if (container.getChildCount() < 2) {
                container.addView(dapeiView);
            }
            AddCartMatchWidget addCartMatchWidget = (AddCartMatchWidget) dapeiView.findViewById(R.id.area_dapei_items);
            // The widget is set to GONE before it is filled with the item.
            addCartMatchWidget.setVisibility(View.GONE);
            addCartMatchWidget.setUIListener(uiListener);
            addCartMatchWidget.fillWidget(item);
        } else {
            // When the item has no matching items, the view stays attached but its widget is
            // hidden.
            if (dapeiView != null) {
                AddCartMatchWidget addCartMatchWidget = (AddCartMatchWidget) dapeiView.findViewById(R.id.area_dapei_items);
                addCartMatchWidget.setVisibility(View.GONE);
            }
        }
    }
}
