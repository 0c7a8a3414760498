/*
 * Queues and runs the interactions attached to one surface, one at a time. Every registered key
 * maps to its mold in allMolds. CURRENT molds go straight into a priority queue, while LIFE molds
 * wait in lifeMolds until onActLifeHappen finds an opportunity that starts them.
 * doNextNeedInteract polls the highest-priority mold and starts it only when no live current key
 * exists, and InteractLayerListener's close callback calls destroyInteract and then
 * doNextNeedInteract to advance. onCurrentShowIntercept parks the current and queued molds back
 * into lifeMolds when another layer must take over.
 */
package com.taobao.ju.android.interaction.surface;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.LayerState;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.interaction.ui.PopLayerUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 单个互动窗口载体，管理其中的mold队列与当前运行的互动
 */
public class InteractSurface {
	
	
	
	private IInteractSDKProvider.SurfaceSign surfaceSign;

	private IInteractSDKProvider.InteractKey currentKey; 							//正在运行的key
	private InteractMold currentMold;								//正在运行的mold
	
	/**
	 * Ordered by MoldPriorityComparator, so poll returns the highest-priority mold; the capacity
	 * of 5 is only a starting size.
	 */
	private PriorityBlockingQueue<InteractMold> needQueue;	//需要运行的molds队列
	/**
	 * A key stays here after being queued, so a later matching opportunity can queue its mold
	 * again.
	 */
	private ConcurrentHashMap<IInteractSDKProvider.InteractKey, InteractMold> lifeMolds;		//LIFE类型mold Map
	private ConcurrentHashMap<IInteractSDKProvider.InteractKey, InteractMold> allMolds;		//所有的mold Map

	public InteractSurface(IInteractSDKProvider.SurfaceSign surfaceSign) {
		this.surfaceSign = surfaceSign;
		this.allMolds = new ConcurrentHashMap();
		this.lifeMolds = new ConcurrentHashMap();
		this.needQueue = new PriorityBlockingQueue<InteractMold>(5,new MoldPriorityComparator());
	}

	public IInteractSDKProvider.SurfaceSign getSurfaceSign() {
		return surfaceSign;
	}

	public IInteractSDKProvider.InteractKey getCurrentKey() {
		return currentKey;
	}

	public InteractMold getCurrentMold() {
		return currentMold;
	}

	/**
	 * 添加CURRENT类型
	 * @param interactKey
	 * @param mold
	 */
	public void addCurrentInteract(IInteractSDKProvider.InteractKey interactKey, InteractMold mold) {
		if(interactKey == null)
			return;
		if(this.allMolds != null)
			this.allMolds.put(interactKey, mold);
		if(this.needQueue != null)
			this.needQueue.add(mold);
		// The back reference lets a key's listener find this surface when its UI closes.
		interactKey.surface = this;
	}
	
	/**
	 * 添加LIFE类型
	 * @param interactKey
	 * @param mold
	 */
	public void addLifeInteract(IInteractSDKProvider.InteractKey interactKey, InteractMold mold) {
		if(interactKey == null)
			return;
		if(this.allMolds != null)
			this.allMolds.put(interactKey, mold);
		if(this.lifeMolds != null)
			this.lifeMolds.put(interactKey, mold);
		// Not queued: the mold runs only after onActLifeHappen matches the key's opportunity.
		interactKey.surface = this;
	}
	
