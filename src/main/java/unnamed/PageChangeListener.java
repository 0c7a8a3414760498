/*
 * Adds nothing to ViewPager's page-change callback; implementers supply exactly those methods.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
