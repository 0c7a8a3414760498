/*
 * Keeps the interacts attached to one SurfaceSign. Every added mold goes into the all-map;
 * immediate ones also enter a priority queue, while lifecycle ones wait in the life map until a
 * matching Opportunity queues them. doNextNeedInteract polls the highest-priority mold and makes
 * it current, but only when no current key is still active. Closing the UI (through
 * DepotLayerListener) removes the current key and advances the queue, and an intercept sends
 * unshown work back to the life map with a ResumeOpportunity. The three collections are concurrent
 * types, but the current key and mold are plain fields.
 */
package com.taobao.ju.android.interaction.surface;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.exhibition.PopLayerShow;
import com.taobao.ju.android.interaction.mold.BaseMold;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

public class SurfaceDepot {

	private IInteractSDKProvider.SurfaceSign mSurfaceSign;
	
	private IInteractSDKProvider.InteractKey mCurrentKey;
	private BaseMold mCurrentMold;
	
	/**
	 * Anything still here when removeInteract finishes keeps the depot non-empty, which is the
	 * only thing removeInteract's return value reports.
	 */
	private ConcurrentHashMap<IInteractSDKProvider.InteractKey, BaseMold> mAllInteractMap;			//All of the stockInteract had been import to SurfaceDepot and not yet release.
	/**
	 * Entries are not removed when onActLifeHappen queues them. They leave only through
	 * removeInteract (for LIFE keys), destroySurfaceNeedQueue, doClear or onDestroy.
	 */
	private ConcurrentHashMap<IInteractSDKProvider.InteractKey, BaseMold> mLifeInteractMap;		//A list of InteractKey which is not yet used or running
	private PriorityBlockingQueue<BaseMold> mNeedShowQueue;								//A list of InteractKey which is we need to display and running

	
	public SurfaceDepot(IInteractSDKProvider.SurfaceSign sign) {
		mSurfaceSign = sign;
		mAllInteractMap = new ConcurrentHashMap<IInteractSDKProvider.InteractKey, BaseMold>();
		mLifeInteractMap = new ConcurrentHashMap<IInteractSDKProvider.InteractKey, BaseMold>();
		// The capacity of 5 is only a starting size, since PriorityBlockingQueue grows as needed.
		// PriorityComparator makes poll return the highest priority first.
		mNeedShowQueue = new PriorityBlockingQueue<BaseMold>(5, new PriorityComparator());
	}
	
	public IInteractSDKProvider.SurfaceSign getSurfaceSign() {
		return mSurfaceSign;
	}
	
	public IInteractSDKProvider.InteractKey getCurrentKey() {
		return mCurrentKey;
	}
	public BaseMold getCurrentMold() {
		return mCurrentMold;
	}
	
	
	/**
	 * 入队操作，追加到当前集合里面
	 * 
	 * @param key
	 * @param baseInteract
	 */
	public void addCurrentInteract(IInteractSDKProvider.InteractKey key, BaseMold baseInteract) {
		// Queuing does not start the mold; doNextNeedInteract must be called for that. A null
		// baseInteract makes ConcurrentHashMap.put throw NullPointerException.
		if(key != null) {
			if(mAllInteractMap != null) {
				mAllInteractMap.put(key, baseInteract);
			}
			if(mNeedShowQueue != null) {
				mNeedShowQueue.add(baseInteract);
			}
			key.surface = this;
		}
	}
	
	
	/**
	 * 生命期操作，追加到生命期集合里面
	 * 
	 * @param key
	 * @param baseInteract
	 */
	public void addLifeInteract(IInteractSDKProvider.InteractKey key, BaseMold baseInteract) {
		// The mold is only stored here. It runs after onActLifeHappen finds its key's opportunity
		// matching and queues it.
		if(key != null) {
			if(mAllInteractMap != null) {
				mAllInteractMap.put(key, baseInteract);
			}
			if(mLifeInteractMap != null) {
				mLifeInteractMap.put(key, baseInteract);
			}
			key.surface = this;
		}
	}
	
