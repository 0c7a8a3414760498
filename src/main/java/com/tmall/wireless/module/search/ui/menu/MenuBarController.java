/*
 * Builds the search result menu bar from server tab groups, or from a fixed default set when none
 * arrive, and keeps the menu selections in step. update and showDefaultMenus turn each group into
 * a MenuModel, and addMenuModel creates its view through createMenuItem. addMenuModel also records
 * model and view in two parallel weak-reference lists and attaches a click listener.
 * unselectOthers, resolve and reset walk those lists to move the selection, while showSubMenus
 * fills the second row with a model's extra options. clear empties both lists and both containers
 * together before a rebuild.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.searchResult.ListModeController;
import com.tmall.wireless.module.search.searchResult.SearchMode;
import com.tmall.wireless.module.search.xbase.beans.SubTabBean;
import com.tmall.wireless.module.search.xbase.beans.TabGroupBean;
import com.tmall.wireless.module.search.xutils.StringToLong;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class MenuBarController {

    private Context context;

    /**
     * Parallel to menuItemRefs: both get an entry in the same addMenuModel call, so index i refers
     * to one model and its view, and unselectOthers depends on that. Entries are weak, so get()
     * may return null and callers skip those.
     */
    private ArrayList<WeakReference<MenuModel>> menuModelRefs;

    private ArrayList<WeakReference<MenuItem>> menuItemRefs;

    /**
     * The top row of menu items. It starts hidden and changes only through show() and hide().
     */
    private ViewGroup menuBarContainer;
    /**
     * The second row, holding the selected model's mMenusX options. It is shown only when
     * showSubMenus finds at least one option.
     */
    private ViewGroup subMenuBarContainer;

    public static final String MENU_TYPE_FUNNY_SEARCH = "funny";
    public static final String MENU_TYPE_SHOP = "shop";
    public static final String MENU_TYPE_FILTER = "filter";
    public static final String MENU_TYPE_PRICE_RANGE = "priceRange";

    /**
     * Stored for code in this package; this class never calls it itself.
     */
    OnMenuModelChangeListener modelChangeListener;

    private final int level = 1;

    /**
     * The full price-range list, kept across updates. It is replaced only on the first price-range
     * group or when clearPriceRange is true; otherwise later updates only change the selected
     * flags of its entries.
     */
    protected TabGroupBean priceRangeTabs;

    /**
     * The activity must contain both container ids. Both rows are hidden until show() or
     * showSubMenus makes them visible.
     */
    public MenuBarController(Activity activity) {
        menuItemRefs = new ArrayList<>();
        menuModelRefs = new ArrayList<>();
        menuBarContainer = (ViewGroup) activity.findViewById(R.id.tm_search_title_tab_bar_container);
        subMenuBarContainer = (ViewGroup) activity.findViewById(R.id.tm_search_title_tab_bar_container_sub);
        menuBarContainer.setVisibility(View.GONE);
        subMenuBarContainer.setVisibility(View.GONE);
        context = activity;
    }

    /**
     * Counts views in the top row only, which is how showDefaultMenus avoids rebuilding a bar that
     * is already filled.
     */
    public boolean isEmpty(){
        return menuBarContainer.getChildCount() == 0;
    }


    public void hide(){
        menuBarContainer.setVisibility(View.GONE);
    }

    public void show(){
        menuBarContainer.setVisibility(View.VISIBLE);
    }

    /**
     * With a null array the existing bar is kept if it has views, and defaults are built only into
     * an empty bar. With an array, groups with no subTabs are skipped and the rest become menus in
     * array order. The filter button, when the config switch is on, is always appended last. The
     * three ListMode objects are created once per call, so all models of the same kind share one
     * instance.
     */
    public void update(TabGroupBean[] tabGroups, boolean clearPriceRange) {
        if (tabGroups != null) {
            ListModeController.ListMode defaultListMode = new ListModeController.ListMode();
            ListModeController.ListMode funnyListMode = new ListModeController.ListMode();
            ListModeController.ListMode shopListMode = new ListModeController.ListMode();

            // Old views and references are removed first, so the previous result does not stay
            // next to the new menus.
            clear();

            for (TabGroupBean tabGroup : tabGroups){
                if (tabGroup.subTabs == null || tabGroup.subTabs.length == 0){
                    continue;
                }

                MenuModel menuModel = buildMenuModel(tabGroup,defaultListMode,funnyListMode,shopListMode,clearPriceRange);
                addMenuModel(menuModel);
            }

            BizConfigAdapter bizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
            if (bizConfigAdapter != null) {
                if (bizConfigAdapter.searchFilterBtnSwitch()) {
                    // Built with MenuModel(false) and carrying the MENU_TYPE_FILTER action, so
                    // click handling can tell it apart from the sort menus.
                    MenuModel model = new MenuModel(false);
                    MenuModel.MenuOption option = new MenuModel.MenuOption("|  筛选", -1, -1, null, null, MENU_TYPE_FILTER, false, "");
                    model.mMenus.add(option);
                    addMenuModel(model);
                }
            }
        }else{
            showDefaultMenus();
        }
    }

    /**
     * The group's kind is decided by its first subTab's type alone; a group with an empty subTabs
     * array would fail at index 0, which update prevents by skipping it.
     */
    private MenuModel buildMenuModel(TabGroupBean tabGroup,
                                     ListModeController.ListMode defaultListMode,
                                     ListModeController.ListMode funnyListMode,
                                     ListModeController.ListMode shopListMode,
                                     boolean clearPriceRange) {
        MenuModel menuModel = new MenuModel();
        if (MENU_TYPE_PRICE_RANGE.equals(tabGroup.subTabs[0].type)) {
            // Example: if the stored ranges are A, B and C and a later group arrives whose first
            // entry matches B by tabName and param, B becomes selected and A and C are cleared.
            // The menu is then built from the stored three-entry list instead of the one-entry
            // group.
            if (priceRangeTabs == null || clearPriceRange) {
                priceRangeTabs = tabGroup;
            } else {
                // keep the stored price ranges and only mark the one that was received as selected
                for (int i = 0; i < priceRangeTabs.subTabs.length; i++) {
                    SubTabBean subTabBean = priceRangeTabs.subTabs[i];
                    if (TextUtils.equals(subTabBean.tabName, tabGroup.subTabs[0].tabName) && TextUtils.equals(subTabBean.param, tabGroup.subTabs[0].param)) {
                        subTabBean.selected = true;
                    } else {
                        subTabBean.selected = false;
                    }
                }
                tabGroup = priceRangeTabs;
            }
        }


        for (SubTabBean subTab : tabGroup.subTabs) {
            // A fontColor that cannot be parsed becomes -1.
            MenuModel.MenuOption menuOption = new MenuModel.MenuOption(subTab.tabName, subTab.fontSize, (int) StringToLong.string2long(subTab.fontColor, -1), subTab.image, subTab.headName, subTab.type, subTab.selected, subTab.param);
            menuModel.mMenus.add(menuOption);
        }
        // Extra options take their action from the group's first subTab type, not their own, so a
        // sub-row click reports the parent's kind.
        if (tabGroup.subTabsX != null && tabGroup.subTabs.length > 0) {
            for (SubTabBean subTab : tabGroup.subTabsX) {
                MenuModel.MenuOption option = new MenuModel.MenuOption(subTab.tabName, subTab.fontSize, (int) StringToLong.string2long(subTab.fontColor, -1L), subTab.image, subTab.headName, tabGroup.subTabs[0].type, subTab.selected, subTab.param);
                menuModel.mMenusX.add(option);
            }
        }

        // The shared ListMode is chosen by the first subTab type: the funny and shop kinds get
        // their own instance and every other kind shares the default one.
        if (MENU_TYPE_FUNNY_SEARCH.equals(tabGroup.subTabs[0].type)) {
            menuModel.setListMode(funnyListMode);
        } else if (MENU_TYPE_SHOP.equals(tabGroup.subTabs[0].type)) {
            menuModel.setListMode(shopListMode);
        } else {
            menuModel.setListMode(defaultListMode);
        }

        return menuModel;
    }

    /**
     * Builds the bar only when it is empty, so a null update never replaces menus the server sent
     * earlier. The comprehensive and sales menus share one ListMode and the price menu gets its
     * own. Only the price model gets two mAescAndDescOptions entries, so it is the one that can
     * become a DoubleSortMenuItem.
     */
    private void showDefaultMenus() {
        if (isEmpty()) {
            clear();

            ListModeController.ListMode defaultListMode = new ListModeController.ListMode();

            MenuModel comprehensiveMenuModel = new MenuModel();

            // The first default option is created selected, so the bar opens with it highlighted.
            comprehensiveMenuModel.mMenus.add(new MenuModel.MenuOption("综合",-1, -1, null, null, "s", true,""));
            comprehensiveMenuModel.setListMode(defaultListMode);
            addMenuModel(comprehensiveMenuModel);

            MenuModel salesMenuModel = new MenuModel();
            salesMenuModel.mMenus.add(new MenuModel.MenuOption("销量",-1, -1, null, null, "d", false,""));
            salesMenuModel.setListMode(defaultListMode);
            addMenuModel(salesMenuModel);

            ListModeController.ListMode priceListMode = new ListModeController.ListMode();

            MenuModel priceMenuModel = new MenuModel();
            priceMenuModel.mMenus.add(new MenuModel.MenuOption("价格",-1, -1, null, null, "p", false,""));
            priceMenuModel.mAescAndDescOptions.add(new MenuModel.MenuOption("价格从低到高",-1, -1, null, "价格", "p", false,""));
            priceMenuModel.mAescAndDescOptions.add(new MenuModel.MenuOption("价格从高到低",-1, -1, null, "价格", "pd", false,""));
            priceMenuModel.setListMode(priceListMode);
            addMenuModel(priceMenuModel);

            BizConfigAdapter bizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
            if (bizConfigAdapter != null) {
                if (bizConfigAdapter.searchFilterBtnSwitch()) {
                    MenuModel model = new MenuModel(false);
                    MenuModel.MenuOption option = new MenuModel.MenuOption("|  筛选",-1, -1, null, null, MENU_TYPE_FILTER, false,"");
                    model.mMenus.add(option);
                    addMenuModel(model);
                }
            }
        }
    }

    /**
     * Returns null for a model with no options, and addMenuModel then records nothing for it.
     * Weight 1 splits leftover width equally among the items in the row.
     */
    private MenuItem createMenuItem(MenuModel menuModel) {
        if (menuModel.mMenus.size() == 0) return null;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        MenuModel.MenuOption selectedMenuOption = null;
        MenuItem menuItem = null;
        if (menuModel.supportAescAndDesc()){
            // Models that support ascending and descending order get the arrow item; all others
            // get a plain MenuItem.
            menuItem = new DoubleSortMenuItem(context);
        }else{
            menuItem = new MenuItem(context);
        }
        menuItem.setLayoutParams(layoutParams);
        selectedMenuOption = menuModel.getSelectedMenuOption();
        // When no option is selected, the first option supplies the title and the item stays
        // unselected. The title is headName when it is non-empty, otherwise name. The arrow flag
        // is set for drop-down and ascending/descending models.
        boolean isSelected = true;
        if (selectedMenuOption == null) {
            selectedMenuOption = menuModel.mMenus.get(0);
            isSelected = false;
        }
        if (isSelected){
            menuItem.init(
                    TextUtils.isEmpty(selectedMenuOption.headName) ? selectedMenuOption.name : selectedMenuOption.headName,
                    selectedMenuOption.fontSize,
                    selectedMenuOption.fontColor,
                    selectedMenuOption.imgUrl,
                    menuModel.isDropDownAble() || menuModel.supportAescAndDesc());
            menuItem.setMenuItemSelected(true);
        }else{
            menuItem.init(
                    TextUtils.isEmpty(selectedMenuOption.headName) ? selectedMenuOption.name : selectedMenuOption.headName,
                    selectedMenuOption.fontSize,
                    selectedMenuOption.fontColor,
                    selectedMenuOption.imgUrl,
                    menuModel.isDropDownAble() || menuModel.supportAescAndDesc());
        }

        // The view is added to the bar here, so callers must not add it again.
        menuBarContainer.addView(menuItem);

        return menuItem;
    }


    /**
     * The row is emptied and hidden first, so a model without extra options leaves no stale
     * sub-row behind.
     */
    private void showSubMenus(MenuModel menuModel) {
        subMenuBarContainer.removeAllViews();
        subMenuBarContainer.setVisibility(View.GONE);

        if (menuModel.mMenusX.size() == 0){
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        // One LayoutParams instance is shared by every sub item, so they all get the same size and
        // weight.
        for (final MenuModel.MenuOption option : menuModel.mMenusX) {
            MenuItem menuItem = new MenuItem(context);
            menuItem.setLayoutParams(layoutParams);
            // Only selected options may show headName; unselected ones always show name.
            if (option.isSelected) {
                menuItem.init(
                        TextUtils.isEmpty(option.headName) ? option.name : option.headName,
                        option.fontSize,
                        option.fontColor,
                        option.imgUrl,
                        false);
                menuItem.setMenuItemSelected(true);
            }else{
                menuItem.init(option.name, option.fontSize, option.fontColor, option.imgUrl, false);
            }
            // Each sub item carries its own option, so a click can identify which extra option was
            // picked.
            menuItem.setOnClickListener(new MenuBarClickListener(this, option));
            subMenuBarContainer.addView(menuItem);
        }

        subMenuBarContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Uses the same index i in both lists, relying on addMenuModel having added them in pairs. The
     * model passed in keeps its options, and the item passed in keeps its highlight. A price-range
     * model on either side is never cleared, so a price-range choice can stay active alongside a
     * sort.
     */
    void unselectOthers(MenuModel IModel, MenuItem menuItem) {
        for (int i = 0;i < menuModelRefs.size();i++){
            MenuModel refModel = menuModelRefs.get(i).get();
            if (refModel != null && refModel != IModel){
                unselectMenuOptions(refModel, IModel);
            }
            MenuItem iMenuItem = menuItemRefs.get(i).get();
            if (iMenuItem == null) continue;
            if (iMenuItem != menuItem){
                unselectMenuItem(refModel, IModel, iMenuItem);
            }
        }
    }

    /**
     * Clears the highlight only when neither the other model nor the chosen one is a price-range
     * menu.
     */
    private void unselectMenuItem(MenuModel refModel, MenuModel IModel, MenuItem iMenuItem) {
        if (!TextUtils.equals(refModel.mMenus.get(0).action, MENU_TYPE_PRICE_RANGE))
        if (!TextUtils.equals(IModel.mMenus.get(0).action, MENU_TYPE_PRICE_RANGE))
        iMenuItem.setMenuItemSelected(false);
    }

    /**
     * Besides clearing the options, a drop-down model's title goes back to its first option's
     * headName or name, so it no longer shows the previously chosen option.
     */
    private void unselectMenuOptions(MenuModel refModel, MenuModel IModel) {
        if (TextUtils.equals(refModel.mMenus.get(0).action, MENU_TYPE_PRICE_RANGE)) {
            return;
        }
        if (TextUtils.equals(IModel.mMenus.get(0).action, MENU_TYPE_PRICE_RANGE)) {
            return;
        }
        refModel.unselectAllOptions();
        if(refModel.isDropDownAble()){
            refModel.menuItem.setTitle(TextUtils.isEmpty(refModel.mMenus.get(0).headName) ? refModel.mMenus.get(0).name : refModel.mMenus.get(0).headName);
        }
    }

    /**
     * The model keeps a strong reference to its view in menuItem, while the controller holds both
     * only weakly. If the new item starts out selected, its sub-row is shown at once.
     */
    private void addMenuModel(final MenuModel menuModel) {
        final MenuItem menuItem = createMenuItem(menuModel);
        if (menuItem != null) {
            menuModel.menuItem = menuItem;
            menuItemRefs.add(new WeakReference<>(menuItem));
            menuModelRefs.add(new WeakReference<>(menuModel));
            menuItem.setOnClickListener(new MenuItemClickListener(this, menuModel, menuItem));

            if (menuItem.isMenuSelected()) {
                showSubMenus(menuModel);
            }
        }
    }

    public void setOnModelChangedListener(OnMenuModelChangeListener OnMenuModelChangeListener) {
        this.modelChangeListener = OnMenuModelChangeListener;
    }

    /**
     * Returns the first live selected model in insertion order, or null when none is selected or
     * all were collected.
     */
    public MenuModel getCurrMenuModel(){
        for (WeakReference<MenuModel> ref : menuModelRefs){
            MenuModel model = ref.get();
            if (model != null && model.isSelected()){
                return model;
            }
        }
        return null;
    }

    /**
     * Marks the first model whose getSearchMode() returns 2 for FUNNY, or 1 for SHOP, and clears
     * every other menu. Any other mode changes nothing. The loop stops after the first match.
     */
    public void resolve(SearchMode searchMode) {

        for (WeakReference<MenuModel> ref : menuModelRefs){
            MenuModel model = ref.get();
            if (model == null) continue;
            if (searchMode == SearchMode.FUNNY){
                if (2 == model.getSearchMode()){
                    model.mMenus.get(0).isSelected = true;
                    model.menuItem.setMenuItemSelected(true);
                    unselectOthers(model, model.menuItem);
                    break;
                }
            }else if (searchMode == SearchMode.SHOP){
                if (1 == model.getSearchMode()){
                    model.mMenus.get(0).isSelected = true;
                    model.menuItem.setMenuItemSelected(true);
                    unselectOthers(model, model.menuItem);
                    break;
                }
            }
        }
    }

    /**
     * Selects the first model whose getSearchMode() returns 0 and clears the others, the same way
     * resolve does.
     */
    public void reset() {
        for (WeakReference<MenuModel> ref : menuModelRefs){
            MenuModel model = ref.get();
            if (model == null) continue;
            if (0 == model.getSearchMode()){
                model.mMenus.get(0).isSelected = true;
                model.menuItem.setMenuItemSelected(true);
                unselectOthers(model, model.menuItem);
                break;
            }
        }
    }



    /**
     * Both reference lists are cleared together with the views, so later index pairing in
     * unselectOthers starts fresh.
     */
    public void clear() {
        menuBarContainer.removeAllViews();
        subMenuBarContainer.removeAllViews();
        subMenuBarContainer.setVisibility(View.GONE);
        menuModelRefs.clear();
        menuItemRefs.clear();
    }

    public interface OnMenuModelChangeListener {

        /**
         * forSub tells whether the option came from the second row.
         */
        void onMenuModelChanged(MenuModel.MenuOption model, boolean forSub);

    }
}
