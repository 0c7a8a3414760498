/*
 * Wraps one TBDetailResultVO detail response and turns its parts into view objects for the detail
 * page, such as item info, prices, delivery, seller, comments, promotions, buy action and
 * type-specific data. Most getters build a new VO on each call from the current response. The
 * seller VO and the description VO are cached in fields, and resetData clears only the seller
 * cache. A SkuModel is created in the constructor for items with sku props, or on demand by
 * getSkuModel, and getMainSku, getControl, getBuyAction and isSkuSelected read the buyer's choices
 * from it. The public otherMap lets callers add or override values that the response does not
 * carry.
 */
package com.taobao.tao.detail.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.utils.ConvertUtils;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.DetailVO;
import com.taobao.detail.domain.base.PriceUnit;
import com.taobao.detail.domain.base.TipDO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.domain.component.BaseComponent;
import com.taobao.detail.domain.control.WaitingControl;
import com.taobao.detail.domain.feature.EbookInfo;
import com.taobao.detail.domain.feature.JHSItemInfo;
import com.taobao.detail.domain.feature.PreSale;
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
import com.taobao.tao.detail.uimodel.GuaranteeItemVO;
import com.taobao.tao.detail.uimodel.IdsVO;
import com.taobao.tao.detail.uimodel.ItemDescribePageVO;
import com.taobao.tao.detail.uimodel.ItemPriceVO;
import com.taobao.tao.detail.uimodel.ItemVO;
import com.taobao.tao.detail.uimodel.MainDescVO;
import com.taobao.tao.detail.uimodel.MainSkuVO;
import com.taobao.tao.detail.uimodel.MoreServiceFragementVO;
import com.taobao.tao.detail.uimodel.SellerVO;
import com.taobao.tao.detail.uimodel.ShopPromotionVO;
import com.taobao.tao.detail.uimodel.SpecVO;
import com.taobao.tao.detail.uimodel.TitleVO;
import com.taobao.tao.detail.uimodel.WanrentuanVO;
import com.taobao.tao.detail.uimodel.YellowDiamondCommentVO;
import com.taobao.tao.detail.uimodel.ebook.EbookVO;
import com.taobao.tao.detail.uimodel.presale.PreSaleVO;
import com.taobao.wireless.detail.model.BaseDetailModel;
import com.taobao.wireless.lang.CheckUtils;
import com.taobao.wireless.lang.Convert;
import com.taobao.wireless.lang.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装底层domain层对象，其它模块需要使用sdk里面的model对象时，通过getXxx()等方法获取所需的信息。
 * 其get方法，多存在产生一个新的vo对象，对缓存更新和内存管理没有影响。
 *
 */
public class DetailModel extends BaseDetailModel {

    static public final String HAS_QUANTITY = "库存: ";
    /**
     * Prefix that getMainSku puts in front of a prompt when a sku, area or service choice has not
     * been made yet.
     */
    public static final String TOSHOSE = "选择 ";
    /**
     * Created in the constructor when isSkuItem holds, otherwise on the first getSkuModel call;
     * resetData resets it in place rather than replacing it.
     */
    private SkuModel skuModel;
    /**
     * Filled on the first getDesc call and then returned for every later call, whatever arguments
     * those calls pass.
     */
    private MainDescVO _mainDescVO;
    /**
     * Filled by getSeller and set back to null by resetData, so a new response gets a rebuilt
     * seller VO.
     */
    private SellerVO _sellerVO;
    /**
     * Caller-supplied extras: getMainSku reads "skuOtherInfo", and getControl reads "quantity",
     * "buySupport" and "cartSupport" to override the control state that the response gives.
     */
    public Map<String, String> otherMap = new HashMap<String, String>();
    //多Sku详情页是否确认选中的数量与规格
    public boolean isConfirmed = false;

    public DetailModel(TBDetailResultVO detailVO, Map<String, String> options) {
        super(detailVO, options);
        // With debug logging on, an "_sku_url" option forces an H5 sku URL into the response,
        // creating the skuModel holder if needed; this makes isSkuHybrid and isHybrid true. The
        // check calls options.containsKey, so options must be non-null whenever this branch can
        // run.
        if (DetailBizConfig.debugLog && this.detailVO != null && options.containsKey("_sku_url")) {
            if (this.detailVO.skuModel == null) {
                this.detailVO.skuModel = new TBDetailResultVO.SkuModel();
            }

            this.detailVO.skuModel.h5Url = new Unit();
            this.detailVO.skuModel.h5Url.name = "http";
            this.detailVO.skuModel.h5Url.value = options.get("_sku_url");
        }
        // The SkuModel is built early only for items whose response carries sku props; for other
        // items getSkuModel builds it on first use.
        if (isSkuItem()) {
            skuModel = new SkuModel(this.detailVO, options);
        }
    }

    @Override
    public SkuModel getSkuModel() {
        // Lazily creates the SkuModel from the current response and options, so callers never get
        // null from it.
        if (skuModel != null) {
            return skuModel;
        }

        skuModel = new SkuModel(detailVO, options);
        return skuModel;
    }

