/*
 * Base class for paged adapters. Subclasses must supply getCount and isViewFromObject, and must
 * override either the ViewGroup or the View form of instantiate and destroy. The ViewGroup forms
 * forward to the View forms, which throw UnsupportedOperationException. Observers are held in a
 * DataSetObservable, and the other methods return neutral defaults: no saved state,
 * POSITION_UNCHANGED (-1), and a page width and scale of 1.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
	public abstract int getCount();

	public abstract boolean isViewFromObject(View view, Object object);

	private DataSetObservable observable = new DataSetObservable();

	public PagerAdapter() {
	}

	public Object instantiateItem(ViewGroup container, int position) {
		return instantiateItemView((View) container, position);
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		destroyItemView((View) container, position, object);
	}

	public Object instantiateItemView(View container, int position) {
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}

	public void destroyItemView(View container, int position, Object object) {
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}


	public Parcelable saveState() {
		return null;
	}

	public int getItemPosition(Object object) {
		return POSITION_UNCHANGED;
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}


	public float getPageWidth(int position) {
		return 1.f;
	}

	public float getPageScale(int position) {
		return 1.f;
	}

	public static final int POSITION_UNCHANGED = -1;
}
