/*
 * Binds an option-select component to a row with an optional left icon, a title, an info marker, a
 * value text and an arrow. makeView inflates the row, caches its children and makes the left area
 * the click target. bindData refills the row from the component on each bind. The info marker
 * appears only when a rule URL exists, and tapping the left area then posts a UrlEvent for that
 * URL. The arrow shows for every status except DISABLE.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;

@ScanEvent
public class RichSelectViewHolder extends PurchaseViewHolder implements View.OnClickListener{
    protected ImageView ivLeftIcon;
    protected TextView tvTitle;
    protected ImageView ivInfo;
    protected TextView tvDesc;
    protected TextView ifvArrow;
    protected LinearLayout llLeftArea;
    /**
     * Root of the inflated row, public and annotated with a BindEvent id; makeView assigns and
     * returns it.
     */
    @BindEvent(1029)
    public View view;

    public RichSelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_rich_select, null);
        ivLeftIcon = (ImageView) view.findViewById(R.id.iv_left_icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivInfo = (ImageView) view.findViewById(R.id.iv_info);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        ifvArrow = (TextView) view.findViewById(R.id.ifv_arrow);
        llLeftArea = (LinearLayout) view.findViewById(R.id.ll_left_area);
        // Only the left area listens for clicks; no other part of the row gets a listener here.
        llLeftArea.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        OptionSelectComponent richSelectComponent = (OptionSelectComponent) component;

        String iconUrl = richSelectComponent.getIcon();
        if(!TextUtils.isEmpty(iconUrl)){
            ivLeftIcon.setVisibility(View.VISIBLE);
            // The icon is requested at the view's layout size; after it loads, the listener may
            // change the view's width.
            int w = ivLeftIcon.getLayoutParams().width;
            int h = ivLeftIcon.getLayoutParams().height;
            ImageLoaderWrapper.loadImage(iconUrl, w, h, ivLeftIcon, new ImageLoadListener() {
                @Override
                public void onSuccess(ImageResult imageLoadEvent) {
                    // Each guard returns early and leaves the layout untouched when there is no
                    // result or bitmap, the bitmap has no positive size, or the view has no layout
                    // params.
                    if(imageLoadEvent == null){
                        return;
                    }
                    BitmapDrawable bmp = imageLoadEvent.drawable;
                    if(bmp == null || bmp.getBitmap() == null){
                        return;
                    }
                    int bmpw = bmp.getBitmap().getWidth();
                    int bmph = bmp.getBitmap().getHeight();

                    if(bmpw <= 0 || bmph <= 0){
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = ivLeftIcon.getLayoutParams();
                    if(layoutParams == null ){
                        return;
                    }
                    // keep the bitmap's aspect ratio at the view's height
                    layoutParams.width = (int)(layoutParams.height *((float) bmpw/bmph));
                    // For example, a height of 40 and a 120×60 bitmap give a width of 80. The cast
                    // truncates any fraction.
                    ivLeftIcon.setLayoutParams(layoutParams);

                }

                // A failed load is ignored, so the view keeps its current size.
                public void onFailure(ImageResult imageLoadEvent) {

                }
            });
        } else {
            ivLeftIcon.setVisibility(View.GONE);
        }

        // A null title or value becomes an empty string before setText.
        String title = richSelectComponent.getTitle();
        if(title == null){
            title = "";
        }
        tvTitle.setText(title);

        String ruleUrl = richSelectComponent.getRuleUrl();
        ivInfo.setVisibility(TextUtils.isEmpty(ruleUrl) ? View.GONE : View.VISIBLE);
        String desc = richSelectComponent.getValue();
        if(desc == null) desc = "";
        tvDesc.setText(desc);

        if (richSelectComponent.status != ComponentStatus.DISABLE)
            ifvArrow.setVisibility(View.VISIBLE);
        else
            ifvArrow.setVisibility(View.GONE);
    }

    /**
     * Registered on the left area only. Posts an UrlEvent for the rule URL when one is set.
     */
    @Override
    public void onClick(View v) {
        // The rule URL is read again at click time, so it always matches the currently bound
        // component.
        OptionSelectComponent richSelectComponent = (OptionSelectComponent) component;
        if(!TextUtils.isEmpty(richSelectComponent.getRuleUrl())) {
            UrlEvent event = new UrlEvent(context, richSelectComponent, richSelectComponent.getRuleUrl());
            EventCenter.getInstance(context).postEvent(event);
        }

    }
}
