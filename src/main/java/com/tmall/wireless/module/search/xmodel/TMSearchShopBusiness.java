/*
 * Runs the shop search request and turns its reply into page data for the search list. sendRequest
 * builds the request from the search params map, fills in keyword, page, device and network
 * fields, and on success stores the parsed result bean, starts downloads of any dynamic templates
 * named in the raw reply, then calls handleResponse and handleSearchResult. parseDinamicTemplates
 * attaches each dynamic module's raw JSON to the matching bean by index, and fillPageDataList
 * later copies it into each ShopInfoDO. parseDetailInformation converts the stored bean's shop
 * list into pageDataList and records a running row total per page.
 */
package com.tmall.wireless.module.search.xmodel;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.tempate.DinamicTemplateDownloaderCallback;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.TMNetworkUtil;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.module.search.dataobject.ShopDetailDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbase.beans.ShopInfoBean;
import com.tmall.wireless.module.search.xbase.beans.ShopItemInfoBean;
import com.tmall.wireless.module.search.xbase.beans.ShopSearchResultBean;
import com.tmall.wireless.module.search.xbase.beans.response.TMSearchSearchShopResponse;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.DeviceInfo;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class TMSearchShopBusiness extends TMSearchModel {
   
    public TMSearchShopBusiness(
        ITMSearchBusinessListener listener) {
        super(listener);
    }

    @Override
    public void sendRequest(final int action){
        // buildMinisiteList returns null when the params map is missing, serializes to an empty
        // string, or fails to parse, so the fallback below always leaves a usable object.
        TMSearchShopRequestParam shopRequestParam = buildMinisiteList();

        // fall back to a fresh request object when the detail params could not be parsed
        if(shopRequestParam==null){
            shopRequestParam=new TMSearchShopRequestParam();
        }
        // fillCommonParams runs after the base fill, so the fields it sets unconditionally (q,
        // page_size, page_no, from, net_type, screen, v) replace any value the earlier steps put
        // there.
        super.fillRequestParam(shopRequestParam);
        fillCommonParams(shopRequestParam);
        // Only for actions 0 and 1: when the keyword differs from the previous one, the shared
        // real-time args are dropped so they never ride along with a new query. Otherwise any
        // non-empty value is copied into args.
        if (action == 1
            || action == 0) {
            if(!TextUtils.isEmpty(preKeyword)&&!TextUtils.isEmpty(keyword)&&!preKeyword.equals(keyword))
                TMSearchResultActivity.argsForRealTime=null;
            if(!TextUtils.isEmpty(TMSearchResultActivity.argsForRealTime))
                shopRequestParam.args=TMSearchResultActivity.argsForRealTime;
        }

	    // shopRequestParam may be reassigned above, so it cannot be captured by the listener; this
	    // final copy is what the error handlers serialize into the log.
	    final TMSearchShopRequestParam logParam = shopRequestParam;
	    RemoteBusiness.build(shopRequestParam).registeListener(new IRemoteBaseListener() {

		    @Override
		    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
			    // Both failure callbacks report the same "-162" code with the reply's ret code and
			    // message, but only onError also commits a monitor alarm.
			    pageLoadFailed("-162", mtopResponse.getRetCode(), mtopResponse.getRetMsg());
			    StringBuilder sb = new StringBuilder();
			    sb.append("searchshops mtop network failed :");
			    sb.append(" request=");
			    sb.append(JSON.toJSONString(logParam));
			    sb.append(" response=");
			    sb.append(mtopResponse);
			    SearchLog.e("search.searchshop", sb.toString());
		    }

		    @Override
		    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo outDo, Object o) {
			    // A null outDo is treated as a failure with empty codes. Otherwise the data is
			    // cast to ShopSearchResultBean, and templates are parsed before handleResponse so
			    // dinamicInfo is already set on the beans by then.
			    if (outDo != null) {
				    searchResultBean = (ShopSearchResultBean) outDo.getData();
                    downloadDinamicTemplates(mtopResponse,(ShopSearchResultBean)searchResultBean);
				    handleResponse(null);
				    handleSearchResult(action);
			    } else {
				    pageLoadFailed("-162", "", "");
			    }
		    }

		    @Override
		    public void onError(int i, MtopResponse mtopResponse, Object o) {
			    pageLoadFailed("-162", mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                StringBuilder sb = new StringBuilder();
                sb.append("searchshops mtop network failed :");
                sb.append(" request=");
                sb.append(JSON.toJSONString(logParam));
                sb.append(" response=");
                sb.append(mtopResponse);
                SearchLog.e("search.searchshop", sb.toString());
                AppMonitorStat.commitAlarmFailed("Page_SearchShop",
                        "search_shop_list", "net_err", mtopResponse.getRetMsg());
		    }
	    }).startRequest(TMSearchSearchShopResponse.class);
    }

    /**
     * count is captured so the callback can tell whether every requested template was already
     * present or every one failed.
     */
    private void downloadDinamicTemplates(MtopResponse response,ShopSearchResultBean searchResultBean){
        List<DinamicTemplate> templates = parseDinamicTemplates(response,searchResultBean);
        if(templates!=null && templates.size()>0){
            final int count = templates.size();
            // The cache strategy is set on the "tms_dinamic" manager before the download, so that
            // download runs under the version-degrade strategy.
            DTemplateManager.templateManagerWithModule("tms_dinamic")
                    .setCacheStrategy(DTemplateManager.CacheStrategy.STRATEGY_ALLOW_VERSION_DEGRADE);
            DTemplateManager.templateManagerWithModule("tms_dinamic")
                    .downloadTemplates(templates, new DinamicTemplateDownloaderCallback() {
                        @Override
                        public void onDownloadFinish(com.taobao.android.dinamic.tempate.c result) {
                            // The broadcast is sent only when the download reports finished and at
                            // least one template was neither already present nor failed. Example:
                            // with 3 templates, 3 already present sends nothing, while 1 new and 2
                            // present sends it.
                            if(result.isFinished
                                    && result.alreadyExistTemplates.size()!=count
                                    && result.totalFailedTemplates.size()!=count){
                                Intent bi = new Intent("action.dinamic.template.downloaded");
                                ApplicationHolder.getApplication().sendBroadcast(bi);
                                Log.e("TMSearchShopBusiness",
                                        String.format(
                                        "isAllFinished=%b, failed=%d, success=%d, totalfailed=%d, totalsuccess=%d, alreadySuccess=%d",
                                        result.isFinished,
                                        result.failedTemplates.size(),
                                        result.finishedTemplates.size(),
                                        result.totalFailedTemplates.size(),
                                        result.totalFinishedTemplates.size(),
                                        result.alreadyExistTemplates.size()
                                        ));
                            }
                        }
                    });
        }
    }
    /**
     * Reads the raw "shopList" JSON alongside the parsed bean array and pairs them by index, which
     * is why a length mismatch returns null instead of risking a wrong pairing. Any exception is
     * logged and leads to a null return, which downloadDinamicTemplates treats as nothing to
     * download.
     */
    private List<DinamicTemplate> parseDinamicTemplates(MtopResponse mtopResponse,ShopSearchResultBean shopSearchResultBean){
        List<DinamicTemplate> dinamicTemplates = null;
        try {
            if(mtopResponse!=null){
                JSONObject obj = mtopResponse.getDataJsonObject();
                // A missing or empty "shopList" means there is nothing to pair, so null is
                // returned before parsing.
                if(!obj.has("shopList") || TextUtils.isEmpty(obj.getString("shopList")))
                    return null;
                JSONArray jsonArray = JSON.parseArray(obj.getString("shopList"));
                if(jsonArray==null || jsonArray.size()<=0
                        || shopSearchResultBean ==null
                        || (shopSearchResultBean.shopList==null || shopSearchResultBean.shopList.length<=0)
                        || shopSearchResultBean.shopList.length!=jsonArray.size())
                    return null;
                List<DinamicTemplate> templates = new ArrayList<DinamicTemplate>();
                for(int i=0;i<jsonArray.size();i++) {
                    // Only entries whose moduleName equals the dynamic list module's template name
                    // and that carry a "templateInfo" object yield a template. Other entries keep
                    // their dinamicInfo untouched.
                    if(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC
                            .getTemplateName().equals(shopSearchResultBean.shopList[i].moduleName)) {
                        com.alibaba.fastjson.JSONObject templateObj = jsonArray.getJSONObject(i);
                        if(templateObj.containsKey("templateInfo")){
                            // The whole raw entry is kept on the bean; fillPageDataList later
                            // exposes it as dataJson with the query added.
                            shopSearchResultBean.shopList[i].dinamicInfo = jsonArray.getJSONObject(i);
                            DinamicTemplate template = new DinamicTemplate();
                            template.name = templateObj.getJSONObject("templateInfo").getString("name");
                            template.version = templateObj.getJSONObject("templateInfo").getString("version");
                            template.templateUrl = templateObj.getJSONObject("templateInfo").getString("url");
                            // Several shops can name the same template, so an entry equal to one
                            // already listed is skipped and each template is requested once.
                            if(!templates.contains(template))
                                templates.add(template);
                        }
                    }
                }
                dinamicTemplates = templates;
            }
        }catch (Throwable throwable){
            Log.e("TMSearchShopBusiness",
                    "download dinamic template error, throwable = " + Log.getStackTraceString(throwable));
        }
        return dinamicTemplates;
    }

	/**
	 * Sets the per-request fields shared by every call: keyword, page number and a page size of
	 * 10, plus debug flag, bucket, carrier, network type and screen size.
	 */
	private void fillCommonParams(TMSearchShopRequestParam param){
		param.q=keyword;
		param.page_size=10L;
        param.page_no=currentPage;
        
        Context context = ApplicationHolder.getApplication();
        param.from = "app";
        
        // Reads "search_debug" from the "search" preferences; parseBoolean turns any text other
        // than "true" (any case) into false, and an absent value leaves is_debug as it was.
        try {
            String tempDebugStr = context.getSharedPreferences("search", 0)
                .getString("search_debug", null);
            if (null != tempDebugStr) {
                param.is_debug = Boolean.parseBoolean(tempDebugStr);
            }
        } catch (Exception e) {
        }
        
        // A stored bucket like "42" becomes 42L. A non-numeric value throws NumberFormatException,
        // which is swallowed, leaving bucket_id unchanged.
        try {
            String bucket_id = ApplicationHolder
                .getApplication()
                .getSharedPreferences("search", 0)
                .getString("bucket_id", null);
            if (!TextUtils.isEmpty(bucket_id)) {
                param.bucket_id = Long.parseLong(bucket_id);
                ChunkedLog.d("tm_search_param_bucket_id", param.bucket_id + "");
            }
        } catch (Exception e) {
        }
        
        TelephonyManager telephonemanage = (TelephonyManager) context
            .getSystemService(Context.TELEPHONY_SERVICE);
        // sp_type is set only when a TelephonyManager exists and reports a non-empty operator
        // name.
        if (telephonemanage != null) {
            String provider = telephonemanage.getNetworkOperatorName();
            if (!TextUtils.isEmpty(provider)) {
                param.sp_type = provider;
            }
        }
        
        param.net_type = TMNetworkUtil.getNetworkTypeName();
        // screen size as "width x height"
        String tempStr = DeviceInfo.getSCREEN_WIDTH(context)
            + "x"
            + DeviceInfo.getSCREEN_HEIGHT(context);
        param.screen = tempStr;
        param.v = 3L;
	}
	
    /**
     * Round-trips the params map through fastjson so map keys land on the request fields of the
     * same name. For example, a map holding "q" fills q before fillCommonParams overwrites it with
     * keyword.
     */
    protected TMSearchShopRequestParam buildMinisiteList() {
	    TMSearchShopRequestParam param = null;
	    if(searchParams != null && searchParams.getParamsMap() != null) {
		    String paramJson = JSON.toJSONString(searchParams.getParamsMap());

            if (!TextUtils.isEmpty(paramJson)) {
                try {
	                param = JSON.parseObject(paramJson, TMSearchShopRequestParam.class);
                } catch (Exception e) {
	                SearchLog.e("search.searchshop", "parseMap2Param() exception", e);
	                AppMonitorStat.commitAlarmFailed("Page_SearchShop",
		                "search_shop_list", "data_err",
		                "search_param_err");
                }
            } else {
	            SearchLog.e("search.searchshop", "parseMap2Param() paramString is empty");
	            AppMonitorStat.commitAlarmFailed("Page_SearchShop",
		            "search_shop_list", "data_err",
		            "search_param_empty");
            }
	    }
        return param;
    }
    
    @Override
    protected void refreshItems() {

    }

    /**
     * Keeps pageSizeArray as a running total keyed by page index. Example: pages of 10, 10 and 7
     * rows give entries 0→10, 1→20, 2→27.
     */
    @Override
    public void parseDetailInformation() {
        super.parseDetailInformation();
        if(searchResultBean!=null){
            ShopSearchResultBean shopSearchResultBean = (ShopSearchResultBean) searchResultBean;
            int length = fillPageDataList(shopSearchResultBean.shopList,
                    dataModel.rn, shopSearchResultBean.qurey);
            if(pageSizeArray.size() > 0){
                pageSizeArray.append(pageSizeArray.size(),
                        length + pageSizeArray.valueAt(pageSizeArray.size() - 1));
            }else{
                pageSizeArray.append(0, length);
            }
        }
    }
    /**
     * Returns the number of shops converted, or 0 without touching pageDataList when beans is
     * null. Otherwise pageDataList is cleared first, so it holds only the current page.
     */
    private int fillPageDataList(ShopInfoBean[] beans,String rn,String query) {
        if(beans == null)
            return 0;
        if (pageDataList == null)
            pageDataList = new ArrayList<>();
        else
            pageDataList.clear();
        int length = 0;
        for (ShopInfoBean bean : beans) {
            ShopInfoDO dataDO = new ShopDetailDO();
            String title = bean.title;
            // Replacing "\r\n" before the single characters turns "A\r\nB" into "A B" rather than
            // "A  B".
            if (!TextUtils.isEmpty(title))
                dataDO.title = title.replaceAll("\r\n", " ")
                        .replaceAll("\n", " ")
                        .replaceAll("\r", " ");
            dataDO.attention = bean.attention;
            dataDO.shopLoc = bean.shopLoc;
            dataDO.titleAfterIconList = bean.titleAfterIconList;
            dataDO.picurl = bean.img;
            dataDO.uid = bean.uid + "";
            dataDO.type = bean.type;
            dataDO.grant_brand = bean.grantBrand;
            dataDO.count = bean.count + "";
            dataDO.rn = rn;
            dataDO.dsr = bean.dsr;
            dataDO.iconList = bean.iconList;
            dataDO.shopIntroductionBean = bean.shopIntroductionBean;
            dataDO.searchInShop = bean.searchInShop;
            dataDO.shopBackgroundPic = bean.shopBackgroundPic;
            dataDO.similarShop = bean.similarShop;
            dataDO.query = query;
            dataDO.dataJson = bean.dinamicInfo;
            // Adding "query" writes into the same JSON object stored on the bean as dinamicInfo,
            // so the bean sees the key as well.
            if(dataDO.dataJson!=null){
                dataDO.dataJson.put("query",query);
            }
            // Only the KA shop and dynamic module mappings keep their own guide type; any other
            // module name, including one that check does not match, falls back to the normal shop
            // item type.
            TMSearchViewTypeMapping mapping = TMSearchViewTypeMapping.check(bean.moduleName);
            if (mapping == TMSearchViewTypeMapping.GUIDE_TYPE_KA_SHOP_ITEM
                    || mapping == TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC) {
                dataDO.guideType = mapping.getType();
            } else {
                dataDO.guideType = TMSearchViewTypeMapping
                    .GUIDE_TYPE_SHOP_NORMAL_ITEM.getType();
            }

            dataDO.items = convertShopItems(bean.items);
            pageDataList.add(dataDO);
            length++;
        }
        return length;
    }

    /**
     * Converts the item beans of a shop into item data objects.
     */
    private ShopInfoDO.ShopItemDO[] convertShopItems(ShopItemInfoBean[] items) {
        // A null item array yields null rather than an empty array.
        if (items == null) return null;

        ArrayList<ShopInfoDO.ShopItemDO> itemList = new ArrayList<ShopInfoDO.ShopItemDO>();
        for (ShopItemInfoBean item : items) {
            ShopInfoDO.ShopItemDO hint = new ShopInfoDO.ShopItemDO();
            // An id that is null or not a number leaves itemId unset while the rest of the item is
            // still copied.
            try{
                hint.itemId =Long.parseLong(item.id);
            }catch (Exception e) {
            }
            hint.loc = item.loc;
            hint.monthSold = item.sold;
            hint.pic = item.img;
            hint.price = item.price;
            hint.title = item.title;

            itemList.add(hint);
        }

        return itemList.toArray(
            new ShopInfoDO.ShopItemDO[itemList.size()]);
    }
}
