/*
 * Turns lists of server Option entries into CategoryMO and BrandModel lists. toCategoryList walks
 * the Option tree recursively and keeps every level, while toBrandList maps each option to one
 * brand with no filtering. The two toBrandListFrom variants keep only "btype" entries and choose
 * by value or cid: "1" turns the entry's children into brands, "2" turns the entry itself into one
 * brand. toBrandListFromCategories is meant for the output of toCategoryList, reusing its parsed
 * itemCount and its non-null children. Each method returns a new list and only reads its input.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts server option trees into category and brand models. A null input list always gives an
 * empty list, never null.
 */
public class CategoryConverter {

    /**
     * Builds one CategoryMO per option, in input order. value becomes cid and displayName becomes
     * name, and type, optStr, extend and trackParams are copied as references. Example: an option
     * with value "-1" and two leaf children gives a CategoryMO with isAll true and two children,
     * each with an empty children list.
     */
    public static ArrayList<CategoryMO> toCategoryList(ArrayList<Option> ops) {
        ArrayList<CategoryMO> result = new ArrayList<CategoryMO>();
        if (ops != null) {
            for (Option option : ops) {
                CategoryMO category = new CategoryMO();
                category.type = option.type;
                category.cid = option.value;
                category.optStr = option.optStr;
                category.name = option.displayName;
                // The value "-1" marks the catch-all entry.
                category.isAll = "-1".equals(option.value);
                // Recursive call. Null children become an empty list, so a CategoryMO's children
                // are never null.
                category.children = toCategoryList(option.children);
                // The reference is shared with the option, not copied, so
                // toBrandListFromCategories later reads this same extend object.
                category.extend = option.extend;
                category.trackParams = option.trackParams;
                try {
                    // Unparseable counts leave itemCount at its default instead of dropping the
                    // entry.
                    category.itemCount = NumberUtil.parseInt(option.count);
                } catch (Exception e) {

                }
                // The entry is added even when the count fails to parse, so the output has exactly
                // one CategoryMO per input option.
                result.add(category);
            }
        }
        // Each child list is built before its parent is added, so the returned tree is complete at
        // every level.
        return result;
    }

    /**
     * Maps every option to a brand without checking type or value, so unlike the btype variants it
     * never expands children. id comes from value, code from optStr and name from displayName.
     * Every extend-derived field stays at its BrandModel default when extend is null.
     */
    public static ArrayList<BrandModel> toBrandList(ArrayList<Option> ops) {
        ArrayList<BrandModel> result = new ArrayList<BrandModel>();
        if (ops != null) {
            for (Option option : ops) {
                BrandModel b = new BrandModel();
                b.id = option.value;
                b.code = option.optStr;
                if (option.extend != null) {
                    // Item count comes from extend.soldCount here. The option's own count string
                    // is not read by this method.
                    b.itemCount = option.extend.soldCount;
                    // Divides by 100 as a float and converts to text, e.g. 850 gives "8.5" and 800
                    // gives "8.0".
                    b.juDiscount = String.valueOf(option.extend.lowestDiscount
                            / 100F);
                    // Banner and logo paths go through EnvConfig.getImageUrl before they are
                    // stored. Slogan text and the other fields are copied as they are.
                    b.juBanner = EnvConfig
                            .getImageUrl(option.extend.wlBannerImgUrl);
                    b.juLogo = EnvConfig.getImageUrl(option.extend.brandLogoUrl);
                    b.juSlogo = option.extend.wlBrandDesc;
                    b.online = option.extend.online;
                    b.acturl = option.extend.acturl;
                    b.promotion = option.extend.promotion;
                    b.bizTag = option.extend.bizTag;
                    b.newBrandEnterImgUrl = option.extend.newBrandEnterImgUrl;
                    b.remainText = option.extend.remainText;
                    b.blockYsIcon = option.extend.blockYsIcon;
                    // Each time is parsed only when its string is present, so a null leaves the
                    // long field at its BrandModel default.
                    if (option.extend.onlineStartTime != null) {
                        b.onlineStartTimeLong = ImageUrlHelper
                                .toLongOrZero(option.extend.onlineStartTime);
                    }

                    if (option.extend.onlineEndTime != null) {
                        // The raw end time string is kept next to its parsed long. The start time
                        // is stored only as a long.
                        b.onlineEndTime = option.extend.onlineEndTime;
                        b.onlineEndTimeLong = ImageUrlHelper
                                .toLongOrZero(option.extend.onlineEndTime);
                    }

                    ArrayList<Option.Extend.FlowAct> flowActList = option.extend.flowAct;
                    // Only the first flow activity is used, and an empty icon leaves
                    // flowActIconUrl unset.
                    if (flowActList != null && flowActList.size() > 0) {
                        Option.Extend.FlowAct flowAct = flowActList.get(0);
                        String flowActIcon = flowAct.icon;
                        if (!TextUtils.isEmpty(flowActIcon)) {
                            b.flowActIconUrl = flowActIcon;
                        }
                    }

                }
                // trackParams and name are set whether or not extend exists.
                b.trackParams = option.trackParams;
                b.name = option.displayName;
                // Added unconditionally, so options without extend still give a brand with only
                // id, code, name and trackParams filled.
                result.add(b);
            }
        }
        return result;
    }

