/*
 * Shows selectable text labels followed by a fixed type-1 "new label" entry, keeps track of which
 * labels are selected, and publishes the selected ones into the component context. labels backs
 * the LabelAdapter, and every insertion goes just before its last element, so the entry stays
 * last. Clicking a type-0 label toggles it within the style's maxNum, while clicking the entry
 * opens an InputDialog that adds a new label that is already selected. setContext binds data
 * before style, and style must be bound before isValid or any click that checks the limit, because
 * both read it.
 */
package com.taobao.ugc.component.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.log.AppLogger;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.impl.adapter.LabelAdapter;
import com.taobao.ugc.component.impl.adapter.bean.TextBean;
import com.taobao.ugc.component.input.data.Label;
import com.taobao.ugc.component.input.data.LabelData;
import com.taobao.ugc.component.input.style.LabelStyle;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.ToastUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;
import com.taobao.ugc.widget.InputDialog;
import com.taobao.ugc.widget.OptLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelComponent extends BaseComponent implements ComponentBinder<LabelStyle>{
    private View view;
    private OptLinearLayout container;
    private TextView iconView;
    private TextView textView;
    private InputDialog dialog;
    /**
     * Display order for the adapter; the last element is always the new-label entry added in init.
     */
    private List<TextBean> labels = new ArrayList<TextBean>();
    /**
     * Holds the same bean instances that are in labels; only clicks and the dialog add to it.
     */
    private List<TextBean> selectedLabels = new ArrayList<TextBean>();
    private LabelAdapter adapter;
    private LabelStyle style;
    private IComponentContext componentContext;
    
    public LabelComponent(AndroidContext context){
        super(context);
        init();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    }
    
    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // Kept so that publish can merge into the same context.
        componentContext = context;
        bindData(componentContext.getDataJSONObject());
        bindStyle(JSON.parseObject(componentContext.getStyleJSONString(), LabelStyle.class));
    }

    @Override
    public void bindData(JSONObject data) {
        if(data!=null) {
            LabelData labelData = JSON.parseObject(data.toString(), LabelData.class);
            if(labelData!=null) {
                List<Label> tags = labelData.tags;
                if(!CollectionUtils.isEmpty(tags)) {
                    for(Label label : tags) {
                        TextBean bean = new TextBean(label.name, label.selected);
                        // Inserting at size()-1 keeps the entry last: from [entry], tags t1 and t2
                        // give [t1, entry] and then [t1, t2, entry].
                        labels.add(labels.size()-1, bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void bindStyle(LabelStyle data) {
    	// A null style falls back to the LabelStyle defaults.
    	if(data == null) {
    		data = new LabelStyle();
    	}
    	style = data;
    	ViewPropertyUtils.setText(textView, data.text);
    	ViewPropertyUtils.setTextColor(textView, data.textColor);
    	ViewPropertyUtils.setTextFont(textView, data.textFont);
    }

    @Override
    public boolean isValid() {
    	boolean isValid = false;
        // For example, with minNum 1 and nothing selected, a toast formatted with 1 is shown and
        // false is returned.
        if(selectedLabels.size() < style.minNum ) {
        	ToastUtils.showToast(getContext(), String.format(getContext().getString(R.string.ugc_at_least_add_label), style.minNum));
        } else {
        	isValid = true;
        }
        
        return isValid;
    }

    @Override
    public View getView() {
        return view;
    }
    
    @Override
    public boolean isBeEdited() {
        // Always reports no edits, whatever the selection is.
        return false;
    }

    @Override
    public void publish(OnPublishListener listener) {
    	List<Label> list = new ArrayList<Label>();
    	// Only the selected beans are published, each with its own selected flag copied across.
    	for(TextBean bean: selectedLabels) {
    	    Label label = new Label();
    	    label.name = bean.getText();
    	    label.selected = bean.isSelected();
    	    list.add(label);
    	}
    	
    	LabelData data = new LabelData();
        data.tags = list;
        componentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
        AppLogger.i(JSON.toJSONString(data));
        listener.onSuccess(null);
    }
    
	public void init() {
		view = LayoutInflater.from(getContext()).inflate(R.layout.ugc_label_component, null);
		container = (OptLinearLayout) view.findViewById(R.id.ugc_label_container);
		iconView = (TextView) view.findViewById(R.id.ugc_icon_label);
		textView = (TextView) view.findViewById(R.id.ugc_label_text);
		
		// 末尾固定为“新建标签”按钮（类型 1）
		labels.add(new TextBean(getContext().getResources().getString(R.string.ugc_new_label), 
				1, false));
		
		dialog = new InputDialog(getContext());
        // The label limit is checked before the dialog opens, not when it is confirmed.
        dialog.setPositiveButton(null, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// The new label is created already selected, is inserted just before the entry,
            	// and is added to selectedLabels as well.
            	TextBean bean = new TextBean(LabelComponent.this.dialog.getContent(), true);
            	labels.add(labels.size()-1, bean);
            	adapter.notifyDataSetChanged();
            	
            	selectedLabels.add(bean);
                // The icon becomes selected after the first added label and is never cleared here.
                if(!iconView.isSelected()) {
                    iconView.setSelected(true);
                }
            }
        });
        
        // The adapter shares the labels list, which is why every change to it is followed by
        // notifyDataSetChanged.
        adapter = new LabelAdapter(getContext(), labels);
        container.setAdapter(adapter);
        container.setOnItemClickListener(new OptLinearLayout.OnItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				// The position indexes labels directly, so the adapter's order must match the
				// list.
				TextBean bean = labels.get(position);
				if(bean.getType() == 0) {
					// The view's current selected state decides the toggle; deselecting never
					// checks the limit.
					if(view.isSelected()) {
						selectedLabels.remove(bean);
					} else {
						if(isLabelLimitReached()) {
							return;
						}
						selectedLabels.add(bean);
					}
					// The view is flipped first and then its new state is copied to the bean, so
					// that the two agree.
					view.setSelected(!view.isSelected());
					bean.setSelected(view.isSelected());
				} else {
					// Any bean that is not type 0, which here is only the entry, opens the dialog
					// unless the limit has been reached.
					if(!isLabelLimitReached()) {
						dialog.show();
					}
				}
			}
		});
	}

	private boolean isLabelLimitReached() {
		boolean isLabelLimitReached = true;
		// The check uses equality: with maxNum 3, three selected labels show the toast and return
		// true.
		if(selectedLabels.size() == style.maxNum) {
    		ToastUtils.showToast(getContext(), String.format(getContext().getString(R.string.ugc_at_most_add_label), style.maxNum));
    	} else {
    		isLabelLimitReached = false;
    	}
		
		return isLabelLimitReached;
	}
}