	/**
	 * 从当前集合中准备移除key对应的Interact
	 * 
	 * @param key
	 * @return true if no interact is left in the depot
	 */
	public boolean removeInteract(IInteractSDKProvider.InteractKey key) {
		boolean isEmpty = false;
		if(key != null) {
			// When the key equals the current key, the stored current instance is used, so the
			// surface reset below acts on that object.
			if(key.equals(mCurrentKey)) {
				key = mCurrentKey;
				mCurrentKey = null;
				mCurrentMold = null;
			}
			key.surface = null;
			if(mAllInteractMap != null) {
				BaseMold mold = mAllInteractMap.get(key);	
			
				if(mold != null) {
					if(mNeedShowQueue != null && mNeedShowQueue.contains(mold)) {
						mNeedShowQueue.remove(mold);
					}
					// Only LIFE keys are taken out of the life map. The mold is destroyed before
					// its key leaves the all-map.
					if(mold.getInteractKey() != null && mold.getInteractKey().runningWays == IInteractSDKProvider.RunningWays.LIFE && mLifeInteractMap != null) {
						mLifeInteractMap.remove(mold.getInteractKey());
					}
					mold.onDestroy();
				}
				// The key is removed even when no mold was mapped to it.
				mAllInteractMap.remove(key);
				
				//检查是否需要销毁SurfaceDepot对象
				if(mAllInteractMap.size() == 0) {
					isEmpty = true;
				}
			  
			}
		}
		return isEmpty;
	}
	/**
	 * dispose within when state lifecycle.under queue system
	 */
	public void destroySurfaceNeedQueue() {
		//while interact CURRENT + UI_HAPPEN 
		if(mCurrentKey != null) {
			//be intercept but no sync finish , it will be change runningWays
			if(mCurrentKey.layerState.ordinal() < IInteractSDKProvider.LayerState.LAYER_UI_CLOSE.ordinal() && !mCurrentKey.mastShowPerfect) {
				if(mLifeInteractMap != null && mLifeInteractMap.containsKey(mCurrentKey)) {
					mLifeInteractMap.remove(mCurrentKey);
				}
				if(mAllInteractMap != null && mAllInteractMap.containsKey(mCurrentKey)) {
					mAllInteractMap.remove(mCurrentKey);
				}
			}
			if(mCurrentMold != null) {
				mCurrentMold.onDestroy();
				mCurrentMold = null;
			}
			mCurrentKey.notifyLayerDestroy();
			mCurrentKey.onDestroy();
			
			mCurrentKey = null;
		}
		
		
		//while interact CURRENT + UN_IN_UI
		if(mNeedShowQueue != null) {
            // Only CURRENT keys are dropped from the all-map and detached here, and their molds
            // get no onDestroy. Queued LIFE keys stay in both maps, so a later opportunity can
            // queue them again.
            for (BaseMold itm : mNeedShowQueue) {
                if (itm != null && itm.getInteractKey() != null) {
                    IInteractSDKProvider.InteractKey interactKey = itm.getInteractKey();
                    if (interactKey.runningWays == IInteractSDKProvider.RunningWays.CURRENT) {
                        if (mAllInteractMap != null) {
                            mAllInteractMap.remove(interactKey);
                            interactKey.surface = null;
                        }
                    }
                }
            }

			
			mNeedShowQueue.clear();
		}
	}
	
	/**
	 * Removes the interact if the depot holds it.
	 * 
	 * @param key
	 */
	public boolean destroyInteract(IInteractSDKProvider.InteractKey key) {
		boolean isEmpty = false;
		// For a key this depot does not hold, nothing changes and the result is false.
		if(key != null && mAllInteractMap != null && mAllInteractMap.containsKey(key)) {
			isEmpty = removeInteract(key);
		} 
		return isEmpty;
	}
	
