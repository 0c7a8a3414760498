/*
 * Supplies an item count, a view for each position, and a header view for a selected view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ItemProvider {
	int getCount();

	View getView(int position, View convertView, ViewGroup parent);

	View getHeaderView(View selectedView, ViewGroup parent);
}
