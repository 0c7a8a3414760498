/*
 * Converts option lists returned by the mtop interface into the app's CategoryMO and BrandModel
 * lists. translateCategory copies each Option into a CategoryMO, recursing into its children,
 * while translateBrand maps options straight to brands. translateCategoryToBrand and
 * translateOptionToBrand pick out entries of type "btype", from translated categories or from raw
 * options, and turn them into brands. Every method is static, keeps no state and returns a new
 * list, which is empty for null input.
 */
package com.taobao.ju.android.common;

import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.util.ArrayList;

//处理mtop接口返回的对象是附加信息，一般用于把数据从mtop返回的对象转换为app使用的Model对象
public class ModelTranslator {
	
	public static final String BTYPE_MODEL_NORMAL="1";//普通商品
	public static final String BTYPE_MODEL_MORE="2";//获取更多

	/**
	 * Builds one CategoryMO per option, so the result has the same size and order as the input.
	 * Children go through the same method, so a null child list becomes an empty list rather than
	 * null.
	 */
	public static ArrayList<CategoryMO> translateCategory(ArrayList<Option> options) {
		ArrayList<CategoryMO> cats = new ArrayList<CategoryMO>();
		if(options!=null){
			for (Option o : options) {
				CategoryMO cat = new CategoryMO();
				cat.type=o.type;
				cat.cid = o.value;
				cat.optStr = o.optStr;
				cat.name = o.displayName;
				// isAll marks the catch-all entry whose value is "-1". A null value gives false,
				// because the constant is the receiver of equals.
				cat.isAll = "-1".equals(o.value);
				cat.children = translateCategory(o.children);
				cat.extend = o.extend;
				cat.trackParams=o.trackParams;
				// If count fails to parse, the exception is swallowed and itemCount keeps the
				// value a new CategoryMO starts with. The category is still added.
				try {
					cat.itemCount = NumberUtil.parseInt(o.count);
				} catch (Exception e) {
					
				}
				cats.add(cat);
			}
		}
		return cats;
	}

	/**
	 * Maps each option to one BrandModel in input order. When extend is null, only id, code,
	 * trackParams and name are set.
	 */
	public static ArrayList<BrandModel> translateBrand(
			ArrayList<Option> options) {
		ArrayList<BrandModel> brands = new ArrayList<BrandModel>();
		if (options != null) {
			for (Option o : options) {
				BrandModel brand = new BrandModel();
				brand.id = o.value;
				brand.code=o.optStr;
				if (o.extend != null) {
					brand.itemCount = o.extend.soldCount;
					// lowestDiscount is divided by 100 as a float and kept as text, e.g. 850
					// becomes "8.5" and 1000 becomes "10.0".
					brand.juDiscount = String
							.valueOf(o.extend.lowestDiscount / 100f);
					// Banner and logo paths are turned into full image URLs through EnvConfig.
					brand.juBanner =  EnvConfig
							.getBrandImageFullPath(o.extend.wlBannerImgUrl);
					brand.juLogo = EnvConfig
							.getBrandImageFullPath(o.extend.brandLogoUrl);
					brand.juSlogo = o.extend.wlBrandDesc;
					brand.online=o.extend.online;
                    brand.acturl=o.extend.acturl;

                    // 告诉品牌列表页面 品牌页面的促销类型
                    brand.promotion = o.extend.promotion;

                    brand.bizTag=o.extend.bizTag;
                    brand.newBrandEnterImgUrl = o.extend.newBrandEnterImgUrl;
                    // 品牌页面显示的文案
                    brand.remainText = o.extend.remainText;

                    brand.blockYsIcon = o.extend.blockYsIcon;
					//add for onlineStartTime/onlineEndTime
					if(o.extend.onlineStartTime!=null){
						brand.onlineStartTimeLong=StringUtil.convertToLong(o.extend.onlineStartTime);
					}
					if(o.extend.onlineEndTime!=null){
						brand.onlineEndTime=o.extend.onlineEndTime;
						brand.onlineEndTimeLong=StringUtil.convertToLong(o.extend.onlineEndTime);
					}

					// 取第一个flowAct的图标
					ArrayList<Option.Extend.FlowAct> flowActs = o.extend.flowAct;
					// Only the first flowAct is used, and its icon is taken only if non-empty, so
					// otherwise flowActIconUrl keeps its default.
					if(flowActs!=null && flowActs.size()>0){
						String iconUrl = flowActs.get(0).icon;
						if(!TextUtils.isEmpty(iconUrl)){
							brand.flowActIconUrl = iconUrl;
						}
					}
				}
				brand.trackParams=o.trackParams;
				brand.name = o.displayName;
				brands.add(brand);
			}
		}
		return brands;
	}

