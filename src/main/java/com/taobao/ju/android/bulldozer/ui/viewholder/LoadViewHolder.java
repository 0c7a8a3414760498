/*
 * A full-width footer cell for loading more content. bind stores a LoadModel and a LoadCallBack
 * and tints the text background from the model's backgroundColor. It then either fires the
 * callback at once when the model type is "auto", or shows the model's title. Tapping the cell
 * shows a loading message and fires the callback, and onError replaces the text with a retry
 * prompt.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.model.LoadModel;
import com.taobao.ju.android.common.R;

public class LoadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView text;

    private LoadModel model;

    private LoadCallBack callBack;

    public LoadViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.  from(context).inflate(R.layout.jhs_bulldozer_load, parent, false));

        itemView.setOnClickListener(this);
        StaggeredGridLayoutManager.LayoutParams param = new StaggeredGridLayoutManager.LayoutParams((int) ColorParser.pixels(context, "750"), (int)ColorParser.pixels(context, "90"));
        param.setFullSpan(true);
        itemView.setLayoutParams(param);
        text = (TextView) itemView.findViewById(R.id.jhs_loadtext);
        // The cast expects the inflated layout to give the text view params that support margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        marginLayoutParams.height = (int)ColorParser.pixels(itemView.getContext(), "70");
        marginLayoutParams.width = (int)ColorParser.pixels(itemView.getContext(), "720");
        marginLayoutParams.topMargin=(int)ColorParser.pixels(itemView.getContext(), "10");
        marginLayoutParams.bottomMargin=(int)ColorParser.pixels(itemView.getContext(), "10");
        text.setLayoutParams(marginLayoutParams);
    }

    public void bind(LoadModel model,LoadCallBack callBack) {
        this.model=model;
        this.callBack=callBack;
        if (model!=null && !TextUtils.isEmpty(model.backgroundColor)){
            Drawable drawable = text.getBackground();
            // Only a GradientDrawable background is recoloured; any other background keeps its own
            // colour.
            if (drawable != null && drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(ColorParser.parseColor(model.backgroundColor));
            }
        }

        // An auto footer loads during bind, so each rebind fires the callback again. Without a
        // callback, an auto footer just shows its title.
        if (model!=null && TextUtils.equals(model.type,"auto")&& callBack != null){
            text.setText("正在加载中.....");
            callBack.call();
        }else{
            text.setText(model!=null ? model.title : null);
        }

    }

    @Override
    public void onClick(View v) {
        // Taps before bind, or with a null model or callback, are ignored.
        if (model != null && callBack != null) {
            text.setText("正在加载中.....");
            callBack.call();
        }
    }

    public void onError() {
        if (text != null)
            text.setText("网络请求异常，请点击重试");
    }

    public interface LoadCallBack {

        void call();

    }
}
