/*
 * Registers custom view constructors and five click-event handlers with the Dinamic template
 * engine, so that templated search result items can react to taps. Each handler receives the
 * tapped view and a token list from the template. It walks up the view tree with findDinamicView
 * to the item view whose tag is a DinamicExtraInfo, then reads the item data and listeners from
 * that tag. The tag must be on the item view before an event fires. When no such ancestor exists,
 * a handler does nothing beyond any click tracking it has already committed.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamic.Dinamic;
import com.taobao.android.dinamic.dinamic.AbsDinamicEventHandler;
import com.taobao.android.dinamic.exception.DinamicException;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xconstants.TMSearchSpm;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.util.TMStaUtil;

import java.util.List;

/**
 * Holds only static members: init for registration, findDinamicView for locating the item view,
 * and the DinamicExtraInfo tag type they share.
 */
public class DinamicInit {

    /**
     * Per-item context stored as the tag of a list item view; the event handlers read its fields
     * after finding that view.
     */
    public static class DinamicExtraInfo{

        /**
         * Data of the item shown in the view; tmsCart overwrites its itemId and tmsSKUUnfold
         * writes into its dataJson.
         */
        public GoodsSearchDataObject itemObject;

        /**
         * Receives the tmsMiniDetail trigger together with the item.
         */
        public ITMUIEventListener adapterListener;

        /**
         * Used by tmsPK, and by tmsCart in preference to addShoppingCartListener.
         */
        public ActionFeatureListener actionAdapterListener;

        /**
         * Used by tmsCart only when actionAdapterListener is null.
         */
        public AddShoppingCartListener addShoppingCartListener;
    }


    /**
     * 往上查找第一个含有DinamicExtraInfo的view，即是商品列表的itemview。如果没找到，则不处理。
     */
    public static View findDinamicView(View view) {
        // 尝试从view开始向父view查到第一个tag是DinamicExtraInfo的view，即是商品列表的itemview。如果没找到，则不处理。
        while (view != null) {
            // The loop body returns on its first pass, so the search continues by recursion on the
            // parent. The view itself is checked, then each ancestor, until a DinamicExtraInfo tag
            // is found or the parent is null. Example: a button inside a layout inside the tagged
            // item view yields the item view after two recursive calls.
            Object tag = view.getTag();
            if (tag instanceof DinamicExtraInfo) {
                return view;
            } else {
                return findDinamicView((View)view.getParent());
            }
        }
        return null;
    }