    /**
     * Only "btype" entries count. With cid "1", each child becomes a brand. With cid "2", the
     * entry itself becomes one brand. Other cids are skipped. A cid "1" entry must have non-null
     * children, which toCategoryList guarantees.
     */
    public static ArrayList<BrandModel> toBrandListFromCategories(
            ArrayList<CategoryMO> ops) {
        ArrayList<BrandModel> result = new ArrayList<BrandModel>();
        if (ops != null) {

            // Output follows input order, with a cid "1" entry's children inserted where the entry
            // stood. Example: [btype cid "1" with children A and B, btype cid "2" entry X, another
            // type Y] gives brands A, B, X.
            for (CategoryMO option : ops) {
                // type is checked for null first, so an entry with no type is skipped instead of
                // throwing.
                if (option.type == null || !option.type.equals("btype")) {
                    continue;
                }
                if (option.cid != null && option.cid.equals("1")) {
                    List<CategoryMO> children = option.children;
                    // Unlike toBrandList, the flow activity icon and blockYsIcon are not copied
                    // here.
                    for (CategoryMO child : children) {
                        BrandModel b = new BrandModel();
                        // id comes from the child's cid, and name later from the child's name,
                        // which toCategoryList filled from value and displayName.
                        b.id = child.cid;
                        b.code = child.optStr;
                        if (child.extend != null) {
                            b.itemCount = child.extend.soldCount;
                            b.juDiscount = String.valueOf(child.extend.lowestDiscount
                                    / 100F);
                            b.juBanner = EnvConfig
                                    .getImageUrl(child.extend.wlBannerImgUrl);
                            b.juLogo = EnvConfig
                                    .getImageUrl(child.extend.brandLogoUrl);
                            b.juSlogo = child.extend.wlBrandDesc;
                            b.online = child.extend.online;
                            b.acturl = child.extend.acturl;
                            b.promotion = child.extend.promotion;
                            b.bizTag = child.extend.bizTag;

                            // These two fields are copied here as in toBrandList, but
                            // toBrandListFromOptions leaves them unset.
                            b.newBrandEnterImgUrl = child.extend.newBrandEnterImgUrl;
                            b.remainText = child.extend.remainText;
                            if (child.extend.onlineStartTime != null) {
                                b.onlineStartTimeLong = ImageUrlHelper
                                        .toLongOrZero(child.extend.onlineStartTime);
                            }

                            // As in toBrandList, the end time keeps both its string and its parsed
                            // long.
                            if (child.extend.onlineEndTime != null) {
                                b.onlineEndTime = child.extend.onlineEndTime;
                                b.onlineEndTimeLong = ImageUrlHelper
                                        .toLongOrZero(child.extend.onlineEndTime);
                            }

                        }
                        b.trackParams = child.trackParams;
                        b.name = child.name;
                        result.add(b);
                    }
                } else if (option.cid != null && option.cid.equals("2")) {
                    BrandModel b1 = new BrandModel();

                    // The single brand's id is the literal cid "2" and not an id from a child.
                    // Only acturl is read from extend, so discount, images and times stay unset.
                    b1.id = option.cid;
                    b1.code = option.optStr;
                    b1.name = option.name;
                    // Reuses the count that toCategoryList already parsed, so no parsing happens
                    // here.
                    b1.itemCount = option.itemCount;
                    b1.trackParams = option.trackParams;
                    if (option.extend != null) {
                        b1.acturl = option.extend.acturl;
                    }
                    result.add(b1);
                }
            }

        }
        return result;
    }

