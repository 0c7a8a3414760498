/*
 * Feeds a RecyclerView from a SparseListMap and hands each row to an AnimaViewHolder, picking the
 * layout through a ViewTypeResolver. getItemViewType asks the resolver for a ViewHolderType per
 * item and registers it. When RecyclerView then calls onCreateViewHolder with that id,
 * createHolder finds the layout and factory in viewTypes. Bound holders are kept in a set.
 * pauseAll, resumeAll, startAll, releaseAll and setScrollState walk that set, so a screen can push
 * its lifecycle and the list's scroll state to every bound row.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnimaAdapter extends RecyclerView.Adapter<AnimaViewHolder> {

    /**
     * Item source; getItemCount reports zero while it is null, and getItem needs it set before any
     * position is looked up.
     */
    private SparseListMap dataMap = null;
    /**
     * Maps a type id to its ViewHolderType, filled by getItemViewType or registerViewType; a later
     * type with the same id replaces the earlier one.
     */
    private Map<Integer, ViewHolderType> viewTypes = new HashMap<Integer, ViewHolderType>();
    /**
     * Holders bound with an item; added in bindHolder and removed only by releaseAll, so recycled
     * holders remain here until then.
     */
    private Set<AnimaViewHolder> activeHolders = new HashSet<AnimaViewHolder>();
    private ViewTypeResolver selector = null;
    /**
     * Last state given to setScrollState, copied into each holder at bind time so new rows start
     * in the list's current state.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * The RecyclerView callbacks below only delegate to the public methods of the same purpose
     * further down.
     */
    @Override
    public void onBindViewHolder(AnimaViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public AnimaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public void onViewAttachedToWindow(AnimaViewHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(AnimaViewHolder holder) {
        detachHolder(holder);
    }

    @Override
    public void onViewRecycled(AnimaViewHolder holder) {
        recycleHolder(holder);
    }

    public AnimaAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDataMap(SparseListMap dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * Inflates the registered type's layout without attaching it to the parent, which RecyclerView
     * does itself, then lets the type build the holder; an unregistered id logs an error and
     * returns null.
     */
    public AnimaViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ViewHolderType type = viewTypes.get(viewType);
        AnimaViewHolder holder = null;
        if (type != null) {
            View view = inflater.inflate(type.getLayoutId(), viewGroup, false);
            holder = type.createViewHolder(context, viewGroup, view);
        } else {
            LogUtil3.logError("list", "未注册相应的viewtype");
        }
        return holder;
    }

    public void bindHolder(AnimaViewHolder vh,
                           final int position) {
        // Positions the map cannot locate are skipped: the holder is neither tracked nor bound.
        SparseListMap.ItemLocation item = getItem(position);
        if (item != null) {
            activeHolders.add(vh);
            // Assigns the field directly instead of calling setScrollState, so no delayed message
            // is queued; bind uses this value to decide on an immediate onDelayedShow(false).
            vh.scrollState = this.scrollState;
            vh.bind(item.item, position, item, createExtras());
        }
    }

    @Override
    public int getItemViewType(final int position) {
        SparseListMap.ItemLocation item = getItem(position);
        // With no resolver, or when it returns null, falls back to the base adapter's type 0.
        if (selector != null) {
            ViewHolderType viewType = selector.getViewType(item.item);
            if (viewType != null) {
                // Registering here makes sure createHolder can resolve the id RecyclerView later
                // passes to onCreateViewHolder.
                registerViewType(viewType);
                return viewType.getType();
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Number of spans the row takes, 1 unless the resolver gives a type for a located item; a type
     * whose getSpan is 2 fills two spans.
     */
    public int getSpanSize(int position) {
        SparseListMap.ItemLocation item = getItem(position);
        if (selector != null && item != null) {
            ViewHolderType viewType = selector.getViewType(item.item);
            if (viewType != null) {
                return viewType.getSpan();
            }
        }
        return 1;

    }

    public SparseListMap.ItemLocation getItem(int position) {
        return dataMap.locate(position);
    }

    @Override
    public int getItemCount() {
        return dataMap == null ? 0 : dataMap.totalSize();
    }

    public void registerViewType(ViewHolderType viewType) {
        viewTypes.put(viewType.getType(), viewType);
    }

    public void setSelector(ViewTypeResolver selector) {
        this.selector = selector;
    }

    public ViewTypeResolver getSelector() {
        return selector;
    }

    /**
     * Extras handed to every bind; returns null here, so holders receive null unless a subclass
     * overrides it.
     */
    public Bundle createExtras() {
        return null;
    }

    public List<AnimaViewHolder> getActiveHolders() {
        // Returns a new list, so callers can iterate while later binds change the set.
        List<AnimaViewHolder> holders = new ArrayList<AnimaViewHolder>();
        holders.addAll(activeHolders);
        return holders;
    }

    public void pauseAll() {
        if (activeHolders != null) {
            for (AnimaViewHolder vh : activeHolders) {
                vh.onPause();
            }
        }
    }

    public void resumeAll() {
        if (activeHolders != null) {
            for (AnimaViewHolder vh : activeHolders) {
                vh.onResume();
            }
        }
    }

    public void startAll() {
        if (activeHolders != null) {
            for (AnimaViewHolder vh : activeHolders) {
                vh.onStart();
            }
        }
    }

    /**
     * Stops every tracked holder, then forgets them all; holders bound afterwards are tracked
     * again.
     */
    public void releaseAll() {
        if (activeHolders != null) {
            for (AnimaViewHolder vh : activeHolders) {
                vh.onStop();
            }
            activeHolders.clear();
        }
    }

    public void recycleHolder(AnimaViewHolder holder) {
        super.onViewRecycled(holder);
        // Sets the holder's released flag so a pending delayed show is ignored.
        holder.release();
    }

    /**
     * Records the state for future binds and forwards it to each tracked holder, which cancels and
     * may reschedule its delayed show.
     */
    public void setScrollState(int state) {
        scrollState = state;

        if (activeHolders != null) {
            for (AnimaViewHolder vh : activeHolders) {
                vh.setScrollState(scrollState);
            }
        }
    }

    public void attachHolder(AnimaViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttach(holder.itemView);
    }

    public void detachHolder(AnimaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach(holder.itemView);
    }
}
