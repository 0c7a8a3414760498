/*
 * Footer row that shows load state and starts loading through a LoadCallBack. bind stores the
 * model and callback and tints the background from the model's colour. It then either loads at
 * once when type is "auto" or shows the model's title and waits for a tap. onClick starts loading,
 * and onError shows a retry message that a later tap acts on.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.bulldozer.core.ViewUtils2;
import com.taobao.ju.android.bulldozer.model.LoadModel;
import com.taobao.ju.android.homepage.R;

public class LoadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView text;
    private LoadCallBack callBack;
    private LoadModel model;

    public LoadViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        // The layout must hold a TextView with id jhs_loadtext whose params are margin params. Its
        // size and margins are fixed here through ViewUtils2.pixels.
        text = (TextView) view.findViewById(R.id.jhs_loadtext);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        layoutParams.height = (int) ViewUtils2.pixels(view.getContext(), "70");
        layoutParams.width = (int) ViewUtils2.pixels(view.getContext(), "720");
        layoutParams.topMargin = (int) ViewUtils2.pixels(view.getContext(), "10");
        layoutParams.bottomMargin = (int) ViewUtils2.pixels(view.getContext(), "10");
    }

    public void bind(LoadModel loadModel, LoadCallBack callBack) {
        model = loadModel;
        this.callBack = callBack;
        if (loadModel != null && !TextUtils.isEmpty(loadModel.backgroundColor)) {
            Drawable background = text.getBackground();
            // Only a GradientDrawable background is tinted; any other background keeps its colour.
            if (background != null && background instanceof GradientDrawable) {
                GradientDrawable drawable = (GradientDrawable) background;
                drawable.setColor(ViewUtils2.parseColor(loadModel.backgroundColor));
            }
        }

        // Auto mode calls back as soon as the row is bound, with no tap needed. Without a callback
        // it falls back to showing the title.
        if (loadModel != null && TextUtils.equals(loadModel.type, "auto") && callBack != null) {
            text.setText("正在加载中.....");
            callBack.call();
        } else {
            text.setText(loadModel != null ? loadModel.title : null);
        }
    }

    @Override
    public void onClick(View v) {
        // A holder bound with a null model ignores taps even if it has a callback.
        if (model != null && callBack != null) {
            text.setText("正在加载中.....");
            callBack.call();
        }
    }

    public interface LoadCallBack {
        public void call();
    }

    /**
     * Only the text changes; the stored model and callback remain, so tapping retries through
     * onClick.
     */
    public void onError() {
        if (text != null)
            text.setText("网络请求异常，请点击重试");
    }
}
