/*
 * Shows a titled divider row. The constructor inflates one layout and keeps its title, line and
 * logo views, and createView returns that same root every time. On each bind, bindView applies the
 * model's title and colours and then calls bindLogo. bindLogo applies them again, adds the
 * background colour, and shows or loads the logo. If the logo fails to load, LogoLoadListener
 * hides it. The row is never hidden.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.DivisionTitleModel;

/**
 *
 * 分割线
 *
 */
public class DivisionTitleHolder extends DescHolder<DivisionTitleModel> {
    
    private TextView titleView;
    private View lineView;
    private RelativeLayout rootLayout;
    /**
     * Public so that LogoLoadListener can hide it when the image fails.
     */
    public AliImageView ivLogo;
    
    public DivisionTitleHolder(Activity activity){
        super(activity);
        // Inflated once with no parent, so every createView call returns this same instance.
        rootLayout = (RelativeLayout)View.inflate(activity, R.layout.detail_desc_division_title,null);
        titleView = (TextView)rootLayout.findViewById(R.id.container_title);
        ivLogo = (AliImageView)rootLayout.findViewById(R.id.iv_logo);
        lineView = rootLayout.findViewById(R.id.container_line);
        
    }
    
    @Override
    protected View createView(DivisionTitleModel data) {
        return rootLayout;
    }
    
    
    @Override
    protected void bindView(DivisionTitleModel data) {
        // Empty colour strings leave the previous colour in place, and here an empty title leaves
        // the old text.
        String titleColor = data.titleColor;
        if(!TextUtils.isEmpty(titleColor)){
            titleView.setTextColor(ColorUtils.parseColor(titleColor));
        }
        String lineColor = data.lineColor;
        if(!TextUtils.isEmpty(lineColor)){
            lineView.setBackgroundColor(ColorUtils.parseColor(lineColor));
        }
        String title = data.title;
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        
        bindLogo(data);
        
    }
    
    /**
     * Unlike bindView, this always sets the title, even when it is null or empty, so the final
     * text always follows the model.
     */
    private void bindLogo(DivisionTitleModel data){
        
        String bgColor = data.titleColor;
        if(!TextUtils.isEmpty(bgColor)){
            titleView.setTextColor(ColorUtils.parseColor(bgColor));
        }
        String bgColor2 = data.backgroundColor;
        if(!TextUtils.isEmpty(bgColor2)){
            rootLayout.setBackgroundColor(ColorUtils.parseColor(bgColor2));
        }
        String lineColor = data.lineColor;
        if(!TextUtils.isEmpty(lineColor)){
            lineView.setBackgroundColor(ColorUtils.parseColor(lineColor));
        }
        String title = data.title;
        titleView.setText(title);
        
        String logoUrl = data.logo;
        if(TextUtils.isEmpty(logoUrl)){
            ivLogo.setVisibility(View.GONE);
        }else{
            ivLogo.setVisibility(View.VISIBLE);
            // The request size comes from the layout params rather than a measured size, so it is
            // known before layout.
            int width = ivLogo.getLayoutParams().width;
            int height = ivLogo.getLayoutParams().height;
            
            // A new listener is made on each bind; it only holds this holder, to hide the logo on
            // failure.
            LogoLoadListener listener = new LogoLoadListener(this);
    
            // With no options, the request carries only the logo's size.
            loadImage(ivLogo,logoUrl,new ImageSize(width,height),listener,null);
    
            
        }
    }
    
    @Override
    protected boolean isHidden(DivisionTitleModel data) {
        // Division titles are never hidden.
        return false;
    }
}
