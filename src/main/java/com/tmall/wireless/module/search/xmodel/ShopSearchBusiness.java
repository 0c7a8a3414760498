/*
 * Builds and sends the shop search request and turns its reply into list rows for the results
 * page. sendRequest fills a request param from the page's parameter map, adds login, keyword,
 * paging and device fields, and passes it to RemoteBusiness with a ShopSearchRequestListener for
 * the given load type. From a reply, downloadDinamicTemplates reads template descriptors from the
 * raw shopList JSON for shops using the dynamic list module, then starts one batch download in the
 * tms_dinamic manager. parseDetailInformation turns the parsed shop beans into BrandItem rows in
 * pageDataList and adds each page's running item total to pageSizeArray.
 */
package com.tmall.wireless.module.search.xmodel;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.common.application.ApplicationHolder;
import com.tmall.wireless.common.util.TMNetworkUtil;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.module.search.dataobject.BrandItem;
import com.tmall.wireless.module.search.dataobject.ShopData;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbase.beans.ShopInfoBean;
import com.tmall.wireless.module.search.xbase.beans.ShopItemInfoBean;
import com.tmall.wireless.module.search.xbase.beans.ShopSearchResultBean;
import com.tmall.wireless.module.search.xbase.beans.response.TMSearchSearchShopResponse;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xutils.DisplayUtil;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.module.search.xutils.SearchStats;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * 搜索店铺数据层service
 */
public class ShopSearchBusiness extends TMSearchBaseBusiness {

    public ShopSearchBusiness(ITMSearchBusinessListener listener) {
        super(listener);
    }


    @Override
    public void sendRequest(int loadType) {
        // The param from the page's map is used first, and a new empty param only when there is no
        // map or it fails to parse. fillRequestParam then sets the keyword, paging and device
        // fields, replacing any values with those names from the map.
        TMSearchShopRequestParam param = fillMinisites();
        if (param == null) {
            param = new TMSearchShopRequestParam();
        }
        fillLoginParams(param);
        fillRequestParam(param);

        // Only load types 0 and 1 may attach the realtime args kept statically on the results
        // activity; other load types never attach them.
        if (loadType == 1 || loadType == 0) {
            // When both keywords are set and differ, the shared static args are cleared, so this
            // request and later ones go without them until they are set again.
            if (!TextUtils.isEmpty(preKeyword) && !TextUtils.isEmpty(keyword)
                    && !preKeyword.equals(keyword)) {
                // 用户手动改变了key，不适用service了
                TMSearchResultActivity.argsForRealTime = null;
            }
            if (!TextUtils.isEmpty(TMSearchResultActivity.argsForRealTime)) {
                param.args = TMSearchResultActivity.argsForRealTime;
            }
        }

        RemoteBusiness mMtopBusiness = RemoteBusiness.build(param);
        // The listener gets this business, the param and the load type, and the reply is parsed as
        // TMSearchSearchShopResponse.
        mMtopBusiness.registeListener(new ShopSearchRequestListener(this, param, loadType)).startRequest(TMSearchSearchShopResponse.class);
    }

    /**
     * Nothing is downloaded when parsing finds no templates. The callback gets the number of
     * distinct templates, which it compares with its existing and failed counts.
     */
    final void downloadDinamicTemplates(MtopResponse response, ShopSearchResultBean searchResultBean) {
        List<DinamicTemplate> templateList = parseDinamicTemplates(response, searchResultBean);
        if (templateList != null && templateList.size() > 0) {
            final int templateCount = templateList.size();
            //使用降级抛弃策略
            DTemplateManager.templateManagerWithModule("tms_dinamic").setCacheStrategy(DTemplateManager.CacheStrategy.STRATEGY_ALLOW_VERSION_DEGRADE);
            // The version-degrade cache strategy is set on the same tms_dinamic manager right
            // before this batch is started.
            DTemplateManager.templateManagerWithModule("tms_dinamic").downloadTemplates(templateList, new ShopTemplateDownloadCallback(this,templateCount));
        }
    }



