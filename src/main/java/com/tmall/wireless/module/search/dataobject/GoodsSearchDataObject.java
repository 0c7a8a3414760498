/*
 * Carries one goods card of a search result list as public fields; because it extends ResultItem,
 * it can sit in the adapter's ResultItem list. SearchSortMgr treats an instance as sortable only
 * when itemId is non-empty, sortEncodeId holds exactly one value and sortShopVec holds exactly 128
 * floats. It keys all of its sort data by itemId. Most fields start as null, false or zero;
 * shouldExposure is the only flag that starts true.
 */
package com.tmall.wireless.module.search.dataobject;

import android.text.Spanned;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.dapei.widget.MatchData;
import com.tmall.wireless.module.search.xbase.beans.ClickDataBean;
import com.tmall.wireless.module.search.xbase.beans.DaPeiItemBean;
import com.tmall.wireless.module.search.xbase.beans.EndorsementBean;
import com.tmall.wireless.module.search.xbase.beans.IconBean;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.beans.StandardCatItemBean;
import com.tmall.wireless.module.search.xbase.beans.UserRateBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchDataObject extends ResultItem {
    public String area    = null;

    public String title = null;

    /**
     * 指短标题
     */
    public String titleFeature = null;

    public String price   = null;

    /**
     * Spanned, so unlike the plain price string it can carry styled text.
     */
    public Spanned showPrice = null;

    public String originalPrice = null;

    public String picUrl  = null;

    public String longPic = null;

    public String selled = null;

    public String vSelled = null;

    /**
     * 店铺级别
     * */
    public String credit  = null;

    /**
     * 店铺模式
     * */
    public String userType = null;

    public long  index;

    /**
     * The sort manager uses this id to collect, label and score a card. An empty or null id keeps
     * the card out of reordering, and two cards with the same id share one score.
     */
    public String itemId  = null;

    public String nick = null;

    public String shopId = null;

    public String sellerId = null;

    public String shopName;

    /**
     * 用户评分
     * */
    public UserRateBean userRate;

    /**
     * 跳转的url，点击商品详情的入口
     * */
    public String url     = null;

    public String seller_loc = null;

    public int type;

    public List<DaPeiItemBean> listDaPei;

    public int skuInfoDefaultCount;

    public List<SkuInfo> skuInfoList;

    public String rn;

    public List<String> recommendDesc;

    public String bucket_id;

    public String recommend;

    public String recommendDescription;

    public int position;

    public IconMultiBean imgBelow;

    public TimeSlotDO realTime;

    public List<IconMultiBean> commonIconList;

    /**
     * 流量入口icon列表
     */
    public List<IconMultiBean> flowIcon;

    /**
     *  标题位置标签列表
     */
    public List<IconMultiBean> titlePreIconList;

    /**
     *  标题位置标签列表(流量化）
     */
    public List<IconMultiBean> titlePreIconFlowList;

    public List<IconMultiBean> benefitIconList;

    public List<IconMultiBean> topIconList;

    public List<IconMultiBean> bottomIconList;

    public List<IconBean> iconBeans;

    public String featureIcon;

    public String spu_id = null;

    public long cspuid;

    public String gid = null;

    public String expressInfo;

    public String[] auctionTags = null;

    /**
     * 是否显示所有商品
     */
    public boolean isShowAll = false;

    public boolean isMarketFlag;

    public String topCat;

    public String topListUrl;

    /**
     * endorsement的款式及跳转协议
     */
    public EndorsementBean endorsement;

    public boolean isShowDaPei = false; //搭配购

    public ArrayList<TMNaviHotInfo> naviHot;

    public JSONObject dataJson;

    public String chaopinPic;

    public String chaopinVPic;

    public String highlightTitle;

    /**
     * 达人头像
     */
    public String darenHeadImg;

    /**
     * 达人昵称
     */
    public String darenNick;

    public String darenAction;

    public String darenContent;

    public String wm_title_small; //微淘推荐参数

    public String wm_title_list; //微淘推荐参数

    public String wm_title_large; //微淘推荐参数

    /**
     * Same element type that TMSearchLinearDaPeiBuilder renders: four entries per row, with at
     * most eight shown.
     */
    public List<MatchData> listMatch;

    public boolean isVisted; //是否已经点击过

    public OreoSrpModel srpModule;

    public List<IconMultiBean> listIcon;//纯列表中Icon按位置区分之后

    public JSONObject detailExtraParams;

    /**
     * Reordering requires exactly 128 floats here. The sort manager appends them to its target
     * input, and it also posts them unchanged as the click input in postClickDataToEdgeComputer.
     */
    public float[] sortShopVec;

    /**
     * Reordering requires exactly one value here. That value becomes this card's slot in the
     * 18-entry target id array sent to the model.
     */
    public int[] sortEncodeId;

    public boolean spuFlag; //是否是同款新品
    public String spuWeek;
    public String spuDate;

    //超市大类
    public StandardCatItemBean[] apiStandardCatItemList;
    public List<Converge> convergeItem;

    public String poiAddrDetail;

    public String poiDistance;

    public String reduce;

    public String reduceUrl;

    public ArrayList<String> sell_pro;

    public boolean u2iFlag;


    /**
     * 是否更多卖家
     */
    public boolean moreSellerFlag;

    public boolean preItemIsChaopin = false;

    /**
     * 实时性用户点击提示行为
     */
    public ClickDataBean[] realTimeSuggestClickData;

    public boolean shouldExposure = true;

}
