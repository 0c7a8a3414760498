/*
 * Builds the rows of an expandable filter panel: each group is one filter module, and each group
 * has a single child view holding that module's whole option grid. Group and child positions are
 * resolved through mFilterModuleManager, and option data comes from mFilterVMModel. Option views
 * carry their data bean as a tag, flip their own highlight on tap and report the tap to the
 * ITMUIEventListener as an integer code plus a payload. The price child is built once and cached,
 * and its two edit texts write straight back into the model's PriceBean. Clicks and list expansion
 * also send click events to SearchUserTrack.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.mm.mmflowlayout.MMFlowLayout;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.xbase.beans.BrandItemBean;
import com.tmall.wireless.module.search.xbase.beans.CatBean;
import com.tmall.wireless.module.search.xbase.beans.CatItemBean;
import com.tmall.wireless.module.search.xbase.beans.FilterInfoItemBean;
import com.tmall.wireless.module.search.xbase.beans.PriceBean;
import com.tmall.wireless.module.search.xbase.beans.PriceRangeBean;
import com.tmall.wireless.module.search.xbase.beans.PropItemBean;
import com.tmall.wireless.module.search.xbase.beans.PropValueBean;
import com.tmall.wireless.module.search.xbase.beans.ShopType;
import com.tmall.wireless.module.search.xbase.beans.UserLocationBean;
import com.tmall.wireless.module.search.xbase.beans.WorryFreePurchaseBean;
import com.tmall.wireless.module.search.xbiz.filter.FilterModuleManager.GroupModuleType;
import com.tmall.wireless.module.search.xbiz.filter.location.LocationFilter;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.ArrayList;

/**
 * Expandable-list adapter in which each group has exactly one child. That child holds the whole
 * option grid for the group's module, so views are rebuilt from bean state on every bind instead
 * of being tracked per option.
 */
public class FilterListAdapter extends BaseExpandableListAdapter {
	/**
	 * Pixel width and height passed to ImageLoader2 when a group header shows an image instead of
	 * its name.
	 */
	public static final int DECI=300;
	/**
	 * Must be assigned before the list asks for counts or views, because every group and child
	 * method dereferences it without a check.
	 */
	public FilterModuleManager mFilterModuleManager;

	private int defaultMargin;
	private int stepMargin;
	private int fragmentWidth;
	/**
	 * Brand tile size and gaps, all derived from the panel width in the constructor, so that three
	 * tiles and four equal gaps fill one row.
	 */
	public int brandIconWidth;
	public int brandIconHeight;
	public int brandHorizontalMargin;
	public int brandVerticalMargin;

	public int commonIconWidth;
	public int commonIconHeight;
	public int commonHorizontalMargin;
	public int commonVerticalMargin;

	/**
	 * Width and height of one price-range cell, three of which fit in a row between the outer and
	 * inner margins.
	 */
	private int iconWidth;
	private int iconHeight;
	private final int TEXT_COLOR = 0xFF051B2B;
	private final int TEXT_COLOR_SELCTED = 0xFFDD2727;
	private final int DIVIDER_COLOR = 0xFFD7D7D7;
	private final int DIVIDER_COLOR_2 = 0xFFdddddd;
	private final int FORGROUND_COLOR = 0xFFFFFFFF;
	private int framePadding;
	private int textViewPaddingLeft;
	private int textViewPaddingRight;

	private int iconPadding;
	FilterVMModel mFilterVMModel;
	Activity mContext;
	private LayoutInflater mInflater;

	/**
	 * Delivers the delayed focus request that the price edit texts schedule when touched.
	 */
	public FilterHandler mHandler;

	/**
	 * Cached price child, built on the first bind of the price group and returned unchanged
	 * afterwards. Being the same view object lets the text watchers rebuild its range rows in
	 * place.
	 */
	View priceView;
	/**
	 * Null until the price view is first built. Range-click listeners call setText on both fields
	 * without a null check, so those listeners only work after updatePriceView has run.
	 */
	EditText mViewPriceFromEdit;
	EditText mViewPriceToEdit;

	/**
	 * Groups of place names that updateLocation renders under one header each.
	 */
	public ArrayList<LocationFilter> locations;
	/**
	 * Currently chosen place name, compared without regard to case. Null or empty means no place
	 * is chosen, and the location header then shows its all-regions text.
	 */
	public String checkedLocation;

	/**
	 * Message code for the delayed request to focus a price edit text.
	 */
	private static final int REQUEST_FOUCS = 1;

	/**
	 * Receives each option tap, expand or collapse request and Enter key press as an integer code
	 * with an optional payload.
	 */
	ITMUIEventListener trigger;

	/**
	 * Handler that moves focus to the price edit text carried in the message, skipping the work
	 * once the owning activity reports it is destroyed.
	 */
	static class FilterHandler extends Handler {
		private FilterListAdapter adapter;

		public FilterHandler(FilterListAdapter adapter) {
			this.adapter = adapter;
		}

		/**
		 * The adapter's context is cast to TMActivity here, so the adapter must be constructed
		 * with a TMActivity or every delivered message fails.
		 */
		@Override
		public void handleMessage(Message msg) {
			if (!((TMActivity) adapter.mContext).isDestroy()){
				if (msg.what == REQUEST_FOUCS) {
					if (adapter.priceView != null) {
						adapter.priceView.clearFocus();
					}
					// Drops any later duplicate request still queued, so one touch ends in exactly
					// one focus change.
					if (hasMessages(REQUEST_FOUCS)) {
						removeMessages(REQUEST_FOUCS);
					}
					// The message object is the edit text that was touched. It gains focus and
					// shows its cursor only after the whole price view has dropped focus.
					EditText priceFromEdit = (EditText) msg.obj;
					if (priceFromEdit != null) {
						priceFromEdit.requestFocus();// 获取焦点
						priceFromEdit.setCursorVisible(true);// 光标显示
					}
				}
				super.handleMessage(msg);
			}
	
		}
	}

	/**
	 * Caches resource dimensions and derives every tile size from the given width.
	 * mFilterModuleManager is not set here and must be supplied before the list is shown.
	 */
	public FilterListAdapter(FilterVMModel filterVMModel, Activity context, int width, ITMUIEventListener trigger) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.trigger = trigger;

		defaultMargin = mContext.getResources().getDimensionPixelSize(com.tmall.wireless.search.R.dimen.standard_width5);
		stepMargin = mContext.getResources().getDimensionPixelSize(com.tmall.wireless.search.R.dimen.standard_width2);
		framePadding = mContext.getResources().getDimensionPixelSize(com.tmall.wireless.search.R.dimen.standard_width_one_dp);
		textViewPaddingLeft = ScreenUtil.dip2px(4);
		textViewPaddingRight = ScreenUtil.dip2px(4);
		iconPadding = mContext.getResources().getDimensionPixelSize(com.tmall.wireless.search.R.dimen.standard_width0);
		fragmentWidth = width;

		// For a width of 720 px, brand tiles are 196 by 98 with gaps of (720 - 588) / 4 = 33.
		// Common tiles are 213 by 91, since 213 * 42 / 98 rounds down to 91, with gaps of (720 -
		// 639) / 4 = 20.
		brandIconWidth = fragmentWidth * 90 / 330;
		brandIconHeight = brandIconWidth / 2;
		brandHorizontalMargin = (fragmentWidth - brandIconWidth * 3) / 4;
		brandVerticalMargin = brandHorizontalMargin;
		commonIconWidth = fragmentWidth * 98 / 330;
		commonIconHeight = commonIconWidth * 42 / 98;
		commonHorizontalMargin = (fragmentWidth - commonIconWidth * 3) / 4;
		commonVerticalMargin = commonHorizontalMargin;

