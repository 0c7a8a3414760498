/*
 * Passes three custom view constructors to c.registerView and six click handlers to
 * c.registerEventHandler, each under a string name. Each handler checks that its parsed argument
 * is a List, climbs the view tree with findItemTagView to the row root whose tag is an ItemTag2,
 * and then acts on that row. Depending on the handler, it calls a listener held in the tag, opens
 * a url through adapters from AdapterFactoryLoader, or rebinds the row with changed data. The tag
 * is the only state the handlers share with the list code. A row must carry its ItemTag2 on its
 * root view before its events fire, or each handler finds no tag and does nothing.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamic.c;
import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.dinamic.exception.DinamicException;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.util.TMStaUtil;

import java.util.List;

public class DinamicRegistrar {

    /**
     * Tag the handlers look up on the row root. tmsPK and tmsCart read actionAdapterListener, and
     * tmsCart falls back to addShoppingCartListener. tmsMiniDetail and tmsBrandIntro call
     * adapterListener, tmsOpenUrl reads position, and itemObject is the row's data in every
     * handler. Fields may be left null, but a handler that dereferences a null field throws, and
     * that throw is caught and only logged.
     */
    public static class ItemTag2 {
        public ITMUIEventListener adapterListener;
        public ActionFeatureListener actionAdapterListener;
        public AddShoppingCartListener addShoppingCartListener;
        public ResultItem itemObject;
        public int position;
    }


    //registers the custom views and event handlers
    public static void init() {
        // All registrations share this one try, so a DinamicException from any call skips every
        // registration after it; the trace is printed and init returns normally. Each call of init
        // creates new constructor and handler instances.
        try {
            // A single PriceView instance is created here and handed over, and PriceView keeps its
            // currency and size ratios in instance fields.
            c.registerView("TMSPriceView", new PriceView());
            c.registerView("TMSOreoIconListView", new IconListView());
            c.registerView("TMSTitleView", new TitleView());

            // tmsPK: when the argument is a List, reports the click to the row's
            // actionAdapterListener with action 0 and the row's item.
            c.registerEventHandler("tmsPK", new a() {
                @Override
                public void prepareBindEvent(View view, Object changedData, Object jsonObjectArguments) {
                    super.prepareBindEvent(view, changedData, jsonObjectArguments);
                }

                @Override
                public void handleEvent(View view, Object parsedArguments) {
                    super.handleEvent(view, parsedArguments);
                    // A null or non-List argument makes this handler, and each handler below with
                    // the same guard, do nothing.
                    if (parsedArguments != null) {
                        try {
                            if (parsedArguments instanceof List) {
                                List<String> objs = (List<String>) parsedArguments;

                                View itemRootView = findItemTagView(view);
                                if (itemRootView != null) {
                                    // This cast cannot fail, because findItemTagView returns only
                                    // a view whose tag is an ItemTag2.
                                    ItemTag2 itemTag = (ItemTag2) itemRootView.getTag();
                                    itemTag.actionAdapterListener.actionFeatureClick(0, view, itemTag.itemObject);
                                }
                            }
                        } catch (Throwable e) {
                            // Any Throwable, such as one from a null actionAdapterListener, is
                            // caught and only logged, so the click has no effect and nothing
                            // reaches the caller.
                            Log.e("Dinamic.HandleEvent", "eventId = tmsPK");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object changedData, Object jsonObjectArguments, Object parsedArguments) {
                    super.handleEvent(view, eventId, changedData, jsonObjectArguments, parsedArguments);
                }
            });

            // tmsCart: index 0 of the list is the item id, index 1 is not read, and an optional
            // index 2 equal to dapei in any letter case selects the cart call with dapei.
            c.registerEventHandler("tmsCart", new a() {
                @Override
                public void prepareBindEvent(View view, Object changedData, Object jsonObjectArguments) {
                    super.prepareBindEvent(view, changedData, jsonObjectArguments);
                }

                @Override
                public void handleEvent(View view, Object parsedArguments) {
                    super.handleEvent(view, parsedArguments);
                    if (parsedArguments != null) {
                        try {
                            if (parsedArguments instanceof List) {
                                List<String> objs = (List<String>) parsedArguments;
                                // On an empty list get(0) throws, and the catch below only logs
                                // it.
                                String itemId = objs.get(0);
                                View itemRootView = findItemTagView(view);
                                if (itemRootView != null) {
                                    boolean isDaPai = false;
                                    // Example: ["123", "x", "DaPei"] has size 3 and matches when
                                    // case is ignored, so isDaPai is true. ["123"] or ["123", "x"]
                                    // leave it false and use the call without dapei.
                                    if (objs.size() > 2) {
                                        String daPai = objs.get(2);
                                        if (!TextUtils.isEmpty(daPai)
                                                && "dapei".equalsIgnoreCase(daPai)) {
                                            isDaPai = true;
                                        }
                                    }
                                    ItemTag2 itemTag = (ItemTag2) itemRootView.getTag();
                                    // Rows whose item is not a SearchItemDO get no cart action at
                                    // all.
                                    if (itemTag.itemObject instanceof SearchItemDO) {
                                        SearchItemDO oldItemDO = (SearchItemDO) itemTag.itemObject;
                                        // Only another item's id gets a new item, so the bound item keeps
                                        // its id and its own id still opens its dapei row.
                                        SearchItemDO newItemDO = TextUtils.equals(itemId, oldItemDO.itemId)
                                                ? oldItemDO : new SearchItemDO();
                                        newItemDO.itemId = itemId;
                                        newItemDO.picUrl = oldItemDO.picUrl;
                                        // actionAdapterListener wins when both listeners are set,
                                        // and it receives the bound item oldItemDO, not newItemDO.
                                        // The cart listener is used only when the action listener
                                        // is null; with neither set, nothing happens.
                                        if (itemTag.actionAdapterListener != null) {
                                            itemTag.actionAdapterListener.actionFeatureClick(1, view, oldItemDO);
                                        } else if (itemTag.addShoppingCartListener != null) {
                                            if (isDaPai) {
                                                itemTag.addShoppingCartListener.addShoppingCartClick(null, view, 1, newItemDO, null);
                                            } else {
                                                itemTag.addShoppingCartListener.addShoppingCartWithoutDapeiClick(null, view, 1, newItemDO, null);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object changedData, Object jsonObjectArguments, Object parsedArguments) {
                    super.handleEvent(view, eventId, changedData, jsonObjectArguments, parsedArguments);
                }
            });

            // tmsOpenUrl: the list holds the url, then an optional tracking JSONObject, a
            // JSONObject with keys "2" and "3", and a JSONObject with key "Rn".
            c.registerEventHandler("tmsOpenUrl", new a() {
                @Override
                public void prepareBindEvent(View view, Object changedData, Object jsonObjectArguments) {
                    super.prepareBindEvent(view, changedData, jsonObjectArguments);
                }

                @Override
                public void handleEvent(View view, Object parsedArguments) {
                    super.handleEvent(view, parsedArguments);
                    if (parsedArguments != null) {
                        try {
                            if (parsedArguments instanceof List) {
                                List<Object> objs = (List<Object>) parsedArguments;

                                String url = (String) objs.get(0);
                                // An empty or null url skips everything, including the click
                                // tracking.
                                if (!TextUtils.isEmpty(url)) {
                                    // Index 1 is tracked only when it is a JSONObject; its
                                    // ctrlClicked, rn and others fields feed
                                    // SearchUserTrack.commitClickEvent.
                                    if (objs.size() > 1 && objs.get(1) != null && objs.get(1) instanceof JSONObject) {
                                        JSONObject jsonObject = (JSONObject) objs.get(1);
                                        SearchUserTrack.commitClickEvent(jsonObject.getString("ctrlClicked"), jsonObject.getString("rn"), jsonObject.getJSONObject("others"));
                                    }
                                    TMStaRecord sta = new TMStaRecord();
                                    // Indexes 2 and 3, when present and non-null, must be
                                    // JSONObjects. Any other type throws ClassCastException into
                                    // the catch below, and the url is not opened.
                                    if (objs.size() > 2 && objs.get(2) != null) {
                                        JSONObject jsonObject = (JSONObject) objs.get(2);
                                        // The values under keys "2" and "3" go to sta's parameter
                                        // slots 2 and 3 respectively.
                                        sta.setParam(jsonObject.getString("2"), 2);
                                        sta.setParam(jsonObject.getString("3"), 3);
                                    }
                                    if (objs.size() > 3 && objs.get(3) != null) {
                                        sta.addOtherParam("Rn", ((JSONObject) objs.get(3)).getString("Rn"));
                                    }
                                    // The tracking above runs even when no tagged row root is
                                    // found, but opening the url needs one.
                                    View itemRootView = findItemTagView(view);
                                    if (itemRootView != null) {
                                        ItemTag2 itemTag = (ItemTag2) itemRootView.getTag();
                                        // The SPM parameter is added only on a
                                        // TMSearchResultActivity with a non-null searchResultModel
                                        // and a SearchItemDO row. It is built from
                                        // createPageSpmB(), "item" and the item's index narrowed
                                        // to int.
                                        if (view.getContext() instanceof TMSearchResultActivity) {
                                            if (((TMSearchResultActivity) view.getContext()).searchResultModel != null
                                                    && itemTag.itemObject instanceof SearchItemDO) {
                                                sta.addOtherParam(SpmConstants.SPM_KEY,
                                                        TMStaUtil.createSpmUrl(((TMSearchResultActivity) view.getContext()).createPageSpmB(),
                                                                "item", (int) ((SearchItemDO) itemTag.itemObject).index));
                                            }
                                        }
                                        // The row's position is recorded on JuDaiAdapter, when one
                                        // is provided, before navigating.
                                        JuDaiAdapter juDaiAdapter = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class);
                                        if (juDaiAdapter != null) {
                                            juDaiAdapter.setClickedPosition(itemTag.position);
                                        }
                                        // The url is opened only through NavigatorAdapter; without
                                        // it nothing is opened. When JuDaiAdapter is also
                                        // available, toUri gets the extra argument 121; otherwise
                                        // the three-argument form is used.
                                        if (AdapterFactoryLoader.getAdapter(NavigatorAdapter.class) != null) {
                                            NavigatorAdapter juDaiAdapterV2 = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
                                            if (juDaiAdapterV2 != null) {
                                                juDaiAdapter = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class);
                                                if (juDaiAdapter != null) {
                                                    juDaiAdapterV2.toUri(view.getContext(), url, sta, 121);
                                                } else {
                                                    juDaiAdapterV2.toUri(view.getContext(), url, sta);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object changedData, Object jsonObjectArguments, Object parsedArguments) {
                    super.handleEvent(view, eventId, changedData, jsonObjectArguments, parsedArguments);
                }
            });

            // tmsMiniDetail: tracks the JSONObject at index 2 if present, then calls the row's
            // adapterListener.onTrigger with 2104 and the row's item.
            c.registerEventHandler("tmsMiniDetail", new a() {
                @Override
                public void prepareBindEvent(View view, Object changedData, Object jsonObjectArguments) {
                    super.prepareBindEvent(view, changedData, jsonObjectArguments);
                }

                @Override
                public void handleEvent(View view, Object parsedArguments) {
                    super.handleEvent(view, parsedArguments);

                    if (parsedArguments != null) {
                        try {
                            if (parsedArguments instanceof List) {
                                List<Object> objs = (List<Object>) parsedArguments;
                                if (objs.size() > 2 && objs.get(2) != null && objs.get(2) instanceof JSONObject) {
                                    JSONObject jsonObject = (JSONObject) objs.get(2);
                                    SearchUserTrack.commitClickEvent(jsonObject.getString("ctrlClicked"), jsonObject.getString("rn"), jsonObject.getJSONObject("others"));
                                }
                                View itemRootView = findItemTagView(view);
                                if (itemRootView != null) {
                                    ItemTag2 itemTag = (ItemTag2) itemRootView.getTag();
                                    itemTag.adapterListener.onTrigger(2104, itemTag.itemObject);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object changedData, Object jsonObjectArguments, Object parsedArguments) {
                    super.handleEvent(view, eventId, changedData, jsonObjectArguments, parsedArguments);
                }
            });

            // tmsSKUUnfold: writes index 0 into the item's dataJson under "unfold", then passes
            // the row root and that JSON to c.bindData.
            c.registerEventHandler("tmsSKUUnfold", new a() {
                @Override
                public void prepareBindEvent(View view, Object changedData, Object jsonObjectArguments) {
                    super.prepareBindEvent(view, changedData, jsonObjectArguments);
                }

                @Override
                public void handleEvent(View view, Object parsedArguments) {
                    super.handleEvent(view, parsedArguments);
                    if (parsedArguments != null) {
                        try {
                            if (parsedArguments instanceof List) {
                                List<String> objs = (List<String>) parsedArguments;
                                String itemId = objs.get(0);
                                View itemRootView = findItemTagView(view);
                                if (itemRootView != null) {
                                    ItemTag2 itemTag = (ItemTag2) itemRootView.getTag();
                                    ResultItem resultItem = itemTag.itemObject;
                                    // The put changes the item's own dataJson, so the value stays
                                    // with the item for any later bind of it until another event
                                    // overwrites it.
                                    resultItem.dataJson.put("unfold", itemId);
                                    c.bindData(itemRootView, resultItem.dataJson);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object changedData, Object jsonObjectArguments, Object parsedArguments) {
                    super.handleEvent(view, eventId, changedData, jsonObjectArguments, parsedArguments);
                }
            });

            // tmsBrandIntro: uses the same tracking as tmsMiniDetail, then calls onTrigger with
            // 114, but only for rows whose item is a ShopInfoDO.
            c.registerEventHandler("tmsBrandIntro", new a() {
                @Override
                public void prepareBindEvent(View view, Object changedData, Object jsonObjectArguments) {
                    super.prepareBindEvent(view, changedData, jsonObjectArguments);
                }

                @Override
                public void handleEvent(View view, Object parsedArguments) {
                    super.handleEvent(view, parsedArguments);
                    if (parsedArguments != null) {
                        try {
                            if (parsedArguments instanceof List) {
                                List<Object> objs = (List<Object>) parsedArguments;
                                if (objs.size() > 2 && objs.get(2) != null && objs.get(2) instanceof JSONObject) {
                                    JSONObject jsonObject = (JSONObject) objs.get(2);
                                    SearchUserTrack.commitClickEvent(jsonObject.getString("ctrlClicked"), jsonObject.getString("rn"), jsonObject.getJSONObject("others"));
                                }
                                View itemRootView = findItemTagView(view);
                                if (itemRootView != null) {
                                    ItemTag2 itemTag = (ItemTag2) itemRootView.getTag();
                                    if (itemTag.itemObject instanceof ShopInfoDO) {
                                        itemTag.adapterListener.onTrigger(114, itemTag.itemObject);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e("Dinamic.HandleEvent", "eventId = tmsCart");
                        }
                    }
                }

                @Override
                public void handleEvent(View view, String eventId, Object changedData, Object jsonObjectArguments, Object parsedArguments) {
                    super.handleEvent(view, eventId, changedData, jsonObjectArguments, parsedArguments);
                }
            });
        } catch (DinamicException e) {
            e.printStackTrace();
        }
    }

    // walks up the view hierarchy to the view tagged with an ItemTag2
    private static View findItemTagView(View view) {
        // The clicked view itself is checked first, so a tagged view that is clicked returns
        // itself. The walk ends with null once getParent yields null.
        if (view == null) {
            return null;
        } else if (view.getTag() instanceof ItemTag2) {
            return view;
        }
        return findItemTagView((View) view.getParent());
    }
}
