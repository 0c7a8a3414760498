/*
 * A container component that builds, attaches and tracks child components from its DO's subViews
 * list. Children are created through WeAppComponentFactory and attached to the native view
 * according to the parent's type, or posted to the UI thread through the engine's message center.
 * They are then recorded in subViews, which refresh, refreshView and destroy walk. Init adds
 * children, runs the foreach renderer and, when the DO has paging APIs, registers for paging
 * callbacks. Later pages are built by running addChildren again, which skips DOs already loaded.
 */
package com.taobao.weapp.component;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.data.WeAppPagingApiManager;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.render.WeAppForeachRenderer;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeAppContainer extends WeAppComponent implements WeAppPagingApiManager.PagingViewRequestListener {

	/**
	 * Components that addSubview accepted, in creation order; created lazily and emptied by
	 * destroySubviews.
	 */
	public List<WeAppComponent> subViews;
	public WeAppForeachRenderer mForeachManager;
	/**
	 * Set once children have been built, so refreshView builds them only when init has not.
	 */
	protected boolean isAddChildren;
	/**
	 * Set on the first paging callback that adds children and never cleared in this class, so
	 * onPagingDataAdded adds children at most once per container.
	 */
	private boolean newPageViewRendered;

	public WeAppContainer(Activity context, WeAppComponentDO configurableViewDO, View parent, WeAppEngine engine,
			Map<String, Object> extraData) {
		super(context, configurableViewDO, parent, engine, extraData);
	}

	@Override
	protected void init() {
		super.init();

		addChildren();
		// 处理重复渲染
		doForeach();

		registerPagingViewRequestListener();

		isAddChildren = true;
	}

	@Override
	protected void bindingCSS() {
		super.bindingCSS();
		// Copies the style "tag" string onto the native view when it is non-empty.
		if (mStyleManager != null && view != null) {
			String tag = mStyleManager.getTag();
			if (!StringUtils.isEmpty(tag)) {
				view.setTag(tag);
			}
		}
	}

	/**
	 * 处理重复渲染
	 */
	protected void doForeach() {
		// The renderer is created on first use and then reused by every later doForeach call,
		// including those from refreshView on list DOs.
		if (mForeachManager == null) {
			mForeachManager = new WeAppForeachRenderer(this);
		}
		mForeachManager.doForeach();
	}

	protected void addChildren() {
		if (configurableViewDO != null && configurableViewDO.subViews != null && configurableViewDO.subViews.size() != 0) {
			addSubViews(context, configurableViewDO, view, configurableViewDO.subViews, engine, null);
		}
	}

	public void addSubViews(Activity context, WeAppComponentDO parentComponentDO, View parent,
			List<WeAppComponentDO> subViews, WeAppEngine engine, Map<String, Object> extraData) {
		addSubViews(context, parentComponentDO, parent, subViews, engine, false, extraData);
	}

	/**
	 * isForeach goes to the factory as its header flag and to addSubview, where under a ListView
	 * true means header and false means footer.
	 */
	protected void addSubViews(Activity context, WeAppComponentDO parentComponentDO, View parent,
			List<WeAppComponentDO> subViews, WeAppEngine engine, boolean isForeach, Map<String, Object> extraData) {
		if (subViews == null || subViews.size() == 0) {
			return;
		}

		int size = subViews.size();
		// DOs already loaded are skipped. A loaded DO flagged newPageAdded resumes the component
		// in this.subViews that was built from that DO. The flag is reset so each page is
		// handled once.
		for (int i = 0; i < size; i++) {
			WeAppComponentDO child = subViews.get(i);
			if (child != null) {
				if (child.isLoad) {
					if (child.newPageAdded) {
						// findSubViewByDO compares by identity, so only a component built from
						// this same DO object is resumed; a null result is ignored by
						// continueAddUnLoadSubViews.
						continueAddUnLoadSubViews(findSubViewByDO(child));
						child.newPageAdded = false;
					}
					continue;
				}
				generateAndAddSubView(child, i, parent, isForeach, extraData);
			}
		}
	}

	private WeAppComponent findSubViewByDO(WeAppComponentDO childDO) {
		if (this.subViews != null) {
			for (WeAppComponent component : this.subViews) {
				if (component != null && component.configurableViewDO == childDO) {
					return component;
				}
			}
		}
		return null;
	}

	protected void continueAddUnLoadSubViews(WeAppComponent component) {
		// Only containers can resume; the child container rebuilds from its own DO, again skipping
		// entries already loaded.
		if (component != null && component instanceof WeAppContainer) {
			((WeAppContainer) component).addChildren();
		}
	}

	public WeAppComponent generateAndAddSubView(
			WeAppComponentDO child, 
			int index, 
			View parent,
			boolean isForeach, 
			Map<String, Object> extraData) {
		WeAppComponent component = WeAppComponentFactory.generateFromParent(context, child, configurableViewDO, parent,
				engine, extraData, index, isForeach);
		// A component with no view is dropped. One with a view is recorded in subViews only when
		// addSubview reports success.
		if (component == null || component.getView() == null) {
			return null;
		} else {
			boolean isSuccessed = addSubview(component, parent, isForeach);
			if (isSuccessed) {
				addSubviews(component);
			}
		}

		return component;
	}

	public boolean addSubview(WeAppComponent component, View parent, boolean isForeach) {
		if (component == null || component.getView() == null || parent == null || engine == null) {
			return false;
		}
		// Off the UI thread the attach is posted as ADD_COMPONENT_VIEW and true is returned at
		// once, so the caller records the component before its view is attached.
		if (!ViewUtils.isUIThread()) {
			// 主线程中添加
			engine.sendMessage(WeAppMessageCenter.MsgType.ADD_COMPONENT_VIEW, this, component, parent, isForeach);
		} else {
			View child = component.getView();
			if (parent instanceof LinearLayout) {
				((LinearLayout) parent).addView(child);
			} else if (parent instanceof RelativeLayout) {
				((RelativeLayout) parent).addView(child);
			} else if (parent instanceof ScrollView) {
				((ScrollView) parent).addView(child);
			} else if (parent instanceof ListView) {
				// A ListView takes headers and footers rather than plain children, so the view is
				// wrapped in a full-size LinearLayout with AbsListView params. The component added
				// last is kept in headerView or footerView.
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.MATCH_PARENT);
				LinearLayout container = new LinearLayout(context);
				container.setLayoutParams(lp);
				container.addView(child);
				if (isForeach) {
					this.headerView = component;
					((ListView) parent).addHeaderView(container);
				} else {
					this.footerView = component;
					((ListView) parent).addFooterView(container);
				}
			} else if (parent instanceof FrameLayout) {
				((FrameLayout) parent).addView(child);
			} else {
				// Any other parent type is refused, so the component is not recorded in subViews.
				return false;
			}
		}

		return true;
	}

	protected void addSubviews(WeAppComponent subView) {
		if (subViews == null) {
			subViews = new ArrayList<WeAppComponent>();
		}
		subViews.add(subView);
	}

	@Override
	public void refreshData() {
		// Refreshes this component's own data first, then each non-null child's in order.
		super.refreshData();
		if (subViews != null) {
			for (WeAppComponent component : subViews) {
				if (component != null) {
					component.refreshData();
				}
			}
		}
	}

	@Override
	public void refresh() {
		if (subViews == null) {
			return;
		}
		for (WeAppComponent subView : subViews) {
			// Children whose data manager has an API are refreshed by sending a new request; the
			// rest only redraw their views.
			if (subView.mDataManager != null && subView.mDataManager.hasApi()) {
				subView.mDataManager.sendRequest(true, null);
			} else {
				subView.refreshView();
			}
		}
	}

	@Override
	public void refreshView() {
		super.refreshView();
		// Nothing is redrawn without a view or while lazyLoadOnInVisible returns true.
		if (view == null || lazyLoadOnInVisible()) {
			return;
		}

		if (!isAddChildren) {
			addChildren();
			isAddChildren = true;
		}

		// 刷新子View
		if (subViews != null) {
			for (WeAppComponent subView : subViews) {
				// Children flagged as foreach sub views are skipped; the others redraw with this
				// DO's list index.
				if (subView != null && !subView.isForeachSubView()) {
					subView.refreshView(configurableViewDO.getListIndex());
				}
			}
		}

		if (configurableViewDO != null && configurableViewDO.isFromList()) {
			doForeach();
		}

	}

	protected void destroySubviews() {
		if (subViews != null) {
			for (WeAppComponent component : subViews) {
				if (component != null) {
					component.destroy();
				}
			}
			subViews.clear();
		}
	}

	public void removeView(View v) {

	}

	@Override
	public void destroy() {
		// The renderer is destroyed before the sub views, and the list is cleared, so later walks
		// find no children.
		super.destroy();
		if (mForeachManager != null) {
			mForeachManager.destroy();
		}
		destroySubviews();
	}

	/********************************* implement PagingViewRequestListener ****************************/
	protected void registerPagingViewRequestListener() {
		// Registration needs at least one paging API on the DO and a non-null engine.
		if (configurableViewDO != null && configurableViewDO.pagingApi.size() > 0) {
			if (engine != null) {
				engine.registerPagingViewRequestListener(this);
			}
		}
	}

	/**
	 * Only the last sub view at each level is followed. For example, DO A with subViews [B, C]
	 * counts as loaded when C is loaded and has a styleBinding, and, if C has sub views, C's own
	 * last sub view passes the same test. A DO with no sub views answers with its own isLoad.
	 */
	public boolean isAllSubViewLoad(WeAppComponentDO configurableViewDO) {
		if (configurableViewDO == null) {
			return false;
		} else if (configurableViewDO.subViews == null || configurableViewDO.subViews.size() == 0) {
			return configurableViewDO.isLoad;
		}
		final int size = configurableViewDO.subViews.size();
		WeAppComponentDO lastSubView = configurableViewDO.subViews.get((size - 1));
		if (lastSubView == null || lastSubView.styleBinding == null) {
			return false;
		}
		if (lastSubView.isLoad) {

			if (lastSubView.subViews == null || lastSubView.subViews.size() <= 0) {
				return lastSubView.isLoad;
			}
			return isAllSubViewLoad(lastSubView);
		} else
			return false;
	}

	public boolean isLastAddedSubViewOnScreenEnd() {
		if (configurableViewDO == null || configurableViewDO.subViews == null || configurableViewDO.subViews.size() == 0) {
			return true;
		}
		List<WeAppComponentDO> wDos = configurableViewDO.subViews;
		final int size = wDos.size();
		// lastIndex counts the leading run of loaded DOs and stops at the first unloaded or null
		// one, e.g. [loaded, loaded, unloaded, loaded] gives 2.
		int lastIndex = 0;
		for (int i = 0; i < size; i++) {
			WeAppComponentDO wDo = wDos.get(i);

			if (wDo != null && wDo.isLoad) {
				++lastIndex;
			} else {
				break;
			}
		}

		int location[] = new int[2];
		// The component at the same position in subViews is taken as the last one added. If its
		// top on screen is at or below SCREEN_HEIGHT, the screen is already filled and false is
		// returned, e.g. y 2100 against a height of 1920. With nothing loaded the answer is true.
		if (lastIndex <= subViews.size() && lastIndex != 0) {
			subViews.get((lastIndex - 1)).view.getLocationOnScreen(location);
			if (location[1] >= ViewUtils.SCREEN_HEIGHT) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onPagingDataAdded() {
		/**
		 * 判断是否满屏，如果不满屏，则尝试自动下翻页
		 */
		if (!newPageViewRendered && isLastAddedSubViewOnScreenEnd()) {
			Log.e("WeAppContainer", "onPagingDataAdded: ");
			// addChildren builds the DOs not yet loaded and resumes loaded ones flagged
			// newPageAdded.
			addChildren();
			newPageViewRendered = true;
		}
	}

}
