/*
 * Builds and drives the main item detail screen, a vertical pager with a list of detail components
 * on page 0 and a bottom description container on page 1. The helper listeners in this package
 * read and write its package-private fields: the pager, action bar, video controller, go-top
 * button and scrollToTopPending flag. The expected order is to construct, call
 * registerActionBarReference, then buildMainFrame, then refreshLayout and initMainBottomViews once
 * data exists. stop and resume follow the host lifecycle, and destroy releases the views and
 * unregisters from the event bus.
 */
package com.taobao.ju.android.detail.helper;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.taobao.android.detail.kit.view.adapter.main.DetailMainViewAdapter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.adapter.ViewListPagerAdapter;
import com.taobao.ju.android.detail.video.ListVideoController;
import com.taobao.ju.android.detail.widget.DetailBottomView;
import com.taobao.ju.android.detail.widget.DetailListView;
import com.taobao.ju.android.detail.widget.viewpager.VerticalViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class DetailMainPage implements EventSubscriber, IDetailPage {

	public static final String TAG = "DetailMainPage";
	public static final String PAGENAME = "Page_Detail";
	VerticalViewPager viewPager;
	ActionBarHelper actionBar;
	private DetailListView listView;
	private FrameLayout bottomContainer;
	private DetailBottomView bottomView;
	ListVideoController videoManager;
	Button goTopButton;
	/**
	 * Set by BackToTopClickListener and consumed by MainPageChangeListener when page 0 is
	 * selected, so the list jumps to its first row only after a back-to-top click.
	 */
	boolean scrollToTopPending = false;
	private ViewGroup container;
	ItemDetailActivity activity;
	private DetailMainViewAdapter adapter;
	private MainStructure structure;
	/**
	 * Views whose window tokens destroy reports to the input method manager; buildMainFrame fills
	 * it.
	 */
	private ArrayList<View> windowViews = new ArrayList<View>();

	public DetailMainPage(ItemDetailActivity activity, ViewGroup parent) {
		this.container = parent;
		this.activity = activity;
		adapter = new DetailMainViewAdapter(this.activity);
		EventBus mDetailEventBus = EventCenter.getInstance(this.activity);
		// Registration is skipped if the activity has no bus; destroy unregisters the same two
		// ids, and handleEvent dispatches them.
		if (mDetailEventBus != null) {
			// 20017: show page, 20018: hide page
			mDetailEventBus.register(20017, this);
			mDetailEventBus.register(20018, this);
		}
	}

	public void buildMainFrame() {
		viewPager = (VerticalViewPager) View.inflate(activity, R.layout.jhs_detail_main, null);
		// actionBar must already be set through registerActionBarReference, because its height is
		// read here without a null check.
		viewPager.setMarginTopHeight(actionBar.getHeight());

		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		
		/*
		 * detail main body
		 */
		listView = (DetailListView) View.inflate(activity, R.layout.jhs_detail_main_top, null);
		listView.setDivider(null);
		listView.setDividerHeight(0);
		// scrollListener is a field initializer, so it is already set when this runs even though
		// it is declared at the end of the class.
		listView.setOnScrollYDistanceChangeListener(scrollListener);
		
		/*
		 * JU bottom desc
		 */
		bottomContainer = (FrameLayout) View.inflate(activity, R.layout.jhs_detail_main_down, null);
		videoManager = new ListVideoController();
		
		goTopButton = (Button) bottomContainer.findViewById(R.id.detail_main_bottom_gotop);
		goTopButton.setBackgroundResource(R.drawable.jhs_detail_main_desc_gotop);
		goTopButton.setOnClickListener(new BackToTopClickListener(this));
		
		
		// The insertion order fixes the page indices: the list is page 0 and the bottom container
		// is page 1, which MainPageChangeListener and goToCommentPage rely on.
		ArrayList<View> pages = new ArrayList<View>();
		pages.add(listView);
		pages.add(bottomContainer);
		ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		container.addView(viewPager);
		
		windowViews.add(viewPager);
		windowViews.add(listView);
		windowViews.add(bottomContainer);
	}

	private void refreshContents() {
		// Binds only when a structure with contents exists, and the adapter is set on the list
		// again on every call.
		if (structure != null && structure.contents != null) {
			if (adapter != null) {
				adapter.setDataSource(structure.contents);
				listView.setAdapter(adapter);
			}
		}
	}

	public void registerActionBarReference(ActionBarHelper actionbar) {
		actionBar = actionbar;
	}

	void setActionBarImageAlpha(final float value) {
		if (actionBar != null) {
			actionBar.getLeft().setImageAlpha(value);
			actionBar.getRight().setImageAlpha(value);
			actionBar.getRight2().setImageAlpha(value);
		}
	}

	public void renderActionBarAlpha() {
		// Transparent background with icons at 0.8; renderActionBarSolid is the opposite end, with
		// an opaque background and icon alpha 0.
		setActionBarBackgroundAlpha(0);
		setActionBarImageAlpha(0.8f);
	}

	public void renderActionBarSolid() {
		setActionBarBackgroundAlpha(255);
		setActionBarImageAlpha(0f);
	}

	void setActionBarBackgroundAlpha(int alpha) {
		if (actionBar != null) {
			// Only the low 8 bits are kept and used as alpha over white, so 128 becomes
			// 0x80FFFFFF; the bottom divider shows only when fully opaque.
			alpha = alpha & 0xFF;
			actionBar.setBackgroundColor((alpha << 24) | 0x00ffffff);
			if (alpha == 255)
				actionBar.setBottomDividerVisible(View.VISIBLE);
			else
				actionBar.setBottomDividerVisible(View.GONE);
		}
	}

	public void initMainBottomViews() {
		// Needs buildMainFrame for bottomContainer and a structure with a nodeBundleWrapper from
		// refreshLayout, otherwise it does nothing; every call adds another DetailBottomView,
		// which resetView removes.
		if (structure == null || structure.nodeBundleWrapper == null)
			return;

		bottomView = new DetailBottomView(activity, activity.getSupportFragmentManager());
		bottomContainer.addView(bottomView);
		bottomView.setViewVideoManager(videoManager);
		bottomView.setDetailViewPagerAdapter(structure.nodeBundleWrapper);
	}

	public void stop() {
		// Pauses every component holder, then drops the go-top background so its drawable can be
		// freed; resume reloads it from resources.
		if (adapter != null && adapter.getComponentList() != null) {
			for (DetailViewHolder h : adapter.getComponentList()) {
				h.onPause(true, true);
			}
		}

		if (goTopButton != null) {
			goTopButton.setBackgroundDrawable(null);
			LogUtil2.Logd(TAG, "remove MainBottomGoTop button's backgroud drawable from mem.");
		}
	}

	public void resume() {
		if (adapter != null && adapter.getComponentList() != null) {
			for (DetailViewHolder h : adapter.getComponentList()) {
				h.onResume();
			}
		}

		if (goTopButton != null) {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.jhs_detail_main_desc_gotop);
			goTopButton.setBackgroundDrawable(drawable);
			LogUtil2.Logd(TAG, "set and load MainBottomGoTop button's backgroud from disk.");
		}
	}

	/**
	 * 销毁本地持有的组件
	 */
	public void destroy() {
		if (adapter != null)
			this.adapter.destroy();

		if (container != null) {
			// Only the container's first child is inspected, and only if it is the pager.
			View v = container.getChildAt(0);
			if (v instanceof VerticalViewPager) {
				for (int i = 0; i < ((VerticalViewPager) v).getChildCount(); i++) {
					View item = ((VerticalViewPager) v).getChildAt(i);
					if (item != null && item instanceof DetailListView) {
						((DetailListView) item).destroy();
					}
				}
				((VerticalViewPager) v).setOnPageChangeListener(null);
				((VerticalViewPager) v).setAdapter(null);
			}

		}

		if (windowViews != null && !windowViews.isEmpty()) {
			// Calls InputMethodManager.windowDismissed reflectively for each tracked view's window
			// token and finally with null; any exception is logged, and the list is cleared either
			// way, so a second destroy skips this block.
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			try {
				@SuppressWarnings("rawtypes")
				Class c = Class.forName("android.view.inputmethod.InputMethodManager");
				@SuppressWarnings({ "unchecked", "rawtypes" })
				Method m = c.getDeclaredMethod("windowDismissed", IBinder.class);
				for (View v : windowViews) {
					m.invoke(manager, v.getWindowToken());
				}
				m.invoke(manager, new Object[] { null });
			} catch (Exception ex) {
				LogUtil2.printStackTrace(ex);
			}
			windowViews.clear();
		}

		EventBus mDetailEventBus = EventCenter.getInstance(activity);
		if (mDetailEventBus != null) {
			mDetailEventBus.unregister(20017, this);
			mDetailEventBus.unregister(20018, this);
		}
	}

	public void refreshLayout(MainStructure mainStruct) {
		try {
			// Throwables from binding are logged, not thrown; a null argument keeps the current
			// structure.
			if (mainStruct != null) {
				structure = mainStruct;
				refreshContents();
			}
		} catch (Throwable ex) {
			LogUtil2.printStackTrace(ex);
		}
	}

	@Override
	public String getPageName() {
		return PAGENAME;
	}

	@Override
	public void show() {
		if (container != null) {
			container.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hide() {
		if (container != null) {
			container.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onPageBack() {
		return true;
	}

	@Override
	public EventResult handleEvent(Event event) {
		// Returns SUCCESS for the two registered ids after showing or hiding the container; a null
		// event or any other id gives FAILURE.
		DetailResult result = null;
		if (event == null) {
			result = DetailResult.FAILURE;
		} else {
			switch (event.getEventId()) {
			case 20017:
				show();
				result = DetailResult.SUCCESS;
				break;
			case 20018:
				hide();
				result = DetailResult.SUCCESS;
				break;
			default:
				result = DetailResult.FAILURE;
				break;
			}
		}
		return result;
	}

	@Override
	public ThreadMode getThreadMode() {
		// Events arrive on the main thread, which handleEvent needs because it changes view
		// visibility.
		return ThreadMode.MainThread;
	}

	public void goToCommentPage(Object object) {
		// Requires initMainBottomViews to have created bottomView; after resetView it is null
		// until that runs again.
		viewPager.setCurrentItem(1);
		bottomView.goToCommentTab(object);
	}

	public void resetView() {
		// 重置滚动位置
		if (listView != null) {
			viewPager.setCurrentItem(0);
			listView.scrollTo(0, 0);
		}
		// Walks backward so a removal doesn't shift the indices still to be checked, removing
		// every DetailBottomView; bottomView is then cleared so initMainBottomViews can add a
		// fresh one.
		for (int i = bottomContainer.getChildCount() - 1; i >= 0; i--) {
			if (bottomContainer.getChildAt(i) instanceof DetailBottomView)
				bottomContainer.removeViewAt(i);
		}
		bottomView = null;
	}

	/**
	 * 导航栏渐变监听
	 */
	private DetailListView.OnScrollYDistanceChangeListener scrollListener = new ScrollYListener(this);
}
