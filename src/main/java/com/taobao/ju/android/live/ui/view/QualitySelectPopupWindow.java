/*
 * Shows stream quality options as a row of equally wide text buttons in a popup. setUpQualityInfo
 * builds one button per item and stores the item's flv URL in the button's tag. A click reports
 * the index, name and URL to the listener, highlights the chosen button through updateText, and
 * dismisses the popup. Both setUpQualityInfo and updateText use the container found in
 * onCreateContentView, so that method must have run first.
 */
package com.taobao.ju.android.live.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.business.detail.LiveDetailResponse;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

import java.util.ArrayList;

public class QualitySelectPopupWindow extends BasePopupWindow {
    private LinearLayout container;

    public QualitySelectPopupWindow(Context context){
        super(context);
    }

    IOnSelectListener selectListener;

    public void setOnSelectListener(IOnSelectListener selectListener){
        this.selectListener = selectListener;
    }

    @Override
    public View onCreateContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.jhs_live_quality_select_popupwindow,null);
        container = (LinearLayout)contentView.findViewById(R.id.jhs_live_quality_select_container);
        return contentView;
    }

    public void setUpQualityInfo(ArrayList<LiveDetailResponse.QualitySelectItem> info){
        // A null or empty list keeps whatever buttons were already shown.
        if(info == null || info.size()<=0){
            return;
        }
        // Rebuilding from scratch keeps each child's index equal to its item's position in the
        // list, which updateText relies on.
        container.removeAllViews();
        for(int i=0;i < info.size();i++){
            final LiveDetailResponse.QualitySelectItem item = info.get(i);
            TextView textView = new TextView(getContext());
            textView.setTextSize(12);
            textView.setTextColor(getContext().getResources().getColor(R.color.jhs_live_text_color_black));
            textView.setGravity(Gravity.CENTER);
            // A width of 0 with weight 1 splits the row evenly. For example, with three items each
            // button gets one third of the width, minus 6dp of margin on each side. The height is
            // fixed at 27dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, HardwareUtil.dip2px(getContext(),27));
            params.weight = 1;
            int margin = HardwareUtil.dip2px(getContext(),6);
            params.setMargins(margin,0,margin,0);
            textView.setLayoutParams(params);
            textView.setText(item.name);
            // The URL travels in the tag and is read back in the click handler.
            textView.setTag(item.flvUrl);
            // Captures a final copy of the loop index so the click handler reports the position
            // this button was built at.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the buttons are built
                    // still receives clicks.
                    if(selectListener!=null){
                        selectListener.onSelected(position, ((TextView) v).getText().toString(), (String) v.getTag());
                    }
                    updateText(position);
                    dismiss();
                }
            });
            container.addView(textView);
        }
    }

    /**
     * Out-of-range positions are ignored. Otherwise exactly one child gets the red text and
     * focused background, and every other child gets the black text and unfocused background.
     * Children are cast to TextView because only TextViews are added here.
     */
    public void updateText(int position){
        if(position<0 || position>=container.getChildCount()){
            return;
        }
        for(int i=0;i<container.getChildCount();i++){
            TextView childTextView = (TextView)container.getChildAt(i);
            if(i == position){
                childTextView.setTextColor(getContext().getResources().getColor(R.color.jhs_live_text_color_red));
                childTextView.setBackgroundResource(R.drawable.jhs_live_round_rect_bg_focused);
            }else{
                childTextView.setTextColor(getContext().getResources().getColor(R.color.jhs_live_text_color_black));
                childTextView.setBackgroundResource(R.drawable.jhs_live_round_rect_bg_unfocused);
            }
        }

    }

    /**
     * Receives the index, display name and flv URL of the tapped option.
     */
    public static interface IOnSelectListener{
        void onSelected(int position,String name,String url);
    }
}
