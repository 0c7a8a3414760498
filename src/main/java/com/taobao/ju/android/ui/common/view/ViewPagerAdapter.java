package com.taobao.ju.android.ui.common.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.verify.Verifier;

/**
 * Base class providing the adapter to populate pages inside of a {@link VerticalViewPager}.
 * <p>
 * When you implement a PagerAdapter, you must override the following methods at minimum:
 * <ul>
 * <li>{@link #instantiateItem(android.view.View, int)}
 * <li>{@link #destroyItem(android.view.View, int, Object)}
 * <li>{@link #getCount()}
 * <li>{@link #isViewFromObject(android.view.View, Object)}
 * </ul>
 *
 * <p>
 * PagerAdapter is more general than the standard {@link android.widget.Adapter}. 
 * One of the most important distinctions is that the PagerAdapter is itself reponsible for 
 * adding the individual item views to the containing {@link android.view.ViewGroup}. 
 * </p>
 */
public abstract class ViewPagerAdapter {

    /**
     * 表示Item一直未发生改变
     * @see #getItemPosition(Object)
     */
    public static final int POSITION_UNCHANGED = -1;
    /**
     * <p>表示Items发生了改变，原先的Item需要被remove掉，新的Item加进来。</p>
     * 
     * @see #getItemPosition(Object)
     * @see #notifyDataSetChanged()
     */
    public static final int POSITION_NONE = -2;
	
	/**
	 * Holds the observers added through registerObserver; notifyDataSetChanged() reports changes
	 * to all of them.
	 */
	private DataSetObservable dataSetObservable = new DataSetObservable();

	public ViewPagerAdapter() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Called when the a change in the shown pages is going to start being made.
	 * @param container The containing View which is displaying this adapter's
	 * page views.
	 */
	public void startUpdate(ViewGroup container) {
		// Each ViewGroup overload forwards to the View overload, so a subclass may override either
		// form.
		startUpdate((View) container);
	}

    /**
     * Called when the a change in the shown pages is going to start being made.
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    public void startUpdate(View container) {};

	/**
	 * Create the page for the given position.  The adapter is responsible
	 * for adding the view to the container given here, although it only
	 * must ensure this is done by the time it returns from
	 * {@link #finishUpdate(android.view.ViewGroup)}.
	 *
	 * @param container The containing View in which the page will be shown.
	 * @param position The page position to be instantiated.
	 * @return Returns an Object representing the new page.  This does not
	 * need to be a View, but can be some other container of the page.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
	    // The ViewGroup form ends in the View form, and that one throws unless it is overridden.
	    return instantiateItem((View) container, position);
	}

	/**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(android.view.ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    public Object instantiateItem(View container, int position) {
	    // Subclasses must override one of the instantiateItem forms, or the first page creation
	    // fails here.
	    throw new UnsupportedOperationException("Required method instantiateItem was not overridden"); 
	}
	
	/**
	 * Remove a page for the given position.  The adapter is responsible
	 * for removing the view from its container, although it only must ensure
	 * this is done by the time it returns from {@link #finishUpdate(android.view.ViewGroup)}.
	 *
	 * @param container The containing View from which the page will be removed.
	 * @param position The page position to be removed.
	 * @param object The same object that was returned by
	 * {@link #instantiateItem(android.view.View, int)}.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
	    // As with instantiateItem, a subclass has to override one of the destroyItem forms.
	    destroyItem((View) container, position, object);
	}

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(android.view.ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(android.view.View, int)}.
     */
	public void destroyItem(View container, int position, Object object) {
	    // This is reached only when neither destroyItem form is overridden.
	    throw new UnsupportedOperationException("Required method destroyItem was not overridden"); 
	}
	