    public TBDetailResultVO getDetailVO() {
        return detailVO;
    }

    /**
     * Swaps in a new response. The existing SkuModel is reset in place so that holders of the same
     * reference see the new data, and the seller cache is dropped so that getSeller rebuilds it.
     */
    public void resetData(TBDetailResultVO data) {
        detailVO = data;
        if (skuModel != null) {
            skuModel.reset(detailVO);
        }
        _sellerVO = null;
    }

    /**
     * 获取商品的基本信息
     *
     * @return 商品基本数据
     */
    public ItemVO getItemVO() {
        ItemVO vo = new ItemVO();
        // itemInfoModel is dereferenced without a null check, so this method needs a response that
        // passes isDataValid.
        TBDetailResultVO.ItemInfoModel itemModel = detailVO.itemInfoModel;

        vo.favcount = Convert.asString(itemModel.favcount);
        vo.itemNumId = itemModel.itemId;
        vo.stuffStatus = itemModel.stuffStatus;
        vo.location = itemModel.location;
        // Picture and video arrays are set only when their lists have entries; otherwise those
        // fields keep their default values.
        if (itemModel.picsPath != null && !itemModel.picsPath.isEmpty()) {
            vo.picsPath = itemModel.picsPath.toArray(new String[0]);
        }
        if (itemModel.videosPath != null && !itemModel.videosPath.isEmpty()) {
            vo.videoPath = itemModel.videosPath.toArray(new String[0]);
        }
        vo.quantity = Convert.asString(itemModel.quantity);
        vo.quantityText = itemModel.quantityText;
        // A missing sku flag counts as false.
        vo.sku = itemModel.sku == null ? false : itemModel.sku;
        vo.title = itemModel.title;
        vo.totalSoldQuantity = Convert.asString(itemModel.totalSoldQuantity);

        return vo;
    }

    /**
     * 获取商品的保证信息
     *
     * @return 商品的保证信息数组
     */
    public List<GuaranteeItemVO> getGuarantees() {
        // Returns null both when guarantee info is missing and when it yields no entries, so
        // callers never receive an empty list.
        DetailVO.StaticItem.GuaranteeInfo info = detailVO.guaranteeInfo;
        if (info == null) {
            return null;
        }

        List<GuaranteeItemVO> array = new ArrayList<GuaranteeItemVO>();
        addGuarantee(info.list(), array);

        return array.isEmpty() ? null : array;
    }

    /**
     * Appends one GuaranteeItemVO per guarantee, copying title and icon in list order; a null list
     * adds nothing.
     */
    private void addGuarantee(List<DetailVO.StaticItem.GuaranteeInfo.Guarantee> guarantees, List<GuaranteeItemVO> array) {
        if (guarantees == null) {
            return;
        }
        for (DetailVO.StaticItem.GuaranteeInfo.Guarantee g : guarantees) {
            GuaranteeItemVO vo = new GuaranteeItemVO();
            vo.title = g.title;
            vo.icon = g.icon;
            array.add(vo);
        }
    }

    /**
     * 获取商品的交通信息
     *
     * @return 商品的交通和物流信息
     */
    public DeliveryVO getDelivery() {
        // Returns null when the response has no delivery section.
        DeliveryVO vo = null;
        DetailVO.DynamicItem.Delivery delivery = detailVO.delivery;
        if (delivery == null) {
            return vo;
        }

        vo = new DeliveryVO();
        vo.destination = delivery.destination;
        vo.areaId = delivery.areaId;
        // Keeps at most the first two fee strings and strips their colons, while firstFee keeps
        // the raw first entry. For example, ["Express: 10.00", "EMS: 20.00", "Mail: 5.00"] gives
        // deliveryFees ["Express 10.00", "EMS 20.00"] and firstFee "Express: 10.00".
        if (delivery.deliveryFees != null && !delivery.deliveryFees.isEmpty()) {
            vo.deliveryFees = new ArrayList<String>();
            int len = delivery.deliveryFees.size();
            for (int i = 0; i < 2 && i < len; i++) {
                vo.deliveryFees.add(delivery.deliveryFees.get(i).replace(":", ""));
            }
            vo.firstFee = delivery.deliveryFees.get(0);
        }
        return vo;
    }

