/*
 * Maps an ordered list of Page classes onto the child containers of a ScrollLayout, index for
 * index. Pages are created lazily by reflection when their container is empty, with arguments from
 * IPageDataProvider. A page's setContentView calls back into onPageInflated, which fills the
 * container. Scroll and page-change callbacks from the layout pause and resume pages and move
 * mCurrentIndex. Activity lifecycle, key, menu and result calls are forwarded to the pages.
 * initialPageInfo must run before switching pages or forwarding lifecycle calls, because those
 * read the class list.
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

public class PageManager implements Page.OnPageStateListener, ScrollLayout.onPageStateListener {
    private ScrollLayout mScrollLayout;
    
    /**
     * Created pages, keyed by their index in mPagesClass; a key is absent until that page is
     * created.
     */
    private Map<Integer,Page> mPages;
    private List<Class<?>>mPagesClass;
    private IPageDataProvider mPageDataProvider;
    
    /**
     * The last bundle given to each page; SwitchPage compares against it by reference to detect a
     * new bundle.
     */
    private HashMap<Page, Bundle> mPageArgs;
    
    private Activity mActivity;
    
    /**
     * Index of the page the layout reports as shown; it starts at the layout's current page.
     */
    private int mCurrentIndex;
    public PageManager(Activity activity,ScrollLayout layout,IPageDataProvider provider) {
        mPages = new HashMap<Integer, Page>();
        mPageArgs = new HashMap<Page, Bundle>();
        mCurrentIndex = 0;
        this.mActivity = activity;
        mScrollLayout = layout;
        mScrollLayout.setOnPageChangeListener(this);
        this.mPageDataProvider = provider;
        mCurrentIndex = mScrollLayout.getCurrentPage();
    }
    
    public int getCurrentPageIndex(){
        return mCurrentIndex;
    }
    
    public void initialPageInfo(List<Class<?>> pagesClass){
        this.mPagesClass = pagesClass;
        // Creates the first page and preloads the second, so a swipe away from index 0 finds its
        // neighbour ready.
        if(null != mPagesClass){
            if(mPagesClass.size() >0){
                //如果加启动的page不为空，则初始化第一个页面
               Class<?> pageClass = mPagesClass.get(0);
               initialPage(pageClass,mPageDataProvider.getPageBundle(pageClass));
            }
            if(mPagesClass.size() >1){
                //提前加载第二个页面，提升滑动页面的显示效果
                Class<?> pageClass = mPagesClass.get(1);
                initialPage(pageClass,mPageDataProvider.getPageBundle(pageClass));
            }
        }
    }
    

    public int initialPage(Class<?> pageClass,Bundle bundle){
        // The order of the class list defines the container index: for classes [A, B, C], B maps
        // to child 1 of the ScrollLayout.
        int index = mPagesClass.indexOf(pageClass);
        if(index != -1){
            ViewGroup tempPage = (ViewGroup) mScrollLayout.getChildAt(index);
            // An empty container is treated as an uncreated page. The page's view lands there
            // through onPageInflated during its onCreate, so later calls for the same index skip
            // creation.
            if(tempPage.getChildCount() == 0){
                Page pageToAdd = instantiatePage(mActivity, pageClass, bundle);
                mPages.put(index, pageToAdd);
                mPageArgs.put(pageToAdd, bundle);
            }
        }else{
            index = -1;
        }
        // Returns -1 when the class is not in the list; the bundle is then not used.
        return index;
    }
    /**
     * 跳至指定page
     * @param bundle 跳转时，传给新Page的参数
     */
    public void SwitchPage(Class<?> pageClass,Bundle bundle){
        // The page is created first if needed, so a fresh page receives the bundle as its
        // arguments; the stored bundle then matches by reference and onNewBundle is not called.
        int index = initialPage(pageClass, bundle); 
        SwitchPage(index,bundle);
    }
    
    /**
     * 跳至指定index
     */
    public void SwitchPage(int index,Bundle bundle){
        // An existing page given a new bundle gets it through onNewBundle. mCurrentIndex updates
        // only when the layout calls OnPageChanged.
        Page target = mPages.get(index);
        // Reference comparison: passing the same Bundle object again does not trigger onNewBundle,
        // and a null bundle never does.
        if(target != null && bundle != null && mPageArgs.get(target) != bundle){
            mPageArgs.put(target, bundle);
            target.onNewBundle(bundle);
        }
        // Listeners hear the start before the layout scrolls; the finish notification comes later
        // from OnPageChanged.
        if(index != mCurrentIndex){
            notifyPageChangedStart(mPagesClass.get(mCurrentIndex), mPagesClass.get(index));
            mScrollLayout.setDisplayPage(index, true);
        }
    }
    
    public Page getCurrentPage(){
        return (Page) mPages.get(mCurrentIndex);
    }
    
    public void onPause() {
        Page currentPage = getCurrentPage();
        if(null != currentPage){
            currentPage.onPause();
        }
    }

    public void onStop() {
        // Stops every created page, not only the current one, whereas onPause and onResume reach
        // only the current page.
        for(int i = 0;i< mPagesClass.size();i++){
            Page tempPage = mPages.get(i);
            if(null != tempPage){
                tempPage.onStop();
            }
        }
    }

    public void onResume() {
        Page currentPage = getCurrentPage();
        if(null != currentPage){
            currentPage.onResume();
        }
    }

    /**
     * Destroys every created page, then drops all references and detaches from the layout, so its
     * callbacks no longer reach this manager.
     */
    public void onDestroy() {
        for(int i = 0;i< mPagesClass.size();i++){
            Page tempPage = mPages.get(i);
            if(null != tempPage){
                tempPage.onDestroy();
            }
        }
        if(null != mPages){
            mPages.clear();
            mPages = null;
        }
        
        if(null != mPagesClass){
            mPagesClass.clear();
            mPagesClass = null;
        }
        
        if(null != mPageArgs){
            mPageArgs.clear();
            mPageArgs = null;
        }
        
        mActivity = null;
        if(null != mScrollLayout){
            mScrollLayout.setOnPageChangeListener(null);
        }
        mPageDataProvider = null;
    }
    
    /**
     * The class needs a public no-argument constructor. Arguments and activity are set before
     * onCreate so the page can read them there; onCreate itself receives null, so pages read their
     * input through getBundle. If construction throws, the stack trace is printed and null is
     * returned; if onCreate throws, the half-initialised page is returned.
     */
    Page instantiatePage(Activity activity, Class<?> cls, Bundle args){
        Page pageInstance = null;
        try{
             pageInstance = (Page) cls.newInstance();
            pageInstance.mArguments = args;
            pageInstance.mActivity = activity;
            pageInstance.setOnPageStateListener(this);
            /*
             * TODO activity.onCreate 是否需要传递Bundle
             */
            pageInstance.onCreate(null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return pageInstance;
    }

    @Override
    public void onPageScrollingStart() {
        // Pausing when a scroll starts and resuming when it finishes brackets a drag of the
        // current page.
        Page tempPage = mPages.get(mCurrentIndex);
        if(null != tempPage){
            tempPage.onPause();
        }
    }

    @Override
    public void onPageScrollingFinish() {
        Page tempPage = mPages.get(mCurrentIndex);
        if(null != tempPage){
            tempPage.onResume();
        }
    }

    @Override
    public void OnPageChanged(int oldIndex, int newIndex, int direction) {
        if(null != mPages){
            mCurrentIndex = newIndex;
            //pause上一页面
            Page tempPage = mPages.get(oldIndex);
            if(null != tempPage){
                tempPage.onPause();
            }
            //resume当前页面
            tempPage = mPages.get(newIndex);
            if(null != tempPage){
                tempPage.onResume();
            }
            notifyPageChangedFinish(mPagesClass.get(oldIndex), mPagesClass.get(newIndex));
            //初始化当前页面
            if(null ==  mPages.get(newIndex)){
                Class<?> pageClass = mPagesClass.get(newIndex);
                initialPage(pageClass, mPageDataProvider.getPageBundle(pageClass));
            }
            //预先初始化下一页面
            if(mPagesClass.size() >newIndex+1){
                Class<?> pageClass = mPagesClass.get(newIndex +1);
                initialPage(pageClass, mPageDataProvider.getPageBundle(pageClass));
            }
        }
    }
    
    
    @Override
    public void onPageInflated(Page page) {
        // The container is found from the page's class; if a class is listed twice, the container
        // at its first index is used.
        int index = mPagesClass.indexOf(page.getClass());
        ViewGroup parentView = (ViewGroup) mScrollLayout.getChildAt(index);
        // Only the first inflated view is attached; a later setContentView leaves the earlier view
        // in the container.
        if(parentView.getChildCount() == 0){
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            parentView.addView(page.getTopView(),param);
        }
    }
    
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        if(null != this.mPages){
            Page currentPage = mPages.get(mCurrentIndex);
            if(null != currentPage){
                currentPage.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    
    public boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        if(null != this.mPages){
            Page currentPage = mPages.get(mCurrentIndex);
            if(null != currentPage){
                if(currentPage.onPanelKeyDown(keyCode, event)){
                 //如果activity没有消耗掉该事件才调用group的key事件
                   return true;
                }else{
                    // Back on any page after the first moves to the previous class in the list
                    // with a null bundle, so that page keeps its arguments. On page 0 the key
                    // falls through as unconsumed.
                    if(mCurrentIndex != 0 && keyCode == KeyEvent.KEYCODE_BACK){
                        //如果不是第一个页面，则"回退"到上一页面
                        SwitchPage(mPagesClass.get(mCurrentIndex - 1), null);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean onMenuOpened(int featureId, Menu menu){
        Page currentPage = mPages.get(mCurrentIndex);
        if(null != currentPage){
            return currentPage.onMenuOpened(featureId, menu);
        }else{
            return true;
        }
    }
    
    @Override
    public void onRequestPageFront() {
        if(null != mScrollLayout){
            // Raises the whole ScrollLayout within its parent, not the individual page.
            mScrollLayout.bringToFront();
        }
    }
    
    /**
     * 页面切换动画开始
     */
    private void notifyPageChangedStart(Class<?> oldpageClass,Class<?> newClass){
        if(null != mPageChangedListener){
            mPageChangedListener.onPageChangedStart(oldpageClass, newClass);
        }
    }
    /**
     * 页面切换完成
     */
    private void notifyPageChangedFinish(Class<?> oldpageClass,Class<?> newClass){
        if(null != mPageChangedListener){
            mPageChangedListener.onPageChangedFinish(oldpageClass, newClass);
        }
    }
    
    public void setOnPageChangedListener(PageChangedListener listener){
        mPageChangedListener = listener;
    }
    
    private PageChangedListener mPageChangedListener;
    public interface PageChangedListener{

        public void onPageChangedStart(Class<?> oldpageClass,Class<?> newClass);
        public void onPageChangedFinish(Class<?> oldpageClass,Class<?> newClass);
    }
    

}
