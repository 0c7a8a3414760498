/*
 * Shows a grid of chosen items and acts as a SubComponent, exposing its ItemAdapter to a parent
 * through getAdapter. Items come from bound data and from selections made in an
 * ItemPopupController, which is asked to request data when the bound data carries a questionId.
 * Activity results are passed on to the adapter. isValid compares the number of chosen items with
 * the style's minimum, and publish merges the chosen items back into the component context.
 * setContext must run before isValid, because style is only assigned in bindStyle.
 */
package com.taobao.ugc.component.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.log.AppLogger;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.SubComponent;
import com.taobao.ugc.component.impl.adapter.ItemAdapter;
import com.taobao.ugc.kit.domain.Item;
import com.taobao.ugc.component.input.data.ItemData;
import com.taobao.ugc.component.input.style.ItemStyle;
import com.taobao.ugc.controller.ItemPopupController;
import com.taobao.ugc.universal.ParentBaseAdapter;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.ToastUtils;

import java.util.List;

public class ItemGridComponent extends BaseComponent implements ComponentBinder<ItemStyle>, SubComponent{

    private View view;
    private ItemAdapter adapter;
    private ItemStyle style;
    private ItemPopupController popupController;
    
    public ItemGridComponent(AndroidContext context) {
        super(context);
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.ugc_grid_component, null);
        GridView gridView = (GridView) view.findViewById(R.id.ugc_image_container);
        adapter = new ItemAdapter(getContext());
        gridView.setAdapter(adapter);
        // Gives the adapter a reference back to this component.
        adapter.setComponent(this);
        
        popupController = new ItemPopupController(this);
        popupController.setOnSelectedListener(new ItemPopupController.OnSelectedListener() {

			@Override
			public void onSelected(Item item) {
				// A null selection is ignored.
				if(item==null) {
					return;
				}
				
				// The selected item is appended straight to the adapter's list with no minimum or
				// maximum check, then the view is refreshed.
				adapter.getChoiceItems().add(item);
				adapter.updateAdapterView();
			}
        });
    }
    
    public View getAnchorView() {
    	return adapter.getAnchorView();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // Style is bound first and data second, and one refresh afterwards shows both.
        bindStyle(JSON.parseObject(context.getStyleJSONString(), ItemStyle.class));
        bindData(context.getDataJSONObject());
        adapter.updateAdapterView();
    }

    @Override
    public void bindData(JSONObject data) {
    	if(data!=null) {
    		String questionId = data.getString("questionId");
    		// The popup request is made only for a non-empty questionId.
    		if(!TextUtils.isEmpty(questionId)) {
    			popupController.request(questionId);
    		}

    		// The whole data object is reparsed as ItemData; when items is missing or empty, the
    		// adapter keeps its current list.
    		ItemData itemData = JSON.parseObject(data.toString(), ItemData.class);
    		if(itemData!=null && !CollectionUtils.isEmpty(itemData.items)) {
    			adapter.setChoiceItems(itemData.items);
    		}
    	}
    }
    
    @Override
    public void bindStyle(ItemStyle data) {
    	// A null style is replaced by a default ItemStyle, so that isValid can always read minNum.
    	style = data==null? new ItemStyle() : data;
        adapter.setItemStyle(style);
    }
    
    @Override
    public boolean isValid() {
    	boolean isValid = false;
    	// For example, with minNum 2 and one chosen item, a toast formatted with 2 is shown and
    	// false is returned.
    	if(adapter.getChoiceItems().size() < style.minNum) {
    		ToastUtils.showToast(getContext(), String.format(getContext().getString(R.string.ugc_at_least_add_item), style.minNum));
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
        return !CollectionUtils.isEmpty(adapter.getChoiceItems());
    }

    @Override
    public void publish(OnPublishListener listener) {
        List<Item> choiceItems = adapter.getChoiceItems();
        // With nothing chosen, success is reported without merging anything, so the context data
        // is left as it was.
        if(CollectionUtils.isEmpty(choiceItems)) {
            listener.onSuccess(null);
        } else {
            ItemData data = new ItemData();
            data.items = choiceItems;
            // The data is round-tripped through a JSON string to get the JSONObject that
            // mergeDataJSONObject expects.
            mComponentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
            AppLogger.i(JSON.toJSONString(data));
            listener.onSuccess(null);
        }
    }

	@Override
	public ParentBaseAdapter getAdapter() {
		return adapter;
	}
}
