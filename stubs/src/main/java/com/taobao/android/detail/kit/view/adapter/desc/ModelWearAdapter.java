// Stand-in for the detail kit's ModelWearAdapter (outside code that nobody holds): one cell a model, showing the values that the
// description gives for that model (height, weight, size worn, ...).
package com.taobao.android.detail.kit.view.adapter.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ModelWearAdapter extends RecyclerView.Adapter<ModelWearAdapter.CellHolder> {
    private final Context context;
    private final List<JSONObject> models;

    public ModelWearAdapter(Context context, List<JSONObject> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setPadding(16, 8, 16, 8);
        return new CellHolder(text);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        StringBuilder line = new StringBuilder();
        for (Object value : models.get(position).values()) {
            line.append(line.length() == 0 ? "" : "\n").append(value);
        }
        holder.text.setText(line);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CellHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
