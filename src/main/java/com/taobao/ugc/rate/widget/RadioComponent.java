/*
 * Renders a titled row of image options from the component's field JSON and lets the user pick
 * among them, with the picking rules set by optionNum and isNeeded. The constructor inflates the
 * layout. setContext then parses the fields, creates one clickable image per option and paints the
 * row. Each click edits isChecked on the shared options list and calls refreshImages to swap
 * between the selected and unselected URLs. isValid requires a checked option when the component
 * is needed, and publish writes the current options back into the context data under "optionList".
 */
package com.taobao.ugc.rate.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.RadioFields;
import com.taobao.ugc.rate.fields.RadioItemData;
import com.taobao.ugc.rate.util.DisplayUtils;
import com.taobao.ugc.rate.util.ToastUtils;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class RadioComponent extends BaseComponent {

    /**
     * 根视图
     */
    private View rootView;

    /**
     * 组件标题
     */
    private TextView titleView;

    /**
     * Holds the option images, added by setContext in option order.
     */
    private LinearLayout optionContainer;

    /**
     * 组件字段信息
     */
    RadioFields fields;

    /**
     * Parsed options, where isChecked is 1 for checked and 0 otherwise. This list is both the
     * selection state and what publish sends.
     */
    List<RadioItemData> options;

    /**
     * refreshImages pairs each entry here with options.get(i) by index.
     */
    private List<TUrlImageView> optionViews;

    public RadioComponent(AndroidContext context) {
        super(context);

        initViews();
    }

    private void initViews(){
        // Inflated with no parent, so the root's XML layout attributes are not turned into
        // LayoutParams here.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_radio_item, null);
        optionContainer = (LinearLayout) rootView.findViewById(R.id.rate_ugc_radio_container);
        titleView = (TextView) rootView.findViewById(R.id.rate_ugc_radio_title);
    }

    @Override
    public void setContext(final IComponentContext context) {
        super.setContext(context);
        // Round-trips the raw fields through a JSON string to map them onto RadioFields.
        this.fields = JSON.parseObject(context.getFields().toJSONString(), RadioFields.class);
        titleView.setText(fields.title);
        // Without optionList only the title is shown, and options stays null; refreshImages and
        // countChecked treat null as empty.
        if (fields.optionList == null) {
            return;
        }
        options = JSON.parseArray(fields.optionList.toJSONString(), RadioItemData.class);
        optionViews = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            final RadioItemData option = options.get(i);
            if (option == null) {
                continue;
            }
            TUrlImageView imageView = new TUrlImageView(getContext());

            // Option sizes of zero or less fall back to 110 wide by 50 high before conversion with
            // getRealPXValue.
            final int height = option.getImgHeight() > 0 ? option.getImgHeight() : 50;
            final int width = option.getImgWidth() > 0 ? option.getImgWidth() : 110;
            // index captures the loop position so the click handler can address this option inside
            // options.
            final int index = i;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtils.getRealPXValue(getContext(), width),
                    DisplayUtils.getRealPXValue(getContext(),height));
            params.leftMargin = DisplayUtils.getRealPXValue(getContext(), 12f);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean checked = option.getIsChecked() == 1;
                    // Single required choice: checking an option clears all the others. Clicking
                    // the already checked one matches no branch and does nothing, so once
                    // something is picked one option stays selected.
                    if (!checked &&  fields.optionNum == 1 && fields.isNeeded) {
                        option.setIsChecked(1);
                        for (int j = 0; j < options.size(); j ++) {
                            if (j == index) {
                                continue;
                            }
                            options.get(j).setIsChecked(0);
                        }
                        refreshImages();
                    } else if (fields.optionNum == 1 && !fields.isNeeded) {
                        if (!checked) {
                            options.get(index).setIsChecked(1);
                            for (int j = 0; j < options.size(); j ++) {
                                if (j == index) {
                                    continue;
                                }
                                options.get(j).setIsChecked(0);
                            }
                            refreshImages();
                        } else {
                            options.get(index).setIsChecked(0);
                            refreshImages();
                        }
                    } else if (fields.optionNum > 1) {
                        if (!checked && countChecked()>=fields.optionNum) {
                            ToastUtils.showToast(getContext(), fields.title.concat(String.format(getContext().getString(R.string.rate_ugc_radio_max_select_item), String.valueOf(fields.optionNum))));

                        } else if (!checked){
                            options.get(index).setIsChecked(1);
                            refreshImages();
                        } else {
                            options.get(index).setIsChecked(0);
                            refreshImages();
                        }
                    }
                }
            });
            optionViews.add(imageView);
            optionContainer.addView(imageView, params);
        }
        // Paints the initial state from the isChecked values that came with the fields.
        refreshImages();
    }

    /**
     * Sets each image to its option's selected or unselected URL; call this after every change to
     * isChecked.
     */
    void refreshImages() {
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i ++) {
            RadioItemData option = options.get(i);
            TUrlImageView imageView = optionViews.get(i);
            if (option == null) {
                continue;
            }
            if (option.getIsChecked() == 1) {
                imageView.setImageUrl(option.getSelectedImgUrl());
            } else {
                imageView.setImageUrl(option.getUnselectedImgUrl());
            }
        }
    }

    /**
     * Counts options whose isChecked is 1, skipping null entries. Returns 0 before options has
     * been parsed.
     */
    int countChecked() {
        int count = 0;
        if (options == null) {
            return count;
        }
        for (int i = 0; i < options.size(); i ++) {
            RadioItemData option = options.get(i);
            if (option == null) {
                continue;
            }
            if (option.getIsChecked() == 1) {
                count ++;
            }
        }
        return count;
    }

    @Override
    public boolean isValid() {
        // A component that is not needed, or whose fields were never set, passes.
        if (fields == null || !fields.isNeeded) {
            return true;
        }
        for (int i = 0; i < options.size(); i ++) {
            if (options.get(i).getIsChecked() == 1) {
                return true;
            }
        }
        // A needed component with nothing checked shows the title plus a prompt and fails.
        ToastUtils.showToast(getContext(), fields.title.concat(getContext().getString(R.string.rate_ugc_radio_select_item)));
        return false;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void publish(OnPublishListener onPublishListener) {
        try {
            JSONObject data = new JSONObject();
            // Serializes options to JSON text and parses it back, so the merged value is a
            // JSONArray of plain JSON objects.
            data.put("optionList", JSON.parseArray(JSON.toJSONString(this.options)));
            mComponentContext.mergeDataJSONObject(data);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Success is reported even when the merge above failed.
        if (onPublishListener != null) {
            onPublishListener.onSuccess(null);
        }
    }
}
