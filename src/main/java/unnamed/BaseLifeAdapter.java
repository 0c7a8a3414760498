package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A life list adapter: its rows come from a LifeDataSource.
 */
public abstract class BaseLifeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LifeDataSource mDataSource;

    public void setDataSource(LifeDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }
}
