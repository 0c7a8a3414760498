/*
 * Turns a parsed FilterVMModel into an ordered list of FilterGroup entries for the filter panel.
 * The constructor puts in a default module list when the model has none. dispatchModules then
 * walks the modules in order and calls the matching add method, and most of those methods skip the
 * group when its data is missing or empty. Each group takes minShowLines from the module's line
 * value. A value of -1 means the group is always expanded with no arrow; otherwise the arrow
 * mostly depends on whether the items need more rows than allowed, at three items per row. The
 * index accessors and findFirstIndexByType read the resulting list.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.tmall.wireless.module.search.xbase.beans.BrandItemBean;
import com.tmall.wireless.module.search.xbase.beans.CatBean;
import com.tmall.wireless.module.search.xbase.beans.FilterInfoItemBean;
import com.tmall.wireless.module.search.xbase.beans.FilterModule;
import com.tmall.wireless.module.search.xbase.beans.PropItemBean;
import com.tmall.wireless.module.search.xbase.beans.PropValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选数据管理类
 * 1.对数据进行分组
 * 2.对数据的展开／收起计算
 * 规则如下：
 * 1)FilterGroup有minShowLines属性，表示应该展示的最多行数
 * 2)FilterGroup有一个isExpand属性， 表示是否允许展开／收起，true为永远展开，不需要收起
 */
public class FilterModuleManager {

    /**
     * 数据分组类型
     */
    public enum GroupModuleType {
        SIZE_PERSIONAL_FILTER,

        BRAND_FILTER,//品牌分组

        CATEGORY_FILTER,//分类筛选组

        PRICE_AREA_FILTER,//价格筛选

        USER_LOCATION,// 用户配送地筛选

        LOCATION_FILTER,

        SHOP_PROMOTION_FILTER,//商品类型筛选

        SHOP_TYPE_FILTER,//店铺类型筛选

        /**
         * One group of this type is made for each property that has values, so several groups can
         * share it.
         */
        PROP_FILTER,

        WORRY_FREE_PURCHASE_FILTER
    }

    /**
     * 数据分组的数据类
     */
    public static class FilterGroup {
        public GroupModuleType type;
        //分组名字
        public String name;
        /**
         * Display title; for a property group it is the property's own name.
         */
        public String nikName;
        /**
         * Only the worry-free-purchase group sets this, taking it from the module's img.
         */
        public String nikNameImage;
        //展开状态
        public boolean isExpand;
        //表示是否显示展开按钮
        public boolean isShowArrow = true;
        //包含子节点数量
        public int childCount;
        //表示分组中包含的子节点最多显示的行数
        public int minShowLines;
        /**
         * Only property groups set this, to their PropItemBean; the other groups leave it null.
         */
        public Object data;
        /**
         * Counts only the properties that were kept, so a skipped property leaves no gap in the
         * numbering.
         */
        public int propIndex;
    }


    /**
     * Used only when the model has no module list; its names match the branches in
     * dispatchModules, so any kind of group can still appear.
     */
    private FilterModule[] createDefaultModules() {
        return new FilterModule[]{
                new FilterModule("brand_list", 1, 2),
                new FilterModule("cat", 2, 2),
                new FilterModule("price", 3, -1),
                new FilterModule("userloc", 4, 0),
                new FilterModule("loc", 5, 0),
                new FilterModule("filterinfo_list", 6, -1),
                new FilterModule("shop_type", 7, -1),
                new FilterModule("prop_list", 8, 0),
                new FilterModule("worry_free_purchase", 9, 0)
        };
    }

    //分组缓存
    final List<FilterGroup> modules;
    private FilterVMModel filterModel;

    public FilterModuleManager(FilterVMModel filterModel) {
        this.filterModel = filterModel;
        modules = new ArrayList<FilterGroup>();
        // The defaults are written back into the model, so later calls to getFilterModuleList
        // return them too.
        if (filterModel.getFilterModuleList() == null) {
            filterModel.setFilterModuleList(createDefaultModules());
        }
        dispatchModules(filterModel);
    }

