// Stand-in for the detail kit's DetailMainViewAdapter (outside code that nobody holds): shows the main page's view models in a list, each through the view holder that the registered holder factories make for it.
package com.taobao.android.detail.kit.view.adapter.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class DetailMainViewAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ComponentViewModel> dataSource = new ArrayList<ComponentViewModel>();
    private final List<View> views = new ArrayList<View>();
    private final List<DetailViewHolder> componentList = new ArrayList<DetailViewHolder>();

    public DetailMainViewAdapter(Activity activity) {
        this.activity = activity;
    }

    /** The page's components; their views are made again when shown. */
    public void setDataSource(List<? extends ComponentViewModel> contents) {
        destroy();
        if (contents != null) {
            dataSource.addAll(contents);
            for (int i = 0; i < contents.size(); i++) {
                views.add(null);
            }
        }
        notifyDataSetChanged();
    }

    /** The holders made so far, which follow the page's lifecycle. */
    public List<DetailViewHolder> getComponentList() {
        return componentList;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, dataSource.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = views.get(position);
        if (view == null) {
            ComponentViewModel viewModel = dataSource.get(position);
            DetailViewHolder holder = viewModel instanceof MainViewModel
                    ? ViewHolderFactoryManager.getInstance().makeMainViewHolder(activity, (MainViewModel) viewModel) : null;
            if (holder != null) {
                view = holder.makeView(viewModel, parent);
                if (view != null) {
                    holder.bindData(viewModel);
                    componentList.add(holder);
                }
            }
            if (view == null) {
                view = new View(activity);
            }
            views.set(position, view);
        }
        return view;
    }

    public void destroy() {
        for (DetailViewHolder holder : componentList) {
            holder.onDestroy();
        }
        componentList.clear();
        dataSource.clear();
        views.clear();
    }
}