    /**
     * 获取卖家信息
     *
     * @return 卖家的基本信息
     */
    public SellerVO getSeller() {
        // Returns the cached VO built by an earlier call; resetData clears this cache.
        if (_sellerVO != null)
            return _sellerVO;
        DetailVO.StaticItem.Seller seller = detailVO.seller;
        if (seller == null) {
            return null;
        }

        SellerVO vo = new SellerVO();
        // The seller is visible when the hide marker is null or empty.
        vo.visuable = TextUtils.isEmpty(seller.hide);
        vo.userNumId = Convert.asString(seller.userNumId);
        vo.nick = seller.nick;
        vo.shopTitle = seller.shopTitle;
        vo.type = seller.type;
        vo.shopId = Convert.asString(seller.shopId);
        vo.certify = seller.certify;
        // Credit level falls back to 1 when the response omits it.
        vo.level = seller.creditLevel == null ? 1 : seller.creditLevel;
        List<DetailVO.StaticItem.Seller.EvaluateInfoVO> evaluateInfoVOList = seller.evaluateInfo;
        // Rating scores are copied only when hideDsr is empty and the list has entries, producing
        // one EvaluateItemVO per entry in the same order.
        if (TextUtils.isEmpty(seller.hideDsr) && evaluateInfoVOList != null && !evaluateInfoVOList.isEmpty()) {
            EvaluateItemVO[] evaluateInfo = new EvaluateItemVO[evaluateInfoVOList.size()];
            DetailVO.StaticItem.Seller.EvaluateInfoVO srcInfo;
            EvaluateItemVO item;
            for (int i = 0; i < evaluateInfoVOList.size(); i++) {
                item = new EvaluateItemVO();
                srcInfo = evaluateInfoVOList.get(i);
                item.highGap = srcInfo.highGap;
                item.score = srcInfo.score;
                item.title = srcInfo.title;
                item.name = srcInfo.name;
                evaluateInfo[i] = item;
            }
            vo.evaluateInfo = evaluateInfo;
        }

        vo.goodRatePercentage = seller.goodRatePercentage;
        vo.userRegDate = seller.starts;
        vo.bailAmount = seller.bailAmount;
        vo.counts = seller.actionUnits;
        vo.logo = detailVO.seller.shopIcon;
        // Reads itemInfoModel without a check, so this method needs that section to be present.
        vo.itemId = detailVO.itemInfoModel.itemId;
        vo.headUrl = seller.picUrl;
        vo.goldSellerLogo = detailVO.seller.certificateLogo;
        vo.hideWangwang = Convert.asString(seller.hideWangwang);
        vo.shopType = seller.shopType;
        vo.fansCountText = seller.fansCountText;
        vo.shopLocation = seller.shopLocation;
        vo.distance = seller.distance;
        vo.o2oMapUrl = seller.o2oMapUrl;

        _sellerVO = vo;

        return _sellerVO;
    }

    /**
     * 获取商品的评价数据
     *
     * @return 商品评价信息
     */
    public CommentVO getComment() {
        DetailVO.StaticItem.RateInfo rateInfo = detailVO.rateInfo;
        // A non-empty hide marker is treated the same as missing rate info, and both return null.
        if (rateInfo == null || !TextUtils.isEmpty(rateInfo.hide)) {
            return null;
        }
        CommentVO vo = new CommentVO();
        // The comment count becomes an empty string rather than "null" when the count is absent.
        vo.commentNum = rateInfo.rateCounts == null ? "" : String.valueOf(rateInfo.rateCounts);
        // Only the first rate detail is turned into a displayed comment, with the star rating
        // defaulting to 1.
        if (rateInfo.rateDetailList != null && !rateInfo.rateDetailList.isEmpty()) {
            vo.rateList = new ArrayList<YellowDiamondCommentVO>();
            RateDetail rate = rateInfo.rateDetailList.get(0);
            YellowDiamondCommentVO yRate = new YellowDiamondCommentVO();
            yRate.userNick = rate.nick;
            yRate.feedback = rate.feedback;
            yRate.userHeadPicUrl = rate.headPic;
            yRate.userStar = rate.star == null ? 1 : rate.star;
            yRate.sku = rate.subInfo;
            vo.rateList.add(yRate);
        }

        vo.tagList = rateInfo.tagList;

        return vo;
    }

    /**
     * 获取商品的价格
     *
     * @return 商品的价格对象
     */
    public List<ItemPriceVO> getItemPrice() {
        // Returns null when price units are missing or empty; otherwise it returns one ItemPriceVO
        // per unit, in order.
        if (detailVO.itemInfoModel == null || detailVO.itemInfoModel.priceUnits == null) {
            return null;
        }
        List<PriceUnit> priceUnits = detailVO.itemInfoModel.priceUnits;
        if (priceUnits == null || priceUnits.size() == 0) {
            return null;
        }
        int size = priceUnits.size();
        List<ItemPriceVO> array = new ArrayList<ItemPriceVO>(priceUnits.size());

        ItemPriceVO priceVO = null;
        PriceUnit unit = null;
        int i = 0;
        for (; i < size; i++) {
            priceVO = new ItemPriceVO();
            unit = priceUnits.get(i);
            setName(size, i, priceVO, unit);
            // The display type defaults to 2 when the unit does not set it.
            priceVO.displayType = unit.display == null ? 2 : unit.display;
            // A non-empty range price and its CSS take precedence over the single price and its
            // CSS.
            priceVO.price = CheckUtils.isEmpty(unit.rangePrice) ? unit.price : unit.rangePrice;
            priceVO.priceCss = CheckUtils.isEmpty(unit.rangePriceCss) ? unit.priceCss : unit.rangePriceCss;
            priceVO.tips = unit.tips;
            priceVO.tips2 = unit.tips2;
            array.add(priceVO);
        }
        return array;
    }

    /**
     * Only the first unit's name goes into promoName, and it is blanked when it equals the plain
     * label "价格". Every later unit keeps its name in the name field.
     */
    private void setName(int size, int i, ItemPriceVO priceVO, PriceUnit unit) {
        if (i == 0) {
            priceVO.promoName = "价格".equals(unit.name) ? "" : unit.name;
        } else {
            priceVO.name = unit.name;
        }
    }

