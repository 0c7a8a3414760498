/*
 * Hosts a search filter panel: it reads a serialized filter model and a list of input tags from
 * its arguments, shows the filter groups in an expandable list, and turns each selection event
 * from the list adapter or location selector into a query. Events arrive through onTrigger, which
 * toggles the chosen bean, trims matching input tags, and calls performAction. performAction
 * rebuilds the one FilterParams instance held by the fragment from the model's beans and hands it
 * to the host activity through Callback. The model, the input tag list and the FilterParams are
 * state shared by every handler, and onCreate must have filled them before onCreateView builds the
 * list.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.tmall.wireless.search.R;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xbase.beans.BrandItemBean;
import com.tmall.wireless.module.search.xbase.beans.CatBean;
import com.tmall.wireless.module.search.xbase.beans.CatItemBean;
import com.tmall.wireless.module.search.xbase.beans.FilterInfoItemBean;
import com.tmall.wireless.module.search.xbase.beans.PriceBean;
import com.tmall.wireless.module.search.xbase.beans.PropItemBean;
import com.tmall.wireless.module.search.xbase.beans.PropValueBean;
import com.tmall.wireless.module.search.xbase.beans.ShopType;
import com.tmall.wireless.module.search.xbase.beans.UserLocationBean;
import com.tmall.wireless.module.search.xbase.beans.WorryFreePurchaseBean;
import com.tmall.wireless.module.search.xconstants.SposConstants;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FilterFragment extends Fragment implements ITMUIEventListener {
    /**
     * Bundle keys for the filter model and the input tag list; onCreate reads the same keys as
     * literals, so a change here must be made there too.
     */
    public static final String ARGS_FILTER_NAME = "filter";
    public static final String ARGS_TAG_NAME = "tag";
    private FilterModuleManager mFilterModuleManager;
    private CatItemBean mCurrentCatBean;
    /**
     * One FilterParams instance, created in onCreate and updated in place by each performAction
     * run; most performAction steps write a field only when they find a value, so untouched fields
     * keep what earlier runs stored.
     */
    private FilterParams mFilterConditions;
    /**
     * The filter model read from the arguments; when it is null, onCreateView leaves the back
     * stack and shows an empty view.
     */
    FilterVMModel mFilterVMModel;
    /**
     * Working copy of the input tags; the brand, category, property and reset handlers remove
     * entries from it, and it is passed to the host with every condition change.
     */
    private ArrayList<TMSearchInputTagDO> mInputTagDOList;
    private ExpandableListView treeListView;
    private View mFilterView;
    /**
     * Event ids handled by onTrigger; any other id is reported as an unknown event there and
     * returns null.
     */
    public static final int EVENT_SELECT_INVALID = -1;
    public static final int EVENT_SELECT_DEFUALT = 0;
    public static final int EVENT_SELECT_PRICE = 1;
    public static final int EVENT_EDIT_PRICE = 4;
    public static final int EVENT_SELECT_BRAND = 5;
    public static final int EVENT_SELECT_CAT = 6;
    public static final int EVENT_SELECT_PROP = 7;
    public static final int EVENT_SELECT_PRICE_RANGE = 8;
    public static final int EVENT_SELECT_LOCATION = 9;
    public static final int EVENT_SELECT_DYNA_FILTER = 10;
    public static final int EVENT_SELECT_SHOP_TYPE = 11;
    public static final int EVENT_SELECT_WORRY_FREE_PURCHASE_TYPE = 12;
    public static final int EVENT_SELECT_USER_LOCATION = 16;
    public static final int EVENT_CLICK_GROUP_EXPAND = 112;
    public static final int EVENT_CLICK_GROUP_COLLAPSE = 113;
    public static final int EVENT_SELECT_SHOW_LOCATION_SELECTOR = 114;

    private View mBtnSubmit;
    private TextView mBtnRestTextView;
    private TextView mPrefixName;
    private TextView mUnitName;
    private TextView mTotal;
    FilterListAdapter adapter;
    /**
     * Start and end prices as they were when the view was built, so the submit button can tell
     * whether the price has moved since then.
     */
    private double priceFrom;
    private double priceTo;
    /**
     * Group index passed to setSelectedGroup when initFilterList runs; onTrigger sets it to the
     * group that raised the last event.
     */
    public int topSelectedGroupIndex;
    SposConstants mSpos = new SposConstants();

    /**
     * Contract the host activity implements to receive close, changed-conditions and reset
     * notices; every notice is skipped when the activity does not implement it.
     */
    public interface Callback {
        void closeFilter();

        void onFilterConditionsChanged(FilterParams filterParams);

        void resetNotify();
    }

    public FilterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both the model and the FilterParams stay null, and onCreateView then
        // leaves the back stack.
        Bundle bundle = this.getArguments();
        if (this.getArguments() != null) {
            Serializable filterSerial = bundle.getSerializable("filter");
            // Anything other than a FilterVMModel under the key is treated as absent.
            this.mFilterVMModel = filterSerial instanceof FilterVMModel ? (FilterVMModel) filterSerial : null;
            Serializable tagSerial = bundle.getSerializable("tag");
            if (tagSerial != null && tagSerial instanceof ArrayList) {
                // The tags are copied into a new list, so later removals change this list and not
                // the list read from the Bundle.
                this.mInputTagDOList = new ArrayList();
                this.mInputTagDOList.addAll((ArrayList) tagSerial);
            }

            this.mFilterConditions = new FilterParams();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the panel, wires the submit, reset and location-back buttons, then fills the list
        // only when a model is present.
        this.mFilterView = inflater.inflate(R.layout.tm_search_filter_activity_new, container, false);
        this.mPrefixName = (TextView) this.mFilterView.findViewById(R.id.total_show_head);
        this.mTotal = (TextView) this.mFilterView.findViewById(R.id.total_show);
        this.mUnitName = (TextView) this.mFilterView.findViewById(R.id.total_show_end);
        this.mBtnRestTextView = (TextView) this.mFilterView.findViewById(R.id.btn_reset_text);
        this.mBtnSubmit = this.mFilterView.findViewById(R.id.search_filter_btn_submit);
        View resetBtn = this.mFilterView.findViewById(R.id.btn_reset);
        View result;

        this.locationContainerLayout = this.mFilterView.findViewById(R.id.tm_search_filter_loaction_select_layout);
        // The location selector layer starts hidden; openLoctionSelector slides it in.
        this.locationContainerLayout.setVisibility(View.GONE);
        this.locationContainer = (LinearLayout) this.mFilterView.findViewById(R.id.tm_search_filter_location_container);
        this.locationSV = (ScrollView) this.mFilterView.findViewById(R.id.tm_search_filter_sv);
        this.mFilterView.findViewById(R.id.tm_search_filter_location_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterFragment.this.closeLoctionSelector();
            }
        });

        this.mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FilterFragment.this.mFilterVMModel != null) {
                    FilterFragment.this.mSpos.setSpos(SearchUserTrack.getSpos("SiftConfirmDone"));
                    SearchUserTrack.commitClickEvent("SiftConfirmDone", FilterFragment.this.mFilterVMModel.getRn(), null);
                    // Prices typed in but not yet sent count as a change here, so the query is
                    // rebuilt once more before the panel closes; action type 0 takes the full
                    // rebuild path.
                    if (FilterFragment.this.isPriceChanged()) {
                        FilterFragment.this.performAction(0);
                    }
                }

                FilterFragment.this.closeFilterWapper();
            }
        });
        // With no keyword tag the reset button is hidden and the submit button takes its place,
        // filling the parent (-1 is MATCH_PARENT) with zero margins.
        if (!this.hasKeyword()) {
            resetBtn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(0, 0, 0, 0);
            this.mBtnSubmit.setLayoutParams(layoutParams);
        }

        resetBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FilterFragment.this.mSpos.setSpos(SearchUserTrack.getSpos("SiftConfirmReset"));
                // Reads the model without a null check, unlike the submit handler.
                SearchUserTrack.commitClickEvent("SiftConfirmReset", FilterFragment.this.mFilterVMModel.getRn(), null);
                FragmentActivity activity = FilterFragment.this.getActivity();
                if (activity instanceof Callback) {
                    ((Callback) activity).resetNotify();
                }

                // Reset clears non-keyword tags only when a keyword tag exists; performAction(-1)
                // reaches clearHotQuery, which needs the tag list to be non-null, and hasKeyword
                // being true guarantees that.
                if (FilterFragment.this.hasKeyword()) {
                    FilterFragment.this.performAction(-1);
                }

            }
        });
        if (this.mFilterVMModel == null) {
            // Without a model the fragment takes itself off the back stack and returns a blank
            // View so the inflate result is not shown.
            this.getFragmentManager().popBackStack();
            result = new View(this.getContext());
        } else {
            this.mTotal.setText(String.valueOf(this.mFilterVMModel.getTotalResults()));
            // The unit label after the total depends on the filter type: 0 and 1 each have their
            // own text, and any other type keeps the text from the layout.
            if (this.mFilterVMModel.getFilterType() == 0) {
                this.mUnitName.setText("件商品)");
            } else if (1 == this.mFilterVMModel.getFilterType()) {
                this.mUnitName.setText("个店铺)");
            }

            if (this.mFilterVMModel.getPriceBean() != null) {
                // Snapshot of the price range used later by isPriceChanged.
                this.priceFrom = this.mFilterVMModel.getPriceBean().startPrice;
                this.priceTo = this.mFilterVMModel.getPriceBean().endPrice;
            }

            // The module manager must exist before initFilterList, which gives it to the adapter
            // and reads group flags from it.
            this.mFilterModuleManager = new FilterModuleManager(this.mFilterVMModel);
            this.initFilterList();
            result = this.mFilterView;
        }

        return result;
    }

    /**
     * True only when a price bean exists and either bound differs from the snapshot taken in
     * onCreateView; for example, a snapshot of 0 to 0 and a bean now holding 100 to 0 gives true.
     */
    boolean isPriceChanged() {
        return this.mFilterVMModel.getPriceBean() != null && (this.priceFrom != this.mFilterVMModel.getPriceBean().startPrice || this.priceTo != this.mFilterVMModel.getPriceBean().endPrice);
    }

    /**
     * Integer arithmetic multiplies first, so a 1080-pixel screen gives 1080 * 21 / 24 = 945.
     */
    private int getFragmentWidth() {
        return DeviceScreenUtil.getScreenWidth() * 21 / 24;
    }

    /**
     * Location selector, created on the first EVENT_SELECT_SHOW_LOCATION_SELECTOR event and reused
     * afterwards, together with the container and scroll views it draws into.
     */
    FilterLocationSelector selector;
    View locationContainerLayout;
    LinearLayout locationContainer;
    ScrollView locationSV;

    /**
     * Builds the adapter with this fragment as its event listener, which is how list clicks come
     * back to onTrigger, then sets the initial expansion of each group.
     */
    private void initFilterList() {
        this.adapter = new FilterListAdapter(this.mFilterVMModel, this.getActivity(), this.getFragmentWidth(), this);
        this.adapter.mFilterModuleManager = this.mFilterModuleManager;
        this.adapter.locations = LocationTagFactory.getLocations(this.getActivity());
        this.adapter.checkedLocation = this.mFilterVMModel.getcheckedLocation();
        this.treeListView = (ExpandableListView) this.mFilterView.findViewById(R.id.treeListView);
        // Clears any views the list already holds before the new adapter is attached.
        this.treeListView.removeAllViewsInLayout();
        this.treeListView.setAdapter(this.adapter);
        this.treeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 1 is SCROLL_STATE_TOUCH_SCROLL: when a finger starts scrolling, the
                // focused view (such as a price input) loses focus.
                if (scrollState == 1) {
                    View currentFocused = FilterFragment.this.getActivity().getCurrentFocus();
                    if (currentFocused != null) {
                        currentFocused.clearFocus();
                    }
                }

            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        int size = this.mFilterModuleManager.getModulesCount();

        for (int i = 0; i < size; ++i) {
            FilterModuleManager.FilterGroup filterGroup = this.mFilterModuleManager.getModuleByIndex(i);
            // A group is opened when it is flagged to expand or has a positive minimum line count;
            // every other group is collapsed.
            if (filterGroup.isExpand) {
                this.treeListView.expandGroup(i);
            } else if (filterGroup.minShowLines > 0) {
                this.treeListView.expandGroup(i);
            } else {
                this.treeListView.collapseGroup(i);
            }
        }

        this.treeListView.setSelectedGroup(this.topSelectedGroupIndex);
    }

    /**
     * Replaces the result count with an animated loading image while a new query is pending; the
     * reset text is cleared and the three count labels are hidden.
     */
    private void showLoadingCat() {
        ImageView button = (ImageView) this.mFilterView.findViewById(R.id.tm_search_filter_loading_view_cat);
        button.setImageDrawable(this.getResources().getDrawable(R.drawable.tm_common_loading_style_cat));
        // The cast holds only while the loading drawable resource is an animation list.
        AnimationDrawable loadingDrawable = (AnimationDrawable) button.getDrawable();
        this.mBtnRestTextView.setText(null);
        loadingDrawable.start();
        button.setVisibility(View.VISIBLE);
        if (this.mPrefixName != null) {
            this.mPrefixName.setVisibility(View.GONE);
        }

        if (this.mTotal != null) {
            this.mTotal.setVisibility(View.GONE);
        }

        if (this.mUnitName != null) {
            this.mUnitName.setVisibility(View.GONE);
        }

    }

    /**
     * Returns false and changes nothing when the adapter is missing or the price input fails its
     * check; otherwise it shows the loading state, updates the conditions and notifies the host.
     */
    public boolean performAction(int actionType) {
        boolean success;
        if (this.adapter != null && this.adapter.checkPriceInputValid()) {
            this.showLoadingCat();
            if (-1 == actionType) {
                // Action -1 is the reset path: it removes non-keyword tags and sends the
                // conditions without recomputing any field.
                this.clearHotQuery();
            } else {
                this.performActionBrand();
                this.performActionCategory();
                this.performActionProperty();
                this.performActionPrice();
                this.performActionUserLocation();
                this.performActionLocation(this.adapter.checkedLocation);
                // Promotion must run before worry-free purchase: it replaces the promotion map,
                // and the worry-free entries are then added to that new map; in the reverse order
                // they would be dropped.
                this.performActionPromotion();
                this.performActionShopType();
                this.performActionWorryFreePurchase();
            }

            this.onFilterConditionChangedWapper();
            success = true;
        } else {
            success = false;
        }

        return success;
    }

    /**
     * Collects the ids of the selected brands into a set, so duplicates appear once and the joined
     * order follows the set, not the array.
     */
    private void performActionBrand() {
        BrandItemBean[] brandList = this.mFilterVMModel.getBrandList();
        if (brandList != null) {
            Set hashSet = new HashSet();

            for (BrandItemBean brandBean : brandList) {
                if (brandBean.isSelected) {
                    hashSet.add(String.valueOf(brandBean.brandId));
                }
            }

            // With no brand selected the join yields an empty string, which clears the brand
            // condition.
            this.mFilterConditions.brand = TextUtils.join(",", hashSet);
        }

    }

    /**
     * Chooses the category condition from the selected path and the last clicked category: with no
     * click it uses the deepest path entry; clicking an entry already on the path moves up to its
     * parent; any other click uses the clicked category.
     */
    private void performActionCategory() {
        CatBean catBean = this.mFilterVMModel.getCatBean();
        if (catBean != null) {
            if (this.mCurrentCatBean == null) {
                if (catBean.selectedCatPath != null && catBean.selectedCatPath.length > 0) {
                    this.mFilterConditions.cat = String.valueOf(catBean.selectedCatPath[catBean.selectedCatPath.length - 1].catId);
                }
            } else if (this.isInSelectCategory(this.mCurrentCatBean)) {
                // Example: for a path [A, B, C] and a click on B, indexOf gives 1, so the
                // condition becomes A's id; a click on A gives 0 and the condition is left as it
                // was.
                int catPosition = Arrays.asList(catBean.selectedCatPath).indexOf(this.mCurrentCatBean);
                if (catPosition - 1 >= 0) {
                    this.mFilterConditions.cat = String.valueOf(catBean.selectedCatPath[catPosition - 1].catId);
                }
            } else {
                this.mFilterConditions.cat = String.valueOf(this.mCurrentCatBean.catId);
            }
        }

    }

    /**
     * Builds the property condition as pid:vid,vid pairs joined by semicolons, e.g. "20:1,2;30:5";
     * the field is written only when at least one value is selected.
     */
    private void performActionProperty() {
        PropItemBean[] propList = this.mFilterVMModel.getPropList();
        if (propList != null) {
            ArrayList propOptions = new ArrayList();

            for (PropItemBean propBean : propList) {
                ArrayList selectedVids = this.getSelectedVids(propBean);
                if (selectedVids != null && selectedVids.size() > 0) {
                    propOptions.add(String.valueOf(propBean.id) + ":" + TextUtils.join(",", selectedVids));
                }
            }

            if (propOptions.size() > 0) {
                this.mFilterConditions.propertey = TextUtils.join(";", propOptions);
            }
        }

    }

    /**
     * Returns null when the property has no value list, and an empty list when it has values but
     * none are selected; the caller treats both the same.
     */
    private ArrayList<String> getSelectedVids(PropItemBean propBean) {
        ArrayList selectedVids;
        if (propBean.valueList == null) {
            selectedVids = null;
        } else {
            selectedVids = new ArrayList();
            PropValueBean[] valueList = propBean.valueList;

            for (PropValueBean bean: valueList) {
                if (bean.isSelected) {
                    selectedVids.add(String.valueOf(bean.value));
                }
            }
        }

        return selectedVids;
    }

    /**
     * A bound of 0.0 is not copied into the conditions.
     */
    private void performActionPrice() {
        PriceBean prcBean = this.mFilterVMModel.getPriceBean();
        if (prcBean != null) {
            if (prcBean.startPrice != 0.0D) {
                this.mFilterConditions.startPrice = prcBean.startPrice;
            }

            if (prcBean.endPrice != 0.0D) {
                this.mFilterConditions.endPrice = prcBean.endPrice;
            }
        }

    }

    /**
     * Only the first selected user location is used.
     */
    private void performActionUserLocation() {
        if (this.mFilterVMModel.getUserLoc() != null) {
            UserLocationBean[] userLocations = this.mFilterVMModel.getUserLoc();

            for (UserLocationBean locationBean : userLocations) {
                if (locationBean.isSelected) {
                    this.mFilterConditions.userloc = locationBean.userLocAreaCode;
                    break;
                }
            }
        }

    }

    /**
     * The default location string, compared without case, and an empty value both leave the
     * location condition as it was.
     */
    void performActionLocation(String location) {
        String searchFilterLocation = this.getString(R.string.tm_search_filter_default_location);
        if (!TextUtils.isEmpty(location) && !location.equalsIgnoreCase(searchFilterLocation)) {
            this.mFilterConditions.loc = location;
        }

    }

    /**
     * Reads an integer from the promotion map and falls back to the given default when the key is
     * absent or its value does not parse; e.g. "post_fee" mapped to "1" gives 1, and a missing key
     * gives -2.
     */
    private int setPromWithDefault(String key, int def) {
        int r = def;
        String value = this.mFilterConditions.promotionSet.get(key);
        if (value != null) {
            try {
                r = Integer.parseInt(value);
            } catch (Exception e) {
                // not a number: keep the default
            }
        }

        return r;
    }

    /**
     * Adds the selected worry-free options to the promotion map, except auction tags, which
     * performActionPromotion merges into the auction_tag entry.
     */
    private void performActionWorryFreePurchase() {
        if (this.mFilterVMModel.getWorryFreePurchase() != null) {
            WorryFreePurchaseBean[] worryFreePurchaseBeans = this.mFilterVMModel.getWorryFreePurchase();

            for (WorryFreePurchaseBean bean : worryFreePurchaseBeans) {
                if (bean.selected && !"auction_tag".equals(bean.filterName)) {
                    this.mFilterConditions.promotionSet.put(bean.filterName, bean.value);
                }
            }

        }
    }

    /**
     * The map is rebuilt only when the model has a filter info list; with no list, the map and the
     * promotion fields keep their values from earlier runs.
     */
    private void performActionPromotion() {
        if (this.mFilterVMModel.getFilterInfoList() != null) {
            this.mFilterConditions.promotionSet = new HashMap();

            for (FilterInfoItemBean infoBean : this.mFilterVMModel.getFilterInfoList()) {
                if (infoBean.isSelected && !"auction_tag".equals(infoBean.filterName)) {
                    this.mFilterConditions.promotionSet.put(infoBean.filterName, infoBean.filterValue);
                }
            }

            // These fields are read from the map only after the filter info entries are added and
            // before the worry-free entries are, so only filter info values reach them.
            this.mFilterConditions.post_fee = this.setPromWithDefault("post_fee", -2);
            this.mFilterConditions.miaosha = this.setPromWithDefault("miaosha", -1);
            this.mFilterConditions.wwonline = this.setPromWithDefault("wwonline", -1);
            this.mFilterConditions.combo = this.setPromWithDefault("combo", -1);
            this.mFilterConditions.many_points = this.setPromWithDefault("many_points", -1);
            Set selectTags = new HashSet();
            if (!TextUtils.isEmpty(this.mFilterVMModel.reqAuctionTags)) {
                // Starts from the auction tags in the request, split on one or more semicolons, so
                // "a;;b" gives a and b.
                selectTags.addAll(Arrays.asList(this.mFilterVMModel.reqAuctionTags.split(";+")));
            }

            // Filter info items add their tag when selected and remove it when not; e.g. request
            // tags {a, b} with b unselected and c selected give {a, c}.
            for (FilterInfoItemBean infoBean : this.mFilterVMModel.getFilterInfoList()) {
                if ("auction_tag".equals(infoBean.filterName)) {
                    if (infoBean.isSelected) {
                        selectTags.add(infoBean.filterValue);
                    } else {
                        selectTags.remove(infoBean.filterValue);
                    }
                }
            }

            WorryFreePurchaseBean[] worryFreePurchase = this.mFilterVMModel.getWorryFreePurchase();

            // Worry-free items apply the same add or remove rule after the filter info items, so
            // their state wins when both carry the same tag.
            if (worryFreePurchase != null) {
                for (WorryFreePurchaseBean bean : worryFreePurchase) {
                    if ("auction_tag".equals(bean.filterName)) {
                        if (bean.selected) {
                            selectTags.add(bean.value);
                        } else {
                            selectTags.remove(bean.value);
                        }
                    }
                }
            }

            // The merged tags are joined with semicolons in set order and stored both as a field
            // and as the map's auction_tag entry.
            this.mFilterConditions.auction_tag = TextUtils.join(";", selectTags);
            this.mFilterConditions.promotionSet.put("auction_tag", this.mFilterConditions.auction_tag);
        }
    }

    /**
     * Only the first selected shop type is used; onTrigger keeps at most one selected.
     */
    private void performActionShopType() {
        if (this.mFilterVMModel.getShopTypeList() != null) {
            ShopType[] shopTypes = this.mFilterVMModel.getShopTypeList();

            for (ShopType shopType : shopTypes) {
                if (shopType.isSelected) {
                    this.mFilterConditions.shopType = shopType.value;
                    break;
                }
            }
        }

    }

    /**
     * When a brand is deselected, removes the first input tag carrying that brand id; the loop
     * breaks right after removing from the list, so the iterator is never advanced after the
     * change.
     */
    private void onBrandChangeDynTag(BrandItemBean item) {
        boolean findAndRemove = false;
        if (this.mInputTagDOList != null) {
            if (!item.isSelected) {
                Iterator iterator = this.mInputTagDOList.iterator();

                while (iterator.hasNext()) {
                    TMSearchInputTagDO brandItem = (TMSearchInputTagDO) iterator.next();
                    if (String.valueOf(item.brandId).equals(brandItem.brand)) {
                        this.mInputTagDOList.remove(brandItem);
                        findAndRemove = true;
                        break;
                    }
                }
            }

            // After a removal, the first remaining tag has isShowed reset to false.
            if (findAndRemove && this.mInputTagDOList.size() > 0) {
                this.mInputTagDOList.get(0).isShowed = false;
            }
        }

    }

    /**
     * Compares by reference, so only the very bean objects in the selected path count; it needs
     * the model's category bean to be non-null.
     */
    private boolean isInSelectCategory(CatItemBean catItemBean) {
        boolean isInSelect = false;
        if (this.mFilterVMModel.getCatBean().selectedCatPath != null) {
            CatItemBean[] catArray = this.mFilterVMModel.getCatBean().selectedCatPath;

            for (CatItemBean cat : catArray) {
                if (cat == catItemBean) {
                    isInSelect = true;
                    break;
                }
            }
        }

        return isInSelect;
    }

    /**
     * Runs only when the category clicked is already on the selected path: the matching tag loses
     * its category, and the tag itself is removed only if keyword, property and brand are all
     * empty.
     */
    private void onCategoryChangeDynTag(CatItemBean catItemBean) {
        boolean findAndRemove = false;
        if (this.mInputTagDOList != null) {
            // A null category keeps id 0 for the string comparison.
            int catId = 0;
            if (catItemBean != null) {
                catId = (int) catItemBean.catId;
            }

            if (this.isInSelectCategory(catItemBean)) {
                String _catId = String.valueOf(catId);
                Iterator iterator = this.mInputTagDOList.iterator();

                while (iterator.hasNext()) {
                    TMSearchInputTagDO catItem = (TMSearchInputTagDO) iterator.next();
                    if (_catId.equals(catItem.category)) {
                        catItem.category = null;
                        if (TextUtils.isEmpty(catItem.keyword) && TextUtils.isEmpty(catItem.property) && TextUtils.isEmpty(catItem.brand)) {
                            this.mInputTagDOList.remove(catItem);
                            findAndRemove = true;
                        }
                        break;
                    }
                }

                if (findAndRemove && this.mInputTagDOList.size() > 0) {
                    this.mInputTagDOList.get(0).isShowed = false;
                }
            }
        }

    }

    @Override
    public TriggerResult onTrigger(int eventID, Object data) {
        // Each selection event records the group to put first in the list, updates the clicked
        // bean, and then rebuilds the conditions through performAction.
        switch (eventID) {
            case EVENT_SELECT_PRICE:
            case EVENT_SELECT_PRICE_RANGE: {
                // Price events record the brand group's index, if there is one, rather than a
                // price group.
                int index = this.mFilterModuleManager.findFirstIndexByType(FilterModuleManager.GroupModuleType.BRAND_FILTER);
                if (index != -1) {
                    topSelectedGroupIndex = index;
                }
                this.performAction(eventID);
                // Only the two price events return a TriggerResult; every other event returns
                // null.
                return new TriggerResult(true);
            }
            case EVENT_EDIT_PRICE: {
                this.topSelectedGroupIndex = 0;
                PriceBean prcBean = this.mFilterVMModel.getPriceBean();
                if (prcBean != null) {
                    // Tracking is sent for each price bound that is not zero.
                    if (prcBean.startPrice != 0.0) {
                        SearchUserTrack.commitClickEvent("SiftInputMinPrice", null, null);
                    }

                    if (prcBean.endPrice != 0.0) {
                        SearchUserTrack.commitClickEvent("SiftInputMaxPrice", null, null);
                    }
                }

                this.performAction(eventID);
            }
            break;
            case EVENT_SELECT_BRAND: {
                topSelectedGroupIndex = 0;
                BrandItemBean item = (BrandItemBean) data;
                // The adapter passes the bean itself, so toggling it here changes the model that
                // performActionBrand reads next.
                item.isSelected = !item.isSelected;
                this.onBrandChangeDynTag(item);
                this.performAction(eventID);
                this.utCommitCtrl("Brand", item.isSelected, (int) item.brandId);
                mSpos.setSpos("brand");

            }
            break;
            case EVENT_SELECT_CAT: {
                topSelectedGroupIndex = 0;
                // Read before the tag update and the rebuild: being on the selected path before
                // the click means this click deselects the category, which is what the tracking
                // call reports.
                boolean unselected = this.isInSelectCategory((CatItemBean) data);
                this.onCategoryChangeDynTag((CatItemBean) data);
                // Stored so performActionCategory can choose between parent, clicked and deepest
                // category.
                this.mCurrentCatBean = (CatItemBean) data;
                this.performAction(eventID);
                this.utCommitCtrl("Category", !unselected, data != null ? (int) ((CatItemBean) data).catId : 0);
                mSpos.setSpos("cat");

            }
            break;
            case EVENT_SELECT_PROP: {
                int index = this.mFilterModuleManager.findFirstIndexByType(FilterModuleManager.GroupModuleType.PROP_FILTER);
                if (index != -1) {
                    topSelectedGroupIndex = index;
                }

                PropValueBean item = (PropValueBean) data;
                item.isSelected = !item.isSelected;
                this.utCommitCtrl("Property", item.isSelected, String.valueOf(item.pid) + ":" + item.value);
                // The pid:value key matches the format of the tags' property field; an empty key
                // matches no tag that has a property.
                String propStr = this.makeProp(item);
                boolean findAndRemove = false;
                // As with brands, the loop breaks right after removing from the list, so the
                // iterator is not advanced after the change.
                if (!item.isSelected && this.mInputTagDOList != null) {
                    Iterator iterator = this.mInputTagDOList.iterator();

                    while (iterator.hasNext()) {
                        TMSearchInputTagDO propItem = (TMSearchInputTagDO) iterator.next();
                        if (propStr.equals(propItem.property)) {
                            this.mInputTagDOList.remove(propItem);
                            findAndRemove = true;
                            break;
                        }
                    }
                }

                if (findAndRemove && this.mInputTagDOList.size() > 0) {
                    this.mInputTagDOList.get(0).isShowed = false;
                }

                mSpos.setSpos("property");
                this.performAction(eventID);
            }
            break;
            case EVENT_SELECT_LOCATION: {
                int index = this.mFilterModuleManager.findFirstIndexByType(FilterModuleManager.GroupModuleType.LOCATION_FILTER);
                if (index != -1) {
                    topSelectedGroupIndex = index;
                }

                this.performAction(eventID);
            }
            break;
            case EVENT_SELECT_DYNA_FILTER: {
                int index = this.mFilterModuleManager.findFirstIndexByType(FilterModuleManager.GroupModuleType.SHOP_PROMOTION_FILTER);
                if (index != -1) {
                    topSelectedGroupIndex = index;
                }

                FilterInfoItemBean dynaFilter = (FilterInfoItemBean) data;
                dynaFilter.isSelected = !dynaFilter.isSelected;
                this.performAction(eventID);
                this.utCommitCtrl("Service", dynaFilter.isSelected, dynaFilter.filterValue);
            }
            break;
            case EVENT_SELECT_SHOP_TYPE: {
                int index = this.mFilterModuleManager.findFirstIndexByType(FilterModuleManager.GroupModuleType.SHOP_TYPE_FILTER);
                if (index != -1) {
                    topSelectedGroupIndex = index;
                }

                ShopType shopTypeItem = (ShopType) data;
                shopTypeItem.isSelected = !shopTypeItem.isSelected;
                // Single choice: the clicked type is toggled and every other type is cleared, so
                // clicking the selected type leaves none selected.
                ShopType[] shopTypes = this.mFilterVMModel.getShopTypeList();
                for (ShopType shopType : shopTypes) {
                    if (shopType != shopTypeItem) {
                        shopType.isSelected = false;
                    }
                }
                this.performAction(eventID);
                this.utCommitCtrl("Shop", shopTypeItem.isSelected, shopTypeItem.value);
            }
            break;
            case EVENT_SELECT_WORRY_FREE_PURCHASE_TYPE: {
                int index = this.mFilterModuleManager.findFirstIndexByType(FilterModuleManager.GroupModuleType.WORRY_FREE_PURCHASE_FILTER);
                if (index != -1) {
                    topSelectedGroupIndex = index;
                }

                WorryFreePurchaseBean worryfreeItem = (WorryFreePurchaseBean) data;
                worryfreeItem.selected = !worryfreeItem.selected;
                WorryFreePurchaseBean[] worryFreeItems = this.mFilterVMModel.getWorryFreePurchase();
                // Only other items named arrive_day are cleared, so among them at most one stays
                // selected, while items with other names can be combined.
                for (WorryFreePurchaseBean otherItem : worryFreeItems) {
                    if (otherItem != worryfreeItem && "arrive_day".equals(otherItem.filterName)) {
                        otherItem.selected = false;
                    }
                }

                this.performAction(eventID);
                this.utCommitCtrl("WorryFreePurchase", worryfreeItem.selected, worryfreeItem.value);
            }
            break;
            case EVENT_SELECT_USER_LOCATION: {
                int index = this.mFilterModuleManager.findFirstIndexByType(FilterModuleManager.GroupModuleType.USER_LOCATION);
                if (index != -1) {
                    topSelectedGroupIndex = index;
                }

                this.performAction(eventID);
            }
            break;
            case EVENT_CLICK_GROUP_EXPAND:
                // The data is the group position sent by the adapter.
                int groupIndex = (Integer) data;
                this.treeListView.expandGroup(groupIndex);
                break;
            case EVENT_CLICK_GROUP_COLLAPSE:
                int groupIndex2 = (Integer) data;
                this.treeListView.collapseGroup(groupIndex2);
                break;
            case EVENT_SELECT_SHOW_LOCATION_SELECTOR:
                // String.valueOf turns a null into "null" rather than failing.
                String checkedLocation = String.valueOf(data);
                if (selector == null) {
                    selector = new FilterLocationSelector(getContext(), getFragmentWidth(), mFilterVMModel.getRn(), this);
                    selector.setCallBack(new FilterLocationSelector.FilterSelectorCallBack() {
                        @Override
                        public void selector(String filterValue, int pid) {
                            // The chosen value is stored in the adapter, where performAction reads
                            // it again when it rebuilds the location condition.
                            adapter.checkedLocation = filterValue;
                            FilterFragment.this.performActionLocation(filterValue);
                            FilterFragment.this.performAction(eventID);
                            closeLoctionSelector();
                        }
                    });
                    selector.setContainerView(locationContainer);
                    selector.setScrollView(locationSV);
                }
                // The selector is told the current choice each time it opens, and the layer then
                // slides in.
                selector.open(checkedLocation);
                openLoctionSelector();

                break;
            default:
                // Unknown ids are reported to monitoring and otherwise ignored.
                AppMonitorStat.commitAlarmFailed("Page_Search", "search_filter", String.valueOf(eventID), "data_err", "filter_unknown_event");
        }

        return null;
    }

    private void openLoctionSelector() {
        // Slides the layer in from the right edge: x moves from one full parent width to 0 over
        // 300 ms, speeding up as it goes.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        locationContainerLayout.setAnimation(animation);
        locationContainerLayout.setVisibility(View.VISIBLE);
    }

    void closeLoctionSelector() {
        // The reverse slide, from 0 to one parent width; the view is set GONE right after the
        // animation is attached.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        locationContainerLayout.setAnimation(animation);
        locationContainerLayout.setVisibility(View.GONE);
    }

    /**
     * True when any input tag has a non-empty keyword; false for a null or empty list.
     */
    boolean hasKeyword() {
        if (this.mInputTagDOList != null) {
            Iterator iterator = this.mInputTagDOList.iterator();

            while (iterator.hasNext()) {
                TMSearchInputTagDO catItem = (TMSearchInputTagDO) iterator.next();
                if (!TextUtils.isEmpty(catItem.keyword)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void clearHotQuery() {
        boolean findAndRemove = false;

        // Decrementing i after a removal makes the next pass read the entry that moved into the
        // freed slot; e.g. for [no keyword, keyword "x"], index 0 is removed and "x" is then
        // checked at index 0.
        for (int i = 0; i < this.mInputTagDOList.size(); ++i) {
            if (TextUtils.isEmpty(this.mInputTagDOList.get(i).keyword)) {
                this.mInputTagDOList.remove(this.mInputTagDOList.get(i--));
                findAndRemove = true;
            }
        }

        if (findAndRemove && this.mInputTagDOList.size() > 0) {
            this.mInputTagDOList.get(0).isShowed = false;
        }

    }

    /**
     * Finds the property that owns this exact value bean by reference and returns "pid:value";
     * returns "" when the property list is missing or no property owns the bean.
     */
    private String makeProp(PropValueBean item) {
        String prop;
        if (this.mFilterVMModel.getPropList() == null) {
            prop = "";
        } else {
            for (PropItemBean propItemBean : this.mFilterVMModel.getPropList()) {
                if (propItemBean.valueList != null) {
                    PropValueBean[] valueList = propItemBean.valueList;

                    for (PropValueBean valueBean : valueList) {
                        if (item == valueBean) {
                            return propItemBean.id + ":" + valueBean.value;
                        }
                    }
                }
            }

            prop = "";
        }

        return prop;
    }

    public void closeFilterWapper() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof FilterFragment.Callback) {
            ((FilterFragment.Callback) activity).closeFilter();
        }

    }

    /**
     * Attaches the current position-tracking object and the input tag list to the shared
     * conditions before the host receives them.
     */
    public void onFilterConditionChangedWapper() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof FilterFragment.Callback) {
            FilterFragment.Callback callback = (FilterFragment.Callback) activity;
            mFilterConditions.mSpos = this.mSpos;
            this.mFilterConditions.filterInputTagDO = this.mInputTagDOList;
            callback.onFilterConditionsChanged(this.mFilterConditions);
        }

    }

    /**
     * Sends a click event named after the filter kind and new state, e.g. "Brand_selected" or
     * "Shop_unselected", with the clicked id as click_id.
     */
    public void utCommitCtrl(String id, boolean isSelected, Object clickid) {
        SearchUserTrack.commitClickEventWithBiz("SiftConfirm", String.format("%s_%s", id, isSelected ? "selected" : "unselected"), this.mFilterVMModel.getRn(), UtParams.create().putUt("click_id", clickid));
    }
}
