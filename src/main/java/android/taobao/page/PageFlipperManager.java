/*
 * Keeps named TBPage objects in an ordered list and shows their root views as children of a
 * TBViewFlipper added to the parent view. switchPage creates a missing page through the factory,
 * or moves an existing one to the end of the list, then starts a slide. back instead moves to the
 * nearest earlier page whose pageBackStatus is 1. While bFlipping is set, touches are blocked and
 * further slides, back, pause and resume are ignored. When the in-animation ends, a main-looper
 * message runs flipperEnd, which notifies the listener, swaps visibility and reopens touch
 * dispatch.
 */
package android.taobao.page;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.util.SafeHandler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.HashMap;

public class PageFlipperManager implements Handler.Callback,IPageManager,Animation.AnimationListener {

	private Application context;
	private ArrayList<TBPage> pageList;
	private HashMap<String, Object> pageContext;
	/**
	 * List positions of the page shown before and after the latest switch; both are -1 until the
	 * first page is shown.
	 */
	private int prePageIndex = -1;
	private int currentPageIndex = -1;
	/**
	 * True from the start of a slide until flipperEnd; while set, the show helpers, back, pause
	 * and resume do nothing.
	 */
	private boolean bFlipping = false;
	
	private TBViewFlipper flipper;
	private ViewGroup.LayoutParams framelp;
	private IPageFactory factory;
	private IPageChangeListener listener;
	
	private int screenWidth;
	/**
	 * Slide duration in milliseconds shared by all four animations.
	 */
	private int velocity = 300;
	private TranslateAnimation left_in;
	private TranslateAnimation left_out;
	private TranslateAnimation right_in;
	private TranslateAnimation right_out;

	private static final String TAG = "PageFlipperManager";
	private static final int ANIMATION_END = 1;

	private SafeHandler handler = null;
	

	public PageFlipperManager(Application context,ViewGroup Parent,IPageFactory factory,IPageChangeListener listener) {
		this.context = context;
		this.factory = factory;
		this.listener = listener;

		flipper = new TBViewFlipper(context);

		// init page container
		framelp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		
		pageList = new ArrayList<TBPage>();
		pageContext = new HashMap<String, Object>();

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		// left_in and left_out bring the new page in from the right edge and push the old one out
		// to the left, for FORWARD; right_in and right_out mirror this for BACKWARD and back().
		left_in = new TranslateAnimation(screenWidth, 0, 0, 0);
		left_in.setDuration(velocity);
		left_out = new TranslateAnimation(0, -screenWidth, 0, 0);
		left_out.setDuration(velocity);

		right_in = new TranslateAnimation(-screenWidth, 0, 0, 0);
		right_in.setDuration(velocity);
		right_out = new TranslateAnimation(0, screenWidth, 0, 0);
		right_out.setDuration(velocity);

		// Only the in-animations report their end, so each slide yields one ANIMATION_END.
		left_in.setAnimationListener(this);
		right_in.setAnimationListener(this);

		Parent.addView(flipper, framelp);
		
		handler = new SafeHandler(context.getMainLooper(), this);
	}
	
	@Override
	public int count() {
		return pageList.size();
	}

	@Override
	public TBPage get(String pageName) {
		// Returns the first page with that name in list order, or null.
		for(TBPage page:pageList)
		{
			if (page.getPageName().equals(pageName))
				return page;
		}
		return null;
	}

	@Override
	public boolean contains(String pageName) {
		boolean bret = false;
		for (int i = 0; i < pageList.size(); i++) {
			TBPage page = pageList.get(i);
			if (page.getPageName().equals(pageName)) {
				bret = true;
				break;
			}
		}

		return bret;
	}
	
	@Override
	public TBPage current() {
	    // Null before any page has been shown, while the index is still -1.
	    if(currentPageIndex > pageList.size() - 1 || currentPageIndex < 0)
	        return null;
	    else 
	        return pageList.get(currentPageIndex);
	}
	