    /**
     * 获取商品金额得到一个0.00
     *
     * @return 商品的金额
     */
    public double getPrice() {
        // Returns 0 when there are no price units; otherwise it parses the first unit's price.
        if (detailVO.itemInfoModel == null || detailVO.itemInfoModel.priceUnits == null
                || detailVO.itemInfoModel.priceUnits.size() == 0) {
            return 0;
        }

        PriceUnit unit = detailVO.itemInfoModel.priceUnits.get(0);
        String price = unit.price;
        try {
            // A range price keeps only its lower bound: "99.00-199.00" splits into ["99.00",
            // "199.00"] and parses to 99.0. Convert.asDouble falls back to 0 for text it cannot
            // parse, and a null price throws inside the try block, so it also ends as 0.
            String[] ps = price.split("-");
            double parsePrice = Convert.asDouble(ps[0], 0);
            return parsePrice;
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * 获取商品的销售参数，返回一个字符串数组的拼写字符串。
     *
     * @return 商品的销售参数, 比如：所在地址 20件起送 颜色分类 尺寸
     */
    public MainSkuVO getMainSku() {
        // Builds the sku summary line from the first branch that applies: the selected property
        // texts, then a prompt listing the sku titles, then area and service prompts. Extra texts
        // from otherMap are appended afterwards.
        MainSkuVO vo = new MainSkuVO();
        SkuModel skuM = getSkuModel();
        vo.city = skuM.cityName;
        vo.texts = new ArrayList<String>();

        if (skuM != null && !TextUtils.isEmpty(skuM.propTexts)) {
            vo.texts.add(skuM.propTexts);
        } else if (isSkuItem() && detailVO.skuModel.skuProps != null) {
            // For items with sku props but no selection yet, the helper's joined sku titles are
            // shown after the "选择 " prefix.
            String desc = DetailModelHelper.getSkuTitles(detailVO);
            vo.texts.add(TOSHOSE + desc);
        } else {
            // The area prompt is added only when no city has been chosen and the item is sold by
            // region.
            if (TextUtils.isEmpty(vo.city) && isAreaSold()) {
                vo.texts.add(TOSHOSE + "配送区域");
            }
            // When services exist, the text prompts for a service type if none is chosen yet, and
            // otherwise shows the chosen service names when there are any.
            if (hasService() && TextUtils.isEmpty(skuM.serviceIdValues)) {
                vo.texts.add(TOSHOSE + "服务类型");
            }else if(hasService() && !TextUtils.isEmpty(skuM.serviceNames)){
                vo.texts.add(skuM.serviceNames);
            }
        }
        if (otherMap.containsKey("skuOtherInfo")) {
            String otherTxt = otherMap.get("skuOtherInfo");
            if (!CheckUtils.isEmpty(otherTxt)) {
                // The value is split on the literal "||" (escaped for the regex), so "a||b" adds
                // "a" and "b" as separate texts.
                String[] otherSet = otherTxt.split("\\|\\|");
                for (String txt : otherSet) {
                    vo.texts.add(txt);
                }
            }
        }

        // The response's plain sku title is used only when no other text was produced.
        if (vo.texts.isEmpty() && detailVO.skuModel != null && !TextUtils.isEmpty(detailVO.skuModel.skuTitle)) {
            vo.texts.add(detailVO.skuModel.skuTitle);
        }

        return vo;
    }

    /**
     * A sku panel is needed when any one of these holds: sku props, regional sale, services, an H5
     * sku page or sku components.
     */
    public boolean hasSkuFragment() {
        return isSkuItem() || isAreaSold() || hasService() || isSkuHybrid()|| hasSkuComponents();
    }

    /**
     * 判断商品是否是有sku的商品。
     *
     * @return 有规格属性时返回true
     */
    public boolean isSkuItem() {
        // A non-null skuProps is enough to count as a sku item, even when the list is empty.
        return detailVO.skuModel != null && detailVO.skuModel.skuProps != null;
    }

    public boolean isAreaSold() {
        return this.detailVO.delivery != null && this.detailVO.delivery.saleRegionInfo != null;
    }

    public boolean hasService() {
        return detailVO.serviceInfo != null && detailVO.serviceInfo.serIdMap != null;
    }

    public boolean hasSkuComponents(){
        return detailVO.skuModel != null && detailVO.skuModel.components != null && !detailVO.skuModel.components.isEmpty();
    }

    /**
     * 获取商品的标题
     *
     * @return 商品的标题
     */
    @Deprecated
    public String getItemTitle() {
        return detailVO.itemInfoModel.title;
    }

    public TitleVO getTitle() {
        // itemInfoModel is read without a check, so this method needs a response that passes
        // isDataValid.
        TitleVO vo = new TitleVO();
        vo.itemTitle = detailVO.itemInfoModel.title;
        vo.sellPoint = detailVO.itemInfoModel.subTitle;
        vo.logo = detailVO.itemInfoModel.itemIcon;
        return vo;
    }

    public String getItemNumId() {
        // Returns an empty string instead of null, so getParams, getIds and getBuyAction always
        // get a non-null id.
        return detailVO.itemInfoModel == null ? "" : detailVO.itemInfoModel.itemId;
    }

    /**
     * 返回需要显示的标签图片对象
     *
     * @return 标签图片列表
     */
    public List<AdsVO> getAdsVO() {
        // Only the tip list stored under key "1" is mapped, one AdsVO per tip carrying its logo
        // and url.
        if (detailVO.tips == null || detailVO.tips.get("1") == null) {
            return null;
        }
        List<TipDO> list = detailVO.tips.get("1");
        List<AdsVO> adsVO = new ArrayList<AdsVO>(list.size());
        AdsVO target = null;
        for (TipDO tipDO : list) {
            target = new AdsVO();
            target.img = tipDO.logo;
            target.url = tipDO.url;
            adsVO.add(target);
        }
        return adsVO;
    }

    @Override
    public ControlVO getControl() {
        // The helper builds the control state from the response for the currently chosen skuId,
        // and otherMap entries then override parts of it.
        ControlVO controlVO = DetailModelHelper.getControl(detailVO, getSkuModel().skuId);
        if (otherMap != null) {
            String quantity = otherMap.get("quantity");
            if (quantity != null) {
                // The quantity falls back to 1 when the stored text is not a number.
                controlVO.quantity = Convert.asInt(quantity, 1);
            }
            // These overrides apply only when "buySupport" is present. Each flag is true unless
            // its value is exactly "false", so a missing cartSupport enables the cart. For
            // example, {buySupport: "true"} turns both flags on.
            if (otherMap.containsKey("buySupport")) {
                controlVO.buySupport = !"false".equals(otherMap.get("buySupport"));
                controlVO.cartSupport = "false".equals(otherMap.get("cartSupport")) ? false : true;
            }
            // When either buying or adding to cart is allowed, the blocking message tip is
            // dropped.
            if (controlVO.buySupport || controlVO.cartSupport) {
                controlVO.msgTip = null;
            }
        }
        return controlVO;
    }

    public ItemDescribePageVO getItemDescribePageVO() {
        ItemDescribePageVO itemDescribePageVO = new ItemDescribePageVO();
        DetailVO.StaticItem.Seller seller = detailVO.seller;
        // All fields are filled only when seller info exists; otherwise an empty VO is returned.
        if (seller != null) {
            itemDescribePageVO.sellerUserNumId = String.valueOf(seller.userNumId);
            itemDescribePageVO.sellerType = seller.type;
            itemDescribePageVO.propsList = this.detailVO.props;
            TBDetailResultVO.ItemInfoModel itemInfoModel = this.detailVO.itemInfoModel;
            if (itemInfoModel != null) {
                itemDescribePageVO.itemNumId = itemInfoModel.itemId;
            }
            DetailVO.StaticItem.RateInfo rateInfo = this.detailVO.rateInfo;
            if (rateInfo != null) {
                itemDescribePageVO.evaluateCount = Convert.asString(rateInfo.rateCounts);
            }
        }
        return itemDescribePageVO;
    }

    public String getPicsPath0() {
        return DetailModelHelper.getMainPic(detailVO);
    }

    /**
     * 更多服务构建的fragement使用到的数据
     */
    public MoreServiceFragementVO getMoreServiceFragementVO() {
        MoreServiceFragementVO vo = new MoreServiceFragementVO();
        // Combines getDelivery and getGuarantees with basic item fields; itemInfoModel must be
        // non-null.
        vo.delivery = getDelivery();
        TBDetailResultVO.ItemInfoModel itemInfoModel = detailVO.itemInfoModel;
        vo.favcount = Convert.asString(itemInfoModel.favcount);
        vo.stuffStatus = itemInfoModel.stuffStatus;
        vo.quantity = Convert.asString(itemInfoModel.quantity);
        vo.title = itemInfoModel.title;
        vo.guaranteeItem = getGuarantees();
        DetailVO.DynamicItem.ShopPromotion shopPromotion = this.detailVO.shopPromotion;
        if (shopPromotion != null) {
            vo.promotionName = shopPromotion.title;
            vo.promotionList = shopPromotion.descriptions;
        }

        return vo;
    }

    @Override
    public BuyActionVO getBuyAction() {
        BuyActionVO vo = new BuyActionVO();
        // getControl runs first, so vo.controlVO is the same object that the unselected branch
        // below changes.
        ControlVO controlVO = getControl();
        vo.controlVO = controlVO;
        // Until a sku is selected, buying and the cart are disabled with a prompt tip, and the
        // order fields stay unset.
        if (!getSkuModel().isSkuSelected()) {
            controlVO.msgTip = "请先选择商品属性";
            controlVO.buySupport = false;
            controlVO.cartSupport = false;
        } else {
            DetailVO.DynamicItem.ItemControl ic = detailVO.itemControl;
            SkuModel skuM = getSkuModel();
            vo.itemId = getItemNumId();
            vo.skuId = skuM.skuId;
            vo.serviceIdValues = skuM.serviceIdValues;
            vo.areaId = skuM.areaId;
            vo.quantity = skuM.quantity;
            // A limit multiple of zero or less is treated as 1.
            vo.multiplyCoefficient = controlVO.limitMultiCount <= 0 ? 1 : controlVO.limitMultiCount;
            vo.options = options;
            if (detailVO.paramInfo != null) {
                vo.buyParams = detailVO.paramInfo.buyParam;
                vo.cartParams = detailVO.paramInfo.cartParam;
            }
            // V3 trading is chosen only when buyUrl equals exactly "buildOrderVersion=3.0".
            // itemControl is dereferenced here, which isDataValid checks for.
            vo.useV3Trade = "buildOrderVersion=3.0".equals(ic.buyUrl);
            vo.buyUrl = ic.buyUrl;
        }
        return vo;
    }

    public boolean isSkuSelected() {
        // For H5 sku items, a selection counts only once isConfirmed has also been set on this
        // model.
        return getSkuModel().isSkuSelected() && (!isSkuHybrid() || isConfirmed);
    }

    public List<String> getSubInfos() {
        if (detailVO == null) {
            return null;
        }
        List<String> array = null;
        // The server-provided subInfos list is returned as the same object. Only when it is absent
        // is a list built from the first delivery fee, the sold-quantity text and the location.
        if (detailVO.subInfos != null) {
            array = detailVO.subInfos;
        } else {
            array = new ArrayList<String>();
            if (detailVO.delivery != null && detailVO.delivery.deliveryFees != null && detailVO.delivery.deliveryFees.size() != 0) {
                String fees = detailVO.delivery.deliveryFees.get(0);
                fees = fees.replace(":", "");
                String[] strs = fees.split(" ");
                // The currency unit is appended only when the cleaned fee has exactly two
                // space-separated parts and the second is numeric: "Express: 10.00" becomes
                // "Express 10.00" and then "Express 10.00元".
                if (2 == strs.length) {
                    if (ConvertUtils.isNumeric(strs[1])) {
                        fees = fees + "元";
                    }
                }
                if (!TextUtils.isEmpty(fees)) {
                    array.add(fees);
                }
            }
            TBDetailResultVO.ItemInfoModel itemInfo = detailVO.itemInfoModel;
            if (itemInfo != null && !TextUtils.isEmpty(itemInfo.soldQuantityText)) {
                array.add(itemInfo.soldQuantityText);
            }
            if (itemInfo != null && !TextUtils.isEmpty(itemInfo.location)) {
                array.add(itemInfo.location);
            }
        }

        return array;
    }

    public MainDescVO getDesc(boolean is5, String userId) {
        // After the first call, the cached VO is returned and is5 and userId are ignored. The VO
        // is cached before the descInfo check, so a VO holding only itemNumId is also kept.
        if (_mainDescVO != null) {
            return _mainDescVO;
        }
        MainDescVO vo = new MainDescVO();
        _mainDescVO = vo;
        vo.itemNumId = getItemNumId();
        DetailVO.StaticItem.DescInfo desc = detailVO.descInfo;
        if (desc == null) {
            return vo;
        }
        // The ready-made h5DescUrl is used when is5 is true; otherwise getH5DescUrl builds one
        // from h5DescUrl2.
        if (is5) {
            vo.fullDescUrl = desc.h5DescUrl;
        } else {
            vo.fullDescUrl = getH5DescUrl(userId);
        }
        vo.mBriefDescUrl = desc.wapDescUrl;
        vo.moduleDescUrl = desc.moduleDescUrl;
        vo.moduleDescUrl2 = desc.moduleDescUrl2;
        return vo;
    }

    private String getH5DescUrl(String userId) {
        // Needs descInfo.h5DescUrl2 to be non-null, since the builder and the contains checks use
        // it.
        UrlBuilder builder = new UrlBuilder(detailVO.descInfo.h5DescUrl2);
        if (detailVO.seller != null) {
            builder.appendQuery("shopId", Convert.asString(detailVO.seller.shopId));
            builder.appendQuery("sellerId", Convert.asString(detailVO.seller.userNumId));
        }
        if (userId != null) {
            builder.appendQuery("buyerId", userId);
        }
        // The recommendation flags are appended only when their switch is off and the base URL
        // does not already contain the parameter name, which avoids adding the same query key
        // twice.
        if (DetailSwitcherAdapter.isFalse("show_shop_rec") && !detailVO.descInfo.h5DescUrl2.contains("shopRec")) {
            builder.appendQuery("shopRec", "false");
        }

        if (DetailSwitcherAdapter.isFalse("show_related_rec") && !detailVO.descInfo.h5DescUrl2.contains("relatedRec")) {
            builder.appendQuery("relatedRec", "false");
        }
        return builder.toString();
    }

    public JHSItemInfo getJhsItemInfo() {
        if (!isJHSProd()) {
            return null;
        }
        // Both "jhs" and "jhs_new" items qualify, but the feature object is always read under the
        // "jhs" key.
        JHSItemInfo jhsItem = (JHSItemInfo) getFeatureObj("jhs", JHSItemInfo.class);
        return jhsItem;
    }

    public boolean isJHSProd() {
        return isThisType("jhs") || isThisType("jhs_new");
    }

    public boolean isEbook() {
        return isThisType("ebook");
    }

    public boolean isPreSale() {
        return isThisType("presale");
    }

    public boolean isSecKill() {
        return isThisType("seckill");
    }

    //首个价格带预付价，或类型为wanrentuan
    public boolean isWRTuan() {
        if (detailVO.itemInfoModel != null && detailVO.itemInfoModel.priceUnits != null && detailVO.itemInfoModel.priceUnits.size() != 0) {
            // Only the first price unit is checked for a prepay price.
            PriceUnit unit = detailVO.itemInfoModel.priceUnits.get(0);
            if (!TextUtils.isEmpty(unit.prePayPrice)) {
                return true;
            }
        }
        return isThisType("wanrentuan");
    }

    public boolean isSuperMarket() {
        return isThisType("supermarket");
    }

    public boolean isThisType(String proType) {
        return DetailModelHelper.hasFeatureType(detailVO, proType);
    }

    public EbookVO getEbook() {
        if (!isEbook()) {
            return null;
        }
        // Returns null when the item is not of the ebook type or its feature object is missing.
        EbookInfo ebook = (EbookInfo) getFeatureObj("ebook", EbookInfo.class);
        if (ebook == null) {
            return null;
        }
        EbookVO vo = new EbookVO();

        vo.author = ebook.author;
        vo.size = ebook.fileSize;
        vo.isSupported = ebook.supportAndroid;
        vo.hasBuy = ebook.isBuy;

        return vo;
    }

    public PreSaleVO getPreSale() {
        PreSaleVO vo = null;

        if (!isPreSale()) {
            return null;
        }

        // For presale items a VO is always returned, and it stays empty when the feature object is
        // missing.
        PreSale presale = (PreSale) getFeatureObj("presale", PreSale.class);
        vo = new PreSaleVO();

        if (presale != null) {
            List<PreSale.PreSaleStepInfo> infoList = presale.preSaleStepInfoList;
            if (!TextUtils.isEmpty(presale.showTime) && infoList != null && !infoList.isEmpty()) {

                // Start and end times come from the last step in the list, and only when showTime
                // is non-empty.
                PreSale.PreSaleStepInfo info = infoList.get(infoList.size() - 1);
                vo.endTime = TextUtils.isEmpty(info.endTime) ? null : ConvertUtils.strToDateLong(info.endTime);
                vo.startTime = TextUtils.isEmpty(info.startTime) ? null : ConvertUtils.strToDateLong(info.startTime);
            }
            // String.format uses the default locale and may write a comma as the decimal mark, so
            // the comma is turned back into a dot before parsing. For example, a price of 99.5
            // gives "99.50", and a deposit ratio of 0.1 gives "9.95".
            vo.price = String.format("%.2f", getPrice());
            Double prePrice = Double.valueOf(vo.price.replace(',', '.')) * presale.depositPriceRatio;
            vo.depositPrice = String.format("%.2f", prePrice);
        }
        return vo;
    }

    public WanrentuanVO getWrtuan() {
        WanrentuanVO wr = null;
        if (!isWRTuan()) {
            return null;
        }
        wr = new WanrentuanVO();
        // The VO holds the same priceUnits list object as the response.
        wr.priceUnits = detailVO.itemInfoModel.priceUnits;
        return wr;
    }

    public DetailVO.StaticItem.DescInfo getDescInfo() {
        return detailVO.descInfo;
    }

    @Deprecated
    public List<TipDO> getTips(){
        return null;
    }

    public TipDO getBigSaleTip(){
        // The big-sale tip is the first tip stored under key "5".
        return getTipByKey("5");
    }

    /**
     * Returns the first tip stored under the key, or null when the tips map, the list or its
     * entries are missing.
     */
    public TipDO getTipByKey(String key){
        TipDO tdo = null;
        if(detailVO.tips != null){
            List<TipDO> list = detailVO.tips.get(key);
            if(list != null && !list.isEmpty()){
                tdo = list.get(0);
            }
        }
        return tdo;
    }


    public Map<String, String> getOptions() {
        return options;
    }

    public boolean isTmallItem() {
        return detailVO.seller != null && "B".equals(detailVO.seller.type);
    }

    public ShopPromotionVO getPromotion() {
        // Always returns a VO; its component list may be empty. Components are added in this
        // order: the joined promotion descriptions, the free-item link, then the joined
        // installment descriptions.
        DetailVO.DynamicItem.ShopPromotion promotion = detailVO.shopPromotion;

        ShopPromotionVO vo = new ShopPromotionVO();
        List<BaseComponent> components = new ArrayList<BaseComponent>();
        if (promotion != null) {
            vo.title = promotion.title;
            vo.descriptions = promotion.descriptions;
            // 满就送
            if (!CheckUtils.isEmpty(promotion.descriptions)) {
                TextComponent component = new TextComponent();
                component.subType = "mjs";
                // Multiple descriptions become a single text block, one description per line.
                component.text = TextUtils.join("\n", promotion.descriptions);
                components.add(component);
            }
            if (!TextUtils.isEmpty(promotion.freeUrl)) {
                LinkComponent component = new LinkComponent();
                component.text = promotion.freeText;
                component.url = promotion.freeUrl;
                components.add(component);
            }
        }

        if (detailVO.stageInfo != null && !CheckUtils.isEmpty(detailVO.stageInfo.descriptions)) {
            TextComponent component = new TextComponent();
            component.subType = "fqg";
            component.text = TextUtils.join("\n", detailVO.stageInfo.descriptions);
            components.add(component);
        }

        vo.components = components;
        return vo;
    }

    public int getCategoryId() {
        // Falls back to 0 when the category id cannot be parsed; itemInfoModel must be non-null.
        return Convert.asInt(detailVO.itemInfoModel.categoryId, 0);
    }

    /**
     * Checks the minimum structure that the unguarded getters rely on. An item flagged as sku must
     * also carry a skuModel, so sku=true with a null skuModel fails, while a null or false sku
     * flag skips that requirement.
     */
    public boolean isDataValid() {
        return detailVO != null
                && detailVO.itemInfoModel != null
                && detailVO.itemInfoModel.priceUnits != null
                && detailVO.itemControl != null
                && detailVO.itemControl.unitControl != null
                && (detailVO.itemInfoModel.sku == null || !detailVO.itemInfoModel.sku || detailVO.skuModel != null);
    }

    public boolean isGoH5() {
        // itemControl is dereferenced without a check, so this needs a response that passes
        // isDataValid.
        return !CheckUtils.isEmpty(detailVO.itemControl.degradedItemUrl);
    }

    public boolean isFeatureNotSupport() {
        // A missing or empty display type list counts as supported; any type outside
        // DetailBizConfig.SUPPORTED_BIZ_SET makes the item unsupported.
        String[] types = detailVO.displayType;
        if (types == null || types.length == 0) {
            return false;
        }
        for (String type : types) {
            if (!DetailBizConfig.SUPPORTED_BIZ_SET.contains(type)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSkuHybrid() {
        // An item is hybrid when its sku section carries an H5 URL, which the debug "_sku_url"
        // option in the constructor can also force.
        return detailVO.skuModel != null && detailVO.skuModel.h5Url != null;
    }

    public boolean isHybrid() {
        return isSkuHybrid();
    }

    public WaitingControl getWaitingControl() {
        return detailVO.itemControl != null ? detailVO.itemControl.waitingControl : null;
    }

    //当前套餐没有H5链接时使用天猫H5链接
    public ComboInfo getComboInfo() {
        // Returns null when the "show_combo" switch is off.
        if (DetailSwitcherAdapter.isFalse("show_combo")) {
            return null;
        } else {
            if (this.detailVO.comboInfo != null && this.detailVO.comboInfo.currentCombo != null) {
                // The fallback URL is written into the response object itself, so later calls and
                // other readers of comboInfo see the filled-in value.
                if (TextUtils.isEmpty(this.detailVO.comboInfo.currentCombo.comboH5Url)) {
                    this.detailVO.comboInfo.currentCombo.comboH5Url = this.detailVO.comboInfo.currentCombo.tmalAppH5Url;
                }
            }
            return this.detailVO.comboInfo;
        }
    }

    /**
     * 将extras中的queryParams转换成map，并加入itemNumId
     */
    public Map<String,String> getParams() {
        Map<String, String> params = null;
        // queryParams is parsed from its string form as a JSON object. Any parse failure is
        // swallowed and leads to an empty map.
        if (detailVO.extras != null && detailVO.extras.get("queryParams") != null) {
            try {
                params = (Map<String,String>)JSON.parseObject(detailVO.extras.get("queryParams").toString(),Map.class);
            } catch (Throwable e) {
                //ignore
            }
        }
        if(params == null){
            params = new HashMap<String, String>();
        }
        // itemNumId is always written last, so it replaces any itemNumId that came from
        // queryParams.
        params.put("itemNumId", getItemNumId());
        return params;
    }

    public IdsVO getIds() {
        // Shop and seller ids come from the cached getSeller result and stay unset when the
        // response has no seller.
        IdsVO vo = new IdsVO();
        vo.itemId = getItemNumId();
        SellerVO seller = getSeller();
        if (seller != null) {
            vo.shopId = seller.shopId;
            vo.sellerId = seller.userNumId;
        }
        return vo;
    }

    public Map<String, String> getABTestInfo() {
        return detailVO.abTestInfo;
    }

    public List<SpecVO> getSpec(){
        List<SpecVO> spec = null;
        // Returns null when there are no props; otherwise it returns one SpecVO per prop name and
        // value pair, in order.
        if(detailVO != null && detailVO.props != null){
            spec = new ArrayList<SpecVO>();
            for(Unit unit: detailVO.props){
                spec.add(new SpecVO(unit.name,unit.value));
            }
        }
        return spec;
    }

    public List<TBDetailResultVO.WeAppItemModel> getWeappList(){
        return detailVO == null ? null : detailVO.weappList;
    }
}