    /**
     * Same selection rules as toBrandListFromCategories, applied to raw options. A value "1"
     * option must have non-null children, because Option children are used as given.
     */
    public static ArrayList<BrandModel> toBrandListFromOptions(
            ArrayList<Option> ops) {
        ArrayList<BrandModel> result = new ArrayList<BrandModel>();
        if (ops != null) {
            for (Option option : ops) {
                if (option.type == null || !option.type.equals("btype")) {
                    continue;
                }

                // Checks value where the category variant checks cid, because toCategoryList
                // copies value into cid. The two variants therefore choose the same entries.
                if (option.value != null && option.value.equals("1")) {

                    List<Option> children = option.children;
                    for (Option child : children) {

                        BrandModel b = new BrandModel();
                        b.id = child.value;
                        b.code = child.optStr;
                        // Copies fewer extend fields than toBrandList: no promotion, bizTag,
                        // newBrandEnterImgUrl, remainText or icons.
                        if (child.extend != null) {
                            b.itemCount = child.extend.soldCount;
                            // Same divide-by-100 float conversion as toBrandList, e.g. 750 gives
                            // "7.5".
                            b.juDiscount = String.valueOf(child.extend.lowestDiscount
                                    / 100F);
                            b.juBanner = EnvConfig
                                    .getImageUrl(child.extend.wlBannerImgUrl);
                            b.juLogo = EnvConfig
                                    .getImageUrl(child.extend.brandLogoUrl);
                            b.juSlogo = child.extend.wlBrandDesc;
                            b.online = child.extend.online;
                            b.acturl = child.extend.acturl;

                            if (child.extend.onlineStartTime != null) {
                                b.onlineStartTimeLong = ImageUrlHelper
                                        .toLongOrZero(child.extend.onlineStartTime);
                            }

                            if (child.extend.onlineEndTime != null) {
                                b.onlineEndTime = child.extend.onlineEndTime;
                                b.onlineEndTimeLong = ImageUrlHelper
                                        .toLongOrZero(child.extend.onlineEndTime);
                            }

                        }
                        b.trackParams = child.trackParams;
                        // Name comes from displayName, the same text the category variant reads
                        // through name.
                        b.name = child.displayName;
                        result.add(b);
                    }
                } else if (option.value != null && option.value.equals("2")) {
                    BrandModel b1 = new BrandModel();
                    // As in the category variant, id is the literal "2" and only acturl is taken
                    // from extend.
                    b1.id = option.value;
                    b1.code = option.optStr;
                    b1.name = option.displayName;
                    if (option.extend != null) {
                        b1.acturl = option.extend.acturl;
                    }
                    b1.trackParams = option.trackParams;
                    try {
                        // Parsed from the raw count here. The category variant reuses the
                        // itemCount that toCategoryList already parsed.
                        b1.itemCount = NumberUtil.parseInt(option.count);
                    } catch (Exception e) {

                    }
                    result.add(b1);
                }
            }
        }
        // An input with no "btype" entries, or none with value "1" or "2", gives an empty list.
        return result;
    }
}
