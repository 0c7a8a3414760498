/*
 * Routes taps on the search result page to other screens. Each method builds its parameters, often
 * as a map or a TMStaRecord, and passes them to a NavigatorAdapter fetched from AdapterProvider at
 * call time; with no adapter registered the navigation is skipped. Item clicks, shop item clicks,
 * the cspu "MoreSeller" link, footprint-free location login and similar paths also commit a click
 * event through TMSearchUtUtil. The model supplies search type, keyword, category, rn and the CSPU
 * flag. When the activity is a TMSearchResultActivity, the current tab's grid or list mode changes
 * the tracked fields and the image parameters.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.dataobject.ShopSearchDataObject;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.searchResult.TMSearchResultItemSearchModel;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xconstants.TMSearchSpm;
import com.tmall.wireless.module.search.xutils.RewriteUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtHelper;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class JumpManager {
    private Activity mContext;
    private ITMUIEventListener mAdapterListener;
    private TMSearchResultItemSearchModel mSearchResultModel;

    public JumpManager (Activity ctx, TMSearchResultItemSearchModel searchResultModel, final ITMUIEventListener adapterListener) {
        mContext = ctx;
        mSearchResultModel = searchResultModel;
        mAdapterListener = adapterListener;
    }

    /**
     * Both shop overloads skip navigation when the model is null, since they pass along its search
     * type.
     */
    public void gotoShopActivity(ShopSearchDataObject item, String rn) {
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null && mSearchResultModel!=null) {
            navigatorAdapter.gotoShopActivity(mContext,item, rn, mSearchResultModel.getSearchType());
        }
    }

    public void gotoShopActivity(String shopId, String sellerId, String rn, String spm) {
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null && mSearchResultModel!=null) {
            navigatorAdapter.gotoShopActivity(mContext, shopId, sellerId, rn, spm, mSearchResultModel.getSearchType());
        }
    }

    /**
     * Builds a "searchItem" page uri from keyword, spu_id and cspu_id; item must be non-null. The
     * navigation record carries the item's own rn, while the click event uses the rn argument.
     */
    public void goToCspuItem(GoodsSearchDataObject item, String keyword, String rn) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("keyword", keyword);
        map.put("spu_id", item.spu_id);
        map.put("cspu_id", String.valueOf(item.cspuid));

        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navigatorAdapter != null) {
            uri = navigatorAdapter.createUri(mContext, "searchItem", map);
        }
        // createUri may return null, and then no page opens, but the MoreSeller event below is
        // still committed.
        if(uri != null){
            TMStaRecord record = new TMStaRecord();
            record.addOtherParam("Rn", item.rn);
            if (navigatorAdapter != null) {
                navigatorAdapter.toUri(mContext, uri.toString(), record);
            }
        }
        TMSearchUtUtil.commitClickEvent("MoreSeller", rn, UtParams.create().putUt("item_id",item.itemId));
    }

    /**
     * @param url		要跳转到的页面
     */
    public void openH5(Object url) {
        // Anything that is not a String, including null, is ignored.
        if (url instanceof String) {
            NavigatorAdapter navigatorRewriteAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (navigatorRewriteAdapter != null) {
				navigatorRewriteAdapter.toUri(mContext, String.valueOf(url));
            }
        }
    }

    /**
     * 进入旺信会话
     * @param wxSellerId
     * @param spm
     */
    public void gotoWangXin(String wxSellerId,String spm){

        // A null or empty seller id does nothing. Otherwise username, source, spm and a __meta__
        // JSON asking for login are encoded by RewriteUtils.processProtocolParameters and appended
        // to the wxsession scheme uri.
        if(!TextUtils.isEmpty(wxSellerId)){
            HashMap<String,String> map = new HashMap<String,String>();
            map.put("username", wxSellerId);
            map.put("source", "TMALL");
            map.put(TMSearchSpm.SPM_KEY, spm);
            map.put("__meta__", "{\"needLogin\": 1}");
            String action = "tmall://page.tm/wxsession?" + RewriteUtils.processProtocolParameters(map);
            NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (navigatorAdapter != null) {
				navigatorAdapter.toUri(mContext, action);
            }
        }
    }

    /**
     * 进入详情页
     */
    public void gotoDetail(final GoodsSearchDataObject dataObject, final SkuInfo skuInfo, String taokeUnid) {
        // Tracking runs before navigation and is committed even when no navigator is registered;
        // the model and its data model are read without checks, so both must be non-null here.
        if (dataObject != null) {
            toDetailStat(dataObject);
            NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (navigatorAdapter != null) {
                navigatorAdapter.gotoDetail(mContext, dataObject, skuInfo, taokeUnid, mSearchResultModel.getSearchType(), mSearchResultModel.getDataModel().isCSPU, mAdapterListener);
            }
        }
    }

    /**
     * 进入详情页
     */
    public void gotoDetail(final GoodsSearchDataObject dataObject, String taokeUnid) {
        // Same as the three-argument overload with no SKU.
        gotoDetail(dataObject, null, taokeUnid);
    }

    /**
     * 进入详情页
     */
    public static void gotoDetail(Context context, ModuleItem dataObject, String taokeUnid,
                           String query, String categoryId, boolean isCspu, int listMode, String spm, String rn) {
        // Static because everything it needs is passed in; it only forwards to the navigator.
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null) {
            navigatorAdapter.gotoDetail(context,dataObject, taokeUnid, query, categoryId, isCspu, listMode, spm, rn);
        }
    }

    /**
     * 进入详情页 统计
     *
     * @param dataObject
     */
    private void toDetailStat(final GoodsSearchDataObject dataObject) {

        // pos and List-Item-Index both carry the item's index, a null gid is sent as "", and
        // content is always "/tmappsrp".
        final UtParams utParams = UtParams.create()
                .putUt("click_id", dataObject.itemId)
                .putUt("pos", dataObject.index)
                .putUt("List-Item-Index", dataObject.index)
                .putUt("item_id", dataObject.itemId)
                .putUt("gid", dataObject.gid != null ? dataObject.gid : "")
                .putUt("bucket_id", dataObject.bucket_id)
                .putUt("content","/tmappsrp");
        // The long picture is preferred, with picUrl as the fallback when longPic is empty.
        utParams.putUt("pic", !TextUtils.isEmpty(dataObject.longPic) ? dataObject.longPic : dataObject.picUrl);
        //增加u2iFlag的统计
        if (dataObject.u2iFlag) {
            utParams.putUt("u2iFlag", "true");
        }
        // Keyword and category are added only when non-empty, so an unfiltered search sends
        // neither key.
        final String q = mSearchResultModel.getKeyword();
        if(!TextUtils.isEmpty(q)){
            utParams.put("q", q);
        }
        final String cat = mSearchResultModel.getCategoryId();
        if(!TextUtils.isEmpty(cat)){
            utParams.put("catid", cat);
        }

        // A set, so "chaopin" can appear at most once in the joined tag string.
        Set<String> itemTagSet = new HashSet<>();

        // Grid mode holds only for a TMSearchResultActivity whose current tab is MODE_GRID; every
        // other case takes the list branch. Grid reads flowIcon and chaopinPic, list reads
        // listIcon and chaopinVPic.
        if (mContext instanceof TMSearchResultActivity && ((TMSearchResultActivity)mContext).getCurrTab().getListMode().mode == TMSearchResultActivity.MODE_GRID) {
            utParams.putUt("mode", "grid");
            utParams.putUt("iconBiz", TMSearchUtHelper.mergeIconBizUt(dataObject.flowIcon));

            if (!TextUtils.isEmpty(dataObject.chaopinPic)) {
                itemTagSet.add("chaopin");
            }

        } else {
            utParams.putUt("mode", "list");
            utParams.putUt("iconBiz", TMSearchUtHelper.mergeIconBizUt(dataObject.listIcon));

            if (!TextUtils.isEmpty(dataObject.chaopinVPic)) {
                itemTagSet.add("chaopin");
            }
        }
        // Joined with "|"; with the current tags this gives either "chaopin" or an empty string.
        utParams.putUt("itemtag", TextUtils.join("|", itemTagSet));

        TMSearchUtUtil.commitClickEvent("ItemClick", dataObject.rn, utParams);
    }

    /**
     * 详情宝贝大图传参
     *
     * @param parameter
     */
    public void detailPictureParameterBuilder(GoodsSearchDataObject item, HashMap<String, String> parameter) {
        // Fills the caller's map in place; the model and its data model must be non-null.
        parameter.put("from", "list");
        parameter.put("isCSPU", String.valueOf(mSearchResultModel.getDataModel().isCSPU));

        // Grid sends longPic with picType "0" when present, else picUrl with "1", and prefers
        // wm_title_small. List sends picUrl with "1" and prefers wm_title_list. Any other mode or
        // activity leaves only from and isCSPU.
        if (mContext instanceof TMSearchResultActivity && ((TMSearchResultActivity)mContext).getCurrTab().getListMode().mode == TMSearchResultActivity.MODE_GRID) {
            if (!TextUtils.isEmpty(item.longPic)) {
                parameter.put("pic", item.longPic);
                parameter.put("picType", "0");
            } else {
                parameter.put("pic", item.picUrl);
                parameter.put("picType", "1");
            }
            parameter.put("itemTitle", TextUtils.isEmpty(item.wm_title_small) ? item.title : item.wm_title_small);
        } else if (mContext instanceof TMSearchResultActivity && ((TMSearchResultActivity)mContext).getCurrTab().getListMode().mode == TMSearchResultActivity.MODE_LIST){
            parameter.put("pic", item.picUrl);
            parameter.put("picType", "1");
            parameter.put("itemTitle", (TextUtils.isEmpty(item.wm_title_list)) ? item.title : item.wm_title_list);
        }
    }

    /**
     * Wraps the url in a "webview" page uri with fixed load and wide-view flags, tagging the
     * navigation record with rn.
     */
    public void gotoWap(String url, String rn) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("url", url);
        map.put("load_type", "1");
        map.put("load_style", "1");
        map.put("use_wideview", "true");

        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navigatorAdapter != null) {
            uri = navigatorAdapter.createUri(mContext, "webview", map);
        }
        if (uri != null) {
            TMStaRecord record = new TMStaRecord();
            record.setParam("默认", 2);
            record.setParam("0", 3);
            record.addOtherParam("Rn", rn);

            if (navigatorAdapter != null) {
                navigatorAdapter.toUri(mContext, uri.toString(), record);
            }
        }
    }

    public void gotoDetailFromShopSearch(ShopSearchDataObject shop, ShopSearchDataObject.TMShopItem item, String taokeUnid) {
        if (null != shop && null != item) {

            String itemId = String.valueOf(item.itemId);
            // hasBrandBg is 1 for a KA shop and 0 otherwise; q and catid follow the same non-empty
            // rule as toDetailStat.
            UtParams utParams = UtParams.create().
                    putUt("pos", shop.index)
                    .putUt("click_id", itemId)
                    .putUt("content","/tmappsrp")
                    .putUt("hasBrandBg", shop.isKaShop() ? 1 : 0)
                    .putUt("seller_id", shop.uid);
            String q = mSearchResultModel.getKeyword();
            if(!TextUtils.isEmpty(q)){
                utParams.put("q", q);
            }

            String cat = mSearchResultModel.getCategoryId();
            if(!TextUtils.isEmpty(cat)){
                utParams.put("catid", cat);
            }

            // Committed before navigation, so the event is sent even when no navigator is
            // registered.
            TMSearchUtUtil.commitClickEvent("ShopItemClick", shop.rn, utParams);

            NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (navigatorAdapter != null && mSearchResultModel!=null) {
                navigatorAdapter.gotoDetailFromShopSearch(mContext, shop, item, taokeUnid, mSearchResultModel.getSearchType());
            }
        }
    }

    /**
     * 去登陆
     * @param requestCode 传正值时带请求码跳转
     */
    public void gotoLogin(int requestCode) {
        // Opens the "login" page with no parameters. A positive requestCode starts it with that
        // code, and 0 or less opens it plainly. For example, 113 both uses the request code and
        // commits the LocationLogin event, which needs a non-null model.
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navigatorAdapter != null)
            uri = navigatorAdapter.createUri(mContext, "login",null);
        if (uri != null) {
            if (navigatorAdapter != null) {
                if (requestCode > 0) {
                    navigatorAdapter.toUri(mContext, uri.toString(), requestCode);
                } else {
                    navigatorAdapter.toUri(mContext, uri.toString());
                }
            }
            // 113: login requested for location
            if (113 == requestCode)
                TMSearchUtUtil.commitClickEvent("LocationLogin", mSearchResultModel.getRn(), null);
        }
    }

}
