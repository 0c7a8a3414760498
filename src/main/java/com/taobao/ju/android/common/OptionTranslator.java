/*
 * Turns option lists from the backend into the app's category and brand models. translateCategory
 * copies each Option into a CategoryMO and recurses into its children, which gives a tree of the
 * same shape. translateCategoryToBrand and translateOptionToBrand then flatten "btype" entries
 * from either that tree or the raw options into BrandModel lists. translateBrand maps every option
 * straight to a brand. Each method returns a new list, and a null input gives an empty one.
 */
package com.taobao.ju.android.common;

import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.android.sdk.util.StringUtils;

import java.util.ArrayList;

public class OptionTranslator {
	/**
	 * Value of a "btype" entry that stands for a single dynamic multi-brand tile rather than a
	 * group of brands.
	 */
	public static final String BTYPE_MODEL_MORE = "2";
	/**
	 * Value of a "btype" entry whose children are the brands to list one by one.
	 */
	public static final String BTYPE_MODEL_NORMAL = "1";
	
	/**
	 * Recursion ends on leaf options: a null children list comes back as an empty list, never
	 * null.
	 */
	public static ArrayList<CategoryMO> translateCategory(ArrayList<Option> opts){
		ArrayList<CategoryMO > output = new ArrayList<CategoryMO>();
		if(opts != null){
			CategoryMO modelTem;
			for(Option key : opts){
				modelTem = new CategoryMO();
				modelTem.type = key.type;
				modelTem.cid = key.value;
				modelTem.optStr = key.optStr;
				modelTem.name = key.displayName;
				// Marks the "-1" option as the "all" entry of its level.
				modelTem.isAll = "-1".equals(key.value);
				modelTem.children = translateCategory(key.children);
				modelTem.extend = key.extend;
				modelTem.trackParams = key.trackParams;
				// Any exception from parsing count is swallowed, so a missing or non-numeric count
				// leaves itemCount at the value CategoryMO starts with.
				try {
					modelTem.itemCount = NumberUtils.parseInt(key.count);
				} catch (Exception e) {
				}
				output.add(modelTem);
			}
		}

		return output;
	}

	//从接口过来的data实体转换为专享数据
	public static ArrayList<BrandModel> translateBrand(ArrayList<Option> opts){
		// Every option becomes one brand, whatever its type. Only id, code, trackParams and name
		// are set when extend is null.
		ArrayList<BrandModel> rst = new ArrayList<BrandModel>();
		BrandModel modelTem;
		if(opts != null){
			for(Option input : opts){
				modelTem = new BrandModel();
				modelTem.id = input.value;
				modelTem.code = input.optStr;
				if(input.extend != null){
					modelTem.itemCount = input.extend.soldCount;
					// Stores the discount scaled down by 100 as text; for example, a
					// lowestDiscount of 750 gives "7.5".
					modelTem.juDiscount = String.valueOf(input.extend.lowestDiscount / 100f);
					modelTem.juBanner = EnvConfig.getBrandImageFullPath(input.extend.wlBannerImgUrl);
					modelTem.juLogo = EnvConfig.getBrandImageFullPath(input.extend.brandLogoUrl);
					modelTem.juSlogo = input.extend.wlBrandDesc;
					modelTem.online = input.extend.online;
					modelTem.acturl = input.extend.acturl;
					modelTem.promotion = input.extend.promotion;
					modelTem.bizTag = input.extend.bizTag;
					modelTem.newBrandEnterImgUrl = input.extend.newBrandEnterImgUrl;
					modelTem.remainText = input.extend.remainText; 
					modelTem.blockYsIcon = input.extend.blockYsIcon;
					
					// The start time is kept only as a long. The end time below is kept both as
					// the raw string and as a long.
					if(input.extend.onlineStartTime != null){
						modelTem.onlineStartTimeLong = StringUtils.convertToLong(input.extend.onlineStartTime);
					}
					if(input.extend.onlineEndTime != null){
						modelTem.onlineEndTime = input.extend.onlineEndTime;
						modelTem.onlineEndTimeLong = StringUtils.convertToLong(input.extend.onlineEndTime);
					}
					
					ArrayList<Option.Extend.FlowAct> flowActList = input.extend.flowAct;
					// Only the first flow activity is used, and only when its icon is non-empty;
					// otherwise flowActIconUrl keeps its initial value.
					if (flowActList != null && flowActList.size() > 0) {
						String iconUrl = flowActList.get(0).icon;
						if (!TextUtils.isEmpty(iconUrl)) {
							modelTem.flowActIconUrl = iconUrl;
						}
					}
					
				}
				modelTem.trackParams = input.trackParams;
				modelTem.name = input.displayName;
				rst.add(modelTem);
			}
		}

		return rst;
	}