	/**
	 * 移除Interact
	 * return 如果map为isEmpty 返回true
	 */
	public boolean removeInteract(IInteractSDKProvider.InteractKey interactKey) {
		if(interactKey != null) {
			
			// Equality is checked, then the stored current key instance is used for the rest of
			// the removal.
			if(interactKey.equals(currentKey)) {
				//如果是当前key 则置空
				interactKey = currentKey;
				currentKey = null;
				currentMold = null;
			}
			
			interactKey.surface = null;
			if(this.allMolds != null) {
				InteractMold mold = this.allMolds.get(interactKey);
				// The key is read from the mold before mold.onDestroy, which nulls it, so the LIFE
				// map entry can still be removed.
				if(mold != null) {
					//move out need queue
					if(this.needQueue != null && this.needQueue.contains(mold))
						this.needQueue.remove(mold);
					//move out life molds
					if(mold.getInteractKey() != null && 
							mold.getInteractKey().runningWays == IInteractSDKProvider.RunningWays.LIFE && this.lifeMolds != null)
						this.lifeMolds.remove(mold.getInteractKey());
					//mold destroy
					mold.onDestroy();
				}
				this.allMolds.remove(interactKey);
				// True tells the caller the surface holds no more interactions.
				if(this.allMolds.size() == 0)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * 销毁所有需求队列数据
	 */
	public void destroySurfaceNeedQueue() {
		//销毁正在运行的
		if(this.currentKey != null) {
			IInteractSDKProvider.LayerState curLayerState = this.currentKey.layerState;
			// A current key that is not yet closed and not marked mastShowPerfect loses its LIFE
			// entry, so a later opportunity will not bring it back.
			if(curLayerState.ordinal() < LayerState.LAYER_UI_CLOSE.ordinal() && !this.currentKey.mastShowPerfect) {
				if(this.lifeMolds != null &&  this.lifeMolds.containsKey(this.currentKey)) {
					this.lifeMolds.remove(this.currentKey);
				}
				if(this.allMolds != null &&  this.lifeMolds.containsKey(this.currentKey)) {
					this.lifeMolds.remove(this.currentKey);
				}
			}
			//释放资源并通知外界
			if(this.currentMold != null) {
				this.currentMold.onDestroy();
				this.currentMold = null;
			}
			this.currentKey.notifyLayerDestroy();
			this.currentKey.onDestroy();
			this.currentKey = null;
		}
		
		//销毁需求中的
		if(this.needQueue != null) {
			Iterator<InteractMold> interactMoldIterator = needQueue.iterator();
			InteractMold interactMold;
			while(interactMoldIterator.hasNext()){
				interactMold = interactMoldIterator.next();
				if(interactMold != null && interactMold.getInteractKey() != null) {
					IInteractSDKProvider.InteractKey interactKey = interactMold.getInteractKey();
					// Only CURRENT keys are detached and dropped from allMolds; queued LIFE keys
					// keep their allMolds and lifeMolds entries and can be triggered again.
					if(interactKey.runningWays == IInteractSDKProvider.RunningWays.CURRENT) {
						//CURRENT 超过正在弹出的都直接销毁
						if(this.allMolds != null)
							this.allMolds.remove(interactKey);
						interactKey.surface = null;
					}
				}
			}
			this.needQueue.clear();
		}
	}
	


	/**
	 * 某个mold互动结束 调用本mold的destroy方法
	 * 由外部
	 */
	public boolean destroyInteract(IInteractSDKProvider.InteractKey interactKey) {
		// Keys not in allMolds are ignored and return false.
		if(interactKey != null) {
			if(this.allMolds != null && this.allMolds.containsKey(interactKey))
				return this.removeInteract(interactKey);
		}
		return false;
	}
	
	public InteractMold getMoldByKeyFromAll(IInteractSDKProvider.InteractKey interactKey) {
		if(allMolds != null)
			return allMolds.get(interactKey);
		return null;
	}
	
	/**
	 * 某个opp事件过来时调用，并进行check
	 * @param opportunity
	 */
	public void onActLifeHappen(IInteractSDKProvider.Opportunity opportunity) {
		
		//check事件是否触发
		if(opportunity != null && this.lifeMolds != null && this.lifeMolds.size() > 0) {
				
			//查找opp匹配的key集合
			ArrayList<IInteractSDKProvider.InteractKey> keys = new ArrayList<IInteractSDKProvider.InteractKey>();
			// Matches are collected first and queued together, so doNextNeedInteract then picks
			// the highest priority among all triggered molds.
			for(IInteractSDKProvider.InteractKey interactKey : this.lifeMolds.keySet()) {
				if(interactKey != null && interactKey.opportunity != null) {
					if(interactKey.opportunity.checkStart(opportunity))
						//触发opp 添加被触发的集合
						keys.add(interactKey);
				}
			}
			if(keys.size() > 0) {
				for(IInteractSDKProvider.InteractKey interactKey : keys) {
					//opp的本事件需要互动 
					this.moveToNeedQueue(interactKey);
				}
				//开启排队互动
				this.doNextNeedInteract();
			}
		}
	}

	
	/**
	 * 将需要互动的moldkey按照优先级压入需求队列
	 * @param interactKey
	 */
	public boolean moveToNeedQueue(IInteractSDKProvider.InteractKey interactKey) {
		// An unknown key gives a null mold and false.
		InteractMold mold = null;
		if(interactKey != null && allMolds != null)
			mold = this.allMolds.get(interactKey);
		return this.moveToNeedQueue(mold);
	}
	
	public boolean moveToNeedQueue(InteractMold interactMold) {
		if(interactMold != null) {
			if(this.needQueue != null)
				return this.needQueue.add(interactMold);
		}
		return false;
	}
	
	/**
	 * 处理排队任务 如果有可执行任务 返回true
	 * 如果目前有正在互动中 则返回false
	 * @return
	 */
	public boolean doNextNeedInteract() {
		//需要判断是否有当前正在运行的mold
		if(this.currentKey != null && this.currentKey.layerState != null && 
				this.currentKey.layerState.ordinal() < LayerState.LAYER_DESTROY.ordinal()) {

			// A current key before LAYER_DESTROY blocks the queue; one with a null state or at
			// LAYER_DESTROY does not.
			return false;
		}
		//如果互动市场暂无当前任务 则开始下一个历史任务
		if(this.needQueue != null) {
			// For example, with priorities 3 and 7 queued, the 7 mold is started; startActive also
			// lifts any ignoreShow set by an earlier intercept.
			InteractMold newInteractMold = this.needQueue.poll();
			if(newInteractMold != null && newInteractMold.getInteractKey() != null) {
				//开始mold
				this.currentKey = newInteractMold.getInteractKey();
				this.currentMold = newInteractMold;
				newInteractMold.startActive();
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * 当前mold显示阻塞列表中的所有互动请求
	 * @return 是否有正常在显示的互动 （需要终止后续所有互动流程）
	 */
	public boolean onCurrentShowIntercept() {
		boolean isCurrentIntercept = false;
		if(this.currentKey != null) {
			//如果不在uishow状态前拦截当前任务
			LayerState curLayerState = this.currentKey.layerState;
			// Only a current key that has not reached LAYER_UI_SHOW is intercepted; one already
			// showing keeps running, and the result stays false.
			if(curLayerState.ordinal() < LayerState.LAYER_UI_SHOW.ordinal()) {
				//不耽误展示时机修改状态
				this.currentKey.layerState = LayerState.LAYER_OBJ_INIT;
				this.currentKey.runningWays = IInteractSDKProvider.RunningWays.LIFE;
				this.currentKey.opportunity = new IInteractSDKProvider.LifeOpportunity();
				//设置拦截 final 不能显示ui
				if(this.currentMold != null && this.currentMold.getShowSy() != null)
					this.currentMold.getShowSy().ignoreShow = true;
				//添加到life队列
				if(this.lifeMolds != null)
					this.lifeMolds.put(this.currentKey, this.currentMold);
				//置空当前任务
				this.currentKey = null;
				this.currentMold = null;
				//拦截成功 终止后续所有流程
				isCurrentIntercept = true;
			}
			
			//迭代queue对象全部转为life 并清空
			if(this.needQueue != null) {
				// Queued molds are converted to LIFE whether or not the current one was
				// intercepted; with no current key the queue is left untouched.
				Iterator<InteractMold> interactMoldIterator = needQueue.iterator();
				InteractMold interactMold;
				while(interactMoldIterator.hasNext()){
					interactMold = interactMoldIterator.next();
					if(interactMold != null && interactMold.getInteractKey() != null) {
						IInteractSDKProvider.InteractKey interactKey = interactMold.getInteractKey();
						interactKey.runningWays = IInteractSDKProvider.RunningWays.LIFE;
						interactKey.opportunity = new IInteractSDKProvider.LifeOpportunity();
						if(this.lifeMolds != null)
							this.lifeMolds.put(interactKey, interactMold);
					}
				}
				this.needQueue.clear();
			}
		}
		return isCurrentIntercept;
	}
	
	
	/**
	 * 本窗口任务全部结束 清空所有数据
	 */
	public void doClear() {
		// Unlike onDestroy, this drops the entries without destroying any key or mold.
		if(this.needQueue != null)
			this.needQueue.clear();
		if(this.lifeMolds != null)
			this.lifeMolds.clear();
		if(this.allMolds != null)
			this.allMolds.clear();
	}
	
	/**
	 * 互动窗口载体销毁
	 */
	public void onDestroy() {
		this.surfaceSign = null;
		this.currentKey = null;
		this.currentMold = null;
		if(this.needQueue != null) {
			this.needQueue.clear();
			this.needQueue = null;
		}
		if(this.lifeMolds != null) {
			this.lifeMolds.clear();
			this.lifeMolds = null;
		}
		if(this.allMolds != null) {
			if(this.allMolds.size() > 0) {
		        // Every remaining key and mold is destroyed before the maps are released;
		        // afterwards the nulled collections make most other methods do nothing.
		        for (Map.Entry<IInteractSDKProvider.InteractKey, InteractMold> entry : this.allMolds.entrySet()) { 
		        	if(entry != null) {
		        		if(entry.getKey() != null)
		        			entry.getKey().onDestroy();
		        		if(entry.getValue() != null)
		        			entry.getValue().onDestroy();
		        	}
		        }
			}
			this.allMolds.clear();
			this.allMolds = null;
		}
	}

	
	/**
	 * Forwards a PopLayer display event to the current key only when the current UI is a
	 * PopLayerUI whose layerData.uri equals the given uri; other uris are ignored.
	 */
	public void notifyPoplayerDisplay(String uri) {
		if(uri == null || this.currentKey == null || this.currentMold == null ||
				this.currentMold.getShowSy() == null || !(this.currentMold.getShowSy() instanceof PopLayerUI))
			return;
		PopLayerUI ui = (PopLayerUI)this.currentMold.getShowSy();
		if (ui != null && ui.layerData != null && uri.equals(ui.layerData.uri))
			this.currentKey.notifyLayerUiShow();
	}
	
	/**
	 * Same matching as notifyPoplayerDisplay, but reports the UI closing.
	 */
	public void notifyPoplayerDismiss(String uri) {
		if(uri == null || this.currentKey == null || this.currentMold == null ||
				this.currentMold.getShowSy() == null || !(this.currentMold.getShowSy() instanceof PopLayerUI))
			return;
		PopLayerUI ui = (PopLayerUI)this.currentMold.getShowSy();
		if (ui != null && ui.layerData != null && uri.equals(ui.layerData.uri))
			this.currentKey.notifyLayerUiClose();
	}

}
