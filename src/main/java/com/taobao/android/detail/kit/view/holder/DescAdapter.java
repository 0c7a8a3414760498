/*
 * Serves list-adapter style rows for the description models of a DescStructure, giving each
 * distinct view type string an integer slot. Views come from the shared factory manager, which
 * supplies a DescHolder that builds the view and is kept in the view's tag. Every getView call
 * stops that holder, records it and binds the current model. getLifeCycleObservers later wraps the
 * recorded holders so that page pauses and resumes reach them. refresh swaps in new contents and
 * sets the flag read by needSetAdapter.
 */
package com.taobao.android.detail.kit.view.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.desc.DescHolder;
import com.taobao.android.detail.protocol.adapter.helper.DetailLifeCycleObserver;
import com.taobao.android.detail.sdk.structure.desc.DescStructure;
import com.taobao.android.detail.sdk.vmodel.desc.DescModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DescAdapter {

    private Activity activity;
    private List<DescModel> contents;
    private DescStructure structure;
    private HashMap<String, Integer> viewTypePositions;

    /**
     * Keyed by hashCode, so a holder reused across recycled rows is stored once; entries are never
     * removed, even by refresh.
     */
    private HashMap<Integer, DescHolder> descHolders = new HashMap<Integer, DescHolder>();
    /**
     * Set only in the constructor; refresh compares against it but never changes it.
     */
    private int viewTypeCount;
    private boolean adapterResetNeeded = false;
    private ViewHolderFactoryManager factoryManager = ViewHolderFactoryManager.getInstance();

    public DescAdapter(Activity activity, DescStructure structure) {
        this.activity = activity;
        this.structure = structure;
        this.contents = this.structure.contents;

        buildViewTypePositions();

        // Leaves five spare slots beyond the types present now; for example, types A, B, A, C give
        // 3 + 5 = 8.
        this.viewTypeCount = 5 + viewTypePositions.size();
    }

    public void refresh(DescStructure structure) {
        this.structure = structure;
        this.contents = this.structure.contents;

        buildViewTypePositions();

        // Indices run from 0 to size - 1, so they stay below the declared count exactly when size
        // is at most viewTypeCount; only more types than that need a new adapter.
        if(viewTypeCount < viewTypePositions.size()){
            adapterResetNeeded = true;
        } else {
            adapterResetNeeded = false;
        }
    }

    public boolean needSetAdapter(){
        return adapterResetNeeded;
    }

    private void buildViewTypePositions() {

        // Rebuilt from scratch in order of first appearance: A, B, A, C gives A=0, B=1, C=2.
        viewTypePositions = new HashMap<String, Integer>();
        int index = 0;

        for (DescModel model : this.contents) {
            String viewType = model.getViewType();
            if (!viewTypePositions.containsKey(viewType)) {
                viewTypePositions.put(viewType, index);
                index++;
            }
        }
    }

    public int getCount() {
        return contents.size();
    }

    public Object getItem(int position) {
        return contents.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return viewTypeCount;
    }

    public int getItemViewType(int position) {
        DescModel descModel = contents.get(position);
        String viewType = descModel.getViewType();
        // A miss falls back to slot 0.
        return viewTypePositions.get(viewType) != null ? viewTypePositions.get(viewType) : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        DescModel descModel = contents.get(position);

        View view = convertView;

        // A recycled convertView keeps its holder in the tag, so only new rows go through the
        // factory.
        if (convertView == null) {

            DescHolder viewHolder = factoryManager.makeDescViewHolder(activity, descModel);

            if (viewHolder != null) {
                view = viewHolder.makeView(descModel);

                if (view != null) {
                    view.setTag(viewHolder);
                } else {
                    view = new View(activity);
                }
            } else {
                // A blank placeholder keeps the row non-null; it has no DescHolder tag, so the
                // binding below skips it.
                view = new View(activity);
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Copies any params set by makeView into AbsListView.LayoutParams, otherwise full
            // width and content height.
            view.setLayoutParams(params != null ? new AbsListView.LayoutParams(params) : new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }

        Object tag = view.getTag();
        if (tag != null && tag instanceof DescHolder) {
            DescHolder viewHolder = (DescHolder) tag;
            // Every bind first stops the holder; only a DescLifeCycleObserver's onResume calls
            // onStart.
            viewHolder.onStop();
            descHolders.put(viewHolder.hashCode(), viewHolder);
            viewHolder.bindData(descModel);
        }
        return view;
    }

    /**
     * Builds a new list on each call, with one observer for each holder recorded so far.
     */
    public ArrayList<DetailLifeCycleObserver> getLifeCycleObservers(){
        Iterator<Map.Entry<Integer, DescHolder>> iterator = descHolders.entrySet().iterator();

        ArrayList<DetailLifeCycleObserver> observers = new ArrayList<DetailLifeCycleObserver>();
        while (iterator.hasNext()){
            DescHolder descHolder = iterator.next().getValue();
            observers.add(new DescLifeCycleObserver(this, descHolder));
        }
        return observers;
    }
}