    /**
     * 把原始数据进行分组
     *
     * @param model
     */
    private void dispatchModules(FilterVMModel model) {

        // Groups are appended in module-list order. A name with no branch adds nothing, and a name
        // listed twice adds its groups twice.
        for (FilterModule fm : model.getFilterModuleList()) {
            final String name = fm.name;
            if ("brand_list".equals(name)) {
                addBrandFilter(fm, name);
            } else if ("cat".equals(name)) {
                addCategoryFilter(fm, name);
            } else if ("price".equals(name)) {
                addPriceFilter(fm, name);
            } else if ("userloc".equals(name)) {
                addUserLocationFilter(fm, name);
            } else if ("loc".equals(name)) {
                addLocationFilter(fm, name);
            } else if ("filterinfo_list".equals(name)) {
                addShopPromotionFilter(fm, name);
            } else if ("shop_type".equals(name)) {
                addShopTypeFilter(fm, name);
            } else if ("prop_list".equals(name)) {
                addPropFilter(fm, name);
            } else if ("worry_free_purchase".equals(name)) {
                addWorryFreePurchaseFilter(fm, name);
            }
        }
    }

    /**
     * 属性筛选需要特殊处理
     *
     * @param fm
     * @param name
     */
    private void addPropFilter(FilterModule fm, String name) {
        PropItemBean[] props = filterModel.getPropList();
        if (props == null) return;
        int index = 0;
        for (PropItemBean prop : props) {
            FilterGroup module = new FilterGroup();
            // A property with no values gets no group and does not advance index.
            if (prop.valueList == null || prop.valueList.length == 0) {
                continue;
            }
            module.name = name;
            module.nikName = prop.name;
            module.type = GroupModuleType.PROP_FILTER;
            module.propIndex = index++;
            module.childCount = 1;
            module.minShowLines = fm.line;
            module.data = prop;
            //查找属性中是否有选中的值,有选中的属性展开后不能收起
            boolean hasSelected = false;
            for (PropValueBean pvb : prop.valueList) {
                // Each value is given its property's id here; this writes into the model's beans.
                pvb.pid = prop.id;
                if (pvb.isSelected) {
                    hasSelected = true;
                }
            }
            if (hasSelected) {
                module.isExpand = true;
                module.isShowArrow = false;
            }
            // A selected value has already opened the group; the checks below can only turn the
            // arrow off, never back on, so that state holds.
            if (module.minShowLines == -1) {
                module.isExpand = true;
                module.isShowArrow = false;
            } else {
                // Three values per row: with a line of 2, up to 6 values fit and no arrow shows,
                // while 7 values keep the default arrow.
                if (prop.valueList.length <= module.minShowLines * 3) {
                    module.isShowArrow = false;
                }
            }
            modules.add(module);

        }
    }

    /**
     * 放心购筛选
     * @param fm
     * @param name
     */
    private void addWorryFreePurchaseFilter(FilterModule fm, String name) {
        // Nothing is added without entries. Unlike the fixed titles elsewhere, the title and image
        // come from the module itself.
        if (filterModel.getWorryFreePurchase() == null || filterModel.getWorryFreePurchase().length <= 0) {
            return;
        }
        FilterGroup actionModule = new FilterGroup();
        actionModule.name = name;
        actionModule.nikName = fm.text;
        actionModule.nikNameImage = fm.img;
        actionModule.type = GroupModuleType.WORRY_FREE_PURCHASE_FILTER;
        actionModule.childCount = 1;
        actionModule.minShowLines = fm.line;
        if (actionModule.minShowLines == -1) {
            actionModule.isExpand = true;
            actionModule.isShowArrow = false;
        } else {
            if (filterModel.getWorryFreePurchase().length <= actionModule.minShowLines * 3) {
                actionModule.isShowArrow = false;
            }
        }
        modules.add(actionModule);
    }

