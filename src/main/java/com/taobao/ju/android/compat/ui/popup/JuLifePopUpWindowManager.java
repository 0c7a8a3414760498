/*
 * Runs one drop-down PopupWindow whose three list views show one of three tables: a two-level
 * category picker, an area list or a sort list. showPopup hides the lists when the table changes,
 * starts that table's load, records currentTable and shows the window. The load callbacks show a
 * mask, fill the matching adapter only while the window is still showing, then hide the mask.
 * Clicks are routed by currentTable to the PopupWindowSelectedToFragment listener, and dismissal
 * hides the empty text and notifies that listener. resume, stop and destroy forward lifecycle to
 * the four adapters; destroy also nulls the window, views and listeners, so it must be the last
 * call.
 */
package com.taobao.ju.android.compat.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import api.mtop.ju.business.AreaBusiness;
import com.taobao.ju.android.common.business.OptionBusiness;
import api.mtop.ju.list.area.all.ResponseResult;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.category.CategoryFirstAdapter;
import com.taobao.ju.android.compat.adapter.category.CategorySecondAdapter;
import com.taobao.ju.android.compat.adapter.listitem.AreaAdatper;
import com.taobao.ju.android.compat.adapter.listitem.SortAdapter;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.jusdk.OptionConverter;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetEventAdapter;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.AreaInCityNew;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.jusdk.model.LifeItemSort;

import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 生活逛逛 -- PopUpWindow管理
 */
public class JuLifePopUpWindowManager {

    /**
     * Root view inflated by the constructor; it holds the three lists and the empty text, and
     * showMask adds the loading mask to it.
     */
    private View contentView = null;//对应布局文件jhs_main_life_popup.xml
    PopupWindow popupWindow = null;//弹出窗体
    /**
     * Set by showPopup right after the load starts. The click listeners rely on it to know which
     * adapter a clicked position belongs to, because firstItemClickListener serves both
     * firstListView and commonListView.
     */
    PopWindowTable currentTable = null;//当前弹出的表

    private ListView firstListView = null;//对应布局文件的第一个列表
    private ListView secondListView = null;//对应布局文件的第二个列表
    /**
     * Shared by the area and sort tables; showAreas and showSorts each install their own adapter
     * on it before showing it.
     */
    private ListView commonListView = null;

    /**
     * Made visible with a message by showAreas when a city has no areas, and hidden again by
     * dismissListener.
     */
    TextView emptyView = null;// 空数据提示

    private OptionBusiness categoryBusiness;

    private Context context;
    private String cityName;
    /**
     * Label of the extra entry that showSubCategories puts first in a child list;
     * secondItemClickListener matches on it to report the parent category instead.
     */
    private final String allText = "全部";
    /**
     * Adapters are built once with the application object and keep their data and selected
     * position across openings, which is why showCategories and showSorts only fill them while
     * they are empty.
     */
    CategoryFirstAdapter firstAdapter = new CategoryFirstAdapter(JuApp.getApp(), R.layout.jhs_main_life_popup_category_first);
    CategorySecondAdapter secondAdapter = new CategorySecondAdapter(JuApp.getApp(), R.layout.jhs_main_life_popup_category_second);
    AreaAdatper areaAdapter = new AreaAdatper(JuApp.getApp(), R.layout.jhs_main_life_popup_area);
    SortAdapter sortAdapter = new SortAdapter(JuApp.getApp(), R.layout.jhs_main_life_popup_sort);

    /**
     * Indexes run 0 to 2, so the index check in showPopup accepts every constant.
     */
    public enum PopWindowTable {
        CATEGORY_TABLE(0, "分类"), AREAR_TABLE(1, "区域"), SORT_TABLE(2, "排序");
        private int index;
        private String name;

        PopWindowTable(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    PopupWindowSelectedToFragment listener;

    /**
     * The tag is optStr for categories, regionId for areas and the LifeItemSort.Sort object itself
     * for sorts, in which case the name is null.
     */
    public static interface PopupWindowSelectedToFragment {
        //option 传递一个optStr可以，也可以传递一个Object
        public void OnItemSelectedToFragment(View v, PopWindowTable table, int groupItemIndex, Object tag, String name);

        public void onPopwindowDismiss();
    }

    /**
     * Runs on every dismissal, including the ones made by the click listeners, so the empty text
     * never stays visible into the next opening.
     */
    OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss() {
            if (null != emptyView) emptyView.setVisibility(View.GONE);
            if (null != listener) {
                listener.onPopwindowDismiss();
            }
        }
    };

