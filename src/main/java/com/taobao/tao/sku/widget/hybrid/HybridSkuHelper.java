/*
 * Keeps a process-wide stack of SKU views, each pairing a message hub with its model. stash pushes
 * a wrapper or moves it to the top, unstash removes one, and getCurrentWrapper reads the top,
 * which the bridge code treats as the active view.
 */
package com.taobao.tao.sku.widget.hybrid;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.message.ISkuMessageHub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 保存sku界面的消息队列和数据, 最后一个压入的为当前sku
 */
public class HybridSkuHelper {
	
	/**
	 * Created lazily by stash and null until then; the last element is the current wrapper.
	 */
	public static List<HybridSkuInfoWrapper>sWrappers;
	public static class HybridSkuInfoWrapper {
		public HybridSkuInfoWrapper(ISkuMessageHub queue, NewSkuModel _model) {
			msgQueue = queue;
			model = _model;
		}
		public final ISkuMessageHub msgQueue;
		public NewSkuModel model;
	}
	
	public static void stash(HybridSkuInfoWrapper wrapper){
		if(wrapper == null){
			return;
		}
		if(sWrappers == null){
			sWrappers = new ArrayList<HybridSkuInfoWrapper>();
		}
		if(sWrappers.contains(wrapper)) {
			// A wrapper already held is moved to the top rather than added twice.
			sWrappers.remove(wrapper);
			sWrappers.add(wrapper);
		} else {
			// 同一消息队列只保留最新的一个
			Iterator<HybridSkuInfoWrapper> it = sWrappers.iterator();
			while(it.hasNext()) {
				final HybridSkuInfoWrapper item = it.next();
				// Hubs are compared by reference, so for [A(q1), B(q2)] stashing C(q1) drops A and
				// gives [B, C].
				if(item.msgQueue == wrapper.msgQueue){
					it.remove();
				}
			}
			sWrappers.add(wrapper);
		}
	}
	
	public static void unstash(HybridSkuInfoWrapper wrapper){
		if(sWrappers == null || sWrappers.isEmpty() || wrapper == null){
			return;
		}
		if(sWrappers.contains(wrapper)){
			sWrappers.remove(wrapper);
		}
	}
	
	public static void unstash(){
		// Pops the top wrapper; does nothing when the stack is empty or was never created.
		unstash(getCurrentWrapper());
	}

	public static HybridSkuInfoWrapper getCurrentWrapper() {
		if(sWrappers == null || sWrappers.isEmpty()){
			return null;
		}
		return sWrappers.get(sWrappers.size() - 1);
	}

}