		// With a width of 720 and, for example, margins of 20 and 8, a price cell is (720 - 40 -
		// 16) / 3 = 221 wide and 221 * 80 / 186 = 95 high.
		iconWidth = (fragmentWidth - defaultMargin * 2 - stepMargin * 2) / 3;
		iconHeight = iconWidth * 80 / 186;
		mFilterVMModel = filterVMModel;
		// The handler keeps a reference to this adapter so it can reach priceView and the activity
		// when a message arrives.
		mHandler = new FilterHandler(this);
	}

	/**
	 * Every child of a group maps to the group's own FilterGroup, because each group renders a
	 * single combined child view.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * The child view type is the ordinal of the module type, so the list only offers a recycled
	 * view that was built for the same kind of module.
	 */
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		return mFilterModuleManager.getModuleByIndex(groupPosition).type.ordinal();
	}

	@Override
	public int getChildTypeCount() {
		return GroupModuleType.values().length;
	}

	/**
	 * Picks a builder by module type. Most builders create a fresh view each time, while brand and
	 * user-location builders receive the recycled view and location children pass it straight
	 * through.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View chilidView = convertView;
		if (getGroupCount() - 1 == groupPosition) {
		}

		View childViewReal = null;
		// The builders for categories, brands and properties get a row cap: minShowLines while the
		// group is folded, and unlimited while it is expanded.
		switch (mFilterModuleManager.getModuleByIndex(groupPosition).type) {

		case PRICE_AREA_FILTER:
			childViewReal = updatePriceView(mFilterVMModel.getPriceBean());
			break;
		case CATEGORY_FILTER:
			// With the cap at Integer.MAX_VALUE, the builder's line * 3 wraps to 2147483645, which
			// is still positive, so Math.min falls back to the number of items.
			childViewReal = updateCats(mFilterVMModel.getCatBean(), mFilterModuleManager.getModuleByIndex(groupPosition).isExpand ? Integer.MAX_VALUE
					: mFilterModuleManager.getModuleByIndex(groupPosition).minShowLines);
			break;
		case BRAND_FILTER:
			childViewReal = updateBrand(chilidView, mFilterVMModel.getBrandList(), mFilterModuleManager.getModuleByIndex(groupPosition).isExpand ? Integer.MAX_VALUE
					: mFilterModuleManager.getModuleByIndex(groupPosition).minShowLines);
			break;
		case LOCATION_FILTER:
			childViewReal = chilidView;
			break;
		case PROP_FILTER:
			// propIndex selects which entry of the property array this group shows. When the array
			// is shorter, the recycled view is returned unchanged.
			int index = mFilterModuleManager.getModuleByIndex(groupPosition).propIndex;
			PropItemBean[] array = mFilterVMModel.getPropList();
			if (array.length > index) {
				childViewReal = updateProp(array[index], mFilterModuleManager.getModuleByIndex(groupPosition).isExpand ? Integer.MAX_VALUE
						: mFilterModuleManager.getModuleByIndex(groupPosition).minShowLines);
			} else {
				childViewReal = chilidView;
			}

			break;
		case USER_LOCATION:
			childViewReal = updateUserLocation(chilidView, mFilterVMModel.getUserLoc());
			break;
		case SHOP_TYPE_FILTER:
			childViewReal = updateShopTypeView(mFilterVMModel.getShopTypeList());
			break;

		case SHOP_PROMOTION_FILTER:
			childViewReal = updateFilterInfo(mFilterVMModel.getFilterInfoList());
			break;

		case WORRY_FREE_PURCHASE_FILTER:
			childViewReal = updateWorryFreePurchase(chilidView, mFilterVMModel.getWorryFreePurchase());
			break;
		default:
			childViewReal = chilidView;
			break;
		}
		// A null child is replaced by an empty View because the list cannot take null. Every other
		// child that is a ViewGroup gets a bottom divider appended. The price child is skipped
		// because it adds its own divider once when it is first built.
		chilidView = childViewReal;
		if (chilidView == null) {
			chilidView = new View(mContext);
		} else if (chilidView instanceof ViewGroup) {
			if (mFilterModuleManager.getModuleByIndex(groupPosition).type != GroupModuleType.PRICE_AREA_FILTER) {
				ViewGroup root = (ViewGroup) chilidView;
				root.addView(getDividerView(0.8f, 3, DIVIDER_COLOR_2));
			}
		}
		chilidView.setBackgroundColor(FORGROUND_COLOR);
		return chilidView;
	}

	/**
	 * Asks the login adapter from AdapterFactoryLoader whether a session is valid.
	 */
	boolean isLogin() {
		LoginAdapter mLoginAdapter = (AdapterFactoryLoader.getAdapter(LoginAdapter.class));
		return mLoginAdapter.isSessionValid();
	}

	/**
	 * Returns the location last chosen by the current user. It returns null when no session is
	 * valid, when no user id is stored, or when the stored id belongs to a different user.
	 */
	public UserLocationBean getLastBean() {
		if (isLogin()) {
			LoginAdapter mLoginAdapter = (AdapterFactoryLoader.getAdapter(LoginAdapter.class));
			if (mLoginAdapter != null) {
				String userid = mLoginAdapter.getUserId();
				// Reads the same private "search" preference file that the user-location click
				// handler writes.
				SharedPreferences sharedPreferences = mContext.getSharedPreferences("search", mContext.MODE_PRIVATE);
				String login_userid = sharedPreferences.getString("userid", "");
				if (!TextUtils.isEmpty(login_userid)) {
					if (login_userid.equals(userid)) {
						String loc_code = sharedPreferences.getString("userloc_code", "");
						String loc_name = sharedPreferences.getString("userloc_name", "");
						UserLocationBean lastBean = new UserLocationBean();
						lastBean.userLocName = loc_name;
						lastBean.userLocAreaCode = loc_code;
						return lastBean;
					}
				}

			}
			return null;
		}
		return null;
	}

	/**
	 * Restores the stored location as the only selected entry. Expects a non-null array whenever a
	 * stored location exists, and leaves the current selection untouched when the stored entry is
	 * not in the array.
	 */
	void prevSetToUserLocation(UserLocationBean array[]) {
		UserLocationBean tmp = getLastBean();
		if (tmp != null) {
			int lents = array.length;
			int lastUserLocIndex = -1;
			for (int i = 0; i < lents; i++) {
				// An entry matches only if both name and area code are equal, and the first match
				// wins.
				if (array[i].userLocName.equals(tmp.userLocName) && array[i].userLocAreaCode.equals(tmp.userLocAreaCode)) {
					lastUserLocIndex = i;
					break;
				}
			}

			// Selection is cleared for every entry before the match is set, so exactly one entry
			// ends up selected.
			if (lastUserLocIndex != -1) {
				for (int i = 0; i < lents; i++) {
					array[i].isSelected = false;
				}

				array[lastUserLocIndex].isSelected = true;
			}
		}

	}

	/**
	 * Lays out the beans in rows of up to three text tiles inside a vertical layout. Null or empty
	 * input gives an empty layout instead of null, so the divider step still has a ViewGroup to
	 * append to.
	 */
	private View updateWorryFreePurchase(View convertView, WorryFreePurchaseBean[] worryFreePurchaseBeans) {

		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);

		if (worryFreePurchaseBeans == null || worryFreePurchaseBeans.length == 0) {
			return layout;
		}

		LinearLayout.LayoutParams itemRowsLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The loop body advances i twice more, so each pass fills one row. For seven beans the
		// rows hold indexes 0 to 2, 3 to 5, and 6.
		for (int i = 0; i < worryFreePurchaseBeans.length; i++) {
			LinearLayout line = new LinearLayout(mContext);
			itemRowsLayoutParams.bottomMargin = commonVerticalMargin;
			line.setLayoutParams(itemRowsLayoutParams);
			line.setGravity(Gravity.CENTER_VERTICAL);
			line.setOrientation(LinearLayout.HORIZONTAL);
			addWorryFreePurchaseView(line, worryFreePurchaseBeans[i], commonHorizontalMargin);
			if (++i < worryFreePurchaseBeans.length) {
				addWorryFreePurchaseView(line, worryFreePurchaseBeans[i], commonHorizontalMargin);
			}
			if (++i < worryFreePurchaseBeans.length) {
				addWorryFreePurchaseView(line, worryFreePurchaseBeans[i], commonHorizontalMargin);
			}
			layout.addView(line);
		}
		return layout;
	}

	/**
	 * Inflates one row per location with a check icon for the selected one. Null input returns
	 * null, which getChildView then replaces with an empty view.
	 */
	private View updateUserLocation(View convertView, UserLocationBean[] userLocationBeans) {
		if (userLocationBeans == null) {
			return null;
		}
		LinearLayout rootLayout = (LinearLayout) mInflater.inflate(com.tmall.wireless.search.R.layout.tm_search_filter_user_location_item, null);
		LinearLayout.LayoutParams itemRowsLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < userLocationBeans.length; i++) {
			RelativeLayout line = (RelativeLayout) mInflater.inflate(com.tmall.wireless.search.R.layout.tm_search_filter_user_location_item_iner, null);
			TextView textView = (TextView) line.findViewById(com.tmall.wireless.search.R.id.tm_search_filter_userloc_textview);
			ImageView imageView = (ImageView) line.findViewById(com.tmall.wireless.search.R.id.tm_search_filter_userloc_imageview);

			textView.setText(userLocationBeans[i].userLocName);

			// Leaves 62 dp beside the name for the icon and padding, so long names wrap instead of
			// pushing the icon out.
			textView.setMaxWidth(fragmentWidth - ScreenUtil.dip2px(40 + 22));
			if (userLocationBeans[i].isSelected) {
				imageView.setImageDrawable(mContext.getResources().getDrawable(com.tmall.wireless.search.R.drawable.tm_search_filter_userloc_checked));
			} else {
				imageView.setImageDrawable(mContext.getResources().getDrawable(com.tmall.wireless.search.R.drawable.tm_search_filter_userloc_normal));
			}
			line.setLayoutParams(itemRowsLayoutParams);
			line.setTag(userLocationBeans[i]);

			// Touch feedback: pressing sets a fixed background color, and a cancelled gesture
			// clears it to transparent after 200 ms.
			line.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(final View v, MotionEvent event) {
					switch (event.getAction()) {
					case android.view.MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(0xFFF5F5F5);
						break;
					case android.view.MotionEvent.ACTION_CANCEL:
						Handler hander = new Handler();
						hander.postDelayed(new Runnable() {

							@Override
							public void run() {
								v.setBackgroundColor(Color.TRANSPARENT);
							}
						}, 200);
						break;
					}
					// Returns false so the touch is not consumed and the click listener below
					// still fires.
					return false;
				}
			});
			// Single-choice selection. Tapping a new row selects it, clears every other bean in
			// the model's array, logs the change, stores it for the logged-in user and notifies
			// the trigger.
			line.setOnClickListener(new OnClickListener() {
				private void clearOtherSelection(UserLocationBean userLocationBean) {
					for (UserLocationBean umb : mFilterVMModel.getUserLoc()) {
						if (umb != userLocationBean) {
							umb.isSelected = false;
						}
					}
				}

				@Override
				public void onClick(View view) {
					if (mViewPriceFromEdit != null) {
						mViewPriceFromEdit.clearFocus();
					}
					if (mViewPriceToEdit != null) {
						mViewPriceToEdit.clearFocus();
					}

					UserLocationBean bean = (UserLocationBean) view.getTag();
					// Tapping the row that is already selected returns early, so a selection can
					// only move to another row and never be cleared here.
					if (!bean.isSelected) {
						bean.isSelected = !bean.isSelected;
						clearOtherSelection(bean);
						if (bean.isSelected) {
							utCommitCtrl("Userloc", true, bean.userLocAreaCode);
							imageView.setImageDrawable(mContext.getResources().getDrawable(com.tmall.wireless.search.R.drawable.tm_search_filter_userloc_checked));
						} else {
							utCommitCtrl("Userloc", false, bean.userLocAreaCode);
							imageView.setImageDrawable(mContext.getResources().getDrawable(com.tmall.wireless.search.R.drawable.tm_search_filter_userloc_normal));
						}
					} else {
						return;
					}
					// Saves the user id with the chosen code and name, which lets getLastBean
					// restore this choice for the same user only.
					if (bean.isSelected) {
						if (isLogin()) {
							LoginAdapter mLoginAdapter = (AdapterFactoryLoader.getAdapter(LoginAdapter.class));
							if (mLoginAdapter != null) {
								String userid = mLoginAdapter.getUserId();
								if (!TextUtils.isEmpty(userid)) {
									SharedPreferences.Editor editor = mContext.getSharedPreferences("search", mContext.MODE_PRIVATE).edit();
									editor.putString("userid", userid);
									editor.putString("userloc_code", bean.userLocAreaCode);
									editor.putString("userloc_name", bean.userLocName);
									editor.apply();
								}
							}
						}
					}
					// Fires trigger code 16 with no payload after every change of selection.
					trigger.onTrigger(16, null);
				}
			});
			rootLayout.addView(line);
		}
		return rootLayout;

	}

	/**
	 * Reuses the recycled view as the flow layout when there is one, clearing it first, and adds
	 * at most line * 3 brand tiles. For a cap of 2 rows and 10 brands, 6 tiles are added.
	 */
	private View updateBrand(View chilidView, BrandItemBean[] brandlist, int line) {
		MMFlowLayout flowLayout = null;
		if (chilidView == null) {
			flowLayout = new MMFlowLayout(mContext);
		} else {
			if (chilidView instanceof MMFlowLayout) {
				((MMFlowLayout) chilidView).removeAllViews();
			}
			flowLayout = (MMFlowLayout) chilidView;
		}

		if (brandlist == null || brandlist.length == 0) {
			return flowLayout;
		}

		// Three tiles fit per row, so the row cap becomes an item cap, bounded by the number of
		// brands.
		line = Math.min(brandlist.length, line * 3);

		for (int i = 0; i < line; i++) {
			flowLayout.addView(addBrandView(brandlist[i], brandHorizontalMargin));
		}
		return flowLayout;
	}

	/**
	 * A category child is only filled when the estimated line count is above zero.
	 */
	private boolean hasMembersToShow(CatBean catBean) {
		return catLinesNumberCalculate(catBean) != 0;
	}

	/**
	 * Estimates rows for category and path items. For 4 categories and 2 path items: (4 + 2) / 3 =
	 * 2, then (4 + 2 + 2) / 3 = 2, giving 4. An empty list with no path gives 0, and no list with
	 * one path item gives 1.
	 */
	private int catLinesNumberCalculate(CatBean catBean) {
		int line = 0;
		if (catBean == null || (catBean.catList == null && catBean.selectedCatPath == null)) {
			return line;
		}
		int count = 0;
		if (catBean.catList != null) {
			count += catBean.catList.length;
		}
		line += (count + 2) / 3;
		if (catBean.selectedCatPath != null) {
			count += catBean.selectedCatPath.length;
		}
		count += 2;
		line += count / 3;
		return line;
	}

	/**
	 * Shows the deepest selected path entry highlighted, followed by up to line * 3 category
	 * tiles.
	 */
	private View updateCats(CatBean catBean, int line) {
		MMFlowLayout flowLayout = new MMFlowLayout(mContext);
		flowLayout.setChildrenSpaceing(0, 24);
		if (!hasMembersToShow(catBean)) {
			return flowLayout;
		}

		boolean isShowLine = false;// path是另外一行；

		if (catBean != null) {
			CatItemBean[] pathList = catBean.selectedCatPath;
			if (pathList != null && pathList.length != 0) {
				int linesize = pathList.length;
				// Only the last element of the selected path is shown, as the single highlighted
				// tile.
				flowLayout.addView(addCatView(pathList[linesize - 1], true));
				isShowLine = true;
			}

			CatItemBean[] catList = catBean.catList;
			if (catList != null) {
				line = Math.min(catList.length, line * 3);
				for (int i = 0; i < line; i++) {
					View child = addCatView(catList[i], false);
					// When a path tile is shown, the first category starts a new row, so the path
					// tile sits alone on its line.
					if (isShowLine && i == 0) {
						MMFlowLayout.LayoutParams layoutParams = (MMFlowLayout.LayoutParams) child.getLayoutParams();
						layoutParams.setNewLine(true);
						child.setLayoutParams(layoutParams);
					}
					flowLayout.addView(child);
				}
			}
		}
		return flowLayout;
	}

	/**
	 * Thin divider with no top margin.
	 */
	private View getDividerView() {
		return getDividerView(0.8f, 0, DIVIDER_COLOR);
	}

	/**
	 * Treats the argument as the divider height in dp, with a fixed 5 dp top margin.
	 */
	private View getDividerView(int topMarginDip) {
		return getDividerView(topMarginDip, 5, DIVIDER_COLOR_2);
	}

	/**
	 * Builds a full-width colored View. Both height and top margin are given in dp and converted
	 * with ScreenUtil.dip2px.
	 */
	private View getDividerView(float heightDip, int topMarginDip, int color) {
		View view = new View(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(heightDip));
		layoutParams.topMargin = ScreenUtil.dip2px(topMarginDip);
		view.setLayoutParams(layoutParams);
		view.setBackgroundColor(color);
		return view;
	}

	/**
	 * Category tile sized like the other common tiles. The bean is stored as the tag, and catClick
	 * reads it to decide the new highlight.
	 */
	private View addCatView(CatItemBean catItemBean, boolean isSelected) {
		TextView textView = new TextView(mContext);
		MMFlowLayout.LayoutParams layoutParams = new MMFlowLayout.LayoutParams(commonIconWidth, commonIconHeight);
		layoutParams.leftMargin = commonHorizontalMargin;
		textView.setLayoutParams(layoutParams);
		textView.setGravity(Gravity.CENTER);
		if (isSelected) {
			textView.setTextColor(TEXT_COLOR_SELCTED);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
		} else {
			textView.setTextColor(TEXT_COLOR);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
		}
		textView.setText(catItemBean.catName);
		textView.setMaxLines(2);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		textView.setTag(catItemBean);
		textView.setOnClickListener(catClick);
		return textView;
	}

	/**
	 * Appends one price-range cell to a row: a range label above a share-of-users label. The cell
	 * is highlighted when the model's current price equals this range exactly.
	 */
	private void addPriceView(LinearLayout line, PriceRangeBean bean, int left) {
		// Negative bounds are clamped to zero on the bean itself, so the label and the equality
		// test below both see zero as an open end.
		if (bean.startPrice < 0) {
			bean.startPrice = 0;
		}
		if (bean.endPrice < 0) {
			bean.endPrice = 0;
		}
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = left;
		layout.setLayoutParams(layoutParams);

		// price
		TextView bought = new TextView(mContext);

		LinearLayout.LayoutParams boughtLayoutParams = new LinearLayout.LayoutParams(iconWidth, ScreenUtil.dip2px(26));
		boughtLayoutParams.bottomMargin = 0;
		bought.setLayoutParams(boughtLayoutParams);
		bought.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		// An end of zero or below gives "> start", a start of zero or below gives "< end", and
		// anything else gives "start-end". For example 100 and 0 give "> 100", and 50 and 100 give
		// "50-100".
		if (bean.endPrice <= 0) {
			bought.setText("> " + getUtilStringForDouble(bean.startPrice));
		} else if (bean.startPrice <= 0) {
			bought.setText("< " + getUtilStringForDouble(bean.endPrice));
		} else {
			bought.setText(getUtilStringForDouble(bean.startPrice) + "-" + getUtilStringForDouble(bean.endPrice));
		}
		bought.setMaxLines(2);
		bought.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		bought.setTag(bean);
		layout.addView(bought);

		// percentages
		TextView percent = new TextView(mContext);
		percent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		LinearLayout.LayoutParams percentLayoutParams = new LinearLayout.LayoutParams(iconWidth, ScreenUtil.dip2px(22));
		percentLayoutParams.topMargin = 0;
		percentLayoutParams.bottomMargin = stepMargin;
		percent.setLayoutParams(percentLayoutParams);

		percent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		// The percentage goes through the same integer trimming, so 35.0 is shown as 35 before the
		// percent sign and caption.
		String percentString = String.format("%s%%用户的选择", getUtilStringForDouble(bean.percentage));
		percent.setText(percentString);
		layout.addView(percent);

		layout.setTag(bean);

		PriceBean tPriceBean = mFilterVMModel.getPriceBean();

		// Exact double equality with the model's PriceBean. A selected cell gets the revert
		// listener, so tapping it again clears the price; any other cell gets the select listener.
		if (tPriceBean.startPrice == bean.startPrice && tPriceBean.endPrice == bean.endPrice) {
			layout.setOnClickListener(priceRangeRevertClick);
			percent.setTextColor(TEXT_COLOR_SELCTED);
			bought.setTextColor(TEXT_COLOR_SELCTED);
			bought.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_price_number);
			percent.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_price_persent);
		} else {
			layout.setOnClickListener(priceRangeClick);
			percent.setTextColor(TEXT_COLOR);
			bought.setTextColor(TEXT_COLOR);
			bought.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_price_number);
			percent.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_price_persent);
		}
		line.addView(layout);
	}

	/**
	 * 是不是只是整数/浮点型数据中整数部分
	 */
	private boolean isOnlyIntPart(double price) {
		// Removing every zero makes a whole number end in a bare dot. 12.0 becomes "12." and 10.0
		// becomes "1.", both true, while 12.5 stays "12.5" and 100.05 becomes "1.5", both false.
		String priceText = String.valueOf(price).replace("0", "");
		int dotIndex = priceText.indexOf(".");
		if (dotIndex == -1 || dotIndex == priceText.length() - 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Formats whole values without a fraction, so 12.0 is shown as "12" and 12.5 stays "12.5".
	 * This is the text written into the price fields and used in range labels.
	 */
	String getUtilStringForDouble(double price) {
		if (isOnlyIntPart(price)) {
			return String.valueOf((long) price);
		} else {
			return String.valueOf(price);
		}
	}

	/**
	 * Adds one worry-free-purchase tile to a row. Only the text color and background depend on the
	 * selected flag; the size, padding and margin are the same in both branches.
	 */
	private void addWorryFreePurchaseView(LinearLayout line, WorryFreePurchaseBean bean, int leftMargin) {

		TextView textView = new TextView(mContext);
		textView.setGravity(Gravity.CENTER);
		textView.setText(bean.displayName);
		textView.setMaxLines(2);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		textView.setTag(bean);
		textView.setOnClickListener(freeWorryPurchaseClick);

		if (bean.selected) {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(commonIconWidth, commonIconWidth * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR_SELCTED);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
			line.addView(textView);
		} else {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(commonIconWidth, commonIconWidth * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
			line.addView(textView);
		}

	}

	/**
	 * Adds one promotion tile to a row. It is highlighted when selected; otherwise it may take the
	 * bean's own text color.
	 */
	private void addFilterView(LinearLayout line, FilterInfoItemBean bean, int leftMargin) {

		TextView textView = new TextView(mContext);
		textView.setGravity(Gravity.CENTER);
		textView.setText(bean.displayName);
		textView.setMaxLines(2);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		textView.setTag(bean);
		textView.setOnClickListener(filterClick);
		if (bean.isSelected) {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(commonIconWidth, commonIconWidth * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR_SELCTED);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
			line.addView(textView);
		} else {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(commonIconWidth, commonIconWidth * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR);
			// Color.parseColor throws on text it cannot parse; the catch keeps the default text
			// color in that case.
			if (!TextUtils.isEmpty(bean.textColor)) {
				try {
					textView.setTextColor(Color.parseColor(bean.textColor));
				} catch (Exception e) {

				}
			}
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
			line.addView(textView);
		}
	}

	/**
	 * Builds an icon-font label with the given layout params, string and background, for use
	 * inside a flow layout.
	 */
	private View getMoreView(MMFlowLayout.LayoutParams layoutParams, int textStringId, int drawableId) {
		TMIconFontTextView textView = new TMIconFontTextView(mContext);
		textView.setPadding(0, 6, 0, 0);
		textView.setLayoutParams(layoutParams);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(TEXT_COLOR);
		textView.setBackgroundResource(drawableId);
		textView.setText(mContext.getResources().getString(textStringId));
		textView.setMaxLines(1);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		return textView;
	}

	/**
	 * Property tile with the same size rules as the promotion tiles. The bean is the tag, and
	 * propClick flips its look from the bean's flag.
	 */
	private View addPropView(PropValueBean propValueBean) {
		TextView textView = new TextView(mContext);
		MMFlowLayout.LayoutParams layoutParams = new MMFlowLayout.LayoutParams(commonIconWidth, commonIconWidth * 30 / 94);
		layoutParams.leftMargin = commonHorizontalMargin;
		textView.setLayoutParams(layoutParams);
		textView.setGravity(Gravity.CENTER);
		if (propValueBean.isSelected) {
			textView.setTextColor(TEXT_COLOR_SELCTED);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
		} else {
			textView.setTextColor(TEXT_COLOR);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
		}
		textView.setText(propValueBean.name);
		textView.setMaxLines(2);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		textView.setTag(propValueBean);
		textView.setOnClickListener(propClick);
		return textView;
	}

	/**
	 * Brand tile: a frame holding a name label and a logo image at the same full size. When a logo
	 * URL exists the label is hidden, so only one of the two is visible.
	 */
	private View addBrandView(BrandItemBean brandItemBean, int leftMargin) {
		FrameLayout view = new FrameLayout(mContext);
		MMFlowLayout.LayoutParams viewLayoutParams = new MMFlowLayout.LayoutParams(brandIconWidth, brandIconHeight);
		viewLayoutParams.leftMargin = leftMargin;
		// The bottom margin is half the horizontal gap, so vertical spacing between rows is
		// tighter than horizontal spacing.
		viewLayoutParams.bottomMargin = leftMargin / 2;
		view.setLayoutParams(viewLayoutParams);
		view.setPadding(framePadding, framePadding, framePadding, framePadding);

		if (brandItemBean.isSelected) {
			view.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_brand_bg_highlight);
		} else {
			view.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_brand_bg_normal);
		}

		FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		textLayoutParams.gravity = Gravity.CENTER;
		TextView textView = new TextView(mContext);
		textView.setLayoutParams(textLayoutParams);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(TEXT_COLOR);
		textView.setText(getUtilsBrand(brandItemBean.brandName));
		textView.setMaxLines(2);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		view.addView(textView);

		TMSearchImageView imageView = new TMSearchImageView(mContext);
		imageView.disableDefaultPlaceHold(true);
		imageView.setFadeIn(false);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		imageView.setLayoutParams(textLayoutParams);
		// The image carries its text label as a tag, which lets code that only holds the image
		// find the matching label.
		imageView.setTag(textView);
		imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		// Without a logo URL, no image is requested and the label stays visible as the fallback.
		if (!TextUtils.isEmpty(brandItemBean.logo)) {
			imageView.setImageUrl(brandItemBean.logo);
			textView.setVisibility(View.GONE);
		}
		view.addView(imageView);
		// brandClick reads this BrandTag to get the bean and the two child views.
		view.setTag(new BrandTag(textView, imageView, brandItemBean));
		view.setOnClickListener(brandClick);
		return view;
	}

	/**
	 * Property grid capped at line * 3 values. A null item or empty value list gives an empty flow
	 * layout.
	 */
	private View updateProp(PropItemBean itemBean, int line) {
		MMFlowLayout flowLayout = new MMFlowLayout(mContext);
		flowLayout.setChildrenSpaceing(0, 24);
		if (itemBean == null) {
			return flowLayout;
		}

		PropValueBean[] propValueBeans = itemBean.valueList;
		if (propValueBeans != null && propValueBeans.length != 0) {
			line = Math.min(propValueBeans.length, line * 3);
			for (int i = 0; i < line; i++) {
				flowLayout.addView(addPropView(propValueBeans[i]));
			}
		}

		return flowLayout;
	}

	/**
	 * Shop types in rows of up to three, using the same stepping as the other grids. Null input
	 * gives an empty layout.
	 */
	private View updateShopTypeView(ShopType[] mShopTypes) {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams itemRowsLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		if (mShopTypes == null) {
			return layout;
		}
		for (int i = 0; i < mShopTypes.length; i++) {
			LinearLayout line = new LinearLayout(mContext);
			itemRowsLayoutParams.bottomMargin = commonVerticalMargin;
			line.setLayoutParams(itemRowsLayoutParams);
			line.setGravity(Gravity.CENTER_VERTICAL);
			line.setOrientation(LinearLayout.HORIZONTAL);
			line.setGravity(Gravity.CENTER_VERTICAL);
			addShopTypeView(line, mShopTypes[i], commonHorizontalMargin, commonIconWidth);
			if (++i < mShopTypes.length) {
				addShopTypeView(line, mShopTypes[i], commonHorizontalMargin, commonIconWidth);
			}
			if (++i < mShopTypes.length) {
				addShopTypeView(line, mShopTypes[i], commonHorizontalMargin, commonIconWidth);
			}
			layout.addView(line);
		}
		return layout;
	}

	/**
	 * Tile sized width by width * 30 / 94. For a width of 213 that is 67 px high.
	 */
	private void addShopTypeView(LinearLayout line, ShopType shopType, int leftMargin, int width) {
		TextView textView = new TextView(mContext);
		textView.setGravity(Gravity.CENTER);
		textView.setText(shopType.name);
		textView.setMaxLines(2);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		textView.setTag(shopType);
		textView.setOnClickListener(shopTypeClick);
		if (shopType.isSelected) {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(width, width * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR_SELCTED);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
			line.addView(textView);
		} else {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(width, width * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
			line.addView(textView);
		}
	}

	/**
	 * Promotion items in rows of up to three. Null or empty input gives an empty layout.
	 */
	private View updateFilterInfo(FilterInfoItemBean[] mFilterInfoItemBeans) {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);

		if (mFilterInfoItemBeans == null || mFilterInfoItemBeans.length == 0) {
			return layout;
		}

		LinearLayout.LayoutParams itemRowsLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < mFilterInfoItemBeans.length; i++) {
			LinearLayout line = new LinearLayout(mContext);
			itemRowsLayoutParams.bottomMargin = commonVerticalMargin;
			line.setLayoutParams(itemRowsLayoutParams);
			line.setGravity(Gravity.CENTER_VERTICAL);
			line.setOrientation(LinearLayout.HORIZONTAL);
			addFilterView(line, mFilterInfoItemBeans[i], commonHorizontalMargin);
			if (++i < mFilterInfoItemBeans.length) {
				addFilterView(line, mFilterInfoItemBeans[i], commonHorizontalMargin);
			}
			if (++i < mFilterInfoItemBeans.length) {
				addFilterView(line, mFilterInfoItemBeans[i], commonHorizontalMargin);
			}
			layout.addView(line);
		}
		return layout;

	}

	/**
	 * Place tile whose tag is the plain name string, which locationClick compares against
	 * checkedLocation.
	 */
	private void addLocationView(LinearLayout line, String locationName, int leftMargin) {
		TextView textView = new TextView(mContext);
		textView.setGravity(Gravity.CENTER);
		textView.setText(locationName);
		textView.setMaxLines(2);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		textView.setTag(locationName);
		textView.setOnClickListener(locationClick);
		// Case-insensitive match against the current choice. A null checkedLocation highlights
		// nothing.
		if (locationName.equalsIgnoreCase(checkedLocation)) {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(commonIconWidth, commonIconWidth * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR_SELCTED);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
			line.addView(textView);
		} else {
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(commonIconWidth, commonIconWidth * 30 / 94);
			textLayoutParams.leftMargin = leftMargin;
			textView.setLayoutParams(textLayoutParams);
			textView.setPadding(framePadding, framePadding, framePadding, framePadding);
			textView.setTextColor(TEXT_COLOR);
			textView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
			line.addView(textView);
		}
	}

	/**
	 * For each location group, adds a header with the group name and then rows of up to three
	 * place tiles.
	 */
	private View updateLocation(ArrayList<LocationFilter> list) {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		if (list == null || list.size() == 0) {
			return layout;
		}

		for (int i = 0; i < list.size(); i++) {
			LocationFilter location = list.get(i);
			TextView header = new TextView(mContext);
			LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			headerLayoutParams.bottomMargin = stepMargin;
			headerLayoutParams.leftMargin = defaultMargin;
			header.setLayoutParams(headerLayoutParams);
			header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			header.setTextColor(TEXT_COLOR);
			header.setText(location.name);
			layout.addView(header);
			// The inner index is also advanced twice inside the body, so each pass fills one row
			// of three places.
			for (int j = 0; j < location.locations.size(); j++) {
				LinearLayout.LayoutParams itemRowsLayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				LinearLayout line = new LinearLayout(mContext);
				itemRowsLayoutParams.bottomMargin = commonVerticalMargin;
				line.setLayoutParams(itemRowsLayoutParams);
				line.setGravity(Gravity.CENTER_VERTICAL);
				line.setOrientation(LinearLayout.HORIZONTAL);
				addLocationView(line, location.locations.get(j), commonHorizontalMargin);
				if (++j < location.locations.size()) {
					addLocationView(line, location.locations.get(j), commonHorizontalMargin);
				}
				if (++j < location.locations.size()) {
					addLocationView(line, location.locations.get(j), commonHorizontalMargin);
				}
				layout.addView(line);
			}
		}
		return layout;
	}

	/**
	 * Keeps only the text after the first slash, as long as something follows it. "A/B" becomes
	 * "B", while "A/" and names without a slash are unchanged.
	 */
	private String getUtilsBrand(String text) {
		String result = text;
		if (!TextUtils.isEmpty(result)) {
			int index = result.indexOf("/");
			if (index != -1) {
				if (index < result.length() - 1) {
					result = result.substring(index + 1, result.length());
				}
			}
		}
		return result;
	}

	/**
	 * Tag stored on a brand tile, holding the tile's label, its image and the bean it shows.
	 */
	protected static class BrandTag {
		public TextView textView;
		public ImageView imageView;
		public BrandItemBean brandItemBean;

		public BrandTag(TextView textView, ImageView imageView, BrandItemBean brandItemBean) {
			this.textView = textView;
			this.imageView = imageView;
			this.brandItemBean = brandItemBean;
		}
	}

	/**
	 * Flips the tile's background based on the bean's current flag. The bean is not changed here;
	 * it is passed with trigger code 5.
	 */
	protected View.OnClickListener brandClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			preventInputFromFocus();
			BrandTag tBrandTag = (BrandTag) v.getTag();
			if (!tBrandTag.brandItemBean.isSelected) {
				v.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_brand_bg_highlight);
			} else {
				v.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_brand_bg_normal);
			}
			trigger.onTrigger(5, tBrandTag.brandItemBean);
		}
	};

	/**
	 * Clears focus from both price fields when they exist, so a tap elsewhere in the panel ends
	 * price entry.
	 */
	protected void preventInputFromFocus() {
		if (mViewPriceFromEdit != null) {
			mViewPriceFromEdit.clearFocus();
		}
		if (mViewPriceToEdit != null) {
			mViewPriceToEdit.clearFocus();
		}
	}

	/**
	 * Category tap. The path tile turns normal, a list tile turns highlighted, and the bean is
	 * sent with trigger code 6.
	 */
	protected View.OnClickListener catClick = new OnClickListener() {

		// Compares by reference, so only the exact bean objects held in the model's arrays count
		// as members.
		private boolean isCatSelected(CatItemBean[] catItemBeans, CatItemBean catItemBean) {
			if (catItemBeans == null || catItemBeans.length == 0) {
				return false;
			}
			for (CatItemBean iterator : catItemBeans) {
				if (iterator == catItemBean) {
					return true;
				}
			}
			return false;
		}

		@Override
		public void onClick(View v) {
			preventInputFromFocus();
			if (mFilterVMModel == null) {
				return;
			}
			CatItemBean catItemBean = (CatItemBean) v.getTag();
			TextView childView = (TextView) v;
			// A bean found in neither array leaves the tile's look unchanged, but the trigger
			// still fires.
			if (isCatSelected(mFilterVMModel.getCatBean().selectedCatPath, catItemBean)) {
				childView.setTextColor(TEXT_COLOR);
				childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
			} else if (isCatSelected(mFilterVMModel.getCatBean().catList, catItemBean)) {
				childView.setTextColor(TEXT_COLOR_SELCTED);
				childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
			}
			trigger.onTrigger(6, v.getTag());
		}
	};

	/**
	 * Copies the range into the model price and the two fields. Each setText runs the field's
	 * watcher, which re-reads both fields with savePrice and rebuilds the range rows.
	 */
	protected View.OnClickListener priceRangeClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PriceRangeBean priceRangeBean = (PriceRangeBean) v.getTag();
			PriceBean tPriceBean = mFilterVMModel.getPriceBean();
			// Start is stored before its field is updated, and end after. Because the end is
			// assigned again after the first watcher's savePrice, the range's end wins. A zero
			// bound is written as "0", and the watcher then clears the field.
			tPriceBean.startPrice = priceRangeBean.startPrice;
			mViewPriceFromEdit.setText(getUtilStringForDouble(tPriceBean.startPrice));
			tPriceBean.endPrice = priceRangeBean.endPrice;
			mViewPriceToEdit.setText(getUtilStringForDouble(tPriceBean.endPrice));

			// The logged click id uses the same label rules as the cell.
			String text = "";
			if (priceRangeBean.endPrice <= 0) {
				text = "> " + getUtilStringForDouble(priceRangeBean.startPrice);
			} else if (priceRangeBean.startPrice <= 0) {
				text = "< " + getUtilStringForDouble(priceRangeBean.endPrice);
			} else {
				text = getUtilStringForDouble(priceRangeBean.startPrice) + "-" + getUtilStringForDouble(priceRangeBean.endPrice);
			}
			utCommitCtrl("Price", true, text);
			trigger.onTrigger(8, null);
		}
	};

	/**
	 * Flips the property tile's look based on the bean's current flag, then sends the bean with
	 * trigger code 7. The bean itself is not changed here.
	 */
	protected View.OnClickListener propClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			preventInputFromFocus();
			PropValueBean propValueBean = (PropValueBean) v.getTag();
			TextView childView = (TextView) v;
			if (propValueBean.isSelected) {
				childView.setTextColor(TEXT_COLOR);
				childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
			} else {
				childView.setTextColor(TEXT_COLOR_SELCTED);
				childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
			}
			trigger.onTrigger(7, v.getTag());
		}
	};

	/**
	 * Flips the shop-type tile when the tag holds a bean, and always sends the tag with trigger
	 * code 11.
	 */
	protected View.OnClickListener shopTypeClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			TextView childView = (TextView) view;
			ShopType shopType = (ShopType) childView.getTag();
			if (shopType != null) {
				if (shopType.isSelected) {
					childView.setTextColor(TEXT_COLOR);
					childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
				} else {
					childView.setTextColor(TEXT_COLOR_SELCTED);
					childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
				}
			}
			trigger.onTrigger(11, view.getTag());
		}
	};

	/**
	 * Same pattern for worry-free-purchase tiles, reading the selected flag and sending trigger
	 * code 12.
	 */
	protected View.OnClickListener freeWorryPurchaseClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			preventInputFromFocus();
			WorryFreePurchaseBean worryFreePurceBean = (WorryFreePurchaseBean) view.getTag();
			if (worryFreePurceBean != null) {
				TextView childView = (TextView) view;
				if (worryFreePurceBean.selected) {
					childView.setTextColor(TEXT_COLOR);
					childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
				} else {
					childView.setTextColor(TEXT_COLOR_SELCTED);
					childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
				}
			}

			trigger.onTrigger(12, view.getTag());
		}
	};

	/**
	 * Same pattern for promotion tiles, reading isSelected and sending trigger code 10.
	 */
	protected View.OnClickListener filterClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			preventInputFromFocus();
			FilterInfoItemBean filterInfoItemBean = (FilterInfoItemBean) view.getTag();
			if (filterInfoItemBean != null) {
				TextView childView = (TextView) view;
				if (filterInfoItemBean.isSelected) {
					childView.setTextColor(TEXT_COLOR);
					childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
				} else {
					childView.setTextColor(TEXT_COLOR_SELCTED);
					childView.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
				}
			}

			trigger.onTrigger(10, view.getTag());
		}
	};

	/**
	 * Tapping the highlighted range clears both fields. Their watchers then store zero bounds in
	 * the model and rebuild the rows, before trigger code 8 fires.
	 */
	protected View.OnClickListener priceRangeRevertClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PriceRangeBean priceRangeBean = (PriceRangeBean) v.getTag();
			// Empty text parses to 0 in formatStringToDouble, which means no bound.
			mViewPriceFromEdit.setText("");
			mViewPriceToEdit.setText("");
			String text = "";
			if (priceRangeBean.endPrice <= 0) {
				text = "> " + getUtilStringForDouble(priceRangeBean.startPrice);
			} else if (priceRangeBean.startPrice <= 0) {
				text = "< " + getUtilStringForDouble(priceRangeBean.endPrice);
			} else {
				text = getUtilStringForDouble(priceRangeBean.startPrice) + "-" + getUtilStringForDouble(priceRangeBean.endPrice);
			}
			utCommitCtrl("Price", false, text);
			trigger.onTrigger(8, null);
		}
	};

	/**
	 * Toggles the place choice held in checkedLocation, updates the tapped tile and fires trigger
	 * code 9 with no payload.
	 */
	protected View.OnClickListener locationClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			preventInputFromFocus();
			String tag = (String) v.getTag();
			// Tapping the current choice clears it to null. Any other place replaces the choice,
			// but other tiles keep their look until the list is rebuilt.
			if (tag != null && tag.equalsIgnoreCase(checkedLocation)) {
				checkedLocation = null;
				TextView child = (TextView) v;
				child.setTextColor(TEXT_COLOR);
				child.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_normal_cat_bg);
				utCommitCtrl("Location", false, tag);
			} else {
				checkedLocation = tag;
				TextView child = (TextView) v;
				child.setTextColor(TEXT_COLOR_SELCTED);
				child.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_filter_highlight_cat_bg);
				utCommitCtrl("Location", true, tag);
			}
			trigger.onTrigger(9, null);
		}
	};

	/**
	 * Rebuilds the price-range rows below the first child of the root layout, using the same
	 * three-per-row stepping as the other grids.
	 */
	void resetPriceLine(LinearLayout rootLayout, PriceBean priceBean) {
		// Removes every child after the first, so the inflated header and its fields survive while
		// old range rows are dropped.
		rootLayout.removeViews(1, rootLayout.getChildCount() - 1);
		LinearLayout.LayoutParams itemRowsLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		if (priceBean.pricerange_list == null) {
			return;
		}
		// The first cell of a row takes the outer margin and the next two take the inner step
		// margin, which matches the three-cell width set in the constructor.
		for (int i = 0; i < priceBean.pricerange_list.length; i++) {
			LinearLayout line = new LinearLayout(mContext);
			itemRowsLayoutParams.bottomMargin = stepMargin;
			line.setLayoutParams(itemRowsLayoutParams);
			line.setGravity(Gravity.CENTER_VERTICAL);
			line.setOrientation(LinearLayout.HORIZONTAL);
			// addPriceView reads the model's PriceBean to choose each cell's highlight, so rows
			// rebuilt after an edit reflect the typed bounds.
			addPriceView(line, priceBean.pricerange_list[i], defaultMargin);
			if (++i < priceBean.pricerange_list.length) {
				addPriceView(line, priceBean.pricerange_list[i], stepMargin);
			}
			if (++i < priceBean.pricerange_list.length) {
				addPriceView(line, priceBean.pricerange_list[i], stepMargin);
			}
			rootLayout.addView(line);
		}
	}

	/**
	 * Builds the price child only once and keeps it in priceView. Listeners and the model's price
	 * are bound at that point, and later binds reuse the same view.
	 */
	private View updatePriceView(PriceBean priceBean) {
		if (priceView == null) {
			priceView = (LinearLayout) mInflater.inflate(com.tmall.wireless.search.R.layout.tm_search_view_search_price_filter_new, null);
			LinearLayout rootLayout = (LinearLayout) priceView;

			// Range rows are added before the field references are stored, so any range click
			// needs the later assignments to have run.
			resetPriceLine(rootLayout, priceBean);
			final EditText priceFromEdit = (EditText) priceView.findViewById(com.tmall.wireless.search.R.id.price_from);
			final EditText priceToEdit = (EditText) priceView.findViewById(com.tmall.wireless.search.R.id.price_to);

			mViewPriceFromEdit = priceFromEdit;
			mViewPriceToEdit = priceToEdit;

			// On touch-down, drops focus from the whole price view, replaces any pending focus
			// request, and schedules a focus request for the touched field 500 ms later.
			OnTouchListener onTouchListener = new OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (priceView != null) {
							priceView.clearFocus();
						}
						// Only the newest touch keeps a pending request, so fast taps on both
						// fields end with focus on the last one.
						if (mHandler.hasMessages(REQUEST_FOUCS)) {
							mHandler.removeMessages(REQUEST_FOUCS);
						}
						Message message = Message.obtain();
						message.what = REQUEST_FOUCS;
						message.obj = view;
						// The field travels as the message object, and FilterHandler casts it back
						// to an EditText.
						mHandler.sendMessageDelayed(message, 500);
						// Clears FLAG_ALT_FOCUSABLE_IM from the activity window; when set, that
						// flag inverts how the window interacts with the input method.
						mContext.getWindow().clearFlags(
								WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					}
					return false;
				}

			};

			priceFromEdit.setOnTouchListener(onTouchListener);
			priceToEdit.setOnTouchListener(onTouchListener);

			// A start of zero or below and an end of exactly zero show as empty fields.
			if (priceBean.startPrice <= 0) {
				priceFromEdit.setText("");
			} else {
				priceFromEdit.setText(getUtilStringForDouble(priceBean.startPrice));
			}

			if (priceBean.endPrice == 0) {
				priceToEdit.setText("");
			} else {
				priceToEdit.setText(getUtilStringForDouble(priceBean.endPrice));
			}

			// Enter on key-up in either field fires trigger code 4. Returning false lets the field
			// handle the key as usual.
			OnKeyListener onKeyListener = new OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
						if (trigger != null) {
							trigger.onTrigger(4, null);
						}
					}
					return false;
				}
			};

			priceFromEdit.setOnKeyListener(onKeyListener);
			priceToEdit.setOnKeyListener(onKeyListener);
			// After each edit the field clears a lone "0", stores both fields into the model and
			// rebuilds the range highlights.
			priceFromEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Setting the text here runs this watcher again with an empty field, which
					// then saves 0 as the start.
					if ("0".equalsIgnoreCase(priceFromEdit.getText().toString())) {
						priceFromEdit.setText("");
					}
					// Both fields are read, so the model always holds the pair currently shown on
					// screen.
					savePrice();
					PriceBean tPriceBean = mFilterVMModel.getPriceBean();
					resetPriceLine((LinearLayout) priceView, tPriceBean);
				}
			});
			priceToEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if ("0".equalsIgnoreCase(priceToEdit.getText().toString())) {
						priceToEdit.setText("");
					}
					savePrice();
					PriceBean tPriceBean = mFilterVMModel.getPriceBean();
					resetPriceLine((LinearLayout) priceView, tPriceBean);
				}
			});
			// The divider is added here once, which is why getChildView skips the price child when
			// it appends dividers.
			View dividerView = getDividerView(0.8f, 3, DIVIDER_COLOR_2);
			((ViewGroup) priceView).addView(dividerView);

		}

		return priceView;
	}

	/**
	 * Parses a price field. Empty or unparsable text gives 0, so "12.5" becomes 12.5 while "" and
	 * "abc" both become 0.
	 */
	private double formatStringToDouble(String text) {
		double result = 0;
		try {
			if (!TextUtils.isEmpty(text)) {
				result = Double.parseDouble(text);
			}
		} catch (NumberFormatException e) {

		}
		return result;
	}

	/**
	 * The child count comes from the module. Each builder puts the module's whole grid into a
	 * single view.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return mFilterModuleManager.getModuleByIndex(groupPosition).childCount;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mFilterModuleManager.getModuleByIndex(groupPosition);
	}

	/**
	 * One group per module known to the manager.
	 */
	@Override
	public int getGroupCount() {
		return mFilterModuleManager.getModulesCount();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * All group headers share one layout, so one view type covers them.
	 */
	@Override
	public int getGroupType(int groupPosition) {
		return 0;
	}

	@Override
	public int getGroupTypeCount() {
		return 1;
	}

	/**
	 * Binds a header from the module type. The location header opens a separate picker, modules
	 * with minShowLines above zero fold their grid in place, and the others ask the trigger to
	 * expand or collapse the list group.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		View view = convertView;
		// Holder pattern: the child views are looked up once per inflated header and reused
		// through the tag.
		if (view == null) {
			holder = new GroupViewHolder();
			mInflater = LayoutInflater.from(mContext);
			view = mInflater.inflate(com.tmall.wireless.search.R.layout.tm_search_filter_item_new, null);
			holder.nameView = (TextView) view.findViewById(com.tmall.wireless.search.R.id.name);
			holder.iconView = (CSImageView) view.findViewById(com.tmall.wireless.search.R.id.img);
			holder.titleView = (TextView) view.findViewById(com.tmall.wireless.search.R.id.name_title);
			((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams()).leftMargin = commonHorizontalMargin;
			holder.groupItemView = view.findViewById(com.tmall.wireless.search.R.id.groupItem);
			holder.groupItemView.setVisibility(View.VISIBLE);
			holder.arrowView = (ImageView) view.findViewById(com.tmall.wireless.search.R.id.filter_expand_arrow);
			holder.arrowView.setVisibility(View.VISIBLE);
			holder.rightArrowView = (ImageView) view.findViewById(com.tmall.wireless.search.R.id.filter_expand_arrow_to_right);
			holder.rightArrowView.setVisibility(View.GONE);
			((RelativeLayout.LayoutParams) holder.arrowView.getLayoutParams()).rightMargin = commonHorizontalMargin;
			view.setTag(holder);
		} else {
			holder = (GroupViewHolder) view.getTag();
		}

		FilterModuleManager.FilterGroup moduleBean = mFilterModuleManager.getModuleByIndex(groupPosition);
		// The location header shows the chosen place, or the all-regions text when none is chosen.
		if (moduleBean.type == GroupModuleType.LOCATION_FILTER) {
			if (TextUtils.isEmpty(checkedLocation)) {
				holder.titleView.setText("所有地区");
				holder.titleView.setVisibility(View.VISIBLE);
			} else {
				holder.titleView.setText(checkedLocation);
				holder.titleView.setVisibility(View.VISIBLE);
			}
		} else if (moduleBean.type == GroupModuleType.USER_LOCATION) {
			// Restores the stored location as the selection before reading it, so the header title
			// matches the user's last choice.
			prevSetToUserLocation(mFilterVMModel.getUserLoc());
			String userLoc = getUserLocation();
			if (TextUtils.isEmpty(userLoc)) {
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.titleView.setText(userLoc);
				holder.titleView.setVisibility(View.VISIBLE);
			}
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		// Both arrows are hidden first, and each branch below shows only the one it needs.
		holder.arrowView.setVisibility(View.GONE);
		holder.rightArrowView.setVisibility(View.GONE);

		// Location header: the right arrow is shown and a tap sends the current choice with
		// trigger code 114.
		if (moduleBean.type == GroupModuleType.LOCATION_FILTER) {
			holder.rightArrowView.setVisibility(View.VISIBLE);
			holder.nameView.setText(moduleBean.nikName);
			holder.arrowView.setVisibility(View.GONE);

			// A new listener is set on every bind, so it always reads checkedLocation at the time
			// of the tap.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (trigger != null) {
						trigger.onTrigger(114, checkedLocation);
					}
				}
			});
		} else {
			// A positive minShowLines means the grid folds itself: isExpand chooses between the
			// capped and full row counts in getChildView.
			if (moduleBean.minShowLines > 0) {
				holder.module = moduleBean;
				boolean isClickAble = holder.module.isExpand;
				// Only the worry-free-purchase header can show an image in place of its name, and
				// only when nikNameImage is not empty.
				if (moduleBean.type == GroupModuleType.WORRY_FREE_PURCHASE_FILTER) {
					if (!TextUtils.isEmpty(moduleBean.nikNameImage)) {
						// Loads the image at DECI by DECI pixels into the header's icon view.
						ImageLoader2.loadImage(mContext, holder.iconView, moduleBean.nikNameImage, DECI, DECI);
						holder.iconView.setVisibility(View.VISIBLE);
						holder.nameView.setVisibility(View.GONE);
					} else {
						holder.nameView.setText(moduleBean.nikName);
						holder.iconView.setVisibility(View.GONE);
						holder.nameView.setVisibility(View.VISIBLE);
					}
				} else {
					holder.nameView.setText(moduleBean.nikName);
					holder.iconView.setVisibility(View.GONE);
					holder.nameView.setVisibility(View.VISIBLE);
				}
				// Up arrow when the grid is unfolded, down arrow when it is folded.
				if (isClickAble) {
					holder.arrowView.setImageResource(com.tmall.wireless.search.R.drawable.tm_search_filter_icon_up);
				} else {
					holder.arrowView.setImageResource(com.tmall.wireless.search.R.drawable.tm_search_filter_icon_down);
				}
				if (moduleBean.isShowArrow) {
					holder.arrowView.setVisibility(View.VISIBLE);
					// Header tap for a self-folding grid: clears price focus, flips isExpand, logs
					// the change, and redraws so getChildView applies the new row cap.
					view.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							GroupViewHolder groupViewHolder = (GroupViewHolder) view.getTag();
							if (mViewPriceFromEdit != null) {
								mViewPriceFromEdit.clearFocus();
							}
							if (mViewPriceToEdit != null) {
								mViewPriceToEdit.clearFocus();
							}
							// The module is read from the holder, which was updated on this bind,
							// so the tap flips the module currently shown in this recycled header.
							groupViewHolder.module.isExpand = !groupViewHolder.module.isExpand;
							if (groupViewHolder.module.isExpand) {
								utCommitCtrl(mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "UnFold", -1);
							} else {
								utCommitCtrl(mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "Fold", -1);
							}
							// A full refresh is needed because the row cap is only applied when
							// child views are rebuilt.
							notifyDataSetChanged();
						}
					});
				} else {
					holder.arrowView.setVisibility(View.GONE);
					view.setOnClickListener(null);
				}
			} else {
				// For list-driven groups, isExpand mirrors the list's own expanded state on every
				// bind.
				holder.module = moduleBean;
				// Keeping this in sync lets the click handler below tell whether to ask for expand
				// or collapse.
				holder.module.isExpand = isExpanded;
				holder.nameView.setText(moduleBean.nikName);
				if (isExpanded) {
					holder.arrowView.setImageResource(com.tmall.wireless.search.R.drawable.tm_search_filter_icon_up);
				} else {
					holder.arrowView.setImageResource(com.tmall.wireless.search.R.drawable.tm_search_filter_icon_down);
				}
				if (moduleBean.isShowArrow) {
					holder.arrowView.setVisibility(View.VISIBLE);
					view.setClickable(false);
					// Header tap for a list-driven group: flips isExpand, logs it with the
					// property id, and asks the trigger to expand (code 112) or collapse (code
					// 113) the group at the module's index.
					view.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if (mViewPriceFromEdit != null) {
								mViewPriceFromEdit.clearFocus();
							}
							if (mViewPriceToEdit != null) {
								mViewPriceToEdit.clearFocus();
							}
							GroupViewHolder groupViewHolder = (GroupViewHolder) view.getTag();
							// Only property modules yield an id; other modules give -1, which
							// leaves click_id out of the logged event.
							long bizId = extractBizId(groupViewHolder.module.data);
							groupViewHolder.module.isExpand = !groupViewHolder.module.isExpand;
							if (groupViewHolder.module.isExpand) {
								utCommitCtrl(mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "UnFold", bizId);
								// The group index is looked up from the module object, which stays
								// correct when this header view has been recycled to another
								// position.
								trigger.onTrigger(112, mFilterModuleManager.getModuleIndex(groupViewHolder.module));
							} else {
								utCommitCtrl(mFilterModuleManager.nameToUtName(groupViewHolder.module.name), "Fold", bizId);
								trigger.onTrigger(113, mFilterModuleManager.getModuleIndex(groupViewHolder.module));
							}
						}
					});
				} else {
					holder.arrowView.setVisibility(View.GONE);
					view.setOnClickListener(null);
				}
			}
		}

		// 视图从窗口移除时清除其内部焦点
		view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {

			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// findFocus covers the view itself and all its descendants, so focus inside a
				// detached header is dropped.
				View view = v.findFocus();
				if (view != null) {
					view.clearFocus();
				}
				// The listener unregisters itself, so it runs at most once for each registration.
				v.removeOnAttachStateChangeListener(this);
			}
		});
		return view;
	}

	/**
	 * Cached header child views plus the module bound last, which header click handlers read back
	 * through the view's tag.
	 */
	class GroupViewHolder {
		TextView nameView;
		CSImageView iconView;
		TextView titleView;
		ImageView arrowView;
		ImageView rightArrowView;
		View groupItemView;
		FilterModuleManager.FilterGroup module;
	}

	/*
	 * 提取bizId
	 */
	long extractBizId(Object data) {
		// Returns the property id when the module data is a PropItemBean, and -1 otherwise.
		if (data instanceof PropItemBean) {
			PropItemBean propItemBean = (PropItemBean) data;
			return propItemBean.id;
		}
		return -1;
	}

	/**
	 * Returns the name of the first selected user location, or null when the array is null or
	 * nothing is selected.
	 */
	private String getUserLocation() {
		String userLoc = null;
		if (mFilterVMModel.getUserLoc() != null) {
			for (UserLocationBean userLocationBean : mFilterVMModel.getUserLoc()) {
				if (userLocationBean.isSelected) {
					return userLocationBean.userLocName;
				}
			}
		}
		return userLoc;
	}

	/**
	 * Ids are plain positions, as returned by getGroupId and getChildId.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * 保存价格区间信息
	 */
	void savePrice() {
		// Copies both fields into the model's PriceBean as parsed doubles. Nothing changes when
		// either field has not been built yet or the model has no PriceBean.
		if (mViewPriceFromEdit != null && mViewPriceToEdit != null) {
			double startPrice = formatStringToDouble(mViewPriceFromEdit.getText().toString());
			double endPrice = formatStringToDouble(mViewPriceToEdit.getText().toString());
			PriceBean tPriceBean = mFilterVMModel.getPriceBean();
			if (tPriceBean == null) {
				return;
			}
			tPriceBean.startPrice = startPrice;
			tPriceBean.endPrice = endPrice;
		}
	}

	/**
	 * 异常数据修正
	 */
	public boolean checkPriceInputValid() {
		// Stores the fields first, then orders the bounds. A start of 200 and end of 100 become
		// 100 and 200, while an end of 0 stays an open upper bound and is not swapped. The method
		// always returns true.
		savePrice();
		PriceBean tPriceBean = mFilterVMModel.getPriceBean();
		if (tPriceBean != null) {
			if (tPriceBean.startPrice > tPriceBean.endPrice && tPriceBean.endPrice > 0) {
				double tmp = tPriceBean.startPrice;
				tPriceBean.startPrice = tPriceBean.endPrice;
				tPriceBean.endPrice = tmp;
			}
		}
		return true;
	}

	/**
	 * Sends a SiftConfirm click event named from the control and state, for example
	 * "Location_selected". The model's rn value is passed along, and click_id is attached only
	 * when the id is not empty.
	 */
	public void utCommitCtrl(String ctrlName, boolean isSelected, String clickId) {
		SearchUserTrack.commitClickEventWithBiz("SiftConfirm", String.format("%s_%s", ctrlName, isSelected ? "selected" : "unselected"), mFilterVMModel.getRn(),
				TextUtils.isEmpty(clickId) ? null : UtParams.create().putUt("click_id", clickId));
	}

	/**
	 * Same event for fold changes, named like "Name_UnFold". The click_id parameter is left out
	 * when bizId is -1.
	 */
	public void utCommitCtrl(String ctrlName, String unfoldFold, long bizId) {
		SearchUserTrack.commitClickEventWithBiz("SiftConfirm", String.format("%s_%s", ctrlName, unfoldFold), mFilterVMModel.getRn(),
				bizId == -1 ? null : UtParams.create().putUt("click_id", bizId));

	}
}