    private void addShopTypeFilter(FilterModule fm, String name) {
        // Only null skips this group. An empty array still adds one, and for any line of 0 or more
        // its arrow is hidden, because 0 <= line*3.
        if (filterModel.getShopTypeList() == null) {
            return;
        }
        FilterGroup actionModule = new FilterGroup();
        actionModule.name = name;
        actionModule.nikName = "店铺类型";
        actionModule.type = GroupModuleType.SHOP_TYPE_FILTER;
        actionModule.childCount = 1;
        actionModule.minShowLines = fm.line;
        if (actionModule.minShowLines == -1) {
            actionModule.isExpand = true;
            actionModule.isShowArrow = false;
        } else {
            if (filterModel.getShopTypeList().length <= actionModule.minShowLines * 3) {
                actionModule.isShowArrow = false;
            }
        }

        modules.add(actionModule);
    }

    private void addShopPromotionFilter(FilterModule fm, String name) {
        if (filterModel.getFilterInfoList() == null) {
            return;
        }
        FilterGroup actionModule = new FilterGroup();
        actionModule.name = name;
        actionModule.nikName = "商品类型";
        actionModule.type = GroupModuleType.SHOP_PROMOTION_FILTER;
        actionModule.childCount = 1;
        actionModule.minShowLines = fm.line;
        FilterInfoItemBean[] filterInfoList = filterModel.getFilterInfoList();
        // This adds the empty-array case: an empty list returns before the group is added.
        if (filterInfoList == null || filterInfoList.length <= 0) {
            return;
        }
        if (actionModule.minShowLines == -1) {
            actionModule.isExpand = true;
            actionModule.isShowArrow = false;
        } else {
            if (filterModel.getFilterInfoList().length <= actionModule.minShowLines * 3) {
                actionModule.isShowArrow = false;
            }
        }
        modules.add(actionModule);
    }

    private void addLocationFilter(FilterModule fm, String name) {
        // Added without checking any location data; its arrow stays at the default true unless
        // line is -1.
        FilterGroup actionModule = new FilterGroup();
        actionModule.name = name;
        actionModule.nikName = "商品所在地";
        actionModule.type = GroupModuleType.LOCATION_FILTER;
        actionModule.childCount = 1;
        actionModule.minShowLines = fm.line;
        if (actionModule.minShowLines == -1) {
            actionModule.isExpand = true;
            actionModule.isShowArrow = false;
        }


        modules.add(actionModule);
    }

    private void addUserLocationFilter(FilterModule fm, String name) {
        if (filterModel.getUserLoc() == null || filterModel.getUserLoc().length <= 0) {
            return;
        }
        FilterGroup actionModule = new FilterGroup();
        actionModule.name = name;
        actionModule.nikName = "配送至";
        actionModule.type = GroupModuleType.USER_LOCATION;
        actionModule.childCount = 1;
        actionModule.minShowLines = fm.line;
        // The item count never hides the arrow here; only a line of -1 turns it off.
        if (actionModule.minShowLines == -1) {
            actionModule.isExpand = true;
            actionModule.isShowArrow = false;
        }
        modules.add(actionModule);
    }

    /**
     * 生成价格筛选类型
     *
     * @param fm
     * @param name
     */
    private void addPriceFilter(FilterModule fm, String name) {
        FilterGroup priceModule = new FilterGroup();
        priceModule.name = name;
        priceModule.nikName = "价格";
        priceModule.type = GroupModuleType.PRICE_AREA_FILTER;
        priceModule.minShowLines = fm.line;
        if (filterModel.getPriceBean() == null) {
            return;
        }
        if (priceModule.minShowLines == -1) {
            priceModule.isExpand = true;
            priceModule.isShowArrow = false;
        } else {
            // Price items are not counted: a line of 0, 1 or 2 hides the arrow, while 3 or more
            // keeps it.
            if (priceModule.minShowLines <= 2) {
                priceModule.isShowArrow = false;
            }
        }
        modules.add(priceModule);
        // This is set after the add, but the list holds the same object, so the stored group still
        // ends up with 1.
        priceModule.childCount = 1;
    }