    /**
     * For categories, a parent with children is only marked selected, its sub-selection is reset
     * to 0 and its children are shown, leaving the window open; a leaf is reported and the window
     * dismissed. Area and sort clicks mark the position, report it and always dismiss through the
     * final check.
     */
    OnItemClickListener firstItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (currentTable == PopWindowTable.CATEGORY_TABLE) {
                firstAdapter.setNowSelectPosition(position);
                CategoryMO item = (CategoryMO) firstAdapter.getItem(position);
                ArrayList<CategoryMO> children = item.children;
                // Example: a parent with two children shows the "全部" entry plus those two in the
                // second list, with row 0 selected.
                if (null != children && children.size() > 0) {
                    secondAdapter.setNowSelectPosition(0);
                    showSubCategories(item);
                } else {
                    if (null != item && null != listener) {
                        listener.OnItemSelectedToFragment(view, currentTable, position, item.optStr, item.name);
                    }
                    popupWindow.dismiss();
                }
            }

            // Position 0 here is the "全城" entry with regionId "" that showAreas inserts. An entry
            // with an empty regionName is not reported, yet the window still closes.
            if (currentTable == PopWindowTable.AREAR_TABLE) {
                areaAdapter.setNowSelectPosition(position);
                AreaInCityNew item = (AreaInCityNew) areaAdapter.getItem(position);
                if (null != item && !TextUtils.isEmpty(item.regionName) && null != listener) {
                    listener.OnItemSelectedToFragment(view, currentTable, position, item.regionId, item.regionName);
                }
            }

            if (currentTable == PopWindowTable.SORT_TABLE) {
                sortAdapter.setNowSelectPosition(position);
                LifeItemSort.Sort item = (LifeItemSort.Sort) sortAdapter.getItem(position);
                if (null != item && null != listener) {
                    listener.OnItemSelectedToFragment(view, currentTable, position, item, null);
                }
            }