    /**
     * Returns null when the response is null, shopList is missing or empty, no beans were parsed,
     * or the counts differ. Otherwise it returns a list, which may be empty, of distinct
     * templates. Any Throwable is caught and logged, and the list is returned as it stood at that
     * point.
     */
    private List<DinamicTemplate> parseDinamicTemplates(MtopResponse response, ShopSearchResultBean searchResultBean) {
        List<DinamicTemplate> templateList = null;
        if (response != null) {
            try {
                JSONObject jsonObject = response.getDataJsonObject();

                //数据解析
                if (jsonObject.has("shopList") && !TextUtils.isEmpty(jsonObject.getString("shopList"))) {
                    final JSONArray jsonArrays = JSON.parseArray(jsonObject.getString("shopList"));

                    if (jsonArrays != null && jsonArrays.size() > 0) {

                        if (searchResultBean != null && (searchResultBean.shopList != null && searchResultBean.shopList.length > 0)) {
                            //其中shopList和shopItemList的个数比较
                            int n = searchResultBean.shopList.length;
                            int m = jsonArrays.size();
                            // Raw JSON entries are matched to parsed beans by index, so work goes
                            // on only when the lengths agree; 10 beans and 9 JSON entries give
                            // null and no download.
                            if (n == m) {
                                templateList = new ArrayList<>();
                                for (int i = 0; i < jsonArrays.size(); i++) {
                                    if (TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC.getTemplateName()
                                            .equals(searchResultBean.shopList[i].moduleName)) {
                                        //如果一个是动态模版的时候，更新其数据
                                        com.alibaba.fastjson.JSONObject itemDataJson = jsonArrays.getJSONObject(i);
                                        if (itemDataJson.containsKey("templateInfo")) {
                                            // The raw entry is kept on the bean; appendShopInfos
                                            // later uses this field as the row's dataJson.
                                            searchResultBean.shopList[i].dinamicInfo = jsonArrays.getJSONObject(i);

                                            DinamicTemplate item1 = new DinamicTemplate();
                                            item1.name = itemDataJson.getJSONObject("templateInfo").getString("name");
                                            item1.version = itemDataJson.getJSONObject("templateInfo").getString("version");
                                            item1.templateUrl = itemDataJson.getJSONObject("templateInfo").getString("url");
                                            // List.contains uses DinamicTemplate's equals to skip
                                            // duplicates, so shops sharing a template do not add
                                            // it twice.
                                            if (!templateList.contains(item1)) {
                                                templateList.add(item1);
                                            }
                                        }

                                    }
                                }
                            }
                        }

                    }
                }

            } catch (Throwable throwable) {
                //容错处理
                Log.e("TMSearchShopBusiness", "download dinamic template error, throwable = " + Log.getStackTraceString(throwable));
            }
        }


        return templateList;
    }

