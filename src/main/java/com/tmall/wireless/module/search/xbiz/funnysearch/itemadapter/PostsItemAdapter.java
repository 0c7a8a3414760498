/*
 * Binds a news-style card with a cover image, a title and a description that starts with an inline
 * icon. findView only looks up the views. bindData stores the item, loads the cover and builds the
 * description through Html.fromHtml with an image getter that supplies the icon. It then installs
 * the card click handler and fires event 3102 with the item. A click fires 3101 with the act URL
 * and card fields.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

import static com.tmall.wireless.search.R.drawable.*;
import static com.tmall.wireless.search.R.id.*;
import static com.tmall.wireless.search.R.layout.*;

/**
 * 资讯类item： 布局
 *
 */
public class PostsItemAdapter extends BaseItemAdapter<FunnySearchItem> {
    protected ITMUIEventListener listener;
    View parent;
    CSImageView image;
    TextView titleView;
    TextView descView;
    FunnySearchItem item;

    protected PostsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        this.parent = parent;
        image = (CSImageView)parent.findViewById(tm_search_funny_posts_img);
        titleView = (TextView)parent.findViewById(tm_search_funny_posts_title);
        descView = (TextView)parent.findViewById(tm_search_funny_posts_description);


    }

    @Override
    public int getLayoutId() {
        return tm_search_funny_search_item_information;
    }

    @Override
    public void bindData(FunnySearchItem data, int position) {
        this.item = data;
        ImageLoader2.loadImage(mContext, image, data.funnyBean.actCover.url, 300, 300);
        titleView.setText(data.funnyBean.actTitle);

        // Created on each bind; it ignores its source argument and returns the same icon, so every
        // img tag in the string gets this icon.
        Html.ImageGetter imgGetter1 = new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String arg0) {
                // The icon is 13 dp tall and twice as wide: at a density where 13 dp is 39 px, the
                // bounds are 78 by 39.
                int drawable_height = ScreenUtil.dip2px(13.0f);
                InfoIconDrawable infoIconDrawable = new InfoIconDrawable();
                int drawable_width = drawable_height * 2;
                Drawable drawable = mContext.getResources().getDrawable(tm_search_funny_info);
                drawable.setBounds(0, 0, drawable_width, drawable_height);
                // The wrapper gets the same bounds as the real icon so the text layout reserves
                // the icon's full size.
                infoIconDrawable.setBounds(0, 0, drawable_width, drawable_height);
                infoIconDrawable.drawable = drawable;
                return infoIconDrawable;
            }
            // Wraps the real drawable so it can be shifted while drawing; it draws nothing until
            // its drawable field is set.
            class InfoIconDrawable extends BitmapDrawable {

                protected Drawable drawable;

                @Override
                public void draw(Canvas canvas) {
                    if (drawable != null) {
                        // Shifts the icon up by 1.5 dp to line it up with the text.
                        canvas.translate(0, ScreenUtil.dip2px(-1.5f));
                        drawable.draw(canvas);
                    }
                }
            }


        };

        // The resource id is written as the img source, but the getter above ignores it; the
        // trailing space separates icon from text, and a null description is appended as the text
        // null.
        descView.setText(Html.fromHtml("<img src=\"" + tm_search_funny_info + "\"/> "
                + data.funnyBean.actDesc, imgGetter1, null));

        // A new listener replaces the previous one on each bind; it reads the item field when
        // clicked and swallows any exception while sending.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    ClickTrackInfo trackInfo = new ClickTrackInfo();
                    trackInfo.tag = item.funnyBean.actUrl;
                    trackInfo.cardId = String.valueOf(item.funnyBean.actId);
                    trackInfo.cardPos = String.valueOf(item.index);
                    trackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                    trackInfo.actTag = item.funnyBean.actTag;
                    listener.onTrigger(3101, trackInfo);
                } catch (Throwable e) {
                }
            }
        });
        // Fired at the end of every bind, with the item as payload.
        listener.onTrigger(3102, this.item);

    }
}