    /**
     * Builds brands from categories already produced by translateCategory. Only entries whose type
     * is "btype" are used. Cid "1" expands each child into a brand, cid "2" adds one brand for the
     * entry itself, and any other cid adds nothing. E.g. a list of [cid "1" with 3 children, cid
     * "2"] gives 4 brands.
     */
    public static ArrayList<BrandModel> translateCategoryToBrand(
            ArrayList<CategoryMO> categories) {
        ArrayList<BrandModel> brands = new ArrayList<BrandModel>();
        if (categories != null) {
            for (CategoryMO option : categories) {
                if (option.type == null || !option.type.equals("btype")) {
                    continue;
                }
                if (option.cid != null && option.cid.equals("1")) {
                    // 品牌分类
                    for (CategoryMO cOptin : option.children) {
                        BrandModel brand = new BrandModel();
                        brand.id = cOptin.cid;
                        brand.code = cOptin.optStr;
                        // Same extend mapping as translateBrand, except that blockYsIcon and the
                        // flowAct icon are not copied.
                        if (cOptin.extend != null) {
                            brand.itemCount = cOptin.extend.soldCount;
                            brand.juDiscount = String
                                    .valueOf(cOptin.extend.lowestDiscount / 100f);
                            brand.juBanner = EnvConfig
                                    .getBrandImageFullPath(cOptin.extend.wlBannerImgUrl);
                            brand.juLogo = EnvConfig
                                    .getBrandImageFullPath(cOptin.extend.brandLogoUrl);
                            brand.juSlogo = cOptin.extend.wlBrandDesc;
                            brand.online = cOptin.extend.online;
                            // 品牌详情连接
                            brand.acturl=cOptin.extend.acturl;

                            // 这里带上品牌促销类型
                            brand.promotion = cOptin.extend.promotion;


                            brand.bizTag=cOptin.extend.bizTag;
                            brand.newBrandEnterImgUrl = cOptin.extend.newBrandEnterImgUrl;

                            // 品牌页面显示的文案
                            brand.remainText = cOptin.extend.remainText;

                            //add for onlineStartTime/onlineEndTime
                            if(cOptin.extend.onlineStartTime!=null){
                                brand.onlineStartTimeLong= StringUtil.convertToLong(cOptin.extend.onlineStartTime);
                            }
                            if(cOptin.extend.onlineEndTime!=null){
                                brand.onlineEndTime=cOptin.extend.onlineEndTime;
                                brand.onlineEndTimeLong=StringUtil.convertToLong(cOptin.extend.onlineEndTime);
                            }
                        }
                        brand.trackParams=cOptin.trackParams;
                        // The name comes from CategoryMO.name, which translateCategory filled from
                        // displayName.
                        brand.name = cOptin.name;
                        brands.add(brand);
                    }
                } else if (option.cid != null && option.cid.equals("2")) {
                    // 处理全部品牌
                    BrandModel brand = new BrandModel();
                    brand.id = option.cid;
                    brand.code = option.optStr;
                    brand.name = option.name;
                    // The count was already parsed into an int by translateCategory, so no parsing
                    // is needed here.
                    brand.itemCount=option.itemCount;
                    brand.trackParams=option.trackParams;
                    if(option.extend!=null){
                        brand.acturl=option.extend.acturl;
                    }
                    brands.add(brand);

                }

            }
        }
        return brands;
    }
    /**
     * Does the same selection as translateCategoryToBrand but on raw Options, so ids come from
     * value and names from displayName.
     */
    @SuppressWarnings("unused")
    public static ArrayList<BrandModel> translateOptionToBrand(
            ArrayList<Option> options) {
        ArrayList<BrandModel> brands = new ArrayList<BrandModel>();
        if (options != null) {
            for (Option option : options) {
                if (option.type == null || !option.type.equals("btype")) {
                    continue;
                }
                if (option.value != null && option.value.equals("1")) {
                    // 品牌分类
                    for (Option cOptin : option.children) {
                        BrandModel brand = new BrandModel();
                        brand.id = cOptin.value;
                        brand.code = cOptin.optStr;
                        // Copies fewer extend fields than translateCategoryToBrand: promotion,
                        // bizTag, newBrandEnterImgUrl and remainText are left unset.
                        if (cOptin.extend != null) {
                            brand.itemCount = cOptin.extend.soldCount;
                            brand.juDiscount = String
                                    .valueOf(cOptin.extend.lowestDiscount / 100f);
                            brand.juBanner = EnvConfig
                                    .getBrandImageFullPath(cOptin.extend.wlBannerImgUrl);
                            brand.juLogo = EnvConfig
                                    .getBrandImageFullPath(cOptin.extend.brandLogoUrl);
                            brand.juSlogo = cOptin.extend.wlBrandDesc;
                            brand.online = cOptin.extend.online;
                            // 品牌详情连接
                            brand.acturl=cOptin.extend.acturl;

                            //add for onlineStartTime/onlineEndTime
                            if(cOptin.extend.onlineStartTime!=null){
                                brand.onlineStartTimeLong= StringUtil.convertToLong(cOptin.extend.onlineStartTime);
                            }
                            if(cOptin.extend.onlineEndTime!=null){
                                brand.onlineEndTime=cOptin.extend.onlineEndTime;
                                brand.onlineEndTimeLong=StringUtil.convertToLong(cOptin.extend.onlineEndTime);
                            }
                        }
                        brand.trackParams=cOptin.trackParams;
                        brand.name = cOptin.displayName;
                        brands.add(brand);
                    }
                } else if (option.value != null && option.value.equals("2")) {
                    // 处理全部品牌
                    BrandModel brand = new BrandModel();
                    brand.id = option.value;
                    brand.code = option.optStr;
                    brand.name = option.displayName;
                    if (option.extend != null) {
                        brand.acturl=option.extend.acturl;
                    }
                    brand.trackParams=option.trackParams;
                    // count is still a string on a raw Option. A parse failure leaves itemCount at
                    // its default, and the brand is still added.
                    try {
                        brand.itemCount = NumberUtil.parseInt(option.count);
                    } catch (Exception e) {

                    }
                    brands.add(brand);

                }

            }
        }
        return brands;
    }
}
