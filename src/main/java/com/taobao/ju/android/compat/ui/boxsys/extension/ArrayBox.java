/*
 * Builds a vertical stack of child boxes from the model's sub-box entries and makes this box as
 * tall as their heights added together. load runs the parent's load first, then generates, loads
 * and shows each child, keeping in subBoxList the ones that loaded. update re-attaches that list
 * in order and recomputes the height.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension;

import android.content.Context;

import com.taobao.ju.android.compat.ui.boxsys.engine.Box;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxModel;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSys;
import com.taobao.ju.android.compat.ui.boxsys.engine.CompositeBox;
import com.taobao.ju.android.compat.ui.boxsys.engine.CompositeBoxModel;
import com.taobao.ju.android.compat.ui.boxsys.engine.IBoxSysHandler;

import java.util.Iterator;
import java.util.Map;

public class ArrayBox extends CompositeBox{
	
	@Override
	public boolean load(Map map, double left, double top, double width, double height, IBoxSysHandler handler2, BoxModel boxModel) {
		if (!super.load(map, left, top, width, height, handler2, boxModel)) {
			return false;
		}
		SubBoxParser model = (SubBoxParser)boxModel;
		
        Context context = handler2.getContext();
        if(context == null){
        	return false;
        }
		//to override
		ArrayLayout childView = new ArrayLayout(context);
		childView.setOrientation(android.widget.LinearLayout.VERTICAL);
		this.view = childView;
		// Height is rebuilt below as a running sum of child heights, while each child still
		// receives the height passed in.
		this.height = 0d;
		Iterator<CompositeBoxModel.BlockModel> it = model.subBoxModelList.iterator();
		while(it.hasNext()){
			SubBoxParser.SubBoxEntry entry = (SubBoxParser.SubBoxEntry)it.next();
			if(entry.boxModel != null){
				Map tMap;
				// An entry with a mapKey reads a nested map from the map field; an entry without
				// one gives the child the whole map passed to load.
				if(entry.mapKey != null){
					tMap = BoxSys.getMapFromMap(this.map, entry.mapKey);
				}else{
					tMap = map;
				}
				if(tMap != null){
					Box box = BoxSys.generateBox(entry.boxModel.type, this);
					if(box != null){
						// A child whose load returns false is dropped: it is not shown, counted or
						// kept.
						if(box.load(tMap, 0, 0, width, height, handler2, entry.boxModel)){
							box.showOn(this.view);
							this.height += box.height;
							this.subBoxList.add(box);
						}
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public void update(boolean callSuper){
		if(this.view == null){
			return;
		}
		if(!callSuper)
			super.update(false);
		else{
			((ArrayLayout)this.view).removeAllViewsInLayout();
			this.height = 0;
			Iterator<Box> it = this.subBoxList.iterator();
			while(it.hasNext()){
				Box box = it.next();
				box.showOn(this.view);
				this.height += box.height;
			}
			// Only when the total is zero, meaning no child added height, does the parent update
			// get true.
			if(this.height == 0){
				super.update(true);
			}else{
				super.update(false);
			}
		}
	}
	
}
