/*
 * Flattens a page's sections into one list of (section, item) pairs and serves it to a
 * RecyclerView. View types and holders come from ViewHolderFactory, using the frame's templates.
 * While binding, JSON items receive a refresh callback that calls rebuild. rebuild builds a fresh
 * list and diffs it against the shown one, so only the changed positions are notified. Items
 * carrying an _action field, and load-more items, make the section issue requests through
 * checkRequest.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.LoadModel;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.viewholder.BoxViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.FilterViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.JSONViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.LoadViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept as the raw Adapter type; holders are checked with instanceof before binding.
 */
public class SectionAdapter extends RecyclerView.Adapter {

    /**
     * 当前展示在界面上的数据
     */
    private List<DataItem> datas = new ArrayList<>();

    /**
     * Source of the templates that ViewHolderFactory uses to map view types to holders.
     */
    private final Frame frame;
    private final Page page;
    private final Context context;

    public SectionAdapter(Frame frame, Page page, Context context) {
        this.frame = frame;
        this.page = page;
        this.context = context;
        // The list has to exist before the RecyclerView asks for the count, and it becomes the old
        // side of the first diff in rebuild.
        this.datas = buildList();   //这里要立即进行初始化
    }

    /**
     * Skips a null page, a null section list, null sections and null item lists, and keeps element
     * order; for example, section A with 2 items followed by B with 3 yields 5 entries, A at
     * positions 0–1 and B at 2–4. A null element inside an item list is still added and later left
     * unbound.
     */
    public List<DataItem> buildList() {
        List<DataItem> list = new ArrayList<>();
        if (page != null) {
            List<Section> sections = page.sections;
            if (sections != null) {
                for (int i = 0; i < sections.size(); i++) {
                    DataItem item;
                    Section section = sections.get(i);
                    if (section != null) {
                        List<Object> items = section.getList();
                        if (items != null) {
                            for (int j = 0; j < items.size(); j++) {
                                item = new DataItem();
                                Object data = items.get(j);
                                item.data = data;
                                item.section = section;
                                list.add(item);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Pairs one list element with the section that owns it, so binding and diffing can tell which
     * section an item came from.
     */
    private class DataItem {
        Section section;
        Object data;

        /**
         * TextUtils.equals makes a missing _role count as not a holder.
         */
        boolean isHolder() {
            boolean isHolder = false;
            if ((this.data instanceof JSONObject)) {
                String role = ((JSONObject) this.data).getString("_role");
                isHolder = TextUtils.equals(role, "holder");
            }
            return isHolder;
        }

        boolean isFilter() {
            boolean isFilter = false;
            if ((this.data instanceof JSONObject)) {
                String role = ((JSONObject) this.data).getString("_role");
                isFilter = TextUtils.equals(role, "filter");
            }
            return isFilter;
        }

        boolean isLoad() {
            boolean isLoad = false;
            if (this.data instanceof LoadModel) {
                isLoad = true;
            }
            return isLoad;
        }
    }

    public void rebuild() {
        // old is the list currently shown; it stays in datas until the updates have been
        // dispatched.
        List<DataItem> old = this.datas;    //原始数据

        List<DataItem> next = buildList();  //新的数据
        DiffUtil.Callback cb = new DiffCallback(old, next);
        // The true flag asks DiffUtil to detect moves, which then arrive through onMoved.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(cb, true);  //进行界面上数据的情况刷新
        // Kept under a name because `this` inside the anonymous callback would refer to the
        // callback itself.
        RecyclerView.Adapter adapter = this;
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                adapter.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                adapter.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                adapter.notifyItemRangeChanged(position, count, payload);
            }
        });

        datas = next;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position >= 0 && position < datas.size()) {
            DataItem item = datas.get(position);
            type = ViewHolderFactory.getViewType(frame, item.data);
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions are ignored; the real work is in the overload that takes the
        // section and the item.
        if (datas != null && position >= 0 && position < datas.size()) {
            DataItem item = datas.get(position);
            onBindViewHolder(holder, item.section, item.data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView asks for the view type before creating a holder, so box types are already
        // registered in ViewHolderFactory when this runs.
        return ViewHolderFactory.getViewHolder(frame, parent, viewType);
    }

    /**
     * Does nothing when the section or the item is null; JSON items and LoadModel items take
     * different paths.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final Section section, Object o) {
        if (section != null && o != null) { //存在需要绑定的数据
            if (o instanceof JSONObject) {
                final JSONObject data = (JSONObject) o;
                // This callback ignores both flags and always rebuilds the whole list.
                SectionRecyclerView.RefreshCallback cb = new SectionRecyclerView.RefreshCallback() {
                    @Override
                    public void refresh(boolean isHolder, boolean invalidate) { //刷新回调的方法，数据刷新
                        rebuild();
                    }
                };

                if (holder instanceof JSONViewHolder) {
                    ((JSONViewHolder) holder).bind(page, section, data, cb);
                } else if (holder instanceof BoxViewHolder) {
                    ((BoxViewHolder) holder).bind(page, section, data);
                } else if (holder instanceof FilterViewHolder) {
                    ((FilterViewHolder) holder).bind(page, section, data, cb);
                }

                // Runs on every bind after the holder is filled, so an action stays active for as
                // long as the field remains in the item.
                if (data.containsKey("_action")) {   //对数据的处理
                    Object action = data.get("_action");
                    if (action instanceof String) {
                        String actionName = (String) action;
                        // checkRequest keeps its _action, so every later bind of this item calls
                        // checkRequest again.
                        if (TextUtils.equals(actionName, "checkRequest")) {  //检验网络请求
                            section.checkRequest(context, cb);

                        } else if (TextUtils.equals(actionName, "autoLoadPreFetch")) {   //自动预加载，只触发一次
                            // The field is removed before the request, so this item triggers the
                            // prefetch only once, even though rebinds follow.
                            data.remove("_action");
                            section.checkRequest(context, cb);
                        }
                    }
                }

            } else if (o instanceof LoadModel) {
                // A LoadModel bound to any other holder type is skipped.
                if (holder instanceof LoadViewHolder) {
                    final LoadViewHolder loadViewHolder = (LoadViewHolder) holder;
                    LoadModel model = (LoadModel) o;
                    loadViewHolder.bind(model, new LoadViewHolder.LoadCallBack() {
                        @Override
                        public void call() {    //加载回调触发时重新请求数据
                            section.checkRequest(context, new SectionRecyclerView.RefreshCallback() {
                                @Override
                                public void refresh(boolean isHolder, boolean invalidate) {
                                    // The first argument is read as isHolder and the second as
                                    // invalidate; invalidate rebuilds the list, a non-holder
                                    // result without invalidate shows the holder's error state,
                                    // and a holder result without invalidate does nothing.
                                    if (invalidate) {   //数据需要重新的绘制
                                        rebuild();
                                    } else if (!isHolder) { //网络请求的错误
                                        loadViewHolder.onError();
                                    }
                                }
                            });
                        }
                    });

                }
            }
        }
    }

    /**
     * 列表刷新时新旧数据的差异比较
     */
    private class DiffCallback extends DiffUtil.Callback {
        /**
         * The list shown before the rebuild; newList is the freshly built list it is compared
         * with.
         */
        private List<DataItem> oldList;
        private List<DataItem> newList;

        public DiffCallback(List<DataItem> oldList, List<DataItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            DataItem oldItem = null;
            if (oldList != null && oldItemPosition >= 0 && oldItemPosition < oldList.size()) {
                oldItem = oldList.get(oldItemPosition);
            }
            DataItem newItem = null;
            if (newList != null && newItemPosition >= 0 && newItemPosition < newList.size()) {
                newItem = newList.get(newItemPosition);
            }
            // Sections are compared by reference, so entries from a Section object that was
            // replaced never match and show up as remove plus insert.
            boolean isSameType = oldItem != null && newItem != null && oldItem.section == newItem.section;
            boolean same = false;
            if (isSameType) {
                if (oldItem.data == newItem.data) { //数据一样的
                    same = true;
                } else {    //占位项视为同一项
                    // A holder replaced by real data in the same section is matched, so it shows
                    // up as a change instead of a removal plus an insertion.
                    if (oldItem.isHolder() || newItem.isHolder()) {
                        same = true;
                    }
                }
            }
            return same;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            DataItem oldItem = null;
            if (oldList != null && oldItemPosition >= 0 && oldItemPosition < oldList.size()) {
                oldItem = oldList.get(oldItemPosition);
            }
            DataItem newItem = null;
            if (newList != null && newItemPosition >= 0 && newItemPosition < newList.size()) {
                newItem = newList.get(newItemPosition);
            }
            boolean isSameType = oldItem != null && newItem != null && oldItem.section == newItem.section;
            boolean same = false;
            if (isSameType) {
                // Holders always report changed content, so the entry that replaces them is
                // rebound.
                if (oldItem.isHolder() || newItem.isHolder()) {
                    same = false;
                } else {
                    if (oldItem.data == newItem.data) { //同一份数据，筛选栏和加载项仍需刷新
                        same = true;
                        // Filter and load entries are rebound even when the object is the same, so
                        // their views pick up state held inside that object.
                        if (oldItem.isFilter() || oldItem.isLoad()) {
                            same = false;
                        }
                    }
                }
            }
            return same;
        }
    }
}
