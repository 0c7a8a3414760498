/*
 * Lazily creates Page objects for the slots of a ScrollLayout, keeping one page per index and the
 * Bundle last given to each. initialPageInfo must run first: it stores the ordered page classes,
 * whose positions match the layout's children, and builds the first two pages. Scroll callbacks
 * from the layout pause and resume the current page and build the newly shown page and its right
 * neighbour, while inflation callbacks attach each page's view into its slot. Activity lifecycle,
 * key, menu and result events go to the current page, and onDestroy tears all of it down.
 */
package android.taobao.scrollpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageManager
  implements Page.OnPageStateListener, ScrollLayout.onPageStateListener
{
  private IPageDataProvider mPageDataProvider;
  private List<Class<?>> mPagesClass;
  /**
   * Maps an index to its created page; a missing key means that slot has not been built.
   */
  private Map<Integer, Page> mPages = new HashMap();

  /**
   * Holds the Bundle each page was created or last switched with, compared by reference in
   * SwitchPage.
   */
  private HashMap<Page, Bundle> mPageArgs = new HashMap();

  private ScrollLayout mScrollLayout;

  private Activity mActivity;
  private int mCurrentIndex = 0;

  private PageChangedListener mPageChangedListener;

  public PageManager(Activity activity, ScrollLayout sl, IPageDataProvider pdp)
  {
    mActivity = activity;

    mScrollLayout = sl;
    mScrollLayout.setOnPageChangeListener(this);
    mPageDataProvider = pdp;

    // Starts in step with whatever page the layout already shows.
    mCurrentIndex = mScrollLayout.getCurrentPage();
  }

  public int getCurrentPageIndex() {
    return mCurrentIndex;
  }
  public void initialPageInfo(List<Class<?>> pages) {
    mPagesClass = pages;

    if (mPagesClass != null)
    {
      // Only the first two pages are built up front; with five classes, indices 0 and 1 exist and
      // the rest wait for scrolling.
      if (mPagesClass.size() > 0) {
        Class page = (Class)mPagesClass.get(0);
        initialPage(page, mPageDataProvider.getPageBundle(page));
      }
      if (mPagesClass.size() > 1) {
        Class page = (Class)mPagesClass.get(1);
        initialPage(page, mPageDataProvider.getPageBundle(page));
      }
    }
  }

  public int initialPage(Class<?> pageClass, Bundle bundle)
  {
    // Positions in mPagesClass double as child indices of the ScrollLayout.
    int index = mPagesClass.indexOf(pageClass);

    if (index != -1) {
      ViewGroup container = (ViewGroup)mScrollLayout.getChildAt(index);
      // Creation is skipped only once the slot holds a child view, which onPageInflated adds; the
      // index is returned either way.
      if (container.getChildCount() == 0) {
        Page page = instantiatePage(mActivity, pageClass, bundle);
        mPages.put(index, page);
        mPageArgs.put(page, bundle);
      }
      return index;
    }
    return -1;
  }

  public void SwitchPage(Class<?> pageClass, Bundle bundle)
  {
    // Builds the page if needed before switching, so the target exists when the layout arrives
    // there.
    int index = initialPage(pageClass, bundle);

    SwitchPage(index, bundle);
  }

  public void SwitchPage(int pageIndex, Bundle bundle) {
    Page target = mPages.get(Integer.valueOf(pageIndex));
    // A new bundle is delivered only when it is non-null and a different object from the stored
    // one; passing null or the same instance leaves the page untouched.
    if (target != null && bundle != null && mPageArgs.get(target) != bundle) {
      mPageArgs.put(target, bundle);
      target.onNewBundle(bundle);
    }
    // mCurrentIndex is not changed here but in OnPageChanged once the layout reports the switch,
    // so this start notice fires only for programmatic switches.
    if (pageIndex != mCurrentIndex) {
      notifyPageChangedStart((Class)mPagesClass.get(mCurrentIndex), (Class)mPagesClass.get(pageIndex));
      mScrollLayout.setDisplayPage(pageIndex, true);
    }
  }

  public Page getCurrentPage()
  {
    return mPages.get(Integer.valueOf(mCurrentIndex));
  }

  public void onPause() {
    Page currentPage = getCurrentPage();
    if (currentPage != null)
      currentPage.onPause();
  }

  public void onStop() {
    // Stops every created page, while pause and resume reach only the current page.
    for (int i = 0; i < mPagesClass.size(); i++) {
      Page tmppage = mPages.get(Integer.valueOf(i));
      if (tmppage != null)
        tmppage.onStop();
    }
  }

  public void onResume() {
    Page currentPage = getCurrentPage();
    if (currentPage != null)
      currentPage.onResume();
  }

  public void onDestroy() {
    // Pages are destroyed before the maps are nulled; afterward OnPageChanged, onActivityResult
    // and onPanelKeyDown see mPages as null and do nothing.
    for (int i = 0; i < mPagesClass.size(); i++) {
      Page tmppage = mPages.get(Integer.valueOf(i));
      if (tmppage != null) {
        tmppage.onDestroy();
      }
    }
    if (mPages != null) {
      mPages.clear();
      mPages = null;
    }
    if (mPagesClass != null) {
      mPagesClass.clear();
      mPagesClass = null;
    }

    if (mPageArgs != null) {
      mPageArgs.clear();
      mPageArgs = null;
    }

    mActivity = null;

    if (mScrollLayout != null) {
      // Removes this manager as the layout's listener.
      mScrollLayout.setOnPageChangeListener(null);
    }

    mPageDataProvider = null;
  }

  /**
   * Requires a public no-argument constructor. Fields are set before onCreate so the page can use
   * getActivity and getBundle inside it, and onCreate receives null rather than the arguments.
   */
  Page instantiatePage(Activity activity, Class<?> pageClass, Bundle arguments) {
    Page page = null;
    try
    {
      page = (Page)pageClass.newInstance();
      page.mArguments = arguments;
      page.setActivity(activity);
      page.setOnPageStateListener(this);
      page.onCreate(null);
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Throwable t) {
      // errors while creating the page are swallowed; whatever was created is returned
    }
    return page;
  }
  /**
   * Called when a drag begins; onPageScrollingFinish resumes whichever page is current at that
   * point.
   */
  public void onPageScrollingStart() {
    Page page = mPages.get(Integer.valueOf(mCurrentIndex));
    if (page != null)
      page.onPause();
  }

  public void onPageScrollingFinish()
  {
    Page page = mPages.get(Integer.valueOf(mCurrentIndex));
    if (page != null)
      page.onResume();
  }

  public void OnPageChanged(int oldIndex, int newIndex, int total)
  {
    // Callbacks that arrive after onDestroy are ignored.
    if (mPages != null) {
      mCurrentIndex = newIndex;
      Page page = mPages.get(Integer.valueOf(oldIndex));
      if (page != null) {
        page.onPause();
      }
      Page page2 = mPages.get(Integer.valueOf(newIndex));
      if (page2 != null) {
        page2.onResume();
      }
      notifyPageChangedFinish((Class)mPagesClass.get(oldIndex), (Class)mPagesClass.get(newIndex));
      // Builds the page just reached if it is missing, then its right neighbour; for example,
      // landing on index 2 of 5 ensures 2 and 3, while landing on index 4 adds nothing further.
      if (mPages.get(Integer.valueOf(newIndex)) == null) {
        Class pageClass = (Class)mPagesClass.get(newIndex);
        initialPage(pageClass, mPageDataProvider.getPageBundle(pageClass));
      }

      if (mPagesClass.size() > newIndex + 1) {
        Class pageClass = (Class)mPagesClass.get(newIndex + 1);
        initialPage(pageClass, mPageDataProvider.getPageBundle(pageClass));
      }
    }
  }

  public void onPageInflated(Page page)
  {
    // The slot is found by the page's class, so each class must appear once in the list. The view
    // is added only to an empty container and fills it with match_parent (-1) both ways.
    int index = mPagesClass.indexOf(page.getClass());
    ViewGroup inflateContainer = (ViewGroup)mScrollLayout.getChildAt(index);

    if (inflateContainer.getChildCount() == 0) {
      ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);

      inflateContainer.addView(page.getTopView(), lp);
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (mPages != null) {
      Page page2 = mPages.get(Integer.valueOf(mCurrentIndex));
      if (page2 != null)
        page2.onActivityResult(requestCode, resultCode, data);
    }
  }

  public boolean onPanelKeyDown(int keyCode, KeyEvent event) {
    if (mPages != null) {
      Page page2 = mPages.get(Integer.valueOf(mCurrentIndex));
      if (page2 != null) {
        if (page2.onPanelKeyDown(keyCode, event)) {
          return true;
        }
        // Key code 4 is KEYCODE_BACK: if the page does not consume it and this is not the first
        // page, it moves one page left with no new bundle.
        if ((mCurrentIndex != 0) && (keyCode == 4)) {
          SwitchPage((Class)mPagesClass.get(mCurrentIndex - 1), null);
          return true;
        }
      }
    }
    return false;
  }

  public boolean onMenuOpened(int featureId, Menu menu) {
    // Returns true when there is no current page.
    Page page2 = mPages.get(Integer.valueOf(mCurrentIndex));
    if (page2 != null) {
      return page2.onMenuOpened(featureId, menu);
    }
    return true;
  }

  public void onRequestPageFront()
  {
    // Any page's request raises the whole ScrollLayout above its siblings.
    if (mScrollLayout != null)
      mScrollLayout.bringToFront();
  }

  private void notifyPageChangedStart(Class<?> from, Class<?> to)
  {
    if (mPageChangedListener != null)
      mPageChangedListener.onPageChangedStart(from, to);
  }

  private void notifyPageChangedFinish(Class<?> from, Class<?> to)
  {
    if (mPageChangedListener != null)
      mPageChangedListener.onPageChangedFinish(from, to);
  }

  public void setOnPageChangedListener(PageChangedListener listener)
  {
    mPageChangedListener = listener;
  }

  /**
   * Both methods receive the from and to classes. Start fires from SwitchPage before the layout
   * moves, and finish fires from OnPageChanged after the pause and resume calls.
   */
  public static abstract interface PageChangedListener
  {
    public abstract void onPageChangedStart(Class<?> paramClass1, Class<?> paramClass2);

    public abstract void onPageChangedFinish(Class<?> paramClass1, Class<?> paramClass2);
  }
}