	@Override
    public void switchPage(String pageName,PAGE_DIRECT direction,Bundle bundle) {

		int index = -1;
		for (int i = 0; i < pageList.size(); i++) {
			TBPage page = pageList.get(i);
			if (page.getPageName().equals(pageName)) {
				index = i;
				break;
			}
		}
		
		// new page to create
		if (index == -1) {
			new StringBuilder().append("showPage - page not exist call create:").append(pageName);
			// A page the factory returns as null, or one without a root view, is not added, so
			// nothing is shown.
			TBPage page = factory.createPage(context, pageName,bundle);
			if (addPage(page) != -1)
				showLastNewPage(direction);
		}
		// already visible
		else if (currentPageIndex == index) {
			// Page already current: no animation, only the new bundle and another onVisible.
			TBPage page = pageList.get(index);
			
			if (bundle != null) {
				new StringBuilder().append("showPage - call current page onNewBundle ").append(pageName);
				page.onNewBundle(bundle);
			}
			new StringBuilder().append("page set visible:").append(pageName);
			page.onVisible();
		} 
		// old page to active
		else {
			// The bundle reaches the page before showOldPage, even if showOldPage then returns
			// early because a flip is running.
			TBPage page = get(pageName);
			if (bundle != null) {
				new StringBuilder().append("showPage - call page onNewBundle ").append(pageName);
				page.onNewBundle(bundle);
			}

			showOldPage(pageName,direction);
		}
	}
	
	@Override
	public void pause() {
		// Skipped during a flip, since flipperEnd sets visibility once the slide ends.
		if(currentPageIndex != -1 && !bFlipping)
		{
			if (currentPageIndex <= pageList.size() - 1)
			{
				TBPage page = pageList.get(currentPageIndex);
				page.onInvisible();
			}
		}
	}

	@Override
	public void resume() {
		if(currentPageIndex != -1 && !bFlipping)
		{
			if (currentPageIndex <= pageList.size() - 1)
			{
				TBPage page = pageList.get(currentPageIndex);
				new StringBuilder().append("page set visible resume:").append(page.getPageName());
				page.onVisible();
			}
		}
	}
	
	@Override
    public boolean back() {
		if(currentPageIndex != -1 && !bFlipping)
		{
			if(currentPageIndex <= pageList.size() - 1)
			{
				// Counts back targets (pageBackStatus 1) at or before the current page; with fewer
				// than two, back returns false.
				int realcount = 0;
				
				for(int i = currentPageIndex;i >= 0;i--)
				{
                    if (pageList.get(i).pageBackStatus == 1) {
                        realcount++;
                    }
				}
				
				if (realcount > 1) {
					int preindex = currentPageIndex - 1;
					// Finds the nearest earlier back target; e.g. statuses [1,0,1] with current 2
					// skip index 1 and select 0.
					for (int i = preindex; i >= 0; i--) {
						if (pageList.get(i).pageBackStatus == 1) {
							preindex = i;
							break;
						}
					}
					
					flipper.setDispathEnable(false);
					flipper.setInAnimation(right_in);
					flipper.setOutAnimation(right_out);
					flipper.setDisplayedChild(index2viewid(preindex));
					bFlipping = true;
					
					// The page being left stays in the list and flipper; status 0 only makes later
					// back calls skip it, until showOldPage sets it to 1 again.
					TBPage needremovepage = pageList.get(currentPageIndex);
					needremovepage.pageBackStatus = 0;
					
					prePageIndex = currentPageIndex;
					currentPageIndex = preindex;
					
					return true;
				}
			}
		}
		return false;
	}
	
	private int addPage(TBPage page) {
		int index = -1;
		if(page != null)
		{
			ViewGroup rootview = page.getPageRootView();
			if(rootview != null)
			{
				pageList.add(page);
				// pageId records the flipper child index, which stays fixed while showOldPage
				// later reorders the list; flipper children are only added here, so it equals the
				// list position at this moment.
				page.pageId = pageList.size() - 1;
				page.pageBackStatus = 1;
				page.pageManager = this;
				flipper.addView(rootview, framelp);
				index = pageList.size() - 1;
			}
		}
		return index;
	}
	
	private int index2viewid(int index) {
	    // Maps a list position to the flipper child to display, falling back to child 0 for an
	    // out-of-range position.
	    if (index < 0 || index > pageList.size() - 1)
	        return 0;
	    else
	        return pageList.get(index).pageId;
	}
	
	private void showLastNewPage(PAGE_DIRECT direction) {
		int index = pageList.size() - 1;
		if (index == -1)
			return;

		if (index == currentPageIndex)
			return;

		// During a running flip the new page stays added to the list and flipper, but it is not
		// shown and the indices stay unchanged.
		if (bFlipping)
			return;
	
		if (currentPageIndex != -1)
		{
			if(direction == PAGE_DIRECT.FORWARD)
			{
				flipper.setInAnimation(left_in);
				flipper.setOutAnimation(left_out);
			}
			else
			{
				flipper.setInAnimation(right_in);
				flipper.setOutAnimation(right_out);
			}
			
			flipper.setDispathEnable(false);
			flipper.setDisplayedChild(index2viewid(index));
			bFlipping = true;
		} 
		else 
		{
			// First page ever: no animation, so it becomes visible at once and no ANIMATION_END
			// follows; prePageIndex then becomes -1.
			TBPage page = pageList.get(index);
			if (page != null) {
			    page.onVisible();
			}
		}
		
		prePageIndex = currentPageIndex;
		currentPageIndex = index;
		
	}