	/**
	 * Called to inform the adapter of which item is currently considered to
	 * be the "primary", that is the one show to the user as the current page.
	 *
	 * @param container The containing View from which the page will be removed.
	 * @param position The page position that is now the primary.
	 * @param object The same object that was returned by {@link #instantiateItem(android.view.View, int)}.
	 */
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
	    // The View form does nothing, so overriding it is optional.
	    setPrimaryItem((View) container, position, object);
	}

	/**
     * Called to inform the adapter of which item is currently considered to
     * be the "primary", that is the one show to the user as the current page.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position that is now the primary.
     * @param object The same object that was returned by {@link #instantiateItem(android.view.View, int)}.
     */
	public void setPrimaryItem(View container, int position, Object object) {

	}
	
	/**
	 * Called when the a change in the shown pages has been completed.  At this
	 * point you must ensure that all of the pages have actually been added or
	 * removed from the container as appropriate.
	 * @param container The containing View which is displaying this adapter's
	 * page views.
	 */
	public void finishUpdate(ViewGroup container) {
	    // The View form does nothing by default, so pages must already have been added or removed
	    // by the time this returns.
	    finishUpdate((View) container);
	}

	/**
     * Called when the a change in the shown pages has been completed.  At this
     * point you must ensure that all of the pages have actually been added or
     * removed from the container as appropriate.
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    public void finishUpdate(View container) {};

	/**
	 * Return the number of views available.
	 */
	public abstract int getCount();
	
	/**
	 * Determines whether a page View is associated with a specific key object
	 * as returned by {@link #instantiateItem(android.view.View, int)}. This method is required
	 * for a PagerAdapter to function properly.
	 *
	 * @param view Page View to check for association with <code>object</code>
	 * @param object Object to check for association with <code>view</code>
	 * @return true if <code>view</code> is associated with the key object <code>object</code>
	 */
	public abstract boolean isViewFromObject(View view, Object object);

	/**
	 * Save any instance state associated with this adapter and its pages that should be
	 * restored if the current UI state needs to be reconstructed.
	 * 
	 * @return Saved state for this adapter
	 */
	public Parcelable saveState() {
		// Null means the adapter has no state of its own to save.
		return null;
	}
	
	/**
	 * Restore any instance state associated with this adapter and its pages
	 * that was previously saved by {@link #saveState()}.
	 * 
	 * @param state State previously saved by a call to {@link #saveState()}
	 * @param loader A ClassLoader that should be used to instantiate any restored objects
	 */
	public void restoreState(Parcelable state, ClassLoader loader) {	    
	}

    /**
     * Called when the host view is attempting to determine if an item's position
     * has changed. Returns {@link #POSITION_UNCHANGED} if the position of the given
     * item has not changed or {@link #POSITION_NONE} if the item is no longer present
     * in the adapter.
     *
     * <p>The default implementation assumes that items will never
     * change position and always returns {@link #POSITION_UNCHANGED}.
     *
     * @param object Object representing an item, previously returned by a call to
     *               {@link #instantiateItem(android.view.View, int)}.
     * @return object item's new position index from [0, {@link #getCount()}),
     *         {@link #POSITION_UNCHANGED} if the object's position has not changed,
     *         or {@link #POSITION_NONE} if the item is no longer present.
     */
    public int getItemPosition(Object object) {
        // Both markers are negative, so they can never be mistaken for a real position in [0,
        // getCount()).
        return POSITION_UNCHANGED;
    }
    
	public void notifyDataSetChanged() {
	    // Only observers registered at this moment are notified. An adapter with no observers does
	    // nothing here.
	    dataSetObservable.notifyChanged();
	}
	
	/**
	 * This is package-private, so only classes in this package can attach observers.
	 */
	void registerObserver(DataSetObserver observer) {
	    dataSetObservable.registerObserver(observer);
	}
	
	void unregisterObserver(DataSetObserver observer) {
	    dataSetObservable.unregisterObserver(observer);
	}
	
	/**
	 * This method may be called by the ViewPager to obtain a title string
	 * to describe the specified page. This method may return null
	 * indicating no title for this page. The default implementation returns
	 * null.
	 *
	 * @param position The position of the title requested
	 * @return A title for the requested page
	 */
	public CharSequence getPageTitle(int position) {
		return null;
	}
	
	/**
	 * Returns the proportional width of a given page as a percentage of the
	 * ViewPager's measured width from (0.f-1.f]
	 *
	 * @param position The position of the page requested
	 * @return Proportional width for the given page position
	 */
	public float getPageWidth(int position) {
		// 1.f means a page fills the whole pager width. Values are expected in (0, 1].
		return 1.f;
	}

    /**
     * Returns the proportional height of a given page as a percentage of the
     * ViewPager's measured height from (0.f-1.f]
     *
     * @param position The position of the page requested
     * @return Proportional height for the given page position
     */
    public float getPageHeight(int position) {
        // 1.f means a page fills the whole pager height. Values are expected in (0, 1].
        return 1.f;
    }

}
