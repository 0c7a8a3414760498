package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.model.FooterLoadingMoreItem;

/**
 * The life list's rows: an item shows its name and deal price; the footer says that more is loading.
 */
public class LifeAdapter extends BaseLifeAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER_LOADING = 1;

    private final LayoutInflater mInflater;
    private final Bundle mArgs;

    public LifeAdapter(Context context, Bundle args) {
        mInflater = LayoutInflater.from(context);
        mArgs = args;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataSource.get(position) instanceof FooterLoadingMoreItem ? TYPE_FOOTER_LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER_LOADING ? R.layout.jhs_life_footer_loading : R.layout.jhs_life_item;
        return new RecyclerView.ViewHolder(mInflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = mDataSource.get(position);
        if (row instanceof JuItemSummary) {
            JuItemSummary item = (JuItemSummary) row;
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.jhs_life_item_name)).setText(item.name == null ? null : item.name.shortName);
            ((TextView) view.findViewById(R.id.jhs_life_item_price)).setText(item.price == null ? null : item.price.actPrice);
        }
    }
}