	private void showOldPage(String pageName,PAGE_DIRECT direction) {
		int index = -1;
		for (int i = 0; i < pageList.size(); i++) {
			TBPage page = pageList.get(i);
			if (page.getPageName().equals(pageName)) {
				index = i;
				break;
			}
		}
		
		if (index == -1)
			return;

		if (index == currentPageIndex)
			return;

		if (bFlipping)
			return;
		
		if(direction == PAGE_DIRECT.FORWARD)
		{
			flipper.setInAnimation(left_in);
			flipper.setOutAnimation(left_out);
		}
		else
		{
			flipper.setInAnimation(right_in);
			flipper.setOutAnimation(right_out);
		}
		
		flipper.setDispathEnable(false);
		// Uses the page's old list position, read before the reorder below.
		flipper.setDisplayedChild(index2viewid(index));
		bFlipping = true;
		
		// Moves the page to the end of the list; e.g. A,B,C with A shown as child 0 become B,C,A
		// while A.pageId stays 0.
		TBPage page = pageList.get(index);
		page.pageBackStatus = 1;
		pageList.remove(index);
		pageList.add(page);

		// Removing a page from before the current one shifts the current page down by one; e.g.
		// current C at 2 and target A at 0 leave C at 1, so prePageIndex is 1 and currentPageIndex
		// 2.
		if(index > currentPageIndex)
		{
			prePageIndex = currentPageIndex;
			currentPageIndex = pageList.size() - 1;
		}
		else
		{
			prePageIndex = currentPageIndex - 1;
			currentPageIndex = pageList.size() - 1;
		}
	}

	@Override
    public void setPublicContext(String key, Object value) {
		// Shared key-value map any page can reach through its pageManager; destroy clears it.
		pageContext.put(key, value);
	}

	@Override
    public Object getPublicContext(String key) {
		return pageContext.get(key);
	}
	
	@Override
    public void destroy() {
	    // Drops a pending ANIMATION_END so flipperEnd is not run after teardown.
	    handler.removeMessages(ANIMATION_END);
	    for (int i = 0; i < pageList.size(); i++) {
	        TBPage page = pageList.get(i);
	        page.destroy();
	        page.pageManager = null;
	    }
	    
	    pageList.clear();
	    pageContext.clear();
	    
	    context = null;
	    factory = null;
	    listener = null;
	    
	    left_in.setAnimationListener(null);
	    right_in.setAnimationListener(null);
	    
	    
	}

	@Override
	public void onAnimationEnd(Animation animation) {		
		if (animation == left_in || animation == right_in) {		    
		    // flipperEnd runs from a later message on the main looper rather than inside the
		    // animation callback.
		    handler.sendEmptyMessage(ANIMATION_END);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	
    @Override
    public boolean handleMessage(Message msg) {
        boolean bRet = true;
        switch (msg.what) {
        case ANIMATION_END:
            flipperEnd();
            bRet = true;
            break;
        default:
            // Unknown codes are reported as not handled.
            bRet = false;
            break;
        }

        return bRet;
    }
    
    private void flipperEnd() {
        // Both indices must be in range; otherwise the method returns with touch dispatch still
        // disabled and bFlipping still set.
        if (prePageIndex < 0 || prePageIndex >= pageList.size())
            return;

        if (currentPageIndex < 0 || currentPageIndex >= pageList.size())
            return;

        TBPage preview = pageList.get(prePageIndex);
        TBPage newview = pageList.get(currentPageIndex);

        if (preview != null && newview != null) {
            // The listener hears of the change before the old page's onInvisible and the new
            // page's onVisible.
            if (listener != null) {
                listener.onPageChange(preview.getPageName(), newview
                        .getPageName());
            }

            new StringBuilder().append("page set invisible :").append(preview.getPageName());
            preview.onInvisible();

            new StringBuilder().append("page set visible :").append(newview.getPageName());
            newview.onVisible();
        }

        flipper.setDispathEnable(true);
        
        bFlipping = false;
    }

}
