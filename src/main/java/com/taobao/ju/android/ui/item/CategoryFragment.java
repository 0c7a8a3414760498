/*
 * Shows a two-level list of categories that a background task loads, and keeps a cursor of group
 * and child indexes marking the current category. After loading, notifyDataChange puts an "all"
 * child at the head of each group that has children and an "all" group at the head of the list,
 * then binds a new adapter. The item list calls onChangeCategory to step the cursor backward or
 * forward through groups and their children. Each step, or each hit boundary, is passed to the
 * menu fragment reached through mMenuSupport. Stepping needs mCategoryList and mAdapter, which are
 * assigned together only when the fragment is attached to an activity.
 */
package com.taobao.ju.android.ui.item;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListView;

import com.alibaba.akita.util.Log;
import com.alibaba.akita.util.MessageUtil;
import com.handmark.pulltorefresh.extras.listfragment.PullToRefreshExpandableListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.main.MenuFragment;
import com.taobao.ju.android.utils.JuConstants;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.statistic.TBS;

import java.util.ArrayList;

public class CategoryFragment extends PullToRefreshExpandableListFragment implements
        ItemListFragment.OnChangeCategoryListener {

    /**
     * 商品列表界面的左侧菜单接口，
     * 获取左侧菜单类 MenuFragment
     */
    public interface ItemMenuFragmentSupport {

        /**
         * onChangeCategory uses this to reach the menu fragment that reloads items or ends a
         * pending refresh.
         */
        public MenuFragment getSupportMenuFragment();

    }

    ItemMenuFragmentSupport mMenuSupport;
    /**
     * Only picks the default label in getCurrentCategoryDesc.
     */
    CategoryType type;

    public void setmMenuSupport(ItemMenuFragmentSupport mMenuSupport) {
        this.mMenuSupport = mMenuSupport;
    }

    public void setCategoryType(CategoryType softType) {
        this.type = softType;
    }

    /**
     * Both values go into plain fields, so a fragment made with the no-argument constructor has
     * neither until the setters are called.
     */
    public static CategoryFragment newInstance(ItemMenuFragmentSupport menuFragment,
            CategoryType type) {

        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setmMenuSupport(menuFragment);
        categoryFragment.setCategoryType(type);
        return categoryFragment;
    }

    String TAG = CategoryFragment.class.getSimpleName();

    public CategoryFragment() {
        super();
        Log.v("fragment", "fragment");
    }

    CategoryAdapter mAdapter;

    public ArrayList<CategoryMO> mCategoryList;

    /**
     * Set before the load task starts, so a second loadCategory call returns while it is true.
     */
    boolean isInLoading = false;

    PullToRefreshExpandableListView mPullRefreshListView;

    public boolean isEmpty() {
        return mCategoryList == null || mCategoryList.isEmpty();
    }

    /**
     * 当前显示的类别
     */
    private CategoryMO mCurrentCategory;

    /**
     * 当前一级类别索引
     */
    int mGroupPosition;

    /**
     * 当前二级类别索引
     */
    int mChildPosition;

    public CategoryMO getCurrentCategory() {
        return mCurrentCategory;
    }

    /**
     * 获取当前类别文字描述
     */
    public String getCurrentCategoryDesc() {

        // Picks the label. If the child is an "all" entry, the group name is used. If the child is
        // a real entry, its own name is used. With no child, a group that is not "all" gives its
        // own name. Every other case falls through to the default for the category type.
        if (mAdapter != null) {
            CategoryMO groupCategory = mAdapter.getCategory(mGroupPosition);
            CategoryMO childCategory = mAdapter.getChildCategory(mGroupPosition, mChildPosition);
            if (groupCategory != null) {
                if (childCategory != null) {
                    return childCategory.isAll ? groupCategory.name : childCategory.name;
                } else if (!groupCategory.isAll) {
                    return groupCategory.name;
                }
            }

        }
        // 默认文字
        return type == CategoryType.Item ? "今日团" : "生活团";
    }

    /**
     * 更改当前类目
     * 
     * @param category
     */
    public void changeCurrentCategory(CategoryMO category) {
        // Only the reference changes here; the group and child indexes are left as they are. The
        // adapter is told to redraw so its rows reflect the new value.
        mCurrentCategory = category;
        if (mCurrentCategory != null) {
            TBS.Page.buttonClicked("Category-" + mCurrentCategory.name);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the group index only; the child index is not part of the result.
     */
    public int getCurrentCategoryIndex() {

        return mGroupPosition;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated");
        mPullRefreshListView = getPullToRefreshListView();

        // 不允许下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // 设置分割线
        ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setDivider(new ColorDrawable(
                getResources().getColor(R.color.listDivider)));

        // 分割线高度
        ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setDividerHeight(1);

        ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setCacheColorHint(0x00000000);

        ((ExpandableListView) mPullRefreshListView.getRefreshableView())
                .setSelector(R.drawable.bg_listview_item);

        ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setVerticalScrollBarEnabled(false);
        ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setGroupIndicator(null);
        ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setLayoutAnimation(null);

        ((ExpandableListView) mPullRefreshListView.getRefreshableView())
                .setOnGroupClickListener(new GroupClickListener(this));
        ((ExpandableListView) mPullRefreshListView.getRefreshableView())
                .setOnGroupExpandListener(new GroupExpandListener(this));
        ((ExpandableListView) mPullRefreshListView.getRefreshableView())
                .setOnChildClickListener(new ChildClickListener(this));

        // mAdapter outlives the view, so a recreated view rebinds the loaded data instead of
        // starting another load.
        if (mAdapter != null) {
            ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setAdapter(mAdapter);
            setListShown(true);
        } else {
            loadCategory();
        }
    }

    public void loadCategory() {
        if (isInLoading) {
            return;
        }

        isInLoading = true;

        new CategoryLoadTask(this).fireOnParallel();
    }

    final void notifyDataChange(ArrayList<CategoryMO> list) {
        try {
            // 添加全部类目
            for (CategoryMO category : list) {
                // Example: a group with children [A, B] becomes [all, A, B]. The new head is a
                // clone of the group itself, with its children cleared and isAll set.
                if (category.children != null && category.children.size() > 0) {
                    CategoryMO sub = category.clone();
                    sub.children = null;
                    sub.name = "全部";
                    sub.isAll = true;
                    category.children.add(0, sub);
                }
            }

            // 在最外层添加全部类目
            CategoryMO all = new CategoryMO();
            all.cid = JuConstants.ALL_CATEGORY_ID;
            all.isAll = true;
            all.name = "全部";
            list.add(0, all);

            if (list != null && !list.isEmpty()) {

                // Selects the new head entry. Names are also logged through changeCurrentCategory.
                changeCurrentCategory(list.get(0));

                // Walks backward so that removing an element does not shift the indexes still to
                // be visited.
                for (int i = list.size() - 1; i >= 0; i--) {
                    Long id = list.get(i).cid;
                    if (id != null
                            && (id.longValue() == 1000090 || id.longValue() == 1000091)) {
                        list.remove(i);
                    }
                }
            }

            FragmentActivity activity = getActivity();
            // With no activity, the processed list is dropped and neither mCategoryList nor
            // mAdapter is set.
            if (activity != null) {
                this.mCategoryList = list;
                mAdapter = new CategoryAdapter(activity, this);
                mAdapter.setCategories(list);

                ((ExpandableListView) mPullRefreshListView.getRefreshableView()).setAdapter(mAdapter);

                mPullRefreshListView.onRefreshComplete();

                setListShown(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 类目切换
     * 
     * @param direction
     */
    @Override
    public void onChangeCategory(CategoryDirection direction) {
        if (mCategoryList != null) {

            if (direction == CategoryDirection.PREVIOUS) {
                // Anywhere other than group 0 with child 0 or -1 can step back. At the very start,
                // the menu fragment reloads categories and all items instead.
                if (mGroupPosition > 0 || mChildPosition > 0) {

                    changeCurrentCategory(getPriorCategory(true));

                    MessageUtil.showShortToast(getActivity(),
                            "切换到上一类目：" + mCurrentCategory.name);
                    mMenuSupport.getSupportMenuFragment().refreshItemList();

                } else {
                    mMenuSupport.getSupportMenuFragment().loadCategoryData();
                    mMenuSupport.getSupportMenuFragment().loadAllItems();

                }
            }

            if (direction == CategoryDirection.NEXT) {
                // Group 0 is the top-level "all" entry, so there is nothing after it to step to.
                if (mGroupPosition == 0) { //当前在今日团列表
                    MessageUtil.showShortToast(getActivity(), "没有更多商品");
                    mMenuSupport.getSupportMenuFragment().onCompleteDelayed();

                } else if (mGroupPosition == mCategoryList.size() - 1
                        && (mAdapter.getChildCategory(mGroupPosition, mChildPosition) == null
                        || mChildPosition == mAdapter.getChildrenCount(mGroupPosition) - 1)) {

                    // Reached on the last group when the cursor sits on no child or on its last
                    // one. Example: the last group has 3 children and mChildPosition is 2, so 2 ==
                    // 3 - 1 and the end is reported.
                    MessageUtil.showShortToast(getActivity(), "全部类目加载完毕");
                    mMenuSupport.getSupportMenuFragment().onCompleteDelayed();

                } else {
                    // getNextCategory(true) moves the cursor before mCurrentCategory is read for
                    // the toast.
                    changeCurrentCategory(getNextCategory(true));
                    MessageUtil.showShortToast(getActivity(),
                            "切换到下一类目：" + mCurrentCategory.name);
                    mMenuSupport.getSupportMenuFragment().refreshItemList();
                }
            }
        } else {
            // Without loaded categories, no step is possible, so both the categories and the items
            // are reloaded.
            mMenuSupport.getSupportMenuFragment().loadCategoryData();
            mMenuSupport.getSupportMenuFragment().loadAllItems();
        }

    }

    /**
     * With move set, the cursor indexes are updated as a side effect; without it they are only
     * read. Example: group 2 with child 1 steps to child 0 of group 2. Group 2 with child 0 steps
     * to group 1 itself.
     */
    public CategoryMO getPriorCategory(boolean move) {
        if (null != mCategoryList) {
            if (mChildPosition > 0) {
                return mAdapter.getChildCategory(mGroupPosition,
                                                    move ? --mChildPosition : mChildPosition - 1);
            } else if (mGroupPosition > 0) {
                if (move) {
                    // Entering the previous group lands on its head child (0) when it has
                    // children, or -1 when it has none. The group category is returned in either
                    // case.
                    mChildPosition = mAdapter.getChildrenCount(mGroupPosition - 1) > 0 ? 0 : -1;
                }

                return mAdapter.getCategory(move ? --mGroupPosition : mGroupPosition - 1);
            }
        }
        return null;
    }

    /**
     * Peeks at the previous category without moving the cursor; null at the start or before
     * loading.
     */
    public String getPriorCategoryName() {
        CategoryMO priorCategory = getPriorCategory(false);
        return priorCategory != null ? priorCategory.name : null;
    }

    public CategoryMO getNextCategory(boolean move) {
        if (null != mCategoryList) {
            // Example: a group with 3 children and mChildPosition 1 moves to child 2. With
            // mChildPosition 2, it falls to the next group. A cursor of -1 always falls through to
            // the group step.
            if (mChildPosition >= 0 && mChildPosition < mAdapter.getChildrenCount(mGroupPosition)
                    - 1) {
                return mAdapter.getChildCategory(mGroupPosition,
                                                    move ? ++mChildPosition : mChildPosition + 1);
            } else if (mGroupPosition < mCategoryList.size() - 1) {
                if (move) {
                    // Like the backward case, the cursor enters the next group on its head child
                    // or -1, and the group category is returned.
                    mChildPosition = mAdapter.getChildrenCount(mGroupPosition + 1) > 0 ? 0 : -1;
                }
                return mAdapter.getCategory(move ? ++mGroupPosition : mGroupPosition + 1);
            }
        }

        return null;
    }

    /**
     * Peeks at the next category without changing mGroupPosition or mChildPosition.
     */
    public String getNextCategoryName() {
        CategoryMO nextCategory = getNextCategory(false);
        return nextCategory != null ? nextCategory.name : null;
    }

    @Override
    public void onDestroyView() {
        // Only defers to the superclass. mAdapter and mCategoryList stay set, which lets
        // onActivityCreated rebind rather than reload.
        super.onDestroyView();
    }
}
