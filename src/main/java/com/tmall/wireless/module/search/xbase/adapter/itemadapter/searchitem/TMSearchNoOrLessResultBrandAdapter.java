/*
 * Supplies rows for a list of brand suggestions shown when a search has no or few results. Each
 * row shows two product images and a brand logo. getView reuses rows through a ViewHolder stored
 * in the view's tag and binds click handlers for the row's current brand. Tapping a product image
 * opens that product's detail page and logs a click. Tapping the row logs a brand click and starts
 * a new search by the brand name through the NoOrLessResultComponent, which also supplies the rn
 * value for logging.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.component.entity.NoOrLessResultComponent;
import com.tmall.wireless.module.search.component.model.TMSearchNoOrLessResultBrandItemBean;
import com.tmall.wireless.module.search.xutils.ItemDetailOpener;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;
import java.util.List;

public class TMSearchNoOrLessResultBrandAdapter extends BaseAdapter {

    private Context mContext = null;
    private List<TMSearchNoOrLessResultBrandItemBean> brands = null;
    /**
     * Used only inside click handlers, for the rn tracking value and for doSearch.
     */
    NoOrLessResultComponent noOrLessResultComponent = null;
    public TMSearchNoOrLessResultBrandAdapter(Context acontext, List<TMSearchNoOrLessResultBrandItemBean> products, NoOrLessResultComponent noOrLessResultComponent) {
        this.brands = products;
        mContext = acontext;
        this.noOrLessResultComponent = noOrLessResultComponent;
    }
    @Override
    public int getCount() {
        // A null list is treated as empty.
        return brands != null ? brands.size() : 0;
    }
    @Override
    public TMSearchNoOrLessResultBrandItemBean getItem(int position) {
        return brands.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Passing parent with false takes layout params from the parent without attaching the
            // row, which the list does itself.
            convertView = inflater.inflate(R.layout.tm_search_component_no_or_less_result_brand_item,
                    parent, false);
            holder = new ViewHolder();
            holder.brandImage1 = (TMImageView) convertView.findViewById(R.id.tm_search_no_or_less_result_brand_item_image1);
            holder.brandImage2 = (TMImageView) convertView.findViewById(R.id.tm_search_no_or_less_result_brand_item_image2);
            holder.brandImage3 = (TMImageView) convertView.findViewById(R.id.tm_search_no_or_less_result_brand_item_image3);
            holder.layout = convertView.findViewById(R.id.tm_search_no_or_less_result_brand_item_layout);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag, so the findViewById lookups run
            // only once per row.
            holder = (ViewHolder) convertView.getTag();
        }
        final TMSearchNoOrLessResultBrandItemBean item = brands.get(i);
        // Rows are filled only when the brand has exactly two products, which get(0) and get(1)
        // below rely on. Any other count clears the row's images and listeners.
        if (item.products.size() == 2) {
            holder.brandImage1.setImageUrl(item.products.get(0).img);
            holder.brandImage2.setImageUrl(item.products.get(1).img);
            holder.brandImage3.setImageUrl(item.brand.logo);
            // New listeners are set on every bind, capturing this row's item and position, so a
            // recycled row never acts on the brand it showed before.
            holder.brandImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long itemId = item.products.get(0).id;
                    itemClickAndUt(itemId);
                }

            });
            holder.brandImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long itemId = item.products.get(1).id;
                    itemClickAndUt(itemId);
                }

            });
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("pos", i);
                    param.put("click_id", item.brand.id);
                    SearchUserTrack.commitClickEvent("NoSearchResultBrand",
                            noOrLessResultComponent.getRn(), param);
                    // For example, position 2 gives "nosearchresult_brand_2".
                    String elementId = "nosearchresult_brand_" + i;
                    noOrLessResultComponent.doSearch(elementId, item.brand.name);
                }
            });
        } else {
            holder.brandImage1.setImageUrl(null);
            holder.brandImage2.setImageUrl(null);
            holder.brandImage3.setImageUrl(null);
            holder.brandImage1.setOnClickListener(null);
            holder.brandImage2.setOnClickListener(null);
            holder.layout.setOnClickListener(null);
        }

        return convertView;
    }
    /**
     * Caches the row's three images and clickable layout.
     */
    private static class ViewHolder {
        TMImageView brandImage1;
        TMImageView brandImage2;
        TMImageView brandImage3;
        View layout;
    }

    /**
     * Opens the product detail first, then logs the click with the product id under the
     * component's rn.
     */
    void itemClickAndUt(long itemId) {
        ItemDetailOpener opener = new ItemDetailOpener();
        opener.openItemDetail(mContext, itemId);
        HashMap<String, Object> ut = new HashMap<String, Object>();
        ut.put("click_id", itemId);
        SearchUserTrack.commitClickEvent("NoSearchResultItem",
                noOrLessResultComponent.getRn(), ut);
    }
}
