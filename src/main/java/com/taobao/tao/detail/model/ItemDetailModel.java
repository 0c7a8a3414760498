/*
 * Turns the raw detail result held by the superclass (detailVO and options) into the small view
 * objects a product detail screen draws: item facts, prices, seller, comments, delivery, SKU
 * prompts, buy action, description URLs, promotions and feature-specific blocks. Each getter reads
 * detailVO directly and builds a fresh object, except getSeller and getDesc, which memoize their
 * first result in cachedSeller and cachedDesc. The SkuModel is shared state: it is created eagerly
 * for SKU items or lazily by getSkuModel, and getControl, getBuyAction, getMainSku and
 * isSkuSelected all read its selection. Callers may put overrides into otherMap before calling
 * getControl or getMainSku. resetData swaps in new data, resets the SkuModel and clears the seller
 * cache.
 */
package com.taobao.tao.detail.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.utils.StringDateUtils;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.clientDomain.TBDetailResultVO.ItemInfoModel;
import com.taobao.detail.clientDomain.TBDetailResultVO.WeAppItemModel;
import com.taobao.detail.domain.DetailVO.DynamicItem.Delivery;
import com.taobao.detail.domain.DetailVO.DynamicItem.ItemControl;
import com.taobao.detail.domain.DetailVO.DynamicItem.ShopPromotion;
import com.taobao.detail.domain.DetailVO.StaticItem;
import com.taobao.detail.domain.DetailVO.StaticItem.DescInfo;
import com.taobao.detail.domain.DetailVO.StaticItem.GuaranteeInfo;
import com.taobao.detail.domain.DetailVO.StaticItem.RateInfo;
import com.taobao.detail.domain.DetailVO.StaticItem.Seller.EvaluateInfoVO;
import com.taobao.detail.domain.base.PriceUnit;
import com.taobao.detail.domain.base.TipDO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.domain.component.BaseComponent;
import com.taobao.detail.domain.control.WaitingControl;
import com.taobao.detail.domain.feature.EbookInfo;
import com.taobao.detail.domain.feature.JHSItemInfo;
import com.taobao.detail.domain.feature.PreSale;
import com.taobao.detail.domain.feature.PreSale.PreSaleStepInfo;
import com.taobao.detail.domain.meal.ComboInfo;
import com.taobao.detail.domain.rate.RateDetail;
import com.taobao.tao.detail.biz.DetailBizConfig;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;
import com.taobao.tao.detail.component.LinkComponent;
import com.taobao.tao.detail.component.TextComponent;
import com.taobao.tao.detail.uimodel.AdsVO;
import com.taobao.tao.detail.uimodel.BuyActionVO;
import com.taobao.tao.detail.uimodel.CommentVO;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.tao.detail.uimodel.DeliveryVO;
import com.taobao.tao.detail.uimodel.EvaluateItemVO;
import com.taobao.tao.detail.uimodel.IconTitleVO;
import com.taobao.tao.detail.uimodel.ItemPriceVO;
import com.taobao.tao.detail.uimodel.ItemPropsVO;
import com.taobao.tao.detail.uimodel.ItemSellerIdsVO;
import com.taobao.tao.detail.uimodel.ItemVO;
import com.taobao.tao.detail.uimodel.MainDescVO;
import com.taobao.tao.detail.uimodel.MainSkuVO;
import com.taobao.tao.detail.uimodel.MoreServiceFragementVO;
import com.taobao.tao.detail.uimodel.RateUserVO;
import com.taobao.tao.detail.uimodel.SellPointVO;
import com.taobao.tao.detail.uimodel.SellerVO;
import com.taobao.tao.detail.uimodel.ShopPromotionVO;
import com.taobao.tao.detail.uimodel.SpecPairVO;
import com.taobao.tao.detail.uimodel.WanrentuanVO;
import com.taobao.tao.detail.uimodel.ebook.EbookVO;
import com.taobao.tao.detail.uimodel.presale.PreSaleVO;
import com.taobao.wireless.detail.model.ApplicationInfoCallback;
import com.taobao.wireless.util.CheckUtils;
import com.taobao.wireless.util.TypeConvertUtils;
import com.taobao.wireless.util.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ItemDetailModel extends ApplicationInfoCallback{

  public final static String HAS_QUANTITY = "库存: ";
  /**
   * Prefix put in front of each prompt that getMainSku builds when nothing is chosen, such as the
   * SKU titles, the delivery-area prompt and the service-type prompt.
   */
  public final static String TOSHOSE =     "选择 ";
  
  /**
   * Overrides supplied by the caller. The shown code reads only the keys "skuOtherInfo" in
   * getMainSku and "quantity", "buySupport" and "cartSupport" in getControl.
   */
  public Map<String, String> otherMap = new HashMap<String, String>();
  
  /**
   * Built in the constructor only when isSkuItem() is true; otherwise getSkuModel creates it on
   * first use, so callers should go through getSkuModel rather than this field.
   */
  private SkuModel skuModel;  
  /**
   * Memo of getSeller; resetData sets it to null so the next call rebuilds it from the new data.
   */
  private SellerVO cachedSeller;
  /**
   * Memo of getDesc. The arguments of the first call decide the cached URLs, so later calls with a
   * different h5 flag or buyerId still get the first object.
   */
  private MainDescVO cachedDesc;
  /**
   * Set from outside; isSkuSelected only reports a selection for a hybrid (H5) SKU once this is
   * true.
   */
  public boolean isConfirmed=false;  
  
  
  public ItemDetailModel(TBDetailResultVO reuslt,Map<String, String> options) {
    super(reuslt, options);
    
    // Debug hook: when debug logging is on and options carry "_sku_url", an h5Url Unit is injected
    // into the SKU model (creating the model if absent), which makes isSkuHybrid() and isHybrid()
    // return true.
    if(DetailBizConfig.debugLog && detailVO!=null && options.containsKey("_sku_url")){
      if(detailVO.skuModel==null){
        detailVO.skuModel = new TBDetailResultVO.SkuModel();
      }
      detailVO.skuModel.h5Url = new Unit();
      detailVO.skuModel.h5Url.name = "http";
      detailVO.skuModel.h5Url.value = options.get("_sku_url");
    }
    
    // Eager creation only when skuProps exist; every other case waits for getSkuModel.
    if(isSkuItem()){
      skuModel  = new SkuModel(detailVO,options);
    }    
  }
  
  
  @Override
  public SkuModel getSkuModel() {
    // Lazily builds the SkuModel from the current detailVO and options on first request and reuses
    // that instance afterwards.
    if(skuModel!=null){
      return skuModel;
    }
    skuModel = new SkuModel(detailVO,options);    
    return skuModel;
  }  


  /**
   * 获取原始数据
   */
  public TBDetailResultVO getDetailVO(){
    return detailVO;
  }
  
  /**
   * 重置原始数据
   */
  public void resetData(TBDetailResultVO vo){
    this.detailVO = vo;
    // The existing SkuModel is reset with the new data instead of being replaced, so holders of
    // the old reference see the update.
    if(skuModel!=null)skuModel.reset(detailVO);
    this.cachedSeller = null;
  }
  
  /**
   * 获取主要信息
   * 组装数据
   */
  public ItemVO getItemVO(){
    // Copies item facts into a new ItemVO; numbers go through TypeConvertUtils.asString. It
    // requires itemInfoModel to be non-null.
    ItemVO item = new ItemVO();
    
    TBDetailResultVO.ItemInfoModel itemInfo = detailVO.itemInfoModel;
    item.favcount = TypeConvertUtils.asString(itemInfo.favcount);
    item.itemNumId = itemInfo.itemId;
    item.stuffStatus = itemInfo.stuffStatus;
    item.location = itemInfo.location;
    // Empty or missing picture and video lists leave picsPath and videoPath unset instead of
    // becoming empty arrays.
    if(itemInfo.picsPath != null && !itemInfo.picsPath.isEmpty()){
      item.picsPath = itemInfo.picsPath.toArray(new String[0]);
    }
    if(itemInfo.videosPath!=null && !itemInfo.videosPath.isEmpty()){
      item.videoPath = itemInfo.videosPath.toArray(new String[0]);
    }
    
    item.quantity =  TypeConvertUtils.asString(itemInfo.quantity);
    item.quantityText = itemInfo.quantityText;
    
    // A missing sku flag counts as false.
    item.sku = (itemInfo.sku==null ? false : itemInfo.sku);
    item.title = itemInfo.title;
    item.totalSoldQuantity = TypeConvertUtils.asString(itemInfo.totalSoldQuantity);
    
    return item;
  }

  /**
   * 服务保障
   */
  public List<IconTitleVO> getGuarantees() {
    GuaranteeInfo guranteeInfo = detailVO.guaranteeInfo;
    if(guranteeInfo!=null){
      List<IconTitleVO> dst = new ArrayList<IconTitleVO>();
      addGuarantees(guranteeInfo.list(),dst);
      // Returns null both when guarantee info is absent and when it yields no entries, so callers
      // never get an empty list.
      return dst.isEmpty() ? null : dst;
    }
    return null;
  }

  /**
   * 加保障信息
   */
  private void addGuarantees(List<GuaranteeInfo.Guarantee> src, List<IconTitleVO> dst){
    if(src == null){
      return;
    }
    for(GuaranteeInfo.Guarantee guaranteeVO: src){
      IconTitleVO icon = new IconTitleVO();
      icon.title = guaranteeVO.title;
      icon.icon = guaranteeVO.icon;
      dst.add(icon);
    }
  }

  /**
   * 配送信息
   */
  public DeliveryVO getDelivery(){
    Delivery delivery = detailVO.delivery;
    if(delivery==null)return null;
    
    DeliveryVO deliveryVO = new DeliveryVO();
    deliveryVO.destination = delivery.destination;
    deliveryVO.areaId = delivery.areaId;
    
    // Keeps at most the first two fee lines with colons removed, while firstFee keeps the raw
    // first line. Example: ["express: 10", "ems: 20", "post: 5"] gives deliveryFees ["express 10",
    // "ems 20"] and firstFee "express: 10".
    if(delivery.deliveryFees!=null && !delivery.deliveryFees.isEmpty()){
      deliveryVO.deliveryFees = new ArrayList<String>();
      int size = delivery.deliveryFees.size();
      for(int i=0;i<2&&i<size;i++){
        deliveryVO.deliveryFees.add(delivery.deliveryFees.get(i).replace(":", ""));
      }
      
      deliveryVO.firstFee = delivery.deliveryFees.get(0);
    }

    return deliveryVO;
  }

  /**
   * 卖家信息
   */
  public SellerVO getSeller(){
    // Returns the memoized object; it is built once and then reused until resetData.
    if(cachedSeller!=null){
      return cachedSeller;
    }
    
    StaticItem.Seller seller = detailVO.seller;
    if(seller==null)return null;
    SellerVO sellerVO = new SellerVO();
    
    // The seller block is visible only when the hide marker is empty or null.
    sellerVO.visuable = TextUtils.isEmpty(seller.hide);
    
    sellerVO.userNumId = TypeConvertUtils.asString(seller.userNumId);
    sellerVO.nick = seller.nick;
    sellerVO.shopTitle = seller.shopTitle;
    sellerVO.type = seller.type;
    sellerVO.shopId = TypeConvertUtils.asString(seller.shopId);
    sellerVO.certify = seller.certify;

    // A missing credit level defaults to 1.
    sellerVO.level =(seller.creditLevel==null ? 1 : seller.creditLevel);
    List<EvaluateInfoVO> evaluateInfo = seller.evaluateInfo;
    // Rating scores are copied only when hideDsr is empty and the list has at least one entry;
    // otherwise evaluateInfo stays unset.
    if (TextUtils.isEmpty(seller.hideDsr) && evaluateInfo != null && !evaluateInfo.isEmpty()) {
      EvaluateItemVO[] evaluateItems = new EvaluateItemVO[evaluateInfo.size()];
      for (int i=0; i<evaluateInfo.size();i++){
        EvaluateItemVO evaluateItem = new EvaluateItemVO();
        EvaluateInfoVO evaluateInfoVO = evaluateInfo.get(i);
        evaluateItem.highGap = evaluateInfoVO.highGap;
        evaluateItem.score = evaluateInfoVO.score;
        evaluateItem.title = evaluateInfoVO.title;
        evaluateItem.name = evaluateInfoVO.name;

        evaluateItems[i] = evaluateItem;
      }
      sellerVO.evaluateInfo = evaluateItems;
    }
    sellerVO.goodRatePercentage = seller.goodRatePercentage;

    sellerVO.userRegDate = seller.starts;
    sellerVO.bailAmount = seller.bailAmount;
    sellerVO.counts = seller.actionUnits;
    sellerVO.logo = detailVO.seller.shopIcon;
    // Needs itemInfoModel to be non-null, unlike the seller checks above.
    sellerVO.itemId = detailVO.itemInfoModel.itemId;

    sellerVO.headUrl = seller.picUrl;
    sellerVO.goldSellerLogo = detailVO.seller.certificateLogo;

    sellerVO.hideWangwang = TypeConvertUtils.asString(seller.hideWangwang);
    sellerVO.shopType = seller.shopType;
    
    sellerVO.fansCountText = seller.fansCountText;
    sellerVO.shopLocation = seller.shopLocation;
    sellerVO.distance = seller.distance;
    sellerVO.o2oMapUrl = seller.o2oMapUrl;
    
    cachedSeller = sellerVO;
    return cachedSeller;
  }

  /**
   * 评论信息
   */
  public CommentVO getComment(){
    RateInfo rateInfo = detailVO.rateInfo;
    // Null when there is no rate info or when its hide marker is set.
    if(rateInfo==null || (!TextUtils.isEmpty(rateInfo.hide)))return null;

    CommentVO comment = new CommentVO();    
    // A missing count becomes an empty string, not "0".
    comment.commentNum = (rateInfo.rateCounts==null ? "" : String.valueOf(rateInfo.rateCounts));
    // Only the first rate detail is shown; any others are ignored.
    if(rateInfo.rateDetailList!=null && !rateInfo.rateDetailList.isEmpty()){
      comment.rateList = new ArrayList<RateUserVO>();
      RateDetail rate = rateInfo.rateDetailList.get(0);
      RateUserVO user = new RateUserVO();
      user.userNick = rate.nick;
      user.feedback = rate.feedback;
      user.userHeadPicUrl = rate.headPic; 
      // A missing star rating defaults to 1.
      user.userStar =(rate.star ==null ? 1 : rate.star);
      user.sku = rate.subInfo;
      comment.rateList.add(user);
    }
    comment.tagList = rateInfo.tagList;
    return comment;
  }

  public List<ItemPriceVO> getItemPrice(){
    // Null when item info, the price list or its entries are missing, never an empty list.
    if(detailVO.itemInfoModel==null||detailVO.itemInfoModel.priceUnits==null)return null;
    List<PriceUnit> priceUnits = detailVO.itemInfoModel.priceUnits;
    if(priceUnits==null)return null;
    int size = priceUnits.size();
    if(size==0)return null;
    
    List<ItemPriceVO> ret= new ArrayList<ItemPriceVO>(priceUnits.size());
    for(int i =0;i<size;i++){
      ItemPriceVO vo = new ItemPriceVO();
      PriceUnit unit = priceUnits.get(i);
      this.setPriceName(size, i, vo, unit);
      // A missing display type defaults to 2.
      vo.displayType = unit.display==null ? 2 : unit.display;
      // A non-empty range price and its CSS take precedence over the single price and its CSS.
      vo.price =(CheckUtils.isEmpty(unit.rangePrice) ? unit.price : unit.rangePrice);
      vo.priceCss = (CheckUtils.isEmpty(unit.rangePriceCss) ? unit.priceCss : unit.rangePriceCss);
      vo.tips = unit.tips;
      vo.tips2 = unit.tips2;
      ret.add(vo);
    }
    return ret;
    
  }
  
  /**
   * 设置标签名
   */
  private void setPriceName(int size,int i,ItemPriceVO priceVO,PriceUnit unit){
    // The first unit's name is used as the promotion label, and the literal "价格" is blanked so a
    // plain price gets no label; later units fill name instead.
    if(i==0){
      priceVO.promoName = unit.name;
      if("价格".equals(priceVO.promoName)){
        priceVO.promoName = "";
      }
    }else{
      priceVO.name = unit.name;
    }
    
  }
  /**
   * 原始价格，价格区间取最低价
   */
  public double getPrice(){
    // Returns the lower bound of a range. Example: "99.00-199.00" splits to "99.00", giving 99.0.
    // An unparsable value falls back to 0.0 through asDouble, and any exception (such as a null
    // price) returns 0.
    if(detailVO.itemInfoModel==null || detailVO.itemInfoModel.priceUnits==null || detailVO.itemInfoModel.priceUnits.size()==0)return 0;
    String pirce = detailVO.itemInfoModel.priceUnits.get(0).price;
    try{
      return TypeConvertUtils.asDouble(pirce.split("-")[0],0.0);
    }catch(Exception e){
      return 0;
    }
  }

  
  /**
   * 获取 main sku
   */
  public MainSkuVO getMainSku(){
    // Builds the SKU summary lines in this order of precedence: the chosen property text; else a
    // prompt listing the SKU titles for SKU items; else prompts or chosen names for delivery area
    // and service. After that, otherMap extras are added, and skuTitle is used only if nothing was
    // added.
    MainSkuVO sku = new MainSkuVO();
    SkuModel skuModel = getSkuModel();
    sku.city = skuModel.cityName;
    sku.texts = new ArrayList<String>();
    if(skuModel!=null && !TextUtils.isEmpty(skuModel.propTexts)){
      sku.texts.add(skuModel.propTexts);
    }else if(isSkuItem() && detailVO.skuModel.skuProps!=null){
      sku.texts.add(TOSHOSE + SkuControlHelper.getSkuTitles(detailVO));
    }else{
      // The area prompt appears only when no city has been chosen yet.
      if(TextUtils.isEmpty(sku.city) && isAreaSold()){
        sku.texts.add(TOSHOSE + "配送区域");
      }
      // With services present, a prompt is shown while no service id is chosen; otherwise the
      // chosen service names are shown, if any.
      if(hasService() && TextUtils.isEmpty(skuModel.serviceIdValues)){
        sku.texts.add(TOSHOSE + "服务类型");
      }else if(hasService() && !TextUtils.isEmpty(skuModel.serviceNames)){
        sku.texts.add(skuModel.serviceNames);
      }
    }
    
    //特殊扩展,加入 otherMap 的 skuOtherInfo 信息,用 "||" 分隔,不与之前的逻辑冲突
    if (otherMap.containsKey("skuOtherInfo")) {
      String skuOtherInfoStr = otherMap.get("skuOtherInfo");
      if (!CheckUtils.isEmpty(skuOtherInfoStr)) {
        String[] skuOtherInfoArr = skuOtherInfoStr.split("\\|\\|");
        for (String s : skuOtherInfoArr) {
          sku.texts.add(s);
        }
      }
    }   
    //当前没有选择任何东西，显示默认值
    if(sku.texts.isEmpty() &&  detailVO.skuModel!=null && !TextUtils.isEmpty(detailVO.skuModel.skuTitle)){
      sku.texts.add(detailVO.skuModel.skuTitle);
    }
    
    return sku;
  }
  
  /**
   * 全局，判断是否有选项
   */
  public boolean hasSkuFragment(){
    // True if any kind of option (SKU props, sale region, service, H5 SKU page or SKU components)
    // needs the option panel.
    return isSkuItem()||isAreaSold()||hasService()||isSkuHybrid()||hasSkuComponents();
  }
  
  public boolean isSkuItem(){
    return detailVO.skuModel!=null && detailVO.skuModel.skuProps!=null;
  }
  
  public boolean isAreaSold(){
    return detailVO.delivery!=null && detailVO.delivery.saleRegionInfo!=null;
  }
  
  public boolean hasService(){
    return detailVO.serviceInfo!=null && detailVO.serviceInfo.serIdMap!=null;
  }
  
  public boolean hasSkuComponents() {
    return detailVO.skuModel != null && detailVO.skuModel.components != null && !detailVO.skuModel.components.isEmpty();
  }

  @Deprecated
  public String getItemTitle(){
    return detailVO.itemInfoModel.title;
  }
  
  /**
   * 标题
   */
  public SellPointVO getTitle(){
    // Requires itemInfoModel to be non-null.
    SellPointVO title = new SellPointVO();
    title.itemTitle = detailVO.itemInfoModel.title;
    title.sellPoint = detailVO.itemInfoModel.subTitle;
    title.logo = detailVO.itemInfoModel.itemIcon;
    return title;
  }

  /**
   * 商品ID
   */
  public String getItemNumId(){
    // An empty string instead of null when item info is missing.
    return detailVO.itemInfoModel==null ? "" : detailVO.itemInfoModel.itemId;
  }

  /**
   * 广告/Tips
   */
  public List<AdsVO> getAdsVO() {
    // Reads only the tip list stored under key "1"; a missing map or key gives null, and an empty
    // list gives an empty result.
    if(detailVO.tips==null ||  detailVO.tips.get("1")==null )return null;
    
    List<TipDO> src = detailVO.tips.get("1");
    List<AdsVO> dst = new ArrayList<AdsVO>(src.size());
    Iterator<TipDO> iterator = src.iterator();
    while (iterator.hasNext()) {
      TipDO tipVO = iterator.next();
      AdsVO vo = new AdsVO();
      vo.img = tipVO.logo;
      vo.url = tipVO.url;
      dst.add(vo);
    }
    return dst;
  }


  /**
   * 控制信息
   */
  @Override
  public ControlVO getControl(){
    // Starts from SkuControlHelper's control for the currently selected skuId, then applies
    // otherMap overrides. Example: otherMap {"buySupport":"false"} gives buySupport false and
    // cartSupport true, because only the exact string "false" disables either flag, and msgTip is
    // cleared because the cart is enabled.
    ControlVO control = SkuControlHelper.getControl(detailVO,getSkuModel().skuId);
    if(otherMap!=null){
      String quantityString = otherMap.get("quantity");
      if(quantityString!=null){
        // A quantity that is not an integer falls back to 1.
        control.quantity = TypeConvertUtils.asInt(quantityString,1);  
      }
      if(otherMap.containsKey("buySupport")){
        control.buySupport =!("false".equals(otherMap.get("buySupport")));
        control.cartSupport = "false".equals(otherMap.get("cartSupport")) ? false : true;
      }
      if(control.buySupport||control.cartSupport){
        control.msgTip = null;
      }
    }
    return control;
  }

  /**
   * 详情页
   */
  public ItemPropsVO getItemDescribePageVO(){
    ItemPropsVO vo = new ItemPropsVO();
    StaticItem.Seller seller = detailVO.seller;
    // Without seller data an empty VO is returned, even if props and rate info exist.
    if(seller==null)return vo;
    
    vo.sellerUserNumId = String.valueOf(seller.userNumId);
    vo.sellerType = seller.type;
    
    vo.propsList = detailVO.props;
    ItemInfoModel itemInfoModel = detailVO.itemInfoModel;
    if(itemInfoModel !=null){
      vo.itemNumId = itemInfoModel.itemId;
    }
    StaticItem.RateInfo rateInfo = detailVO.rateInfo;
    if(rateInfo !=null){
      vo.evaluateCount = TypeConvertUtils.asString(rateInfo.rateCounts);
    }
    return vo;
  }

  public String getPicsPath0(){    
    return SkuControlHelper.getMainPic(detailVO);
  }

  public MoreServiceFragementVO getMoreServiceFragementVO(){
    // Combines getDelivery and getGuarantees with item counts and promotion text; it requires
    // itemInfoModel to be non-null.
    MoreServiceFragementVO vo = new MoreServiceFragementVO();
    vo.delivery = getDelivery();    
    ItemInfoModel itemInfo = detailVO.itemInfoModel;
    vo.favcount =TypeConvertUtils.asString(itemInfo.favcount);
    vo.stuffStatus = itemInfo.stuffStatus;
    vo.quantity = TypeConvertUtils.asString(itemInfo.quantity);
    vo.title = itemInfo.title;
    vo.guaranteeItem = getGuarantees();
    
    ShopPromotion promotion = detailVO.shopPromotion;
    if(promotion!=null){
      vo.promotionName = promotion.title;
      vo.promotionList = promotion.descriptions;
    }    
    return vo;
  }

  /**
   * 购买Action
   */
  @Override
  public BuyActionVO getBuyAction(){
    // getControl runs first, so otherMap overrides apply before the selection check. This check
    // uses only the SkuModel's selection, not isConfirmed.
    BuyActionVO action = new BuyActionVO();
    ControlVO control = getControl();
    action.controlVO = control;
    // When nothing is selected, both buttons are disabled and a prompt is set, and the item and
    // SKU ids stay unset.
    if(!getSkuModel().isSkuSelected()){
      control.msgTip = "请先选择商品属性";
      control.buySupport = false;
      control.cartSupport = false;
    }else{
      ItemControl itemControl = detailVO.itemControl;
      SkuModel skuModel = getSkuModel();

      action.itemId = getItemNumId();
      action.skuId = skuModel.skuId;
      action.serviceIdValues = skuModel.serviceIdValues;
      action.areaId = skuModel.areaId;
      action.quantity = skuModel.quantity;
      
      // A limit of zero or below becomes 1.
      action.multiplyCoefficient = (control.limitMultiCount<=0 ? 1 :control.limitMultiCount);
      action.options = options;
      if( detailVO.paramInfo!=null ){
        action.buyParams = detailVO.paramInfo.buyParam;
        action.cartParams = detailVO.paramInfo.cartParam;
      }
      // The v3 trade flag is set only when buyUrl is exactly this string.
      action.useV3Trade = "buildOrderVersion=3.0".equals(itemControl.buyUrl);
      
      action.buyUrl = itemControl.buyUrl;

    }
    
    return action;
  }
  
  public boolean isSkuSelected(){
    // A selection counts only when the SkuModel reports one and, for a hybrid SKU, the caller has
    // also set isConfirmed.
    return getSkuModel().isSkuSelected() && ((!isSkuHybrid()) || isConfirmed);
  }


  public List<String> getSubInfos(){
    // A server-supplied subInfos list wins; otherwise the list is built from the first delivery
    // fee, the sold-quantity text and the location, skipping any that are empty.
    if(detailVO==null){
      return null;
    }else if(detailVO.subInfos!=null){
      return detailVO.subInfos;
    }
    
    List<String> ret = new ArrayList<String>();
    //运费，销量，省市
    if(detailVO.delivery!=null 
        && detailVO.delivery.deliveryFees!=null 
        && detailVO.delivery.deliveryFees.size()!=0){
      
      String deliveryFees = detailVO.delivery.deliveryFees.get(0).replace(":", "");
      
      String[] deliveryArr = deliveryFees.split(" ");
      // Example: "express: 10" loses its colon to become "express 10", splits into two parts with
      // a numeric second part, and becomes "express 10元". "express 10 yuan" has three parts and is
      // left as is.
      if(2 == deliveryArr.length && StringDateUtils.isNumeric(deliveryArr[1])){
        deliveryFees += "元";
      }
      if(!TextUtils.isEmpty(deliveryFees)){
        ret.add(deliveryFees);
      }
    }
    ItemInfoModel itemInfoModel = detailVO.itemInfoModel;
    
    if(itemInfoModel!=null && !TextUtils.isEmpty(itemInfoModel.soldQuantityText)){
      ret.add(itemInfoModel.soldQuantityText);
    }
    
    if(itemInfoModel!=null && !TextUtils.isEmpty(itemInfoModel.location)){
      ret.add(itemInfoModel.location);
    }
    return ret;
  }
  
  public MainDescVO getDesc(boolean h5,String buyerId){
    if(cachedDesc!=null){
      return cachedDesc;
    }
    cachedDesc = new MainDescVO();
    cachedDesc.itemNumId = getItemNumId();
    StaticItem.DescInfo desc = detailVO.descInfo;
    if(desc!=null){
      if(h5){
        cachedDesc.fullDescUrl = desc.h5DescUrl;
      }else{
        // When h5 is false the URL is built from h5DescUrl2 with ids and switch parameters added.
        cachedDesc.fullDescUrl = buildDescUrl(buyerId);
      }
      
      cachedDesc.mBriefDescUrl = desc.wapDescUrl;
      cachedDesc.moduleDescUrl = desc.moduleDescUrl;
      cachedDesc.moduleDescUrl2 = desc.moduleDescUrl2;
    }
    return cachedDesc;
  }
    
  
  private String buildDescUrl(String buyId){
    // Requires descInfo and h5DescUrl2 to be non-null; getDesc only calls this after checking
    // descInfo.
    UrlBuilder urlBuilder = new UrlBuilder(detailVO.descInfo.h5DescUrl2);
    if(detailVO.seller !=null){
      urlBuilder.appendQuery("shopId", TypeConvertUtils.asString(detailVO.seller.shopId));
      urlBuilder.appendQuery("sellerId",TypeConvertUtils.asString(detailVO.seller.userNumId));
    }
    // The buyer id is appended only when one is given.
    if(buyId!=null)urlBuilder.appendQuery("buyerId", buyId);
    
    //开关强制控制
    if(DetailSwitcherAdapter.isFalse("show_shop_rec") && !detailVO.descInfo.h5DescUrl2.contains("shopRec")){
      urlBuilder.appendQuery("shopRec", "false");
    }

    if(DetailSwitcherAdapter.isFalse("show_related_rec") && !detailVO.descInfo.h5DescUrl2.contains("relatedRec")){
      urlBuilder.appendQuery("relatedRec", "false");
    }
    return urlBuilder.toString();
  }
  
  public JHSItemInfo getJhsItemInfo(){
    if(!isJHSProd())return null;
    // The feature data is read as "jhs" even when the type matched through "jhs_new".
    return (JHSItemInfo) getFeature("jhs",JHSItemInfo.class);
  }
  
  public boolean isJHSProd(){
    return isThisType("jhs") || isThisType("jhs_new");
  }

  public boolean isEbook(){
    return isThisType("ebook");
  }
  
  public boolean isPreSale(){
    return isThisType("presale");
  }
  
  public boolean isSecKill(){
      return isThisType("seckill");
  }
  
  public boolean isWRTuan(){
    // True when the first price unit carries a prepay price, or when the "wanrentuan" feature type
    // is present.
    return (detailVO.itemInfoModel!=null && detailVO.itemInfoModel.priceUnits!=null && detailVO.itemInfoModel.priceUnits.size()!=0 && ! TextUtils.isEmpty(detailVO.itemInfoModel.priceUnits.get(0).prePayPrice)) || isThisType("wanrentuan");
  }

  public boolean isSuperMarket(){
    return  isThisType("supermarket");
  }

  public boolean isThisType(String type){
    return SkuControlHelper.hasFeatureType(detailVO, type);
  }
  
  public EbookVO getEbook(){
    if(!isEbook())return null;
    // Null when the type matches but no ebook data can be read.
    EbookInfo ebookInfo = (EbookInfo) getFeature("ebook",EbookInfo.class);
    if(ebookInfo==null)return null;
    
    EbookVO vo = new EbookVO();
    vo.author = ebookInfo.author;
    vo.setSize(ebookInfo.fileSize);
    
    vo.isSupported = ebookInfo.supportAndroid;
    vo.hasBuy = ebookInfo.isBuy;
    
    return vo;
    
  }
  
  public PreSaleVO getPreSale(){
    // Returns an empty VO when the presale type matches but no presale data is present.
    if(!isPreSale())return null;
    
    PreSale preSale = (PreSale) getFeature("presale",PreSale.class);
    PreSaleVO vo = new PreSaleVO();
    
    if(preSale!=null){
      List<PreSaleStepInfo> infos = preSale.getPreSaleStepInfoList();
      if(!TextUtils.isEmpty(preSale.showTime)&& infos !=null && !infos.isEmpty()){
        // Start and end times come from the last step, and only when showTime is set.
        PreSaleStepInfo info = infos.get(infos.size()-1);
        vo.endTime =  TextUtils.isEmpty(info.getEndTime()) ? null : StringDateUtils.strToDateLong(info.getEndTime());
        vo.startTime = TextUtils.isEmpty(info.getStartTime()) ? null : StringDateUtils.strToDateLong(info.getStartTime());
      }
      
      // The price is formatted with the US locale so that it parses back as a double. Example:
      // 100.0 with a deposit ratio of 0.2 gives price "100.00" and depositPrice "20.00".
      vo.price = String.format(Locale.US, "%.2f", getPrice());
      double preSalePrice = Double.valueOf(vo.price);
      vo.depositPrice = String.format("%.2f",preSalePrice * preSale.getDepositPriceRatio().doubleValue());
    }
    return vo;
  }
  
  public WanrentuanVO getWrtuan(){
    if(!isWRTuan())return null;
    WanrentuanVO vo = new WanrentuanVO();
    vo.priceUnits = detailVO.itemInfoModel.priceUnits;
    return vo;
  }


  /**
   * Get Desc Meta
   */
  public DescInfo getDescInfo(){
    return detailVO.descInfo;
  }

  /**
   * 已废弃，始终返回 null
   */
  @Deprecated
  public List<TipDO> getTips(){
    return null;
  }
  
  public TipDO getBigSaleTip(){
    // Returns the first tip stored under key "5".
    return getTipByKey("5");
  }
  
  public TipDO getTipByKey(String key){
    if(detailVO.tips ==null){
      return null;
    }
    
    List<TipDO> list = detailVO.tips.get(key);
    // The first tip in the list for the key, or null when the map, key or list is missing or
    // empty.
    return (list==null || list.isEmpty() ? null : list.get(0));
  }

  public Map<String, String> getOptions() {
    return options;
  }
  
  /**
   * 是否是天猫
   */
  public boolean isTmallItem(){
    // True only for seller type "B".
    return  detailVO.seller!=null && "B".equals(detailVO.seller.type);
  }

  /**
   * 打折促销信息
   */
  public ShopPromotionVO getPromotion(){
    // Always returns a VO. The components come in a fixed order: the joined promotion lines
    // ("mjs"), then the free link when a freeUrl exists, then the joined stage lines ("fqg").
    ShopPromotion promotion = detailVO.shopPromotion ;
    ShopPromotionVO vo = new ShopPromotionVO();

    List<BaseComponent> rets = new ArrayList<BaseComponent>();
    if(promotion!=null){
      vo.title= promotion.title;
      vo.descriptions = promotion.descriptions;

      if(!CheckUtils.isEmpty(promotion.descriptions)){
        TextComponent desc = new TextComponent();
        desc.subType = "mjs";
        desc.text = TextUtils.join("\n",promotion.descriptions);
        rets.add(desc);
      }
      if(!TextUtils.isEmpty(promotion.freeUrl)){
        LinkComponent link = new LinkComponent();
        link.text = promotion.freeText;
        link.url =  promotion.freeUrl;
        rets.add(link);
      }
    }

    if(detailVO.stageInfo!=null&&!CheckUtils.isEmpty(detailVO.stageInfo.descriptions)){
      TextComponent stage = new TextComponent();
      stage.subType = "fqg";
      stage.text = TextUtils.join("\n",detailVO.stageInfo.descriptions);
      rets.add(stage);
    }

    vo.components = rets;
    return vo;
  }

  /**
   * 获取分类ID
   */
  public int getCategoryId(){
    // A missing or non-numeric category id gives 0.
    return TypeConvertUtils.asInt(detailVO.itemInfoModel.categoryId, 0);
  }

  public boolean isDataValid(){
    // Invalid when required parts are missing, or when the item says it has SKUs but no SKU model
    // was sent.
    if(detailVO==null || detailVO.itemInfoModel ==null ||
        detailVO.itemInfoModel.priceUnits==null ||
        detailVO.itemControl ==null ||
        detailVO.itemControl.unitControl==null || 
        ( detailVO.itemInfoModel.sku !=null && detailVO.itemInfoModel.sku && detailVO.skuModel==null )){
      return false;
    }
    return true;
  }

  public boolean isGoH5(){
    // True when a degraded item URL is set; it requires itemControl to be non-null.
    return !CheckUtils.isEmpty(detailVO.itemControl.degradedItemUrl);
  }
  
  
  public boolean isFeatureNotSupport(){
    // True as soon as one display type is outside the supported set; a null or empty list counts
    // as supported.
    String[] types = detailVO.displayType;
    if(types==null || types.length==0){
      return false;
    }
    
    for(String type:types){
      if(!DetailBizConfig.SUPPORTED_BIZ_SET.contains(type)){
        return true;
      }
    }
    return false;
  }
  
  
  public boolean isSkuHybrid(){
    return detailVO.skuModel!=null&&detailVO.skuModel.h5Url!=null;
  }

  public boolean isHybrid(){
    return isSkuHybrid();
  }
  
  public WaitingControl getWaitingControl(){
    return detailVO.itemControl!=null ? detailVO.itemControl.waitingControl : null;
  }


  public ComboInfo getComboInfo(){
    // When the switch is off the combo is hidden. Otherwise an empty comboH5Url is filled from
    // tmalAppH5Url, which changes detailVO itself.
    if(DetailSwitcherAdapter.isFalse("show_combo")){
      return null;
    }
    if(detailVO.comboInfo!=null && detailVO.comboInfo.currentCombo!=null && TextUtils.isEmpty(detailVO.comboInfo.currentCombo.comboH5Url)){
      detailVO.comboInfo.currentCombo.comboH5Url = detailVO.comboInfo.currentCombo.tmalAppH5Url;
    }
    return detailVO.comboInfo;
  }
  
  public Map<String,String> getParams(){
    Map<String,String> result = null;
    
    // The queryParams extra is parsed as JSON. A parse failure, or a missing value, yields an
    // empty map instead of null.
    if(detailVO.extras!=null && detailVO.extras.get("queryParams")!=null){
      try{
        String queryParams = detailVO.extras.get("queryParams").toString();
        result = JSON.parseObject(queryParams,Map.class);
      }catch(Throwable exp){
        result = null;
      }
    }
    
    if(result==null){
      result = new HashMap<String, String>();
    }
    
    // Always set last, so it overrides any itemNumId that came from queryParams.
    result.put("itemNumId", getItemNumId());
    
    return result;
  }
  
  public ItemSellerIdsVO getIds(){
    // Uses getSeller, so this call also fills the seller cache.
    ItemSellerIdsVO itemSeller = new ItemSellerIdsVO();
    itemSeller.itemId = this.getItemNumId();
    SellerVO seller = this.getSeller();
    if(seller!=null){
      itemSeller.shopId = seller.shopId;
      itemSeller.sellerId = seller.userNumId;
    }
    return itemSeller;
  }
  
  public Map<String,String> getABTestInfo(){
    return detailVO.abTestInfo;
  }

  public List<SpecPairVO> getSpec(){
	// Each prop Unit becomes a name/value pair in the same order; null when there is no data or no
	// props.
	if (detailVO == null || detailVO.props == null)return null;
    List<SpecPairVO> ret = new ArrayList<SpecPairVO>();
    for(Unit unit:detailVO.props){
      SpecPairVO propKvVo=new SpecPairVO(unit.name,unit.value);
      ret.add(propKvVo);
    }
    return ret;
  }

  public List<WeAppItemModel> getWeappList(){
    return detailVO==null ? null : detailVO.weappList;
  }

}