    /**
     * 将类别筛选添加到modules
     *
     * @param fm
     * @param name
     */
    private void addCategoryFilter(FilterModule fm, String name) {
        FilterGroup groupModule = new FilterGroup();
        groupModule.name = name;
        groupModule.nikName = "类别";
        groupModule.type = GroupModuleType.CATEGORY_FILTER;
        groupModule.minShowLines = fm.line;
        CatBean catBean = filterModel.getCatBean();
        // Rows are rounded up at three per row for each part separately: 4 categories plus 2 path
        // entries give (4+2)/3 + (2+2)/3 = 2 + 1 = 3 rows.
        int realLineCount = 0;
        int realCount = 0;
        if (catBean != null) {
            if (catBean.catList != null) {
                realCount += catBean.catList.length;
                realLineCount += (catBean.catList.length + 2) / 3;
            }
            if (catBean.selectedCatPath != null) {
                realCount += catBean.selectedCatPath.length;
                realLineCount += (catBean.selectedCatPath.length + 2) / 3;
            }
        }
        //超过规定行数，显示折叠
        if (realLineCount <= groupModule.minShowLines) {
            groupModule.isShowArrow = false;
        } else {
            groupModule.isShowArrow = true;
        }
        // The arrow is worked out first, but with no categories and no path entries nothing is
        // added.
        if (realCount == 0) {
            return;
        }
        groupModule.childCount = 1;
        if (groupModule.minShowLines == -1) {
            groupModule.isExpand = true;
            groupModule.isShowArrow = false;
        }
        modules.add(groupModule);

    }

    /**
     * 添品牌进modules
     *
     * @param fm
     * @param name
     */
    private void addBrandFilter(FilterModule fm, String name) {
        FilterGroup groupModule = new FilterGroup();
        groupModule.name = name;
        groupModule.nikName = "品牌";
        groupModule.type = GroupModuleType.BRAND_FILTER;
        groupModule.minShowLines = fm.line;
        BrandItemBean[] brandItemBeans = filterModel.getBrandList();
        if (brandItemBeans == null || brandItemBeans.length <= 0) {
            groupModule.childCount = 0;
            return;
        }
        //超过规定行数，显示折叠
        if ((brandItemBeans.length + 2) / 3 <= groupModule.minShowLines) {
            groupModule.isShowArrow = false;
        } else {
            groupModule.isShowArrow = true;
        }
        groupModule.childCount = 1;
        if (groupModule.minShowLines == -1) {
            groupModule.isExpand = true;
            groupModule.isShowArrow = false;
        }
        modules.add(groupModule);

    }

    public int getModulesCount() {
        return modules.size();
    }

    public FilterGroup getModuleByIndex(int position) {
        return modules.get(position);
    }

    /**
     * Matches by identity, since FilterGroup does not override equals; returns -1 for a group not
     * in this list.
     */
    public int getModuleIndex(FilterGroup obj) {
        return modules.indexOf(obj);
    }

    /**
     * 根据type查找第一个出现的GroupModuleType
     *
     * @param type
     * @return
     */
    public int findFirstIndexByType(GroupModuleType type) {
        // Returns the first match only; for property groups, which share one type, that is the
        // first kept property.
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only eight names are mapped; worry_free_purchase and any unknown name give an empty string.
     */
    public String nameToUtName(String name) {
        String utName = "";
        if ("brand_list".equals(name)) { //品牌
            utName = "Brand";
        } else if ("cat".equals(name)) {//类别
            utName = "Category";
        } else if ("price".equals(name)) {
            utName = "Price";
        } else if ("userloc".equals(name)) {
            utName = "Userloc";
        } else if ("loc".equals(name)) {
            utName = "Location";
        } else if ("filterinfo_list".equals(name)) {
            utName = "Service";
        } else if ("shop_type".equals(name)) {
            utName = "Shop";
        } else if ("prop_list".equals(name)) {
            utName = "Property";
        }
        return utName;
    }
}
