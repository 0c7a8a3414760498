/*
 * Shows a star rating row with an optional title and a description for each score, records the
 * chosen score, and on publish merges it into the context data as "starValue". setContext parses
 * the fields and binds star count, images, initial value and the cancel rule to the RatingGroup,
 * then applies style. The rating listener keeps score, the description text and the accessibility
 * index in step and logs a click event. isValid and isBeEdited treat a score of 0 as no rating.
 */
package com.taobao.ugc.rate.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.RatingFields;
import com.taobao.ugc.rate.fields.style.RatingStyle;
import com.taobao.ugc.rate.util.DisplayUtils;
import com.taobao.ugc.rate.util.ToastUtils;
import com.taobao.ugc.rate.util.ViewStyler;
import com.taobao.ugc.rate.widget.RatingGroup;
import com.taobao.ugc.rate.widget.RatingView;

import java.util.Map;

public class RatingComponent extends BaseComponent {

    private View view;

    private TextView titleView;
    private TextView descView;
    private RatingGroup ratingGroup;

    private Map<String, String> starTips;
    private RatingFields fields;


    /**
     * Starts at 0 and is changed only by the rating listener.
     */
    private int score;


    public RatingComponent(AndroidContext context) {
        super(context);
        initView();
    }


    protected void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_rating_component, null);


        titleView = (TextView) view.findViewById(R.id.rate_rating_title);
        descView = (TextView) view.findViewById(R.id.rate_rating_desc);
        ratingGroup = view.findViewById(R.id.rate_rating_group);


        ratingGroup.setOnRatingChangeListener(new RatingGroup.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int rate) {
                score = rate;
                if (starTips != null) {
                    // Tips are keyed by the score as text, for example rate 4 looks up "4"; a
                    // missing key sets null text.
                    descView.setText(starTips.get(Integer.toString(rate)));
                }
                ratingGroup.setIndexContentDescrption(rate);
                // Reads fields.title, so it relies on setContext having run before the first
                // rating change.
                clickedEvent("scoreName =" + fields.title, "scoreNum =" + score);
            }
        });
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // fields is used below without a null check.
        fields = JSON.parseObject(context.getFields().toString(), RatingFields.class);

        starTips = fields.starTipMap;
        titleView.setVisibility(fields.isTitleShow ? View.VISIBLE : View.GONE);
        titleView.setText(fields.title);
        RatingView.DrawableState drawableState = new RatingView.DrawableState();
        drawableState.selected = fields.selectedImgUrl;
        drawableState.unSelected = fields.unselectedImgUrl;
        ratingGroup.bindData(fields.starCount, drawableState, fields.starValue);
        // The group is made noncancelable exactly when canCancel is false.
        ratingGroup.setNoncancelable(!fields.canCancel);

        applyStyle(fields.nativeStyle);
    }

    private void applyStyle(RatingStyle style) {
        if (style == null) {
            // A missing style is replaced by a default RatingStyle, so every ViewStyler call still
            // runs.
            style = new RatingStyle();
        }
        ViewStyler.setBackgroundColor(view, style.backgroundColor);
        ViewStyler.setEnabled(view, style.enabled);
        ViewStyler.setTextFont(titleView, style.titleFont);
        ViewStyler.setTextColor(titleView, style.titleColor);
        ViewStyler.setTextFont(descView, style.descFont);
        ViewStyler.setTextColor(descView, style.descColor);
        // A value of -1 keeps the current padding. For example, paddingTop 8 with paddingBottom -1
        // sets the top to getRealPXValue(8) and leaves the bottom, left and right unchanged.
        if (style.paddingTop != -1 || style.paddingBottom != -1) {
            view.setPadding(view.getPaddingLeft(),
                    style.paddingTop == -1 ? view.getPaddingTop() : DisplayUtils.getRealPXValue(getContext(), style.paddingTop),
                    view.getPaddingRight(),
                    style.paddingBottom == -1 ? view.getPaddingBottom() : DisplayUtils.getRealPXValue(getContext(), style.paddingBottom));
        }
    }

    @Override
    public boolean isValid() {
        // A required rating left at 0 shows the score tip formatted with the title and fails
        // validation.
        if (fields.isNeeded && score == 0) {
            ToastUtils.showToast(getContext(),
                    String.format(getContext().getString(R.string.rate_ugc_score), fields.title)
            );
            return false;
        }
        return true;
    }

    @Override
    public boolean isBeEdited() {
        return score != 0;
    }

    @Override
    public void publish(OnPublishListener listener) {
        // Unlike the other components, there is no visibility check here, so a score of 0 is
        // published when nothing was rated.
        JSONObject fields = new JSONObject();
        fields.put("starValue", score);
        mComponentContext.mergeDataJSONObject(fields);
        listener.onSuccess(null);
    }
}