    /**
     * Registers three custom view types and five event handlers in one try block, so a
     * DinamicException from any registration skips every registration after it.
     */
    public static void init() {
        try {
            Dinamic.registerView("TMSPriceView", new PriceTextViewConstructor());
            Dinamic.registerView("TMSOreoIconListView", new TMSOreoIconListViewConstructor());
            Dinamic.registerView("TMSTitleView", new TitleViewConstructor());

            // tmsPK forwards the tap to actionFeatureClick with action 0 and the item; the token's
            // contents are never read, it only has to be a List.
            Dinamic.registerEventHandler("tmsPK", new AbsDinamicEventHandler() {
                @Override
                public void prepareBindEvent(View view, Object data, Object eventToken) {
                    super.prepareBindEvent(view, data, eventToken);
                }

                @Override
                public void handleEvent(View view, Object eventToken) {
                    super.handleEvent(view, eventToken);
                    if (eventToken != null && eventToken instanceof List) {
                        try {
                            // Any Throwable in the lookup or the listener call, for example from a
                            // null actionAdapterListener, is caught and only logged.
                            View dinamicView = findDinamicView(view);
                            if (dinamicView != null) {
                                DinamicExtraInfo tag = (DinamicExtraInfo)dinamicView.getTag();
                                GoodsSearchDataObject item = tag.itemObject;

                                tag.actionAdapterListener.actionFeatureClick(0, view, item);
                            }
                        }catch (Throwable t) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsPK");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object eventToken, Object data,
                        Object userContext) {
                    super.handleEvent(view, eventId, eventToken, data, userContext);
                }
            });

            // tmsCart reads token[0] as the item id, and an optional token[2] equal to "dapei"
            // (any case) selects the add-with-dapei call. For example, ["123", x, "DAPEI"] sets
            // showDapei, while a two-element token leaves it false; token[1] is not read.
            Dinamic.registerEventHandler("tmsCart", new AbsDinamicEventHandler() {
                @Override
                public void prepareBindEvent(View view, Object data, Object eventToken) {
                    super.prepareBindEvent(view, data, eventToken);
                }

                @Override
                public void handleEvent(View view, Object eventToken) {
                    super.handleEvent(view, eventToken);
                    if (eventToken != null && eventToken instanceof List) {
                        try {
                            // Elements are cast to String; a non-String element throws
                            // ClassCastException, which the catch below logs.
                            List tokenParams = (List)eventToken;
                            String itemId = (String)tokenParams.get(0);

                            View dinamicView = findDinamicView(view);
                            if (dinamicView != null) {
                                boolean showDapei = false;
                                if(tokenParams.size() > 2){
                                    String show = (String)tokenParams.get(2);
                                    if(!TextUtils.isEmpty(show) && "dapei".equalsIgnoreCase(show)){
                                        showDapei = true;
                                    }
                                }

                                DinamicExtraInfo tag = (DinamicExtraInfo)dinamicView.getTag();
                                GoodsSearchDataObject item = tag.itemObject;

                                // itemClone refers to the same object as item, so setting itemId
                                // changes the item held in the tag, and the item passed to
                                // actionFeatureClick carries the new id as well; the picUrl line
                                // assigns the value to itself.
                                GoodsSearchDataObject itemClone = tag.itemObject;
                                itemClone.itemId = itemId;
                                itemClone.picUrl = item.picUrl;
                                // Listener priority: actionAdapterListener with action 1 if
                                // present, otherwise addShoppingCartListener with argument 1,
                                // using the dapei or non-dapei call. With neither listener set,
                                // nothing happens.
                                if(tag.actionAdapterListener != null) {
                                    tag.actionAdapterListener.actionFeatureClick(1, view, item);
                                }else if(tag.addShoppingCartListener != null) {
                                    //加入购物车如果带搭配
                                    if(showDapei){
                                        tag.addShoppingCartListener.addShoppingCartClick(null, view, 1, itemClone, null);
                                    } else{
                                        //加入购物车如果不带搭配
                                        tag.addShoppingCartListener.addShoppingCartWithoutDapeiClick(null, view, 1, itemClone, null);
                                    }
                                }
                            }
                        }catch (Throwable t) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object eventToken, Object data, Object userContext) {
                    super.handleEvent(view, eventId, eventToken, data, userContext);
                }
            });

            // tmsOpenUrl reads token[0] as the url and does nothing if it is empty. Optional
            // token[1] carries click tracking, token[2] list-v2 values and token[3] an Rn value;
            // these are gathered into a TMStaRecord that goes to NavigatorAdapter.toUri along with
            // the url.
            Dinamic.registerEventHandler("tmsOpenUrl", new AbsDinamicEventHandler() {
                @Override
                public void prepareBindEvent(View view, Object data, Object eventToken) {
                    super.prepareBindEvent(view, data, eventToken);
                }

                @Override
                public void handleEvent(View view, Object eventToken) {
                    super.handleEvent(view, eventToken);

                    if (eventToken != null && eventToken instanceof List) {
                        try {
                            List tokenParams = (List)eventToken;
                            String url = (String)tokenParams.get(0);

                            //url
                            if (!TextUtils.isEmpty(url)) {
                                //ut
                                if(tokenParams.size() > 1 && tokenParams.get(1) != null && tokenParams.get(1) instanceof JSONObject){
                                    // Reads ctrlClicked, rn and the others object and commits them
                                    // as a click event before any navigation, so tracking is sent
                                    // even if no item view is found afterwards.
                                    JSONObject ut = (JSONObject)tokenParams.get(1);
                                    String ctrlClicked = ut.getString("ctrlClicked");
                                    String rn = ut.getString("rn");
                                    JSONObject utParams = ut.getJSONObject("others");
                                    TMSearchUtUtil.commitClickEvent(ctrlClicked, rn, utParams);
                                }

                                //v2列表参数
                                final TMStaRecord record = new TMStaRecord();
                                // Unlike token[1], token[2] and token[3] are cast to JSONObject
                                // without a type check. The values under keys "2" and "3" become
                                // record params 2 and 3.
                                if(tokenParams.size() > 2 && tokenParams.get(2) != null){
                                    JSONObject listv2 = (JSONObject)tokenParams.get(2);
                                    String valueIntent = listv2.getString("2");
                                    String valueDisplay = listv2.getString("3");
                                    record.setParam(valueIntent, 2);
                                    record.setParam(valueDisplay, 3);
                                }

                                //Rn
                                if(tokenParams.size() > 3 && tokenParams.get(3) != null){
                                    JSONObject rn = (JSONObject)tokenParams.get(3);
                                    String rnValue = rn.getString("Rn");
                                    record.addOtherParam("Rn", rnValue);
                                }

                                //spm 和 系统ut参数
                                View dinamicView = findDinamicView(view);
                                // Navigation happens only inside this block, so without a tagged
                                // ancestor view the url is not opened.
                                if (dinamicView != null) {
                                    DinamicExtraInfo tag = (DinamicExtraInfo)dinamicView.getTag();
                                    GoodsSearchDataObject item = tag.itemObject;

                                    // spm is added only when the context is a
                                    // TMSearchResultActivity with a non-null searchResultModel. It
                                    // is built from the page's spm B part, "item" and the item
                                    // index cast to int.
                                    if ((view.getContext()) instanceof TMSearchResultActivity) {
                                        TMSearchResultActivity activity = ((TMSearchResultActivity) view.getContext());
                                        if (activity.searchResultModel != null) {
                                            String pageName = activity.createPageSpmB();
                                            String spm = TMStaUtil.createSpmUrl(pageName, "item", (int) item.index);
                                            record.addOtherParam(TMSearchSpm.SPM_KEY, spm);
                                        }
                                    }

                                    // If no NavigatorAdapter is provided, the record is built but
                                    // nothing is opened.
                                    NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
                                    if(adapter != null){
                                        adapter.toUri(view.getContext(), url, record);
                                    }
                                }
                            }
                        }catch (Throwable t) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object eventToken, Object data, Object userContext) {
                    super.handleEvent(view, eventId, eventToken, data, userContext);
                }
            });

            // tmsMiniDetail commits click tracking from an optional token[2], ignoring token[0]
            // and token[1]. It then sends trigger 2104 with the item to adapterListener.
            Dinamic.registerEventHandler("tmsMiniDetail", new AbsDinamicEventHandler() {
                @Override
                public void prepareBindEvent(View view, Object data, Object eventToken) {
                    super.prepareBindEvent(view, data, eventToken);
                }

                @Override
                public void handleEvent(View view, Object eventToken) {
                    super.handleEvent(view, eventToken);
                    if (eventToken != null && eventToken instanceof List) {
                        try {
                            List tokenParams = (List)eventToken;
                            //ut
                            if(tokenParams.size() > 2 && tokenParams.get(2) != null && tokenParams.get(2) instanceof JSONObject){
                                JSONObject ut = (JSONObject)tokenParams.get(2);
                                String ctrlClicked = ut.getString("ctrlClicked");
                                String rn = ut.getString("rn");
                                JSONObject utParams = ut.getJSONObject("others");
                                TMSearchUtUtil.commitClickEvent(ctrlClicked, rn, utParams);
                            }


                            View dinamicView = findDinamicView(view);
                            if (dinamicView != null) {
                                DinamicExtraInfo tag = (DinamicExtraInfo)dinamicView.getTag();
                                GoodsSearchDataObject item = tag.itemObject;

                                tag.adapterListener.onTrigger(2104, item);
                            }
                        }catch (Throwable t) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object eventToken, Object data, Object userContext) {
                    super.handleEvent(view, eventId, eventToken, data, userContext);
                }
            });

            // tmsSKUUnfold writes token[0] into the item's dataJson under "unfold" and re-binds
            // the whole item view, so the template re-renders from the changed data.
            Dinamic.registerEventHandler("tmsSKUUnfold", new AbsDinamicEventHandler() {
                @Override
                public void prepareBindEvent(View view, Object data, Object eventToken) {
                    super.prepareBindEvent(view, data, eventToken);
                }

                @Override
                public void handleEvent(View view, Object eventToken) {
                    super.handleEvent(view, eventToken);
                    if (eventToken != null && eventToken instanceof List) {
                        try {
                            List tokenParams = (List)eventToken;
                            String unfold = (String)tokenParams.get(0);

                            View dinamicView = findDinamicView(view);
                            if (dinamicView != null) {
                                DinamicExtraInfo tag = (DinamicExtraInfo)dinamicView.getTag();
                                GoodsSearchDataObject item = tag.itemObject;

                                //设置展开状态并重新绑定数据
                                item.dataJson.put("unfold", unfold);
                                // Binding dinamicView rather than the tapped view refreshes the
                                // entire item, including parts outside the tapped subtree.
                                Dinamic.bindData(dinamicView, item.dataJson);
                            }
                        }catch (Throwable t) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object eventToken, Object data, Object userContext) {
                    super.handleEvent(view, eventId, eventToken, data, userContext);
                }
            });
        } catch (DinamicException e) {
            // A failed registration is only printed, and init returns normally.
            e.printStackTrace();
        }
    }
}
