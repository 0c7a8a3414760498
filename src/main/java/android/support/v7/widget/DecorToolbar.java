/*
 * Declares the interface for a toolbar that serves as window decor, with no implementation. It
 * groups operations for title and subtitle text and colors, navigation, icon and logo, menus and
 * the overflow button, dropdown and tab navigation, visibility animation, and saving view state.
 * Callers work only through these methods, so any implementing class must supply every one of
 * them.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPresenter;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

public interface DecorToolbar {
    /**
     * Takes only a visibility value; setupAnimatorToVisibility takes a duration as well and
     * returns the animator to the caller.
     */
    void animateToVisibility(int visibility);

    boolean canShowOverflowMenu();

    void collapseActionView();

    void dismissPopupMenus();

    ActionMenuPresenter getActionMenuPresenter();

    Context getContext();

    View getCustomView();

    int getDisplayOptions();

    int getDropdownItemCount();

    int getDropdownSelectedPosition();

    int getHeight();

    Menu getMenu();

    Drawable getNavigationIcon();

    int getNavigationMode();

    CharSequence getSubtitle();

    CharSequence getTitle();

    ViewGroup getViewGroup();

    int getVisibility();

    boolean hasEmbeddedTabs();

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasLogo();

    boolean hideOverflowMenu();

    void initIndeterminateProgress();

    void initProgress();

    boolean isOverflowMenuShowPending();

    boolean isOverflowMenuShowing();

    boolean isTitleTruncated();

    /**
     * The container is the SparseArray of Parcelable that Android views use for hierarchy state,
     * so it is meant to be one that saveHierarchyState filled.
     */
    void restoreHierarchyState(SparseArray<Parcelable> container);

    void saveHierarchyState(SparseArray<Parcelable> container);

    void setActionButtonColor(int color);

    void setBackgroundDrawable(Drawable background);

    void setBottomDivider(boolean show);

    void setCollapsible(boolean collapsible);

    void setCustomView(View customView);

    void setDefaultNavigationContentDescription(int resId);

    void setDefaultNavigationIcon(Drawable icon);

    void setDisplayOptions(int options);

    /**
     * Marked deprecated; setFestivalMsgCenter also takes an enabled flag, plus an int array.
     */
    @Deprecated
    void setDouble11MsgCenter(boolean enabled);

    /**
     * The adapter and its selection listener are passed together in one call.
     */
    void setDropdownParams(SpinnerAdapter adapter, AdapterView.OnItemSelectedListener listener);

    void setDropdownSelectedPosition(int position);

    void setEmbeddedTabView(ScrollingTabContainerView tabView);

    void setFestivalMsgCenter(boolean enabled, int[] resIds);

    void setHomeButtonEnabled(boolean enabled);

    /**
     * Icon, logo, navigation icon and navigation content description each have two overloads, one
     * taking an int resource id and one taking the object directly, so implementations must accept
     * either form.
     */
    void setIcon(int resId);

    void setIcon(Drawable icon);

    void setLogo(int resId);

    void setLogo(Drawable logo);

    void setMenu(Menu menu, MenuPresenter.Callback callback);

    /**
     * Unlike setMenu, this takes both a presenter callback and a menu builder callback, and no
     * menu.
     */
    void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuBuilderCallback);

    void setMenuPrepared();

    void setMsgDotNumBackgroundColor(int color);

    void setMsgDotNumStrokeColor(int color);

    void setMsgNumColor(int color);

    void setNavigationContentDescription(int resId);

    void setNavigationContentDescription(CharSequence description);

    void setNavigationIcon(int resId);

    void setNavigationIcon(Drawable icon);

    void setNavigationIconColor(int color);

    void setNavigationMode(int mode);

    void setOverFlowButton(String icon);

    void setOverFlowButtonColor(int color);

    void setSubTitleColor(int color);

    void setSubtitle(CharSequence subtitle);

    void setTitle(CharSequence title);

    void setTitleColor(int color);

    void setVisibility(int visibility);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    /**
     * Returns a ViewPropertyAnimatorCompat, so the caller can adjust or start the animation
     * itself.
     */
    ViewPropertyAnimatorCompat setupAnimatorToVisibility(int visibility, long duration);

    boolean showOverflowMenu();
}
