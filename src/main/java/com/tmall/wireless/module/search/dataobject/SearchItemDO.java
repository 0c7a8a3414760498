/*
 * Holds the data for one search result item as public fields, with no methods of its own beyond
 * what ResultItem provides. Other code fills and reads the fields directly, and nothing here
 * validates, copies or derives any value. Most reference fields start as null. The exceptions with
 * explicit defaults are shouldExposure, which starts true, and isShowAll and isShowDaPei, which
 * start false.
 */
package com.tmall.wireless.module.search.dataobject;

import android.text.Spanned;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.xbase.beans.ClickDataBean;
import com.tmall.wireless.module.search.xbase.beans.DaPeiItemBean;
import com.tmall.wireless.module.search.xbase.beans.EndorsementBean;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.beans.UserRateBean;
import com.tmall.wireless.module.search.xbase.beans.StandardCatItemBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Item数据对象
 */ 
public class SearchItemDO extends ResultItem
{
    public float[] sortShopVec;
    public String rn;
    public String title = null;
    public boolean spuFlag;
    public String highlightTitle;
    public String titleFeature = null;
    public String price = null;
    public String originalPrice = null;
    /**
     * Unlike the plain price strings above, this is a Spanned, so it can carry text styling spans
     * along with the characters.
     */
    public Spanned showPrice;
    public String reduce;
    public String reduceUrl;
    /**
     * Declared as ArrayList rather than List, so any assigned value must be that concrete type.
     */
    public ArrayList<String> sell_pro;
    public String darenAction;
    public String poiDistance;
    public String recommend;
    public String poiAddrDetail;
    public String featureIcon;
    public String chaopinPic;
    public String chaopinVPic;
    public String shopName;
    public String recommendDescription;
    public List<String> recommendDesc;
    public String expressInfo;

    public String picUrl = null;
    public String longPic = null;
    public String area = null;
    public String selled = null;
    public String vSelled = null;
    public String credit = null;
    public String userType = null;

    public String itemId = null;
    public String nick = null;
    public String shopId = null;
    public String sellerId = null;
    
    public String url = null;
    
    public boolean isMarketFlag;

    public String seller_loc = null;
    public String spu_id = null;
    public String gid = null;
    /**
     * Stays 0 until assigned, so a zero cannot be told apart from an unset position.
     */
    public int position;
    public ArrayList<TMNaviHotInfo> naviHot;
    public String[] auctionTags = null;
    public boolean isShowAll = false;
    public UserRateBean userRate;
    public ClickDataBean[] realTimeSuggestClickData;
    
    
    public String spuDate;
	public String spuWeek;
	public String bucket_id;
	public boolean shouldExposure = true; // 是否需要曝光
    /**
     * A TimeSlotDO holds only int hour and minute fields and does no range checks; this reference
     * is null unless set.
     */
    public TimeSlotDO realTime;
    public int type;
  public  int skuInfoDefaultCount;
  public int[] sortEncodeId;
  public List<SkuInfo> skuInfoList;
  /**
   * These IconMultiBean lists are separate fields with no shared state, and each may be null
   * independently, so callers must null-check each one they read.
   */
  public List<IconMultiBean> listIcon;
  public List<IconMultiBean> flowIcon;
  public List<IconMultiBean> bottomIconList;
  public List<IconMultiBean> topIconList;

    /**
     * The bean type is written fully qualified here rather than imported, and a later list field
     * is declared the same way.
     */
    public List<com.tmall.wireless.module.search.xbase.beans.ItemCardBean> iconBeans;

  public List<IconMultiBean> benefitIconList;
  public List<Converge> convergeItem; //融合区
  public boolean isShowDaPei = false;


    public List<IconMultiBean> commonIconList;
    public List<IconMultiBean> titlePreIconList;
    public List<IconMultiBean> titlePreIconFlowList;


    public String darenContent;
    public String darenNick;
    public String darenHeadImg;


    public String wm_title_small;
    public String wm_title_list;
    public String wm_title_large;
    public String topCat;
    public String topListUrl;
    public IconMultiBean imgBelow;

    public EndorsementBean endorsement;

    public List<DaPeiItemBean> listDaPei;



  public OreoSrpModel srpModule;

  public StandardCatItemBean[] apiStandardCatItemList;

  // 跳转详情时候需要的额外参数
  public JSONObject detailExtraParams;

    public boolean u2iFlag;

    public boolean moreSellerFlag;

    public boolean preItemIsChaopin;

    public boolean isVisted;

    /**
     * ShopInfoDO declares a long field of the same name, but the two classes share nothing through
     * it.
     */
    public long index;

    public long cspuid;

    /**
     * Null until assigned, like every other list field in this class.
     */
    public List<com.tmall.wireless.module.search.dapei.widget.MatchKeyword> listMatch;
}