	//Category实体转换为专享数据
	public static ArrayList<BrandModel> translateCategoryToBrand(ArrayList<CategoryMO> categoryMos){
		// Entries that are not of type "btype", or whose cid is neither "1" nor "2", are skipped.
		// The output order follows the input, with each "1" group expanded in place.
		ArrayList<BrandModel> rst = new ArrayList<BrandModel>();
		BrandModel modelTem;
		if(categoryMos != null){
			for(CategoryMO cp : categoryMos){
				if(cp.type != null && cp.type.equals("btype")){
					if(cp.cid != null && cp.cid.equals(BTYPE_MODEL_NORMAL)){
						// Each child of a normal group becomes its own brand. This branch copies
						// the same extend fields as translateBrand, except blockYsIcon and the
						// flow activity icon.
						for(CategoryMO childCp : cp.children){
							modelTem = new BrandModel();
							modelTem.id = childCp.cid;
							modelTem.code = childCp.optStr;
							if(childCp.extend != null){
								modelTem.itemCount = childCp.extend.soldCount;
								modelTem.juDiscount = String.valueOf(childCp.extend.lowestDiscount / 100f);
								modelTem.juBanner = EnvConfig.getBrandImageFullPath(childCp.extend.wlBannerImgUrl);
								modelTem.juLogo = EnvConfig.getBrandImageFullPath(childCp.extend.brandLogoUrl);
								modelTem.juSlogo = childCp.extend.wlBrandDesc;
								modelTem.online = childCp.extend.online;
								modelTem.acturl = childCp.extend.acturl;
								modelTem.promotion = childCp.extend.promotion;
								modelTem.bizTag = childCp.extend.bizTag;
								modelTem.newBrandEnterImgUrl = childCp.extend.newBrandEnterImgUrl;
								modelTem.remainText = childCp.extend.remainText;
								
								if(childCp.extend.onlineStartTime != null){
									modelTem.onlineStartTimeLong = StringUtils.convertToLong(childCp.extend.onlineStartTime);
								}
								if(childCp.extend.onlineEndTime != null){
									modelTem.onlineEndTime = childCp.extend.onlineEndTime;
									modelTem.onlineEndTimeLong = StringUtils.convertToLong(childCp.extend.onlineEndTime);
								}
							}
							modelTem.trackParams = childCp.trackParams;
							modelTem.name = childCp.name;
							rst.add(modelTem);
						}
					}else if(cp.cid != null && cp.cid.equals(BTYPE_MODEL_MORE)){
						//动态多品牌的时候，需要特殊处理
						modelTem = new BrandModel();
						modelTem.id = cp.cid;
						modelTem.code = cp.optStr;
						modelTem.name = cp.name;
						modelTem.itemCount = cp.itemCount;
						modelTem.trackParams = cp.trackParams;
						if(cp.extend != null){
							modelTem.acturl = cp.extend.acturl;
						}
						rst.add(modelTem);
					}
				}
			}
		}
		return rst;
	}
	
	//Option实体直接转换为专享数据
	public static ArrayList<BrandModel> translateOptionToBrand(ArrayList<Option> opts){
		// Same selection rules as translateCategoryToBrand, but reads value and displayName
		// straight from the raw options, so no CategoryMO tree is needed first.
		ArrayList<BrandModel> rst = new ArrayList<BrandModel>();
		BrandModel modelTem;
		if(opts != null){
			for(Option cp : opts){
				if(cp.type != null && cp.type.equals("btype")){
					if(cp.value != null && cp.value.equals(BTYPE_MODEL_NORMAL)){
						for(Option childCp : cp.children){
							modelTem = new BrandModel();
							modelTem.id = childCp.value;
							modelTem.code = childCp.optStr;
							// This path copies fewer extend fields than the other two brand
							// translators: promotion, bizTag, the entry image, remainText,
							// blockYsIcon and the flow icon are not set.
							if(childCp.extend != null){
								modelTem.itemCount = childCp.extend.soldCount;
								modelTem.juDiscount = String.valueOf(childCp.extend.lowestDiscount / 100f);
								modelTem.juBanner = EnvConfig.getBrandImageFullPath(childCp.extend.wlBannerImgUrl);
								modelTem.juLogo = EnvConfig.getBrandImageFullPath(childCp.extend.brandLogoUrl);
								modelTem.juSlogo = childCp.extend.wlBrandDesc;
								modelTem.online = childCp.extend.online;
								modelTem.acturl = childCp.extend.acturl;
								
								if(childCp.extend.onlineStartTime != null){
									modelTem.onlineStartTimeLong = StringUtils.convertToLong(childCp.extend.onlineStartTime);
								}
								if(childCp.extend.onlineEndTime != null){
									modelTem.onlineEndTime = childCp.extend.onlineEndTime;
									modelTem.onlineEndTimeLong = StringUtils.convertToLong(childCp.extend.onlineEndTime);
								}
							}
							modelTem.trackParams = childCp.trackParams;
							modelTem.name = childCp.displayName;
							rst.add(modelTem);
						}
					}else if(cp.value != null && cp.value.equals(BTYPE_MODEL_MORE)){
						//动态多品牌的时候，需要特殊处理
						modelTem = new BrandModel();
						modelTem.id = cp.value;
						modelTem.code = cp.optStr;
						modelTem.name = cp.displayName;
						if(cp.extend != null){
							modelTem.acturl = cp.extend.acturl;
						}
						modelTem.trackParams = cp.trackParams;
						// The count is still a string on the raw option, so it is parsed here; a
						// parse failure is ignored the same way as in translateCategory.
						try {
							modelTem.itemCount = NumberUtils.parseInt(cp.count);
						} catch (Exception e) {
						}
						rst.add(modelTem);
					}
				}
			}
		}
		return rst;
	}
}
