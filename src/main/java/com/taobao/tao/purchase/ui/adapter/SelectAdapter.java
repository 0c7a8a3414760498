/*
 * Backs a filterable check-box list of OptionItem entries. getView binds each row's title and
 * checks its box when the item's id is in selectedIds, and a shared change listener set by the
 * caller receives the toggles. A tap on the row flips the box through SelectAdapterClickListener,
 * which finds the holder via the row's tag. Filtering snapshots the unfiltered list into
 * originalValues on its first run, then replaces list with case-insensitive substring matches on
 * the name; an empty query restores a copy of the snapshot.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taobao.tao.purchase.res.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter<T extends OptionItem> extends BaseAdapter implements Filterable{
		public List<T> list;
		private Context context;
		/**
		 * Precondition for getView: this must be non-null, because getView calls contains on it;
		 * the constructor guarantees this, setSelectedIds does not check.
		 */
		public List<String> selectedIds;
		
		private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
		/**
		 * Snapshot of list taken on the first filter pass; every later pass filters this snapshot
		 * rather than the current list, so widening a query brings back rows an earlier query
		 * removed.
		 */
		public List<T> originalValues;
		private DataFilter mFilter;
		
		
		public SelectAdapter(Context c, List<T> list,List<String> selectedIds) {
			super();
			context = c;
			this.list = list;
			this.selectedIds = selectedIds;
			// A null argument becomes an empty list, so every row starts unchecked instead of
			// failing in getView.
			if(this.selectedIds==null){
				this.selectedIds = new ArrayList<String>();
			}
		}
		
		/**
		 * 更新已选项列表
		 */
		public void setSelectedIds(List<String> selectedIds) {
			// Only swaps the reference; rows already on screen keep their check state until
			// getView binds them again.
			this.selectedIds = selectedIds;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions in the current, possibly filtered, list, so the same item can get
			// a different id after filtering.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder2 holder;
			if(convertView==null){
				convertView = View.inflate(context, R.layout.purchase_dialog_cell, null);
				holder = new ViewHolder2();
				holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
				holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_check);
				holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
				convertView.setTag(holder);
				// Attached once per inflated row and kept across recycling; the listener reads the
				// holder from the row tag set just above.
				convertView.setOnClickListener(new SelectAdapterClickListener(this));
			}else{
				holder = (ViewHolder2)convertView.getTag();
			}
			
			OptionItem option = list.get(position);
			holder.titleView.setText(option.getName());
		
			// The listener is detached before setChecked so that restoring a recycled row's state
			// is not reported as a user toggle, then reattached for real taps.
			holder.checkBox.setOnCheckedChangeListener(null);
			// The option travels on the box's tag so the shared change listener can tell which
			// item was toggled.
			holder.checkBox.setTag(option);
			holder.checkBox.setChecked(selectedIds.contains(option.getId()));
			holder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
			
			return convertView;
		}

		public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
			this.onCheckedChangeListener = onCheckedChangeListener;
		}
		
		static class ViewHolder2{
			TextView titleView;
			CheckBox checkBox;
		}

		@Override
		public Filter getFilter() {
			if (mFilter == null) {
                mFilter = new DataFilter();
            }
            return mFilter;
		}
		
		private class DataFilter extends Filter {
			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
                // Initiate our results object
                FilterResults results = new FilterResults();

                // We implement here the filter logic
                if (originalValues == null) {
                    // We store the original data in
                    // the originalValues array, so we can restore it
                    // if the user -deletes his search string...
                    originalValues = new ArrayList<T>(list);
                }

                // Null and empty queries both return the full snapshot, copied so that later
                // filtering cannot alter originalValues through list.
                if (prefix == null || prefix.length() == 0) {
                    // No prefix is sent to filter by so we're going to send back the original data
                    ArrayList<T> list = new ArrayList<T>(originalValues);
                    results.values = list;
                    results.count = list.size();
                } else {
                    // Compare lower case strings
                    String prefixString = prefix.toString().toLowerCase();
                    // Android's Filter runs performFiltering on a worker thread, so the loop works
                    // on a private copy rather than on a shared list.
                    ArrayList<T> originalData = new ArrayList<T>(originalValues);
                    final int count = originalData.size();
                    final ArrayList<T> newValues = new ArrayList<T>();

                    for (int i = 0; i < count; i++) {
                        final OptionItem value = originalData.get(i);
                        final String valueText = value.getName().toLowerCase();

                        // This matches anywhere in the name, not only at the start: the query "AB"
                        // becomes "ab", and "Cab" is kept because "cab".indexOf("ab") is 1.
                        if (valueText.indexOf(prefixString)!=-1) {
                            newValues.add((T)value);
                        }
                    }

                    // Next we set the results
                    results.values = newValues;
                    results.count = newValues.size();
                }

                return results;
            }

			/**
			 * Runs on the UI thread and replaces list, so getCount and getView follow the filtered
			 * result from this point on.
			 */
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Holds the results of a filtering operation in values
                // The listview Adapter notified about the data changes
                list = (List<T>) results.values;
                // Let the adapter know about the updated list
                if (results.count > 0) {
                	notifyDataSetChanged();
                } else {
                	// An empty result invalidates the data set instead of reporting a change.
                	notifyDataSetInvalidated();
                }
				
			}
		}
		
		

		
	}