	public BaseMold getMoldByKeyFromAll(IInteractSDKProvider.InteractKey key) {
		if(mAllInteractMap != null) {
			return mAllInteractMap.get(key);
		}else {
			return null;
		}
	}
	
	//check the interactWays[life] execute assign transition
	public void onActLifeHappen(IInteractSDKProvider.Opportunity opp) {
		// All matching keys are queued before the single doNextNeedInteract call. For example,
		// matches with priorities 2 and 5 are both queued, and the mold with 5 starts, provided no
		// current key is still active.
		if(opp != null && mLifeInteractMap != null && mLifeInteractMap.size() > 0) {
			ArrayList<IInteractSDKProvider.InteractKey> keyList = new ArrayList<IInteractSDKProvider.InteractKey>();
			for(IInteractSDKProvider.InteractKey key : mLifeInteractMap.keySet()) {
				if(key != null) {
                    if(key.opportunity != null && key.opportunity.checkStart(opp)) {
                        keyList.add(key);
                    }
				}
			}
			if(keyList.size() > 0) {
				for(IInteractSDKProvider.InteractKey key : keyList) {
					moveToNeedQueue(key);
				}

				doNextNeedInteract();
			}
		}
	}
	
	/**
	 * If the key has no mold in the all-map, nothing is queued and the result is false.
	 */
	public boolean moveToNeedQueue(IInteractSDKProvider.InteractKey key) {
		BaseMold baseInteract = null;
		if(key != null && mAllInteractMap != null) {
			baseInteract = mAllInteractMap.get(key);
		}
		return moveToNeedQueue(baseInteract);
	}
	public boolean moveToNeedQueue(BaseMold pInteract) {
		boolean isOk = false;
		if(pInteract != null && mNeedShowQueue != null) {
			isOk = mNeedShowQueue.add(pInteract);
		}
		return isOk;
	}
	
	
	public boolean doNextNeedInteract() {
		boolean isNext = false;
		// A new mold starts only when there is no current key, or its state is null or has reached
		// LAYER_DESTROY. Otherwise the queue is left untouched and false is returned.
		if(mCurrentKey == null ||
				mCurrentKey.layerState == null ||
				mCurrentKey.layerState.ordinal() >= IInteractSDKProvider.LayerState.LAYER_DESTROY.ordinal()) {
			if(mNeedShowQueue != null) {
				BaseMold nextMold = mNeedShowQueue.poll();
				if(nextMold != null && nextMold.getInteractKey() != null) {
					mCurrentKey = nextMold.getInteractKey();
					mCurrentMold = nextMold;

					// The current key and mold are set before startActive, so callbacks raised
					// during startActive already see this mold as current.
					nextMold.startActive();
					
					isNext = true;
				}
			}
		}
		return isNext;
	}
	
	/**
	 * ui intercpet with suddenly event.
	 */
	public boolean onCurrentShowIntercept() {
		boolean isIntercept = false;
		if(mCurrentKey != null){
			//turn to sync queue wait
			if(mCurrentKey.layerState.ordinal() < IInteractSDKProvider.LayerState.LAYER_UI_SHOW.ordinal()) {
				mCurrentKey.layerState = IInteractSDKProvider.LayerState.LAYER_OBJ_INIT;//change the state of key that mast be show run again
				mCurrentKey.runningWays = IInteractSDKProvider.RunningWays.LIFE;
				mCurrentKey.opportunity = new IInteractSDKProvider.ResumeOpportunity();
				
				//current container clean by  yellowLayer
				if(mCurrentMold != null && mCurrentMold.getShowSy() != null) {
					mCurrentMold.getShowSy().ignoreShow = true;//do not calling the show method
				}
				if(mLifeInteractMap != null) {
					mLifeInteractMap.put(mCurrentKey, mCurrentMold);
				}


				mCurrentKey = null;
				mCurrentMold = null;
				isIntercept = true;
			}
			//all in the queue interact is turn to interactWays:life
			if(mNeedShowQueue != null) {
                // Queued molds are moved to the life map whenever a current key exists, even if it
                // was not intercepted. The return value reflects only the current key.
                for (BaseMold itm : mNeedShowQueue) {
                    if (itm != null && itm.getInteractKey() != null) {
                        IInteractSDKProvider.InteractKey interactKey = itm.getInteractKey();
                        interactKey.runningWays = IInteractSDKProvider.RunningWays.LIFE;
                        interactKey.opportunity = new IInteractSDKProvider.ResumeOpportunity();
                        if (mLifeInteractMap != null) {
                            mLifeInteractMap.put(interactKey, itm);
                        }
                    }
                }

				mNeedShowQueue.clear();
			}
		}
		return isIntercept;
	}
	