    private void fillRequestParam(TMSearchShopRequestParam param) {
        param.q = keyword;
        // Pages are fixed at 10 shops, and the page number comes from the inherited currentPage.
        param.page_size = 10L;
        param.page_no = currentPage;

        Context ctx = ApplicationHolder.getApplication();
        param.from = "app";

        try {
            // When the search_debug preference exists, Boolean.parseBoolean sets is_debug, so any
            // value other than a case-insensitive "true" gives false. Read errors are swallowed.
            String debug = ctx.getSharedPreferences("search", Context.MODE_PRIVATE).getString("search_debug", null);
            if (debug != null) {
                param.is_debug = Boolean.parseBoolean(debug);
            }
        } catch (Exception e) {
        }

        try {
            // A bucket_id that is not numeric throws NumberFormatException, which is swallowed and
            // leaves the param's bucket_id as it was.
            String bucket = ApplicationHolder.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE).getString("bucket_id", null);
            if (!TextUtils.isEmpty(bucket)) {
                param.bucket_id = Long.parseLong(bucket);
                TMLog.d("tm_search_param_bucket_id", param.bucket_id + "");
            }
        } catch (Exception e) {
        }

        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // The operator name is sent only when the telephony service reports a non-empty one.
            if (!TextUtils.isEmpty(tm.getNetworkOperatorName())) {
                param.sp_type = tm.getNetworkOperatorName();
            }
        }
        param.net_type = TMNetworkUtil.getNetworkTypeName();
        // Formatted as width x height, for example "1080x1920".
        param.screen = DisplayUtil.getSCREEN_WIDTH(ctx) + "x" + DisplayUtil.getSCREEN_HEIGHT(ctx);
        param.v = 3;
    }

    /**
     * Converts the page's parameter map to a request param by writing it to JSON and parsing that
     * back, so map keys fill the fields with the same names. Returns null when there is no map or
     * the conversion fails. Each failure is logged and an alarm sent under Page_SearchShop.
     */
    protected TMSearchShopRequestParam fillMinisites() {
        if (searchParams != null && searchParams.getParamsMap() != null) {
            String randomJson = JSON.toJSONString(searchParams.getParamsMap());
            if (!TextUtils.isEmpty(randomJson)) {
                try {
                    return JSON.parseObject(randomJson, TMSearchShopRequestParam.class);
                } catch (Exception e) {
                    SearchLog.logError("search.searchshop", "parseMap2Param() exception", e);
                    SearchStats.commitAlarmFailed("Page_SearchShop", "search_shop_list", "data_err", "search_param_err");
                }
            } else {
                SearchLog.logError("search.searchshop", "parseMap2Param() paramString is empty");
                SearchStats.commitAlarmFailed("Page_SearchShop", "search_shop_list", "data_err", "search_param_empty");
            }
        }
        return null;
    }

    @Override
    protected void clearResult() {

    }

    //解析Detail
    @Override
    public void parseDetailInformation() {
        // The cast assumes the inherited bean is a ShopSearchResultBean; any other type throws
        // ClassCastException. A null shopList still appends, adding 0 to the running total.
        super.parseDetailInformation();
        if (searchResultBean != null) {
            ShopSearchResultBean data = (ShopSearchResultBean) searchResultBean;
            int pageSize = appendShopInfos(data.shopList, searchResultData.rn, data.qurey);
            if (pageSizeArray.size() > 0) {
                // pageSizeArray holds running totals in page order; pages of 10, 10 and 7 shops
                // give 0→10, 1→20, 2→27.
                pageSizeArray.append(pageSizeArray.size(), pageSize + pageSizeArray.valueAt(pageSizeArray.size() - 1));
            } else {
                pageSizeArray.append(0, pageSize);
            }
        }
    }

    /**
     * 添加搜索品牌结果返回的店铺列表到pageDataList
     *
     * @param shopList 店铺列表
     */
    private int appendShopInfos(ShopInfoBean[] shopList, String rn, String mQuery) {
        // pageDataList holds only the current page, because it is cleared before rows are added.
        // When shopList is null, the list is left alone and 0 is returned.
        int pageSize = 0;
        if (shopList != null) {
            if (pageDataList == null) {
                pageDataList = new ArrayList<>();
            } else {
                pageDataList.clear();
            }
            pageSize = shopList.length;
            for (ShopInfoBean shopInfo : shopList) {
                ShopData item = new BrandItem();
                String title = shopInfo.title;
                if (!TextUtils.isEmpty(title)) {
                    // "\r\n" is replaced first so that a CRLF becomes one space, not two. An empty
                    // title leaves the row's title unset.
                    title = title.replaceAll("\r\n", " ").replaceAll("\n", " ").replaceAll("\r", " ");
                    item.title = title;
                }
                item.attention = shopInfo.attention;
                item.shopLoc = shopInfo.shopLoc;
                item.titleAfterIconList = shopInfo.titleAfterIconList;
                item.picurl = shopInfo.img;
                item.uid = shopInfo.uid + "";
                item.type = shopInfo.type;
                item.grant_brand = shopInfo.grantBrand;
                item.count = shopInfo.count + "";
                item.rn = rn;
                item.dsr = shopInfo.dsr;
                item.iconList = shopInfo.iconList;
                item.shopIntroductionBean = shopInfo.shopIntroductionBean;
                item.searchInShop = shopInfo.searchInShop;
                item.shopBackgroundPic = shopInfo.shopBackgroundPic;
                item.similarShop = shopInfo.similarShop;
                item.query = mQuery;
                item.dataJson = shopInfo.dinamicInfo;
                if (item.dataJson != null) {
                    // This writes into the bean's own dinamicInfo object, since dataJson refers to
                    // the same object.
                    item.dataJson.put("query", mQuery);
                }

                // Only the KA shop and dynamic list modules keep their own view type; any other or
                // unknown module name falls back to the normal shop row.
                TMSearchViewTypeMapping type = TMSearchViewTypeMapping.check(shopInfo.moduleName);
                if (type == TMSearchViewTypeMapping.GUIDE_TYPE_KA_SHOP_ITEM
                        || type == TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC) {
                    item.guideType = type.getType();
                } else {
                    item.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_SHOP_NORMAL_ITEM.getType();
                }
                item.items = convertShopItems(shopInfo.items);

                pageDataList.add(item);
            }
        }
        return pageSize;
    }

    /**
     * A null array in gives null out; otherwise each bean yields one item, in the same order.
     */
    private ShopData.ShopItem[] convertShopItems(ShopItemInfoBean[] infoBeans) {
        ShopData.ShopItem[] items = null;
        if (infoBeans == null) {
            items = null;
        } else {
            List<ShopData.ShopItem> list = new ArrayList<>();
            for (ShopItemInfoBean shopItemInfoBean : infoBeans) {
                ShopData.ShopItem item = new ShopData.ShopItem();
                try {
                    // An id that is not numeric is ignored, which leaves itemId at its default
                    // while the other fields are still copied.
                    item.itemId = Long.parseLong(shopItemInfoBean.id);
                } catch (Exception e1) {
                }
                item.loc = shopItemInfoBean.loc;
                item.monthSold = shopItemInfoBean.sold;
                item.pic = shopItemInfoBean.img;
                item.price = shopItemInfoBean.price;
                item.title = shopItemInfoBean.title;
                list.add(item);
            }
            items = list.toArray(new ShopData.ShopItem[list.size()]);
        }
        return items;
    }

}
