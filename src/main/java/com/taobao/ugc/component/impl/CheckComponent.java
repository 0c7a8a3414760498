/*
 * A tappable check row that records whether the post is anonymous. setContext parses CheckFields,
 * applies the style, sets the initial state and the title text. Each click toggles the state and
 * logs a click event with the new value. updateView is the single place that changes mChecked, and
 * it keeps the icon glyph, the selected flag and the description text in step with it. publish
 * merges the state as isAnonymous and reports success immediately.
 */
package com.taobao.ugc.component.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.input.fields.CheckFields;
import com.taobao.ugc.component.input.style.CheckStyle;
import com.taobao.ugc.utils.CommonUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

public class CheckComponent extends BaseComponent implements Checkable {

    private CheckFields mFields;
    /**
     * Private field assigned in setContext; publish reads this field when it merges the result.
     */
    private IComponentContext mComponentContext;
    private TextView mTextIcon;
    private TextView mTextTitle;
    private TextView mTextDesc;
    /**
     * The value published as isAnonymous; it starts false and only updateView assigns it.
     */
    private boolean mChecked;
    private View mContentView;

    public CheckComponent(AndroidContext context) {
        super(context);
        init();
    }

    private void init() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_check_component, null);

        mTextIcon = (TextView) mContentView.findViewById(R.id.ugc_check_icon);
        mTextTitle = (TextView) mContentView.findViewById(R.id.ugc_check_title);
        mTextDesc = (TextView) mContentView.findViewById(R.id.ugc_check_desc);

        mContentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggle();
                // Logged after toggle, so the event carries the new state.
                clickedEvent("anonymousState =" + CommonUtils.parseBoolean(isChecked()));
            }
        });
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        mComponentContext = context;
        mFields = JSON.parseObject(mComponentContext.getFields().toString(), CheckFields.class);
        bindStyle(mFields.nativeStyle);
        // Runs after mFields is set so the matching description is filled in too. It calls
        // updateView directly rather than setChecked, so the view refreshes even when isAnonymous
        // equals the false default.
        updateView(mFields.isAnonymous);
        mTextTitle.setText(mFields.text);
    }

    private void bindStyle(CheckStyle style) {
        if (null != style) {
            ViewPropertyUtils.setBackgroundColor(mContentView, style.backgroundColor);
            ViewPropertyUtils.setEnabled(mContentView, style.enabled);
            ViewPropertyUtils.setTextFont(mTextTitle, style.textFont);
            ViewPropertyUtils.setTextColor(mTextTitle, style.textColor);
            ViewPropertyUtils.setTextColor(mTextDesc, style.descColor);
            ViewPropertyUtils.setTextFont(mTextDesc, style.descFont);
        }
    }

    /**
     * Always valid: either state is an acceptable answer.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    /**
     * Always reports no edits, whatever the checked state.
     */
    @Override
    public boolean isBeEdited() {
        return false;
    }

    @Override
    public void publish(OnPublishListener listener) {
        JSONObject resultObj = new JSONObject();
        resultObj.put("isAnonymous", mChecked);
        mComponentContext.mergeDataJSONObject(resultObj);
        listener.onSuccess(null);
    }

    @Override
    public void setChecked(boolean checked) {
        // Returns early for an unchanged value; toggle always passes the opposite value, so it
        // always reaches updateView.
        if (mChecked == checked) {
            return;
        }
        updateView(checked);
    }

    private void updateView(boolean checked) {
        mChecked = checked;
        // The state is mirrored both into the icon's selected flag and into its glyph text below.
        mTextIcon.setSelected(mChecked);

        if (mChecked) {
            mTextIcon.setText(getContext().getResources().getString(R.string.ugc_uik_icon_round_check_fill));
        } else {
            mTextIcon.setText(getContext().getResources().getString(R.string.ugc_uik_icon_round_check));
        }

        // Before setContext, mFields is null, so only the icon is updated.
        if (null != mFields) {
            mTextDesc.setText(mChecked ? mFields.anonymousDesc : mFields.publicDesc);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