	/**
	 * Clear it. <br />
	 * <b>wouldn't put the object which had been released into list_life</b>
	 */
	public void doClear() {
		// No onDestroy is called on keys or molds, and the current key and mold remain set.
		if(mNeedShowQueue != null) {
			mNeedShowQueue.clear();
		}
		if(mLifeInteractMap != null) {
			mLifeInteractMap.clear();
		}
		if(mAllInteractMap != null) {
			mAllInteractMap.clear();
		}
	}
	
	/**
	 * The collections are nulled afterwards, so the null checks make later calls on this depot do
	 * nothing. Each key and mold still in the all-map gets onDestroy.
	 */
	public void onDestroy() {
		mSurfaceSign = null;
		mCurrentKey = null;
		mCurrentMold = null;
		
		if(mNeedShowQueue != null) {
			mNeedShowQueue.clear();
			mNeedShowQueue = null;
		}
		if(mLifeInteractMap != null) {
			mLifeInteractMap.clear();
			mLifeInteractMap = null;
		}
		if(mAllInteractMap != null) {
			if(mAllInteractMap.size() > 0) {
				for(Map.Entry<IInteractSDKProvider.InteractKey, BaseMold> itm : mAllInteractMap.entrySet()) {
					if(itm != null) {
						if(itm.getKey() != null) {
							itm.getKey().onDestroy();
						}
						if(itm.getValue() != null) {
							itm.getValue().onDestroy();
						}
					}
				}
			}
			mAllInteractMap.clear();
			mAllInteractMap = null;
		}
	}
	
	/**
	 * 如果poplayer展示成功并且传入的uri及生命周期内当前显示的key相符，则通知当前key展示成功
	 * 
	 * @param uri
	 * @see PopLayerShow
	 */
	public void notifyPoplayerDisplay(String uri) {
		// Only a current mold shown through a PopLayerShow whose layerData.uri equals uri is
		// notified; any other uri is ignored.
		if(uri != null && mCurrentKey != null && mCurrentMold != null && mCurrentMold.getShowSy() != null 
				&& mCurrentMold.getShowSy() instanceof PopLayerShow) {
			PopLayerShow show = (PopLayerShow)mCurrentMold.getShowSy();
			if(show != null && show.layerData != null && uri.equals(show.layerData.uri)) {
				mCurrentKey.notifyLayerUiShow();
			}
		}
	}
	/**
	 * This matches notifyPoplayerDisplay, but on dismiss it notifies the current key that its UI
	 * has closed.
	 */
	public void notifyPoplayerDismiss(String uri) {
		if(uri != null && mCurrentKey != null && mCurrentMold != null && mCurrentMold.getShowSy() != null 
				&& mCurrentMold.getShowSy() instanceof PopLayerShow) {
			PopLayerShow show = (PopLayerShow)mCurrentMold.getShowSy();
			if(show != null && show.layerData != null && uri.equals(show.layerData.uri)) {
				mCurrentKey.notifyLayerUiClose();
			}
		}
	}
}
