/*
 * Declares no members beyond ViewPager.OnPageChangeListener, so implementers supply only that
 * interface's callbacks.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface PageChangeListener2 extends ViewPager.OnPageChangeListener {

}
