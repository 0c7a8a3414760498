/*
 * Extends the simple item with what an item's detail page shows: categories, seller, stock and
 * purchase limits, and cart and share flags. It also carries tags, pictures, and nested ladder,
 * global, installment and picture-feature objects. Three helpers derive values: isQuestion and
 * getJuwlItemType read itemLabel, and getGlobalPrice reads the nested global info.
 */
package com.taobao.ju.android.common.model.detail;

import java.util.ArrayList;
import java.util.List;

public class DetailItemTO extends SimpleItemTO {

	private static final long serialVersionUID = 319727189964905515L;
	/**
	 * Matched as a substring of itemLabel by isQuestion.
	 */
	public static final String LABEL_QUESTION = "question";

	public Long childCategory;
	public Long parentCategory;
	public Long categoryId;
	/** 优惠券预计抵扣 */
	public String forecastCouponDiscount;

	/**
	 * supportCart and needJoin start true, while the other flags start false.
	 */
	public boolean payPostage = false;
	/** 是否能进购物车 */
	public boolean supportCart = true;
	/** 卖家id */
	public Long sellerId;
	/** 限购数量 */
	public int limitNum;
	/** 当前库存 */
	public int currentStock;
	public boolean needJoin = true;
	/** 是否显示购物车 */
	public boolean showCart = false;
	public int soldCount = 0;
	public int sellerItemCount;
	public String picTagType;
	/** 是否支持全部优惠 */
	public boolean supportAllPromotion = false;
	/** 是否分享 */
	public boolean share;
	/** 分享用图片 URL */
	public String shareWirelessPicUrl;
	public Long hangtagPrice;
	/** 买家待付款订单数 */
	public int numOfUnpay;
	/**
	 * 构建淘宝的商品链接
	 */
	public String itemUrl;
	/** 无线详情图片 */
	public String itemWireLessPic;
	public String descframeURL;

	public String itemLabel;
	/** 用于保存展示的tag */
	public List<String> displayTags;
	/** 详情页图片旁的标签 */
	public ArrayList<String> showTagNames;

	public int remindCount;

	/** 商品类型 **/
	public int itemType;

	/** 品质保证标记 **/
	public String itemGuarantee;
	public boolean isCheckCode;
	public Integer appBuy;
	public Integer wapBuy;
	/**
	 * 商品的宝贝数量
	 */
	public Integer itemCount;
	/**
	 * 店铺类型
	 */
	public Integer shopType;

	/** 详情宝贝的状态*/
    public int itemDisplayStatus;

	/** 描述的地址 */
	public String descUrl;
	public LadderInfoTO ladderInfoTO;
	public ArrayList<String> auxilaryPicList;

	public int buyWay;

	public TmallGlobalInfoTO tmallGlobalInfoTO;

	public InstallmentInfoTO installmentInfoTO;

	public PicFeature picFeature;

	/**
	 * Maps a question item to 1 and any other to 0.
	 */
	public int getJuwlItemType() {
		return isQuestion() ? 1 : 0;
	}

	/**
	 * True when itemLabel contains the label anywhere, e.g. "hot,question" gives true. A null
	 * label gives false rather than throwing.
	 */
	public boolean isQuestion() {
		return itemLabel == null ? false : itemLabel.contains(LABEL_QUESTION);
	}

	/**
	 *
	 * @return 国际版的定价线形式
	 */
	public String getGlobalPrice(){

		// An empty string stands for missing global info, but a present object without a price
		// still yields null.
		return tmallGlobalInfoTO !=null?tmallGlobalInfoTO.tmallGlobalPrice:"";

	}

}