            // The category branch closes the window itself only for leaves, so this skip is what
            // keeps it open while a parent's children are browsed.
            if (currentTable != PopWindowTable.CATEGORY_TABLE) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Only the category table fills the second list; each click is reported and the window closed,
     * even when the item has no name.
     */
    OnItemClickListener secondItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            secondAdapter.setNowSelectPosition(position);
            if (currentTable == PopWindowTable.CATEGORY_TABLE) {
                CategoryMO item = (CategoryMO) secondAdapter.getItem(position);
                if (null != item && !TextUtils.isEmpty(item.name)) {
                    // The "全部" entry carries only a cid, so the category currently selected in the
                    // first list is reported instead; e.g. parent optStr "x" with name "Food" is
                    // sent as ("x", "Food").
                    if (item.name.equals(allText)) {
                        CategoryMO item2 = (CategoryMO) firstAdapter.getItem(firstAdapter.getNowSelectPosition());
                        listener.OnItemSelectedToFragment(view, PopWindowTable.CATEGORY_TABLE, position, item2.optStr, item2.name);
                    } else {
                        listener.OnItemSelectedToFragment(view, PopWindowTable.CATEGORY_TABLE, position, item.optStr, item.name);
                    }
                }
                popupWindow.dismiss();
            }
        }
    };

    HashMap<String, ArrayList<LifeItemSort.Sort>> sortCache = null;

    /**
     * Builds the views once, wires the click and dismiss listeners, and fixes the adapters of the
     * first and second lists; commonListView gets its adapter later for each table.
     */
    public JuLifePopUpWindowManager(boolean enableFocus, PopupWindowSelectedToFragment l) {
        // 首先获得contentView
        contentView = LayoutInflater.from(JuApp.getApp()).inflate(R.layout.jhs_main_life_popup, null);
        firstListView = (ListView) contentView.findViewById(R.id.jhs_main_life_popup_firstList);
        secondListView = (ListView) contentView.findViewById(R.id.jhs_main_life_popup_secondList);
        commonListView = (ListView) contentView.findViewById(R.id.jhs_main_life_popup_commonList);
        emptyView = (TextView) contentView.findViewById(R.id.jhs_tv_empty);

        firstListView.setOnItemClickListener(firstItemClickListener);
        secondListView.setOnItemClickListener(secondItemClickListener);
        // Area and sort clicks go through the same listener as the first list, told apart by
        // currentTable.
        commonListView.setOnItemClickListener(firstItemClickListener);

        firstListView.setAdapter(firstAdapter);
        secondListView.setAdapter(secondAdapter);

        this.context = JuApp.getApp().getApplicationContext();

        // The window spans the full display width, and its height comes from a dimension resource.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow = new PopupWindow(contentView, width, (int) context.getResources().getDimension(R.dimen.jhs_life_popup_height), enableFocus);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);// PopupWindow没获取焦点：点击窗体不消失，点击窗体外部消失(有背景的情况下)
        this.listener = l;
        popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * 显示弹出层
     *
     * @param table  要显示的表
     * @param parent POPUPWINDOW的锚点，一般是触发POPUPWINDOW的元素
     * @return true－新弹出，false-没有重新弹出
     */
    public boolean showPopup(PopWindowTable table, View parent, String cityName, String optId) {
        // Returns false and does nothing while the window is already showing.
        boolean isShow = false;
        if (!popupWindow.isShowing() && table.getIndex() <= 3) {
            // Lists are hidden only when the table changes; reopening the same table keeps the old
            // lists visible until the load callback hides and redraws them.
            if (currentTable != table) {
                hideLists();
            }
            switch (table) {
                case CATEGORY_TABLE:
                    // Each load is asynchronous; currentTable is set below before any response
                    // arrives, and the callbacks draw only if the window is still showing at that
                    // point.
                    loadCategories(optId);
                    break;
                case AREAR_TABLE:
                    // Kept so the city name can be used in the empty-area message.
                    this.cityName = cityName;
                    loadAreas(this.cityName, optId);
                    break;
                case SORT_TABLE:
                    loadSorts(optId);
                    break;
                default:
                    break;
            }
            currentTable = table;

            // Shown under the anchor, moved horizontally by a dimension resource and not moved
            // vertically.
            popupWindow.showAsDropDown(parent, (int) context.getResources().getDimension(R.dimen.jhs_life_popup_dx), 0);
            isShow = true;
        }
        return isShow;
    }

    /**
     * The null checks matter because destroy nulls all four adapters.
     */
    public void resume() {
        if (null != firstAdapter) {
            firstAdapter.onResume();
        }
        if (null != secondAdapter) {
            secondAdapter.onResume();
        }
        if (null != areaAdapter) {
            areaAdapter.onResume();
        }
        if (null != sortAdapter) {
            sortAdapter.onResume();
        }
    }

    public void stop() {
        if (null != firstAdapter) {
            firstAdapter.onStop();
        }
        if (null != secondAdapter) {
            secondAdapter.onStop();
        }
        if (null != areaAdapter) {
            areaAdapter.onStop();
        }
        if (null != sortAdapter) {
            sortAdapter.onStop();
        }
    }

    /**
     * Each adapter is told to clean up before its reference is dropped; after this call showPopup
     * and the list methods would dereference null fields.
     */
    public void destroy() {
        if (null != firstAdapter) {
            firstAdapter.onDestory();
        }
        firstAdapter = null;

        if (null != secondAdapter) {
            secondAdapter.onDestory();
        }
        secondAdapter = null;

        if (null != areaAdapter) {
            areaAdapter.onDestory();
        }
        areaAdapter = null;

        if (null != sortAdapter) {
            sortAdapter.onDestory();
        }
        sortAdapter = null;

        contentView = null;
        popupWindow = null;
        currentTable = null;

        firstListView = null;
        secondListView = null;
        commonListView = null;

        listener = null;
        dismissListener = null;
        firstItemClickListener = null;
        secondItemClickListener = null;
    }

    /**
     * Called before drawing a new table so that only the lists for that table end up visible.
     */
    void hideLists() {
        firstListView.setVisibility(View.GONE);
        secondListView.setVisibility(View.GONE);
        commonListView.setVisibility(View.GONE);
    }

    void showCategories(ArrayList<CategoryMO> categories) {
        // Null or empty data returns with the lists left hidden by the caller. Otherwise only the
        // first response fills firstAdapter and later ones are ignored, so the selected parent
        // survives reopening.
        if (categories == null || categories.size() == 0) {
            return;
        }
        // 默认分类数据没有变化
        if (firstAdapter.getCount() == 0)
            firstAdapter.setDataList(categories);
        firstListView.setVisibility(View.VISIBLE);
        // 显示子分类
        showSubCategories(firstAdapter.getSelectedCategory());
        firstListView.setVisibility(View.VISIBLE);
        // Scrolls so the remembered parent is in view.
        firstListView.setSelection(firstAdapter.getNowSelectPosition()); // 滚动到某一行
    }

    /**
     * Adds the "全部" entry directly to the parent's own child list, so it happens once. Example:
     * parent cid "10" with children "11","12" becomes [全部(10), 11, 12]; the next time the first
     * cid equals "10" and nothing is added. No entry is added when the first child's cid is null.
     */
    void showSubCategories(CategoryMO category) {
        if (category != null && category.children != null) {
            // 子分类首项不是“全部”时插入“全部”项
            if (category.children.size() > 0 && null != category.children.get(0).cid && !category.children.get(0).cid.equals(category.cid)) {
                CategoryMO all = new CategoryMO();
                all.cid = category.cid;
                all.name = allText;
                category.children.add(0, all);
            }
            secondAdapter.setDataList(category.children);
            secondListView.setAdapter(secondAdapter);
            secondListView.setVisibility(View.VISIBLE);// 显示
            secondListView.setSelection(secondAdapter.getNowSelectPosition()); // 滚动到某一行
        } else {
            // INVISIBLE, not GONE, so the second column keeps its space when a parent has no
            // children.
            secondListView.setVisibility(View.INVISIBLE);// 不显示
        }
    }

    /**
     * 显示 区域列表 commonListView
     *
     * @param datalist  区域数据
     * @param force     是否强制刷新数据
     * @param cityName  城市名称,用于空页面提示
     * @param optRegion 城市默认选择区域
     */
    private void showAreas(ArrayList<AreaInCityNew> datalist, boolean force, String cityName, String optRegion) {
        // "全城" with regionId "" is inserted into the caller's list, so every index found later
        // counts it.
        if (datalist != null && datalist.size() > 0) {
            AreaInCityNew aicn = new AreaInCityNew();
            aicn.regionName = "全城";
            aicn.regionId = "";
            datalist.add(0, aicn);
            // The adapter keeps its first list unless force is set, and loadAreas passes true.
            if (areaAdapter.getCount() == 0 || force) {
                areaAdapter.setDataList(datalist);
            }
            commonListView.setAdapter(areaAdapter);
            // The match is on regionName, and a missing or unknown region falls back to 0, the
            // "全城" entry. Example: ["全城","A","B"] with optRegion "B" selects 2.
            int selectedIndex = findAreaIndex(datalist, optRegion);// 该参数为外部传入值
            areaAdapter.setNowSelectPosition(selectedIndex);
            commonListView.setVisibility(View.VISIBLE);
            firstListView.setVisibility(View.GONE);
            secondListView.setVisibility(View.GONE);
            commonListView.setSelection(areaAdapter.getNowSelectPosition()); // 滚动到某一行
        } else {
            // The lists stay hidden by the caller, so only the message naming the city is seen.
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("该城市(" + cityName + ")无区域");
        }

    }

    /**
     * 寻找Areaindex
     *
     * @param dataList area数据
     * @param region   选中region的值
     * @return region对应的index
     */
    private int findAreaIndex(ArrayList<AreaInCityNew> dataList, String region) {
        // Returns the first matching index, or 0 when either argument is null or nothing matches.
        if (dataList == null || region == null) {
            return 0;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (region.equals(dataList.get(i).regionName)) {
                return i;
            }
        }
        return 0;
    }

    // 显示排序
    void showSorts(ArrayList<LifeItemSort.Sort> list, String name) {
        // As with categories, the first list is kept; the selection index is still looked up in
        // the list passed in, not in the adapter's stored data.
        if (sortAdapter.getCount() == 0) {
            sortAdapter.setDataList(list);// 更新数据,并重绘列表
        }
        int selectedIndex = findSortIndex(list, name);
        commonListView.setAdapter(sortAdapter);
        sortAdapter.setNowSelectPosition(selectedIndex);
        commonListView.setVisibility(View.VISIBLE);
        firstListView.setVisibility(View.GONE);
        secondListView.setVisibility(View.GONE);
        commonListView.setSelection(sortAdapter.getNowSelectPosition()); // 滚动到某一行
    }

    private int findSortIndex(ArrayList<LifeItemSort.Sort> list, String name) {
        if (list == null || name == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            // Compares name with the show text of each sort's first order entry; the first match
            // wins.
            if (name.equals(list.get(i).order.get(0).show)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 显示蒙层
     *
     * @param isShow 蒙层是否可点击及获取焦点
     */
    public void showMask(Boolean isShow) {
        // Reuses a mask already in contentView; otherwise it is inflated and attached to
        // contentView, whose root must be a ViewGroup.
        View view = contentView.findViewById(R.id.jhs_mask_layout);
        if (null == view) {
            view = LayoutInflater.from(JuApp.getApp().getApplicationContext()).inflate(R.layout.jhs_loading_mask_layout, (ViewGroup) contentView);
        }
        // When true, the mask takes touches and focus, so the lists under it cannot be clicked
        // while it is up.
        view.setClickable(isShow);
        view.setFocusable(isShow);
        view.setVisibility(View.VISIBLE);
        // Draws the mask above lists that were made visible after it was added.
        view.bringToFront();
    }

    public void showLoadingMask() {
        showMask(true);
    }

    public void hideMask() {
        // Tolerates a call after destroy, when contentView is null.
        View view = null == contentView ? null : contentView.findViewById(R.id.jhs_mask_layout);
        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 加载分类数据
     */
    private void loadCategories(final String optId) {
        // The business object is created on first use and reused for later category loads.
        if (null == categoryBusiness) {
            categoryBusiness = new OptionBusiness(JuApp.getApp(), null);
        }

        categoryBusiness.requestOptions(new INetEventAdapter() {
            @Override
            public void onUIBefore(int requestId, Object passParam) throws GenericException {
                super.onUIBefore(requestId, passParam);
                showLoadingMask();
            }

            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object passParam) {
                if (outDo != null) {
                    // A null outDo draws nothing, but onUITaskEnd still hides the mask.
                    ArrayList<CategoryMO> dataList = OptionConverter.translateCategory((ArrayList) outDo.getData());
                    // The user may have closed the window while the request was running.
                    if (null != popupWindow && popupWindow.isShowing()) {
                        hideLists();
                        showCategories(dataList);
                    }
                }
            }

            @Override
            public void onUITaskEnd(int requestType, Object passParam) {
                super.onUITaskEnd(requestType, passParam);
                hideMask();
            }

        });
    }

    /**
     * 加载区域选项类型
     *
     * @param optRegion 城市地区对应的区域数据中默认选中的region值,可根据区域变量查找区域名
     */

    private void loadAreas(final String cityName, final String optRegion) {

        // A new AreaBusiness is made for each load, with the application context.
        AreaBusiness business = new AreaBusiness(context, null);

        business.requestAreas(cityName, new INetListener() {
            @Override
            public void onException(int requestType, Object passParam, GenericException exception) {

            }

            @Override
            public void onUIBefore(int requestType, Object passParam) throws GenericException {
                showLoadingMask();// 显示蒙层
            }

            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object passParam) throws GenericException {
                ArrayList<AreaInCityNew> datalist = ((ResponseResult) outDo.getData()).model;
                if (null != popupWindow && popupWindow.isShowing()) {
                    hideLists();
                    // force is true so a new city's areas replace whatever the adapter held
                    // before.
                    showAreas(datalist, true, cityName, optRegion);
                }
            }

            public void onError(int requestType, MtopResponse response, Object passParam) throws GenericException {

            }

            @Override
            public void onUITaskEnd(int requestType, Object passParam) throws GenericException {
                hideMask();// 加载结束，隐藏蒙层
            }
        });
    }

    /**
     * Loading is handed to a SortLoader built with this manager and the given value.
     */
    private void loadSorts(final String dsc) {

        SortLoader loader = new SortLoader(this, dsc);
        loader.load();
    }
}
