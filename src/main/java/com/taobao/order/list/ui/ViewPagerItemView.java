/*
 * Builds one page per tab for a paged order list and drives the page that is showing. It creates
 * mCount scroll containers, each wrapping an inflated list view, and all of the lists share one
 * OrderListAdapter; mCurrentTabPosition picks the page that every getCurrent* accessor returns.
 * showItemView resets the per-tab state and asks PagerItemHandler for page 1, and pulling up asks
 * for the next page. startRequestData cancels the previous query and attaches a callback that
 * fills or appends adapter data, shows the empty, error or limit views and ends pull-to-refresh.
 * Checkbox events show the batch-pay bar and enforce a maximum selection, and the list's bottom
 * padding follows the heights of the batch bar and the float tip.
 */
package com.taobao.order.list.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.taobao.android.order.kit.adapter.SplitJoinRuleImpl;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.ju.android.order.R;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsDefaultEventCallback;
import com.taobao.order.common.FrameHolder;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.adapter.OrderListAdapter;
import com.taobao.order.list.handler.PagerItemHandler;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.ju.android.order.ui.OrderListFragment;
import com.taobao.order.list.widget.ScrollChildHelper;
import com.taobao.order.list.widget.ScrollContainer;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.utils.OrderConstants;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;
import com.taobao.trade.uikit.feature.view.TListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class ViewPagerItemView implements View.OnClickListener {
  /**
   * Replaced on each successful response; showBatchPayFloatTip shows it only on the waitPay tab.
   */
  public LabelComponent mBottomFloatTipComponent;//底部浮层
  /**
   * One feature per page, added in creation order, so an index here equals a tab position;
   * getAvailable guards each lookup.
   */
  public List<PullToRefreshFeature> mPullToRefreshFeatures = new ArrayList<PullToRefreshFeature>();
  /**
   * Indexes mViewLists and mPullToRefreshFeatures; the current-page accessors use it without a
   * bounds check.
   */
  public int mCurrentTabPosition;
  public BasicInfo mCurrentBasicInfo = null;
  /**
   * Paging state of the last successful response. It is null after a tab switch until a success
   * arrives, so a pull-up ends at once and onLimitRetry starts again at page 1.
   */
  public PageComponent mCurrentPageComponent;
  public String mSearchKey = null;
  public AbsActivity mAbsAct;
  /**
   * Query in flight. It is cleared in onMtopEnd and cancelled when a newer request starts.
   */
  public BasicInfo mRequestInfo;
  /**
   * A single adapter attached to every page's list, so only the current tab's data is held at any
   * time.
   */
  public AbsRecommendAdapter mListAdapter;
  public IRequestHolderClient mHolderClient;
  private int mCount;
  private IActivityHelper mActH;
  private List<View> mViewLists;
  /**
   * Order ID whose checkbox changed last. getCheckedOrderIds resolves it into
   * lastCheckBoxComponent so that box can be unchecked when the batch limit is passed.
   */
  private String lastCheckedOrderId;
  private CheckBoxComponent lastCheckBoxComponent;
  private ViewGroup mBottomBarContainer;
  private FloatTipViewHolder mFloatTipViewHolder;
  private BatchViewHolder mBatchViewHolder;
  /**
   * Filled by InjectEngine.inject in the constructor, then resolved into mHolderClient on the
   * first empty result.
   */
  @ExternalInject
  public Lazy<IRequestHolderClient> mHolderClientLazy;

  /**
   * With a null activity it returns before injection and leaves every field unset.
   */
  public ViewPagerItemView(final AbsActivity act, int count, IActivityHelper activityHelper) {
    if (act == null) {
      return;
    }
    // Injection runs before anything can read mHolderClientLazy.
    InjectEngine.inject(this);
    this.mAbsAct = act;
    this.mCount = count;
    this.mActH = activityHelper;

    // Two separate PagerItemHandler instances are registered, one for each special event id.
    IEventRegister register = mAbsAct.getEventRegister();
    if (register != null) {
      register.registerSpecialEvent(new PagerItemHandler(this), 12);
      register.registerSpecialEvent(new PagerItemHandler(this), 15);
    }

    // The bottom bar comes from the activity layout, so all pages share it.
    mBottomBarContainer = (ViewGroup) mAbsAct.findViewById(R.id.order_list_bottom_bar);
    mListAdapter = new OrderListAdapter(mActH.getNameSpace());
    mListAdapter.setSplitJoinRule(new SplitJoinRuleImpl());
    // After each data change it posts to the current container, so layout params are checked again
    // once the list has laid out its new rows.
    mListAdapter.setDataChangeListener(new AbsRecommendAdapter.OnDataChangeListener() {
      @Override
      public void onChange() {
        getCurrentContainer().post(new Runnable() {
          @Override
          public void run() {
            getCurrentContainer().checkLayoutParams(getCurrentListViewParent());
          }
        });
      }
    });

    // Must run after the adapter exists, because initItemView attaches mListAdapter to each list.
    initChildView();
  }

  /**
   * Removes only the first GALLERY cell found, and does nothing when the adapter is empty.
   */
  public void eventGalleryCloseClick() {
    if (mListAdapter != null && mListAdapter.getCount() > 0) {
      OrderCell galleryCell = null;
      for (OrderCell cell : mListAdapter.getOrderData()) {
        if (cell != null && cell.getCellType() == CellType.GALLERY) {
          galleryCell = cell;
          break;
        }
      }
      if (galleryCell != null) {
        mListAdapter.remove(galleryCell);
      }
    }
  }

  public void eventCheckBoxClick(Message msg) {
    // isChecked arrives as a string: only "true", in any case, counts as checked, and a missing
    // value counts as unchecked.
    String check = msg.getData().getString("isChecked");
    boolean isCheck = false;
    try {
      isCheck = Boolean.parseBoolean(check);
    } catch (Exception e) {
      isCheck = false;
    }
    // Checking shows the shared bar and binds the batch holder to the current tab. Unchecking
    // hides the batch holder only once no cell is checked, and it leaves the bar container
    // visible.
    if (isCheck) {
      if (mBottomBarContainer != null) {
        mBottomBarContainer.setVisibility(View.VISIBLE);
      }
      if (mBatchViewHolder != null) {
        mBatchViewHolder.bindData(mCurrentBasicInfo);
        mBatchViewHolder.setVisibility(View.VISIBLE);
      }
    } else {
      final List<OrderCell> orderListData = mListAdapter.getOrderData();
      if (mBatchViewHolder != null && orderListData != null && OrderListFragment.isUnCheckedAllCell(orderListData)) {
        mBatchViewHolder.setVisibility(View.GONE);
      }
    }

    // The 100 ms delay lets the batch view be measured after its visibility changes, before the
    // padding is recalculated.
    getCurrentContainer().postDelayed(new Runnable() {
      @Override
      public void run() {
        resetListViewBottomPadding();
      }
    }, 100);
    updateCheckBoxField(msg);
  }

  /**
   * Acts only on the waitPay tab, for a group that is non-empty and not "0", and a positive
   * order_batch_max. It checks or unchecks every box in the group, then counts the checked heads.
   * Example: with max 5, a sixth check makes the count 6 > 5, so the box just changed is set back
   * to false and a toast shows 5.
   */
  private void updateCheckBoxField(Message msg) {
    if (mCurrentBasicInfo != null && "waitPay".equals(mCurrentBasicInfo.code) && msg != null && msg.getData() != null) {
      Bundle params = msg.getData();
      String group = params.getString("order_group");
      if (!TextUtils.isEmpty(group) && !"0".equals(group)) {
        int maxCount = params.getInt("order_batch_max", 0);
        if (maxCount > 0) {
          Boolean isCheck = Boolean.valueOf(params.getString("isChecked"));
          //修改UI
          mListAdapter.updateCheckBoxComponents(group, isCheck);
          //查看当前选中的个数
          lastCheckedOrderId = params.getString("order_id");
          List<String> orderIds = getCheckedOrderIds();
          if (maxCount > 0 && orderIds.size() > maxCount && lastCheckBoxComponent != null && lastCheckBoxComponent.getCheckBoxField() != null) {
            lastCheckBoxComponent.getCheckBoxField().checked = false;
            String tips = mAbsAct.getResources().getString(R.string.order_list_batch_pay_max_limit_tips);
            Toast.makeText(mAbsAct, String.format(tips, maxCount), Toast.LENGTH_SHORT).show();
          }
          // Runs whether or not the limit was hit, so the group change and any uncheck both show.
          mListAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * Collects the main order IDs of HEAD cells whose checkbox is checked. A checked head with no
   * storage component adds null, so it still counts toward the size. As a side effect it records
   * the checkbox that matches lastCheckedOrderId.
   */
  private List<String> getCheckedOrderIds() {
    List<String> orderIds = new ArrayList<String>();
    List<OrderCell> orderDatas = mListAdapter.getOrderData();
    if (orderDatas != null) {
      for (OrderCell cell : orderDatas) {
        if (cell.getCellType() == CellType.HEAD) {
          CheckBoxComponent checkBoxComponent = null;
          BaseComponent2 component = cell.getComponent(ComponentType.CHECKBOX, null);
          if (component != null && component instanceof CheckBoxComponent) {
            checkBoxComponent = (CheckBoxComponent) component;
          }
          if (checkBoxComponent != null && checkBoxComponent.isChecked()) {
            String id = null;
            if (cell.getStorageComponent() != null) {
              id = cell.getStorageComponent().getMainOrderId();
            }
            orderIds.add(id);
            if (lastCheckedOrderId != null && id != null && lastCheckedOrderId.equals(id)) {
              lastCheckBoxComponent = checkBoxComponent;
            }
          }
        }
      }
    }
    return orderIds;
  }

  /**
   * Shows the float tip only on the waitPay tab when a tip component exists, and hides it
   * otherwise. mFloatTipViewHolder is used without a null check, so setFloatTipViewHolder must
   * come first.
   */
  public void showBatchPayFloatTip() {
    if (mCurrentBasicInfo != null && "waitPay".equals(mCurrentBasicInfo.code) && mBottomFloatTipComponent != null) {
      if (mBottomBarContainer != null) {
        mBottomBarContainer.setVisibility(View.VISIBLE);
      }
      mFloatTipViewHolder.bindData(mBottomFloatTipComponent);
      mFloatTipViewHolder.setVisibility(View.VISIBLE);
    } else {
      mFloatTipViewHolder.setVisibility(View.GONE);
    }
    getCurrentContainer().postDelayed(new Runnable() {
      @Override
      public void run() {
        resetListViewBottomPadding();
      }
    }, 100);
  }

  /**
   * Bottom padding is the batch height plus the tip height, each taken as 0 when GONE. Example: a
   * visible 120 px batch bar and a GONE 80 px tip give 120. An INVISIBLE view still counts its
   * measured height. Clipping is turned off so rows can draw into the padded area.
   */
  public void resetListViewBottomPadding() {
    TListView currentListView = getCurrentListView();
    if (currentListView != null && mBatchViewHolder != null && mFloatTipViewHolder != null) {
      currentListView.setClipChildren(false);
      currentListView.setClipToPadding(false);
      int batchPayHeight = mBatchViewHolder.getContentView().getMeasuredHeight();
      int floatTipHeight = mFloatTipViewHolder.getContentView().getMeasuredHeight();
      if (mBatchViewHolder.getContentView().getVisibility() == View.GONE) {
        batchPayHeight = 0;
      }
      if (mFloatTipViewHolder.getContentView().getVisibility() == View.GONE) {
        floatTipHeight = 0;
      }
      currentListView.setPadding(0, 0, 0, batchPayHeight + floatTipHeight);
    }
  }

  /**
   * Returns the container list itself, one ScrollContainer per page.
   */
  public List<View> getChildViews() {
    return mViewLists;
  }

  /**
   * For each page it inflates a container and an item view, then hooks the item's list into the
   * container. The helper always reports reaching top and bottom, and its scroll range is the
   * list's measured height.
   */
  private void initChildView() {
    mViewLists = new ArrayList<View>();
    for (int i = 0; i < mCount; i++) {
      final ScrollContainer container = (ScrollContainer) LayoutInflater.from(mAbsAct).inflate(R.layout.order_scroll_container, null, false);
      final View itemView = LayoutInflater.from(mAbsAct).inflate(R.layout.order_list_vew_pager_item, null, false);
      initItemView(itemView);
      container.addScrollChild(new ScrollChildHelper() {
        @Override
        public View getRootView() {
          return itemView;
        }

        @Override
        public boolean reachTop() {
          return true;
        }

        @Override
        public boolean reachBottom() {
          return true;
        }

        @Override
        public float getScrollRange() {
          return itemView.findViewById(R.id.order_list_lv).getMeasuredHeight();
        }

        @Override
        public void scrollToPos(int pos, boolean smooth) {
        }

        @Override
        public boolean canScroll() {
          return true;
        }

        // Ignores x and smooth-scrolls the list by y over 10 ms.
        @Override
        public void childScrollBy(int x, int y) {
          ((TListView) itemView.findViewById(R.id.order_list_lv)).smoothScrollBy(y, 10);
        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onLoadData() {

        }

        @Override
        public void onDestroy() {

        }
      });
      mViewLists.add(container);
      // Each page gets its own error view holder inside its error area; if the factory returns
      // null, that page's error area stays empty.
      FrameHolder errorViewHolder = FrameHolderIndexImp.INSTANCE.create(FrameViewType.ERROR_VIEW.desc, mAbsAct);
      if (errorViewHolder != null) {
        errorViewHolder.setParentContainer((ViewGroup) itemView.findViewById(R.id.order_net_error_view)).makeView();
      }
    }
  }

  /**
   * Called in page order, so the feature added to mPullToRefreshFeatures lines up with the page
   * index.
   */
  private void initItemView(View view) {
    TListView mListView = (TListView) view.findViewById(R.id.order_list_lv);
    PullToRefreshFeature pullToRefreshFeature = getPullToRefresh();
    mListView.addFeature(pullToRefreshFeature);
    mListView.setAdapter(mListAdapter);
    mPullToRefreshFeatures.add(pullToRefreshFeature);
  }

  /**
   * Pulling up requests currentPage + 1 when more pages exist and a tab is set; for example, page
   * 2 with a next page sends "3". Otherwise it completes the refresh at once so the indicator
   * stops.
   */
  private PullToRefreshFeature getPullToRefresh() {
    return OrderListViewHelper.getPullToRefresh(new OrderListViewHelper.OrderOnPullToRefreshListener() {
      @Override
      public void onPullUpToRefresh(PullToRefreshFeature pullToRefreshFeature) {
        if (mCurrentPageComponent != null) {
          if (mCurrentPageComponent.hasNextPage() && mCurrentBasicInfo != null) {
            sendRequestMsg(String.valueOf(mCurrentPageComponent.getCurrentPage() + 1));
          } else {
            pullToRefreshFeature.onPullRefreshComplete();
          }
        } else {
          pullToRefreshFeature.onPullRefreshComplete();
        }
      }
    }, mAbsAct);

  }

  /**
   * Padding reset and scroll save still use the previous mCurrentTabPosition. The position is
   * saved only when the same tab is shown again, as on reload, so a tab switch does not restore
   * scroll.
   */
  public void showItemView(int currentTabPosition, BasicInfo info, String key) {

    final TListView currentListView = getCurrentListView();
    if (currentListView != null) {
      currentListView.setPadding(0, 0, 0, 0);
    }
    if (mBottomBarContainer != null) {
      mBottomBarContainer.setVisibility(View.GONE);
    }

    if (currentTabPosition == mCurrentTabPosition) {
      saveSelectionFromTop();
    }

    this.mCurrentTabPosition = currentTabPosition;
    lastCheckedOrderId = null;
    lastCheckBoxComponent = null;
    this.mCurrentPageComponent = null;
    this.mBottomFloatTipComponent = null;
    this.mCurrentBasicInfo = info;
    this.mSearchKey = key;
    // Clears the shared adapter before the request, so the success callback takes its
    // empty-adapter branch.
    this.mListAdapter.clearData();

    ScrollContainer container = getCurrentContainer();
    // Only the child at index 1 is removed, which leaves the first child in place.
    if (container != null && container.getScrollChildList().size() > 1) {
      container.removeScrollChild(1);
    }
    if (mBatchViewHolder != null) {
      mBatchViewHolder.setVisibility(View.GONE);
    }
    if (mFloatTipViewHolder != null) {
      mFloatTipViewHolder.setVisibility(View.GONE);
    }

    // Each tab shown starts again from page 1.
    sendRequestMsg(String.valueOf(1));

  }

  /**
   * Retries the page after the last loaded one; for example, current page 3 sends "4", and with no
   * page component it sends "1".
   */
  public void onLimitRetry() {
    if (mBatchViewHolder != null) {
      mBatchViewHolder.setVisibility(View.GONE);
    }
    long mCurrentPage = 1;
    if (mCurrentPageComponent == null) {
      mCurrentPage = 1;
    } else {
      mCurrentPage = mCurrentPageComponent.getCurrentPage() + 1;
    }
    sendRequestMsg(String.valueOf(mCurrentPage));
  }

  /**
   * An empty page does nothing. The message carries the page and, when non-empty, the search key,
   * with arg1 101, and is sent through a new PagerItemHandler.
   */
  public void sendRequestMsg(String page) {
    if (!TextUtils.isEmpty(page)) {
      Message message = new Message();

      Bundle bundle = new Bundle();
      bundle.putString("page", page);
      if (!TextUtils.isEmpty(mSearchKey)) {
        bundle.putString("search", mSearchKey);
      }
      message.setData(bundle);
      message.arg1 = 101;
      PagerItemHandler pagerItemHandler = new PagerItemHandler(this);
      pagerItemHandler.sendMessage(message);
    }
  }

  /**
   * Cancels the query still recorded as in flight before recording the new one. The search key in
   * the argument, not the field, is sent.
   */
  public void startRequestData(BasicInfo info, String page, String mSearchKey) {
    if (mRequestInfo != null) {
      OrderEngine.getInstance().cancelQuery(mRequestInfo);
    }
    mRequestInfo = info;
    OrderListViewHelper.requestList(mSearchKey, mAbsAct, mRequestInfo, page, getCallback(page));
  }

  /**
   * The callback captures the page string, which decides the loading view, profiling and warnings.
   */
  private AbsDefaultEventCallback getCallback(final String page) {
    AbsDefaultEventCallback mDefaultEventCallback = new AbsDefaultEventCallback(mAbsAct, mActH) {
      // The branch is chosen by adapter content, not by page. With rows already present, server
      // page 1 replaces them and later pages append. With an empty adapter, an empty result shows
      // the empty view and starts the holder client, and a non-empty result is set as data. Page
      // state and the float tip are updated last.
      @Override
      public void onMtopSuccess(BasicInfo basicInfo, MtopResponse rsp, List<MainOrderCell> list, PageComponent pageComponent, LabelComponent bottomTipComponent, Map<String, String> paramMap) {
        mAbsAct.setLimitViewVisible(false, null);
        setIsShowExceptionLayout(false);
        if (getAvailable(mCurrentTabPosition)) {
          mPullToRefreshFeatures.get(mCurrentTabPosition).onPullRefreshComplete();
        }
        List<OrderCell> outs = OrderListUtils.getOrderListCell(list, rsp, pageComponent);
        if (mListAdapter.getOrderCellSize() > 0) {//有数据
          // The container's own scrolling is turned off whenever the list has rows, and on when it
          // is empty or the request fails.
          getCurrentContainer().enableSelfScroll(false);

          // Render timing starts only for page 1; monitorEnd closes it.
          if ("1".equals(page)) {
            OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_LIST,
              WarnCode.UI_RENDER_TIME);
          }
          if (pageComponent.getCurrentPage() == 1) {
            mListAdapter.clearData();
            mListAdapter.setData(outs);
          } else {
            mListAdapter.addData(outs);
          }
          monitorEnd(page);
          restoreSelectionFromTop();
        } else {//无数据
          if (outs == null || outs.size() == 0) {//空数据
            getCurrentContainer().enableSelfScroll(true);
            String bizName = OrderListUtils.getRecommendTabCode(mAbsAct, getCurrentTab());
            mListAdapter.setShowEmptyView(true);
            // The lazy client is resolved once and then reused.
            if (mHolderClient == null && mHolderClientLazy != null) {
              mHolderClient = mHolderClientLazy.get();
            }
            if (mHolderClient != null) {
              // Drops an existing child at index 1 before onStart receives the container.
              if (getCurrentContainer().getScrollChildList().size() > 1) {
                getCurrentContainer().removeScrollChild(1);
              }
              mHolderClient.onStart(null, bizName, mListAdapter, mAct, getCurrentContainer());
            }
          } else {
            getCurrentContainer().enableSelfScroll(false);

            if ("1".equals(page)) {
              OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_LIST,
                WarnCode.UI_RENDER_TIME);
            }


            mListAdapter.setData(outs);
            mListAdapter.notifyDataSetChanged();
            monitorEnd(page);
            restoreSelectionFromTop();
          }
        }

        // Stored after the list update, so showBatchPayFloatTip sees this response's tip.
        mCurrentPageComponent = pageComponent;
        mBottomFloatTipComponent = bottomTipComponent;
        showBatchPayFloatTip();
      }

      // A limit response shows the limit view. Otherwise, with no rows it shows the error layout
      // with reload, and with rows it keeps the list and shows a toast. Page 1 also reports a
      // warning with the ret code, or null when the response is missing.
      public void onMtopSystemError(BasicInfo basicInfo, MtopResponse mtopResponse) {
        getCurrentContainer().enableSelfScroll(true);
        if (getAvailable(mCurrentTabPosition)) {
          mPullToRefreshFeatures.get(mCurrentTabPosition).onPullRefreshComplete();
        }
        if (MtopResponseHelper.isLimit(mtopResponse)) {
          mAbsAct.setLimitViewVisible(true, mtopResponse);
        } else {
          mAbsAct.setLimitViewVisible(false, null);
          if (mListAdapter.getOrderCellSize() == 0) {
            setIsShowExceptionLayout(true);
            setNetErrorView(mtopResponse);
            getCurrentContainer().enableSelfScroll(true);
          } else if (mListAdapter.getOrderCellSize() > 0) {//有数据
            getCurrentContainer().enableSelfScroll(false);
            setIsShowExceptionLayout(false);
            MtopResponseHelper.showSystemErrorToast(mtopResponse, mAbsAct);
          }
        }

        if ("1".equals(page)) {
          String retCode = null;
          if (mtopResponse != null) {
            retCode = mtopResponse.retCode;
          }
          OrderProfiler.onWarn(WarnCode.FROM_LIST, "21001",
            retCode);
        }
      }

      // Page 1 shows the activity loading view; later pages mark the pull-up as refreshing.
      public void onMtopStart() {
        setIsShowExceptionLayout(false);
        if ("1".equals(page)) {
          mActHelper.setLoadingViewVisible(true);
        } else {
          if (getAvailable(mCurrentTabPosition)) {
            mPullToRefreshFeatures.get(mCurrentTabPosition).setIsUpRefreshing();
          }
        }
      }

      // Like the system-error path but with no limit check. UI changes are skipped once the
      // activity is destroyed, but the refresh completion and the page-1 warning still happen.
      @Override
      public void onMtopError(BasicInfo basicInfo, MtopResponse response) {

        if (getAvailable(mCurrentTabPosition)) {
          mPullToRefreshFeatures.get(mCurrentTabPosition).onPullRefreshComplete();
        }
        if ("1".equals(page)) {
          String retCode = null;
          if (response != null) {
            retCode = response.retCode;
          }
          OrderProfiler.onWarn(WarnCode.FROM_LIST, "21001",
            retCode);
        }

        if (!mAbsAct.isActDestroyed()) {
          if (mListAdapter.getOrderCellSize() == 0) {
            getCurrentContainer().enableSelfScroll(true);
            setIsShowExceptionLayout(true);
            setNetErrorView(response);
          } else if (mListAdapter.getOrderCellSize() > 0) {//有数据
            getCurrentContainer().enableSelfScroll(false);
            setIsShowExceptionLayout(false);
            MtopResponseHelper.showErrorToast(response, mAbsAct);
          }
          mAbsAct.setLimitViewVisible(false, null);
        }
      }

      // Clearing mRequestInfo keeps the next startRequestData from cancelling a finished query.
      @Override
      public void onMtopEnd() {
        super.onMtopEnd();
        mRequestInfo = null;
      }


    };
    return mDefaultEventCallback;
  }

  /**
   * True only for an index inside the list whose feature is not null.
   */
  public boolean getAvailable(int position) {
    return mPullToRefreshFeatures != null && position >= 0 && position < mPullToRefreshFeatures.size() && mPullToRefreshFeatures.get(position) != null;
  }

  /**
   * Posting to a Handler on this thread's looper delays the end marks until after work already
   * queued, such as the list's pending layout.
   */
  public void monitorEnd(String page) {
    if ("1".equals(page)) {
      new Handler().post(new Runnable() {

        @Override
        public void run() {
          OrderProfiler.commitEnd(WarnCode.MODULE, WarnCode.FROM_LIST,
            WarnCode.UI_RENDER_TIME);
          OrderProfiler.commitEnd(WarnCode.MODULE, WarnCode.FROM_LIST,
            WarnCode.SHOW_PAGE);
        }
      });

    }
  }

  public void setIsShowExceptionLayout(boolean isShow) {
    // The error view and the list of the current page are toggled together.
    View exceptionView = mViewLists.get(mCurrentTabPosition).findViewById(R.id.order_net_error_view);
    TListView listView = getCurrentListView();

    OrderListViewHelper.setIsShowExceptionLayout(isShow, exceptionView, listView);
  }

  private TListView getCurrentListView() {
    // Throws IndexOutOfBoundsException if mCurrentTabPosition is outside mViewLists.
    return (TListView) mViewLists.get(mCurrentTabPosition).findViewById(R.id.order_list_lv);
  }

  public View getCurrentListViewParent() {
    return mViewLists.get(mCurrentTabPosition).findViewById(R.id.orderlist_viewpager_item);
  }

  public ScrollContainer getCurrentContainer() {
    // The cast holds because initChildView adds only ScrollContainer instances.
    return (ScrollContainer) mViewLists.get(mCurrentTabPosition);
  }

  /**
   * Reload calls showItemView for the same tab, which saves the scroll position, clears data and
   * requests page 1.
   */
  public void setNetErrorView(MtopResponse rsp) {
    View exceptionView = mViewLists.get(mCurrentTabPosition).findViewById(R.id.order_net_error_view);
    OrderListViewHelper.setIsShowNetErrorLayout(rsp, mAbsAct, exceptionView, new OrderListViewHelper.OrderListReLoadListener() {
      @Override
      public void reLoad() {
        showItemView(mCurrentTabPosition, mCurrentBasicInfo, mSearchKey);
      }
    });

  }

  public void setFloatTipViewHolder(FloatTipViewHolder floatTipViewHolder) {
    this.mFloatTipViewHolder = floatTipViewHolder;
  }

  /**
   * Registers this as the click listener, so the holder's button reaches onClick.
   */
  public void setBatchViewHolder(BatchViewHolder batchViewHolder) {
    this.mBatchViewHolder = batchViewHolder;
    if (mBatchViewHolder != null) {
      mBatchViewHolder.setOnClickListener(this);
    }
  }

  /**
   * Reacts only to orderlist_button. It looks up the batchPay template, puts the checked order IDs
   * into a StorageComponent, records the click and posts event 8 with an OrderRequest.
   */
  public void onClick(View v) {
    if (v.getId() == R.id.orderlist_button) {
      BasicInfo info = TemplateManager.getTemplateManager().getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP).get("batchPay");
      StorageComponent component = new StorageComponent();
      component.setMainOrderId(OrderListFragment.getCheckedOrderIds(mListAdapter.getOrderData()));
      OrderProfiler.onClick(new String[]{info.code});
      postEvent(8, new OrderRequest(info, component));
    }
  }

  /**
   * Wraps the id and param in an Event posted to the event center of the activity's namespace.
   */
  protected void postEvent(final int eventId, final Object params) {

    EventCenterCluster.getInstance(mAbsAct.getNameSpace()).postEvent(new Event() {
      @Override
      public int getEventId() {
        return eventId;
      }

      @Override
      public Object getParam() {
        return params;
      }

    });

  }

  /**
   * -1 marks that no position is saved.
   */
  private int mFirstItemPosition = -1;
  private int mFirstItemTop = -1;

  /**
   * Saves the first visible position and the top offset of the first child; with no child, the
   * offset stays unchanged.
   */
  private void saveSelectionFromTop() {
    TListView currentListView = getCurrentListView();
    if (currentListView != null) {
      mFirstItemPosition = currentListView.getFirstVisiblePosition();
      if (currentListView.getChildAt(0) != null) {
        mFirstItemTop = currentListView.getChildAt(0).getTop();
      }
    }
  }

  /**
   * Applies only when both values are saved, and only on API 21 or later. Example: position 12
   * with top -30 shows item 12 scrolled 30 px above the top. Both values are reset afterward, so
   * each save is restored at most once.
   */
  public void restoreSelectionFromTop() {
    if (mFirstItemPosition != -1 && mFirstItemTop != -1) {
      TListView currentListView = getCurrentListView();
      if (currentListView != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          currentListView.setSelectionFromTop(mFirstItemPosition,
            mFirstItemTop);
        }
      }
    }
    mFirstItemPosition = -1;
    mFirstItemTop = -1;
  }

  public BasicInfo getCurrentTab() {
    return mCurrentBasicInfo;
  }
}
