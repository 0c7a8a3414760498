/*
 * Tracks the app's screens ("panels", each an Android Activity) as a back stack and drives moves
 * between them. Switch methods start the target Activity and then trim the stack; the new panel
 * later calls bindPanel, which records it and finishes any panels queued for delayed removal. back
 * and backto pop entries and finish their Activities. Each finished entry moves from mLiveList to
 * mDyingList until unbindPanel drops it when its Activity goes away. A process-wide instance must
 * get init before panel names, launch modes and kill paths can be resolved.
 */
package android.taobao.panel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Implements both proxy listener interfaces, so a pre-process step can call back here to resume a
 * switch that it paused.
 */
public class PanelManager implements PanelPostProcProxy.IPanelPostProcListener, PanelPreProcProxy.IPanelPreProcListener {

	public static final String PANELMANAGER_TAG = "PanelManager";

	private static PanelManager sPanelMgr;

	/**
	 * Once bindPanel sees this many LIVE entries, it fake-kills the oldest non-type-0 panel to cap
	 * how many Activities are alive.
	 */
	private static final int MAX_PANEL_NUM = 15;

	/**
	 * Back stack in push order, with the top at the end. Entries are LIVE, or FAKEDIED (Activity
	 * finished but the slot kept so it can be recreated).
	 */
	private ArrayList<RunningPanelContext> mLiveList = null;
	/**
	 * Entries whose Activity has been told to finish. Each waits here until unbindPanel or a
	 * re-bind of the same instance removes it.
	 */
	private ArrayList<RunningPanelContext> mDyingList = null;
	/**
	 * Panels taken off the stack by switchPanelForNewPath but not yet finished. The next bindPanel
	 * finishes them, once the new panel exists.
	 */
	private ArrayList<RunningPanelContext> mDyingList_Delay = null;

	/**
	 * Bundle most recently sent to each panel id. addNewPanelContextToLivePath moves it onto the
	 * context when that panel binds.
	 */
	private SparseArray<Bundle> mBundleArray = null;

	/**
	 * Panel table passed to PanelUtil to look up name, id, launch mode, type and proxies.
	 */
	private PanelInfo[] mForm = null;

	/**
	 * Pairs of (source, destination) for which a switch also kills the source panel, tested
	 * through PanelUtil.inKillPath.
	 */
	private int mKillForm[][] = null;

	/**
	 * Enter/exit animation resource pairs for forward and back moves. Each is used only when it
	 * has at least two elements.
	 */
	private int mSwitchID[] = null;
	private int mBackID[] = null;

	/**
	 * Switch methods do nothing while this is true, and bindPanel clears it.
	 */
	private boolean mIsSwitching = false;

	/**
	 * Set by back() once it has started a pop. While set, back() and backto() return at once, and
	 * only bindPanel clears it.
	 */
	private boolean mIsBacking = false;

	private OnPanelChangeListener mOnPanelChangeListener;

	private OnPanelPrepareChangeListener mOnPanelPrepareChangeListener;

	/**
	 * When false, neither listener is called, though all stack changes still happen.
	 */
	private boolean mEnableCallback = true;

	/**
	 * Activity.overridePendingTransition, looked up by reflection in init. Stays null if the
	 * lookup fails, which turns animations into no-ops.
	 */
	private Method mOPMethod;

	// 公开成员
	public interface OnPanelPrepareChangeListener {
		/**
		 * Called before a transition starts, with panel ids. from is -1 when the first panel binds
		 * onto an empty stack.
		 */
		void OnPanelPrepareChange(int from, int to);
	}

	public interface OnPanelChangeListener {
		/**
		 * Called after a panel binds. from is always -1 here.
		 */
		void OnPanelChange(int from, int to);
	}

	// （系统）初始化、销毁
	protected PanelManager() {
		// The three lists and the bundle map are created here, so every method can use them before
		// init. mForm stays null until init.
		String msg = "new PanelManager() in thread:" + Thread.currentThread().getName();
		mLiveList = new ArrayList<RunningPanelContext>();
		mDyingList = new ArrayList<RunningPanelContext>();
		mDyingList_Delay = new ArrayList<RunningPanelContext>();
		mBundleArray = new SparseArray<Bundle>();
	}

	/**
	 * Lazily creates the single instance. The method is synchronized, so concurrent first calls
	 * still share one object.
	 */
	public synchronized static PanelManager getInstance() {
		if (sPanelMgr == null) {
			sPanelMgr = new PanelManager();
		}
		return sPanelMgr;
	}

	/**
	 * Must run before any switch: all lookups go through mForm. Any failure of the reflective
	 * lookup is swallowed and leaves mOPMethod null.
	 */
	public void init(PanelInfo[] form, int kp[][], int switchAinm[], int backAnim[]) {
		String.format("PanelManager init() form:" + form.toString() + " killpath:" + kp);
		mForm = form;
		mKillForm = kp;
		mSwitchID = switchAinm;
		mBackID = backAnim;
		try {
			mOPMethod = Activity.class.getMethod("overridePendingTransition", new Class[] { int.class, int.class });
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * Linear scan of the panel table for an exact name match. Returns -1 when nothing matches or
	 * init has not run.
	 */
	public int panelName2ID(String name) {
		if (mForm != null)
			for (PanelInfo p : mForm) {
				if (p.panelName.equals(name)) {
					return p.panelID;
				}
			}
		return -1;
	}

	/**
	 * Clears the dying, delayed, bundle and context state. mLiveList is left as it is.
	 */
	public void destroy() {
		mDyingList.clear();
		mDyingList_Delay.clear();
		mBundleArray.clear();
		if (mPanelContext != null) {
			mPanelContext.clear();
		}
	}

	// 配置方法
	public void setOnPanelChangeListener(OnPanelChangeListener li) {
		mOnPanelChangeListener = li;
	}

	public void setOnPanelPrepareChangeListener(OnPanelPrepareChangeListener li) {
		mOnPanelPrepareChangeListener = li;
	}

	/**
	 * Turns both listeners on or off without unregistering them.
	 */
	public void enableChangeCallback(boolean enable) {
		mEnableCallback = enable;
	}

	// （Panel回调）绑定、解绑
	public void bindPanel(IPanel ipanel) {
		// Called by a panel once its Activity is up. It records the panel and fires the change
		// listener.
		String.format("######PANEL bindPanel() %s", ipanel.toString());
		debugPanelManagerStack();

		// Panels queued by switchPanelForNewPath are finished first, now that their replacement
		// exists.
		killDelayedDyingList();

		int pid = ipanel.getPanelID();
		// Identity lookup by instance. A panel already seen is either revived from the dying list
		// or already on the stack.
		if (isPanelInLivePath(ipanel) != -1 || isPanelInDyingPath(ipanel) != -1) {
			// IPanel已经被bind过的情况

			int di = isPanelInDyingPath(ipanel);
			int li = isPanelInLivePath(ipanel);

			if (di != -1) {
				// 虽然 live stack里面不存在，但是仍然可以通过dying stack来进行重用
				String.format("bindPanel for dying %s %s", PanelUtil.name(mForm,pid), ipanel.toString());
				// A dying instance that binds again is marked LIVE and pushed back on top instead
				// of being given a new context.
				RunningPanelContext ctx = mDyingList.get(di);
				ctx.status = IPanel.PANEL_STATUS.LIVE;
				mDyingList.remove(di);
				mLiveList.add(ctx);
			} else if (li != -1) {
				// 仍然好好在live stack中
				if (PanelUtil.lanchmode(mForm, ipanel.getPanelID()) == ActivityInfo.LAUNCH_SINGLE_TASK) {
					// 当singletask panel bind 时
					killOverSingleTaskPanel(li);
					String.format("bindpanel for singletask, remove up panel");
				} else {
					String.format("bindpanel don't need bind panel");
				}
			} else {
				addNewPanelContextToLivePath(ipanel);
				String.format("bindpanel bind panel %s %s", PanelUtil.name(mForm, pid), ipanel.toString());
			}
			if (mOnPanelChangeListener != null && mEnableCallback) {
				mOnPanelChangeListener.OnPanelChange(-1, pid);
			}
		} else {
			// Only the first panel on an empty stack fires the prepare callback here. Switches
			// fire it themselves before starting the Activity.
			if (mLiveList.size() == 0) {
				if (mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(-1, pid);
				}
			}

			// 绑定一个新的panel
			addNewPanelContextToLivePath(ipanel);
			String.format("bindPanel %s with %s, p:%d", PanelUtil.name(mForm, pid), ipanel.toString(), mLiveList.size());
			if (mOnPanelChangeListener != null && mEnableCallback) {
				mOnPanelChangeListener.OnPanelChange(-1, pid);
			}
		}

		// Example: with 15 LIVE entries after this bind, one is fake-killed and the count drops to
		// 14.
		if (getLivePanelCount() >= MAX_PANEL_NUM) {
			fakeKillOneLivePanel();
		}

		// Any bind ends a pending switch or back, so the next navigation call is accepted again.
		mIsSwitching = false;
		mIsBacking = false;
	}

	/**
	 * Walks from the top and drops every panel whose table entry has a pre-process proxy. FAKEDIED
	 * ones are removed outright; LIVE ones are finished, post-processed if needed, and moved to
	 * the dying list.
	 */
	public void removeAllPreProcPanel() {
		String.format("######PANEL remove all preprocess panel");
		RunningPanelContext item = null;
		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious()) {
			item = lit.previous();
			// A ListIterator is used so entries can be removed during the walk without an index
			// shift.
			if (PanelUtil.getpreproxy(mForm, item.panelid) != null) {
				if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
					lit.remove();
				} else {
					item.panelinstance.getActivity().finish();
					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, item.panelid);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
						}
					}
					item.status = IPanel.PANEL_STATUS.DYING;
					lit.remove();
					mDyingList.add(item);
				}
			}
		}
	}

	/**
	 * Same walk as removeAllPreProcPanel, but applied to every entry, which leaves mLiveList
	 * empty.
	 */
	public void removeAllPanel() {
		String.format("######PANEL remove all panel in");
		RunningPanelContext item = null;
		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious()) {
			item = lit.previous();
			if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
				lit.remove();
			} else {
				item.panelinstance.getActivity().finish();
				PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, item.panelid);
				if (proxy != null) {
					if (!proxy.isPostProcessDone()) {
						proxy.doPostProcess(this);
					}
				}
				item.status = IPanel.PANEL_STATUS.DYING;
				lit.remove();
				mDyingList.add(item);
			}
		}
	}

	/**
	 * Topmost LIVE panel, skipping FAKEDIED slots. Null when none is LIVE.
	 */
	public IPanel getCurrentPanel() {
		RunningPanelContext panel = getLatestLiveRunningPanelContext();
		return panel != null ? panel.panelinstance : null;
	}

	// Switch（切换）方法

	public void switchPanelForNewPath(int dest, Bundle bundle) {
		// A switch that discards the current path. Every non-main panel except the one kept is
		// queued for delayed finishing instead of being finished at once.
		String.format("######PANEL switch new path in, to = %s", PanelUtil.name(mForm, dest));
		debugPanelManagerStack();

		// A dest of 0 is never switched to. A switch in progress also blocks this call.
		if (dest != 0 && !mIsSwitching) {
			RunningPanelContext srcPanel = getLatestLiveRunningPanelContext();
			if (srcPanel == null) {
				String.format("switch, no live panel");
				return;
			}

			int srcPanelID = srcPanel.panelid;
			String.format("switch from %s to %s  p:%d", srcPanel.panelname, PanelUtil.name(mForm, dest), mLiveList.size());
			// 检查是否需要预处理
			PanelPreProcProxy preproxy = PanelUtil.getpreproxy(mForm, dest);
			if (preproxy != null) {
				// If the destination needs a pre-process step, control goes to the proxy, which
				// calls onPreProcessDone to continue. The path is cleared now, keeping only the
				// panel returned by PanelUtil.loginid.
				if (!preproxy.isPreProcessDone()) {
					preproxy.doPreProcess(dest, bundle, this);
					String.format("%s doPreProcess", preproxy.toString());

					killNotMainPanelWithKeep_Delay(PanelUtil.loginid(mForm));
					return;
				}
			}

			// 通常流程
			boolean panelInLive = isPanelInLivePath(dest) != -1;
			if (!panelInLive) {
				String.format("switch  go into  create new panel");
				if (mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
				}

				startPanel(srcPanel.panelinstance.getActivity(), dest, bundle);
				// -1 matches no id, so every panel except the main one is queued.
				killNotMainPanelWithKeep_Delay(-1);
			} else {
				// Switching to the panel already on top only logs.
				if (srcPanelID == dest) {
					String.format("panel same match");
				} else {
					if (mOnPanelPrepareChangeListener != null && mEnableCallback) {
						mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
					}
					startPanel(srcPanel.panelinstance.getActivity(), dest, bundle);

					// 外科手术切除！
					if (PanelUtil.lanchmode(mForm, dest) == ActivityInfo.LAUNCH_SINGLE_TASK) {
						killNotMainPanelWithKeep_Delay(dest);
					}
					else{
						killNotMainPanelWithKeep_Delay(-1);
					}
				}

			}
		} else {
			String.format("switching or dest is 0");
		}
	}
	
	/**
	 * Same flow as switchPanel, but the Activity is started with startActivityForResult so the
	 * source gets requestCode back.
	 */
	public void switchPanelForResult(int dest, Bundle bundle,int requestCode) {
		String.format("######PANEL switch with code in, to = %s", PanelUtil.name(mForm, dest));
		debugPanelManagerStack();

		if( dest != 0 && !mIsSwitching) {
			RunningPanelContext srcPanel = getLatestLiveRunningPanelContext();
			if( srcPanel == null ) {
				String.format("switch, no live panel");
				return;
			}

			int srcPanelID = srcPanel.panelid;
			String.format("switch from %s to %s  p:%d", srcPanel.panelname, PanelUtil.name(mForm, dest), mLiveList.size());

			// 检查是否需要预处理
			PanelPreProcProxy preproxy = PanelUtil.getpreproxy(mForm, dest);
			if( preproxy != null ) {
				if ( !preproxy.isPreProcessDone()) {
					preproxy.doPreProcess(dest, bundle, this);
					String.format("%s doPreProcess", preproxy.toString());

					return;
				}
			}

			// 通常流程
			int destPanelIdx = isPanelInLivePath(dest);
			boolean panelInLive = destPanelIdx != -1;
			if( !panelInLive ) {
				String.format("switch  go into  create new panel");
				if(mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
				}

				startPanelWithCode(srcPanel.panelinstance.getActivity(), dest, bundle,requestCode);

				// 外科手术切除！
				int [] path = {srcPanelID, dest};
				// Example: kill form {{A, B}} and A switches to B, so A is finished and moved to
				// dying.
				if( PanelUtil.inKillPath(mKillForm, path) ) {
					killLivePanel(srcPanelID);
				}
			} 
			else {
				if(mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
				}
				startPanelWithCode(srcPanel.panelinstance.getActivity(), dest, bundle,requestCode);

				// 外科手术切除！
				if( PanelUtil.lanchmode(mForm, dest) == ActivityInfo.LAUNCH_SINGLE_TASK) {
					// singleTask: everything above the existing dest entry is finished, and that
					// entry itself stays.
					killOverSingleTaskPanel(destPanelIdx);
				}
				else if ( PanelUtil.lanchmode(mForm, dest)== ActivityInfo.LAUNCH_SINGLE_TOP &&  srcPanelID == dest){
					String.format("panel singletop match");
				}
				else {
					int [] path = {srcPanelID, dest};
					if( PanelUtil.inKillPath(mKillForm, path) ) {
						killLivePanel(srcPanelID);
					}

					// Any older instance of dest still on the stack is finished. The new instance
					// has not bound yet, so it is never hit.
					killSameExistPanel(dest);
				}
			}
		} else {
			String.format("switching or dest is 0");
		}
	}
	
	/**
	 * Like switchPanel, but the source panel is also finished. The exceptions are when dest is
	 * singleTask and already on the stack, or singleTop and equal to the source.
	 */
	public void switchPanelWithFinish(int dest, Bundle bundle) {
		String.format("######PANEL switch finish in, to = %s", PanelUtil.name(mForm, dest));
		debugPanelManagerStack();

		if( dest != 0 && !mIsSwitching) {
			RunningPanelContext srcPanel = getLatestLiveRunningPanelContext();
			if( srcPanel == null ) {
				String.format("switch, no live panel");
				return;
			}

			int srcPanelID = srcPanel.panelid;
			String.format("switch from %s to %s  p:%d", srcPanel.panelname, PanelUtil.name(mForm, dest), mLiveList.size());

			// 检查是否需要预处理
			PanelPreProcProxy preproxy = PanelUtil.getpreproxy(mForm, dest);
			if( preproxy != null ) {
				if ( !preproxy.isPreProcessDone()) {
					preproxy.doPreProcess(dest, bundle, this);
					String.format("%s doPreProcess", preproxy.toString());

					return;
				}
			}

			// 通常流程
			int destPanelIdx = isPanelInLivePath(dest);
			boolean panelInLive = destPanelIdx != -1;
			if( !panelInLive ) {
				String.format("switch  go into  create new panel");
				if(mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
				}
				startPanel(srcPanel.panelinstance.getActivity(), dest, bundle);

				// 外科手术切除！
				int [] path = {srcPanelID, dest};
				if( PanelUtil.inKillPath(mKillForm, path) ) {
					killLivePanel(srcPanelID);
				}
				// killLivePanel on the context does nothing if the kill-path step above has
				// already made the source non-LIVE.
				killLivePanel(srcPanel);
			} 
			else {
				if(mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
				}
				startPanel(srcPanel.panelinstance.getActivity(), dest, bundle);

				// 外科手术切除！
				if( PanelUtil.lanchmode(mForm, dest) == ActivityInfo.LAUNCH_SINGLE_TASK) {
					killOverSingleTaskPanel(destPanelIdx);
				}
				else if ( PanelUtil.lanchmode(mForm, dest)== ActivityInfo.LAUNCH_SINGLE_TOP &&  srcPanelID == dest){
					String.format("panel singletop srcid == dstid match");
				}
				else {
					int [] path = {srcPanelID, dest};
					if( PanelUtil.inKillPath(mKillForm, path) ) {
						killLivePanel(srcPanelID);
					}
					killSameExistPanel(dest);

					killLivePanel(srcPanel);
				}
			}
		} else {
			String.format("switching or dest is 0");
		}
	}
	
	/**
	 * Plain forward switch. It starts dest, then trims the stack according to whether dest already
	 * exists, its launch mode and the kill form.
	 */
	public void switchPanel(int dest, Bundle bundle) {
		String.format("######PANEL switch in, to = %s", PanelUtil.name(mForm, dest));
		debugPanelManagerStack();

		if( dest != 0 && !mIsSwitching) {
			RunningPanelContext srcPanel = getLatestLiveRunningPanelContext();
			if( srcPanel == null ) {
				String.format("switch, no live panel");
				return;
			}

			int srcPanelID = srcPanel.panelid;
			String.format("switch from %s to %s  p:%d", srcPanel.panelname, PanelUtil.name(mForm, dest), mLiveList.size());

			// 检查是否需要预处理
			PanelPreProcProxy preproxy = PanelUtil.getpreproxy(mForm, dest);
			// If a proxy exists and has not finished, the switch stops here. onPreProcessDone
			// later calls switchPanel with the same dest and bundle.
			if( preproxy != null ) {
				if ( !preproxy.isPreProcessDone()) {
					preproxy.doPreProcess(dest, bundle, this);
					String.format("%s doPreProcess", preproxy.toString());

					return;
				}
			}

			// 通常流程
			int destPanelIdx = isPanelInLivePath(dest);
			boolean panelInLive = destPanelIdx != -1;
			if( !panelInLive ) {
				String.format("switch  go into  create new panel");
				if(mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
				}
				startPanel(srcPanel.panelinstance.getActivity(), dest, bundle);

				// 外科手术切除！
				int [] path = {srcPanelID, dest};
				if( PanelUtil.inKillPath(mKillForm, path) ) {
					killLivePanel(srcPanelID);
				}
			} 
			else {
				if(mOnPanelPrepareChangeListener != null && mEnableCallback) {
					mOnPanelPrepareChangeListener.OnPanelPrepareChange(srcPanelID, dest);
				}
				startPanel(srcPanel.panelinstance.getActivity(), dest, bundle);

				// 外科手术切除！
				if( PanelUtil.lanchmode(mForm, dest) == ActivityInfo.LAUNCH_SINGLE_TASK) {
					killOverSingleTaskPanel(destPanelIdx);
				}
				else if ( PanelUtil.lanchmode(mForm, dest)== ActivityInfo.LAUNCH_SINGLE_TOP &&  srcPanelID == dest){
					String.format("panel singletop match");
				}
				else {
					int [] path = {srcPanelID, dest};
					if( PanelUtil.inKillPath(mKillForm, path) ) {
						killLivePanel(srcPanelID);
					}

					killSameExistPanel(dest);
				}
			}
		} else {
			String.format("switching or dest is 0");
		}
	}

	// 内部私有方法
	private void killOverSingleTaskPanel(int destPanelIdx) {
		// 从后往前遍历，先进去的panel先活下来，然后kill
		int i = mLiveList.size() - 1;
		// Pops from the top while the popped position is above destPanelIdx. Example: size 4 and
		// index 1 pop positions 3 and 2. LIVE entries are finished and moved to dying without any
		// post-process step; FAKEDIED ones are simply dropped.
		RunningPanelContext item = null;
		// 外科手术切除！
		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious() && i > destPanelIdx) {
			i--;

			item = lit.previous();
			if (item.status == IPanel.PANEL_STATUS.LIVE) {
				// 关闭掉所有SingleTask 之前的所有panel
				item.panelinstance.getActivity().finish();
				item.status = IPanel.PANEL_STATUS.DYING;
				lit.remove();
				mDyingList.add(item);
			} else if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
				lit.remove();
			}
		}
	}

	/**
	 * Finishes every LIVE entry with destID, running its post-process first if needed. FAKEDIED
	 * entries with that id are left in place.
	 */
	private void killSameExistPanel(int destID) {
		// 从后往前遍历，先进去的panel先活下来，然后kill
		RunningPanelContext item = null;
		int i = mLiveList.size() - 1;
		// 外科手术切除！
		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious()) {
			int idx = i;
			i--;
			item = lit.previous();

			// 如果之前栈中存在一个一样的，干掉
			if (item.panelid == destID) {
				if (item.status == IPanel.PANEL_STATUS.LIVE) {
					item.panelinstance.getActivity().finish();
					String.format("removePanel  %d: %s", idx, item.panelname);
					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, destID);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
							String.format("%s doPostProcess", proxy.toString());
						}
					}
					item.status = IPanel.PANEL_STATUS.DYING;
					lit.remove();
					mDyingList.add(item);

					String.format("exist same panel %s, remove", item.panelname);
				}
			}
		}
	}

	/**
	 * Called when a panel's Activity is torn down. The context is removed from the dying list
	 * first, or else from the live list, and its instance reference is cleared.
	 */
	public void unbindPanel(IPanel ipanel) {
		String.format("######PANEL unbindPanel() %s", ipanel.toString());

		// dying list为空时，先检查是否是假死的panel
		if (mDyingList.size() == 0) {
			Iterator<RunningPanelContext> it = mLiveList.iterator();
			while (it.hasNext()) {
				RunningPanelContext ctx = it.next();
				if (ctx.panelinstance == ipanel && ctx.status == IPanel.PANEL_STATUS.FAKEDIED) {
					String.format("unbind %s, fakedye", ipanel.toString());
					return;
				}
			}
			String.format("unbind %s, dying list is null", ipanel.toString());
		}

		int idx = 0;
		RunningPanelContext iitem = null;
		// Normal case: a panel finished by this class is found here by identity and forgotten.
		ListIterator<RunningPanelContext> llit = mDyingList.listIterator();
		while (llit.hasNext()) {
			iitem = llit.next();
			if (iitem.panelinstance == ipanel) {
				llit.remove();
				String.format("unbind, dying[%d]:%s instanse:%s", idx, iitem.panelname, iitem.panelinstance);

				iitem.panelinstance = null;
				return;
			} else {
				idx++;
			}
		}

		idx = 0;
		iitem = null;
		// A LIVE entry here means the Activity ended without going through back(). Its slot is
		// removed, but mBundleArray is not touched.
		llit = mLiveList.listIterator();
		while (llit.hasNext()) {
			iitem = llit.next();
			if (iitem.panelinstance == ipanel && iitem.status != IPanel.PANEL_STATUS.FAKEDIED) {
				// 从枝干中移除，但不清空bundle列表
				llit.remove();
				String.format("unbind, living[%d]:%s instanse:%s . not call back() but activity finish.", idx, iitem.panelname, iitem.panelinstance);

				iitem.panelinstance = null;
				break;
			} else {
				idx++;
			}
		}
	}

	/**
	 * False only when exactly one entry is LIVE. Zero LIVE entries still return true.
	 */
	public boolean canGoback() {

		if (getLivePanelCount() == 1) {
			return false;
		}

		return true;
	}

	/**
	 * Pops the top panel. The top entry must be LIVE, or nothing happens.
	 */
	public void back() {
		String.format("######PANEL back() in");

		if (mIsBacking) {
			String.format("now baking, do none");
			return;
		}

		debugPanelManagerStack();

		if (mLiveList.size() > 0) {
			RunningPanelContext currCtx = mLiveList.get(mLiveList.size() - 1);

			if (currCtx.status != IPanel.PANEL_STATUS.LIVE) {
				String.format("the latset panel wasn't living, return");
				return;
			}

			// 如果只有一个，返回自己
			if (mLiveList.size() == 1) {
				// With one entry, preCtx and currCtx are the same context.
				RunningPanelContext preCtx = mLiveList.get(0);

				int type = PanelUtil.type(mForm, preCtx.panelid);
				// Type 0 panels are simply finished, which empties the stack. Any other type first
				// starts the main panel so the app has a screen to land on.
				if (type == 0) {
					Activity act = preCtx.panelinstance.getActivity();
					act.finish();
					if (mBackID != null && mBackID.length > 1) {
						overridePendingTransition(act, mBackID[0], mBackID[1]);
					}

					preCtx.status = IPanel.PANEL_STATUS.DYING;

					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, currCtx.panelid);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
							String.format("%s doPostProcess", proxy.toString());
						}
					}

					mLiveList.remove(0);
					mDyingList.add(preCtx);
				} else {
					String.format("back to not exist main");

					Activity act = preCtx.panelinstance.getActivity();
					int destID = PanelUtil.mainid(mForm);

					if (mOnPanelPrepareChangeListener != null && mEnableCallback) {
						mOnPanelPrepareChangeListener.OnPanelPrepareChange(preCtx.panelid, destID);
					}

					// The main panel is started before the current one is finished. mIsBacking is
					// not set on this one-entry path.
					startPanelWithBack(act, destID, null);
					preCtx.panelinstance.getActivity().finish();

					preCtx.status = IPanel.PANEL_STATUS.DYING;

					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, currCtx.panelid);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
							String.format("%s doPostProcess", proxy.toString());
						}
					}

					mLiveList.remove(0);
					mDyingList.add(preCtx);
				}
			} else {
				// 正常情况
				RunningPanelContext preCtx = mLiveList.get(mLiveList.size() - 2);

				// If the entry below is LIVE, its Activity still exists, so finishing the top one
				// is enough.
				if (preCtx.status == IPanel.PANEL_STATUS.LIVE) {
					String.format("normal back");

					if (mOnPanelPrepareChangeListener != null && mEnableCallback) {
						mOnPanelPrepareChangeListener.OnPanelPrepareChange(currCtx.panelid, preCtx.panelid);
					}

					Activity act = currCtx.panelinstance.getActivity();
					act.finish();
					if (mBackID != null && mBackID.length > 1) {
						overridePendingTransition(act, mBackID[0], mBackID[1]);
					}

					currCtx.status = IPanel.PANEL_STATUS.DYING;

					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, currCtx.panelid);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
							String.format("%s doPostProcess", proxy.toString());
						}
					}

					mLiveList.remove(mLiveList.size() - 1);
					mDyingList.add(currCtx);
				} else {
					String.format("back to fake die panel");

					Activity act = currCtx.panelinstance.getActivity();

					if (mOnPanelPrepareChangeListener != null && mEnableCallback) {
						mOnPanelPrepareChangeListener.OnPanelPrepareChange(currCtx.panelid, preCtx.panelid);
					}

					// A FAKEDIED entry below has no Activity. It is recreated from its saved id
					// and bundle with the back animation, and its slot is dropped at the second
					// removal below, because the recreated panel binds as a new entry.
					startFakePanel(act, preCtx.panelid, preCtx.panelbundle);
					String.format("reborn the fake die panel:%s", preCtx.panelname);
					currCtx.panelinstance.getActivity().finish();

					currCtx.status = IPanel.PANEL_STATUS.DYING;

					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, currCtx.panelid);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
							String.format("%s doPostProcess", proxy.toString());
						}
					}

					mLiveList.remove(mLiveList.size() - 1);
					mDyingList.add(currCtx);

					mLiveList.remove(mLiveList.size() - 1);
				}

				// Blocks further back()/backto() calls until the next bindPanel.
				mIsBacking = true;
			}

		} else {
			String.format("livelist is null, do none");
		}
	}

	/**
	 * Pops back to the lowest stack entry with id to. If none exists, everything except main
	 * panels is finished, and the main panel is started unless the bottom entry is type 0.
	 */
	public void backto(int to) {
		String.format("######PANEL backto() in");

		if (mIsBacking) {
			String.format("now baking, do none");
			return;
		}

		debugPanelManagerStack();

		int idx = isPanelInLivePath(to);

		if (idx == -1) {

			// 再回到主panel
			String.format("backto not exist panel,  back to main");

			// Index 0 is the oldest entry. Its type decides whether a main panel already sits at
			// the bottom.
			RunningPanelContext item = mLiveList.get(0);
			int type = PanelUtil.type(mForm, item.panelid);
			if (type == 0) {
				killNotMainPanelWithKeep(-1); // -1表示一个都不保留
			} else {
				int destID = PanelUtil.mainid(mForm);
				killNotMainPanelWithKeep(-1);
				startPanelWithBack(item.panelinstance.getActivity(), destID, null);
			}
		} else {
			// 清除当前to panel上面的所有panel 外科手术
			int index = mLiveList.size() - 1;
			RunningPanelContext item = null;
			// Pops index by index from the top down to just above idx. Example: size 5 and idx 1
			// remove positions 4, 3 and 2.
			while (index > idx) {
				item = mLiveList.get(index);
				if (item.status == IPanel.PANEL_STATUS.LIVE) {
					Activity act = item.panelinstance.getActivity();
					act.finish();
					if (mBackID != null && mBackID.length > 1) {
						overridePendingTransition(act, mBackID[0], mBackID[1]);
					}
					item.status = IPanel.PANEL_STATUS.DYING;

					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, item.panelid);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
							String.format("%s doPostProcess", proxy.toString());
						}
					}

					mLiveList.remove(index); // 从枝干中移除
					mDyingList.add(item);
				} else if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
					mLiveList.remove(index);
				}
				index--;
			}

			item = mLiveList.get(idx);
			// If the target slot was fake-killed, it is dropped and restarted from the new top
			// LIVE panel without its bundle. The new Activity binds as a fresh entry.
			if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
				mLiveList.remove(idx);
				startPanelWithBack(getLatestLiveRunningPanelContext().panelinstance.getActivity(), to, null);
			}
		}
	}

	// panel Send
	private void startPanel(Activity from, int dest, Bundle bundle) {
		// The panel name from the table is used as the Activity class name. If no such class
		// exists, nothing is started.
		Intent intent = new Intent();// 创建Intent对象
		try {
			intent.setClass(from, Class.forName(PanelUtil.name(mForm, dest)));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			String.format("panel not found");
			return;
		}

		if (bundle != null) {
			intent.putExtras(bundle);
			// Saved so the context created when dest binds carries the bundle. back() later needs
			// it to recreate a fake-killed panel.
			mBundleArray.put(dest, bundle);
		}
		from.startActivity(intent);

		if (mSwitchID != null && mSwitchID.length > 1) {
			overridePendingTransition(from, mSwitchID[0], mSwitchID[1]);
		}

	}

	/**
	 * Starts with the switch animation, then sets the back pair, so the back pair is the last one
	 * applied.
	 */
	private void startPanelWithBack(Activity from, int dest, Bundle bundle) {
		startPanel(from, dest, bundle);
		if (mBackID != null && mBackID.length > 1) {
			overridePendingTransition(from, mBackID[0], mBackID[1]);
		}
	}

	/**
	 * Used to recreate a fake-killed panel. Same as startPanel except only the back animation is
	 * applied.
	 */
	private void startFakePanel(Activity from, int dest, Bundle bundle) {
		// 创建Intent对象
		Intent intent = new Intent();
		try {
			intent.setClass(from, Class.forName(PanelUtil.name(mForm, dest)));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();

			String.format("panel not found");
			return;
		}

		if (bundle != null) {
			intent.putExtras(bundle);
			mBundleArray.put(dest, bundle);
		}
		from.startActivity(intent);
		if (mBackID != null && mBackID.length > 1) {
			overridePendingTransition(from, mBackID[0], mBackID[1]);
		}
	}
	
	/**
	 * Same as startPanel, but uses startActivityForResult so onActivityResult reaches the source
	 * with requestCode.
	 */
	private void startPanelWithCode(Activity from, int dest, Bundle bundle,int requestCode) {
		Intent intent = new Intent();// 创建Intent对象
		try {
			intent.setClass(from, Class.forName(PanelUtil.name(mForm, dest)));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			String.format("panel not found");
			return;
		}

		if (bundle != null) {
			intent.putExtras(bundle);
			mBundleArray.put(dest, bundle);
		}
		from.startActivityForResult(intent,requestCode);

		if (mSwitchID != null && mSwitchID.length > 1) {
			overridePendingTransition(from, mSwitchID[0], mSwitchID[1]);
		}

	}

	// Util方法
	private RunningPanelContext getLatestDyingPanelContext() {
		RunningPanelContext dy = null;
		ListIterator<RunningPanelContext> lit = mDyingList.listIterator(mDyingList.size());
		while (lit.hasPrevious()) {
			dy = lit.previous();
			if (dy.status == IPanel.PANEL_STATUS.DYING) {
				return dy;
			} else {
				dy = null;
			}
		}
		return dy;
	}

	/**
	 * Scans from the top and returns the first LIVE entry. Null on an empty list or when every
	 * entry is FAKEDIED.
	 */
	private RunningPanelContext getLatestLiveRunningPanelContext() {

		RunningPanelContext live = null;
		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious()) {
			live = lit.previous();
			if (live.status == IPanel.PANEL_STATUS.LIVE) {
				return live;
			} else {
				live = null;
			}
		}
		return live;
	}

	/**
	 * From the bottom, skips type 0 panels and fake-kills the first LIVE one. Its Activity is
	 * finished and its instance cleared, but its id, name and bundle stay in the live list so
	 * back()/backto() can recreate it.
	 */
	private void fakeKillOneLivePanel() {
		int index = 0;
		RunningPanelContext item = null;
		ListIterator<RunningPanelContext> lit = mLiveList.listIterator();
		while (lit.hasNext()) {
			item = lit.next();

			if (PanelUtil.type(mForm, item.panelid) == 0) {
				index++;
				continue;
			}

			if (item.status == IPanel.PANEL_STATUS.LIVE) {
				Activity act = item.panelinstance.getActivity();
				item.panelinstance = null;
				act.finish();
				String.format("fakeRemovePanel  [%d]: %s", index, item.panelname);
				item.status = IPanel.PANEL_STATUS.FAKEDIED;
				break;
			}
			index++;
		}
	}

	/**
	 * Only the topmost LIVE entry with this id is finished, post-processed and moved to dying,
	 * because the loop breaks after one hit.
	 */
	private void killLivePanel(int id) {
		// 从后往前遍历，先进去的panel先活下来，然后kill
		int index = 0;
		int i = mLiveList.size() - 1;
		RunningPanelContext item = null;
		// 外科手术切除！
		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious()) {
			index = i;
			i--;
			item = lit.previous();

			if (item.panelid == id) {
				if (item.status == IPanel.PANEL_STATUS.LIVE) {
					item.panelinstance.getActivity().finish();
					String.format("removePanel  %d: %s", index, item.panelname);

					PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, id);
					if (proxy != null) {
						if (!proxy.isPostProcessDone()) {
							proxy.doPostProcess(this);
							String.format("%s doPostProcess", proxy.toString());
						}
					}

					item.status = IPanel.PANEL_STATUS.DYING;
					lit.remove();
					mDyingList.add(item);

					break;
				}
			}
		}
	}

	/**
	 * Acts on this exact context, found by identity from the top. Non-LIVE contexts are ignored
	 * entirely.
	 */
	private void killLivePanel(RunningPanelContext panel) {
		if (panel.status == IPanel.PANEL_STATUS.LIVE) {
			panel.panelinstance.getActivity().finish();
			String.format("killLivePanel %s", panel.panelname);

			PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, panel.panelid);
			if (proxy != null) {
				if (!proxy.isPostProcessDone()) {
					proxy.doPostProcess(this);
					String.format("%s doPostProcess", proxy.toString());
				}
			}

			panel.status = IPanel.PANEL_STATUS.DYING;

			ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
			while (lit.hasPrevious()) {
				if (lit.previous() == panel) {
					lit.remove();
					break;
				}
			}

			mDyingList.add(panel);
		}
	}

	/**
	 * Detaches from the stack every entry whose id is neither the main id nor keepID, without
	 * finishing it. FAKEDIED entries are dropped instead of queued, since they have no Activity to
	 * finish.
	 */
	private void killNotMainPanelWithKeep_Delay(int keepID) {
		RunningPanelContext item = null;

		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious()) {
			item = lit.previous();

			if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
				lit.remove();
				continue;
			}
			
			if (item.panelid != PanelUtil.mainid(mForm) && item.panelid != keepID) {
				mDyingList_Delay.add(item);
				lit.remove();
			}
		}
	}

	/**
	 * Finishes each queued panel, runs its post-process if needed and moves it to dying. The queue
	 * is always empty afterwards.
	 */
	private void killDelayedDyingList() {
		RunningPanelContext item = null;

		ListIterator<RunningPanelContext> lit = mDyingList_Delay.listIterator(mDyingList_Delay.size());
		while (lit.hasPrevious()) {
			item = lit.previous();

			if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
				lit.remove();
				continue;
			}

			item.panelinstance.getActivity().finish();
			String.format("killDelayedDyingList %s", item.panelname);

			PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, item.panelid);
			if (proxy != null) {
				if (!proxy.isPostProcessDone()) {
					proxy.doPostProcess(this);
				}
			}
			item.status = IPanel.PANEL_STATUS.DYING;
			lit.remove();
			mDyingList.add(item);
		}
	}

	/**
	 * Immediate form of the delayed method. Matching panels are finished and moved to dying right
	 * away, and keepID -1 keeps only main-id entries.
	 */
	private void killNotMainPanelWithKeep(int keepID) {
		RunningPanelContext item = null;

		ListIterator<RunningPanelContext> lit = mLiveList.listIterator(mLiveList.size());
		while (lit.hasPrevious()) {
			item = lit.previous();

			if (item.status == IPanel.PANEL_STATUS.FAKEDIED) {
				lit.remove();
				continue;
			}

			if (item.panelid != PanelUtil.mainid(mForm) && item.panelid != keepID) {
				item.panelinstance.getActivity().finish();
				String.format("killLivePanel %s", item.panelname);

				PanelPostProcProxy proxy = PanelUtil.getpostproxy(mForm, item.panelid);
				if (proxy != null) {
					if (!proxy.isPostProcessDone()) {
						proxy.doPostProcess(this);
					}
				}
				item.status = IPanel.PANEL_STATUS.DYING;
				lit.remove();
				mDyingList.add(item);
			}
		}
	}

	/**
	 * Index by instance identity, or -1.
	 */
	private int isPanelInLivePath(IPanel ipanel) {
		int index = 0;
		for (RunningPanelContext ctx : mLiveList) {
			if (ctx.panelinstance == ipanel)
				return index;
			index++;
		}
		return -1;
	}

	/**
	 * Lowest index holding this panel id, or -1. Duplicates further up are not reported.
	 */
	private int isPanelInLivePath(int panelID) {
		int index = 0;
		for (RunningPanelContext ctx : mLiveList) {
			if (ctx.panelid == panelID)
				return index;
			index++;
		}
		return -1;
	}

	/**
	 * Index by instance identity in the dying list, or -1.
	 */
	private int isPanelInDyingPath(IPanel ipanel) {
		int index = 0;
		for (RunningPanelContext ctx : mDyingList) {
			if (ctx.panelinstance == ipanel)
				return index;
			index++;
		}
		return -1;
	}

	/**
	 * Counts only LIVE entries, so fake-killed slots do not count toward MAX_PANEL_NUM.
	 */
	private int getLivePanelCount() {
		int count = 0;
		for (RunningPanelContext ctx : mLiveList) {
			count = ctx.status == IPanel.PANEL_STATUS.LIVE ? count + 1 : count;
		}
		return count;
	}

	/**
	 * Builds a LIVE context on top of the stack. It consumes the bundle saved for this id, so a
	 * later bind of the same id without a new start gets none.
	 */
	private void addNewPanelContextToLivePath(IPanel ipanel) {
		RunningPanelContext pc = new RunningPanelContext();
		pc.panelid = ipanel.getPanelID();
		pc.panelname = PanelUtil.name(mForm, pc.panelid);
		pc.panelinstance = ipanel;
		pc.status = IPanel.PANEL_STATUS.LIVE;

		int id = ipanel.getPanelID();
		Bundle bundle = mBundleArray.get(id);
		if (bundle != null) {
			pc.panelbundle = bundle;
			mBundleArray.remove(id);
		}

		mLiveList.add(pc);
	}

	/**
	 * Applies a transition through the reflected method. If the lookup failed, this does nothing;
	 * invocation errors are printed and ignored.
	 */
	private void overridePendingTransition(Activity act, int animin, int animout) {
		try {
			if (mOPMethod != null) {
				mOPMethod.invoke(act, animin, animout);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Formats one line for each live entry and each dying entry, with index, id, name, instance
	 * and status.
	 */
	private void debugPanelManagerStack() {
		if (mLiveList.size() > 0) {
			int index = 0;
			for (RunningPanelContext ctx : mLiveList) {
				String.format("[%d]: id:%d  name:%s  ipanel:%s  status:%s \r\n", index, ctx.panelid, ctx.panelname, ctx.panelinstance, ctx.status
						.toString());
				index++;
			}
		}

		if (mDyingList.size() > 0) {
			int index = 0;
			for (RunningPanelContext ctx : mDyingList) {
				String.format("[%d]: id:%d  name:%s  ipanel:%s  status:%s \r\n", index, ctx.panelid, ctx.panelname, ctx.panelinstance, ctx.status
						.toString());
				index++;
			}
		}
	}

	/**
	 * Finishing a post-process needs no further step here.
	 */
	@Override
	public void onPostProcessDone() {
	}

	/**
	 * Resumes a switch held up by a pre-process step. It always continues through switchPanel,
	 * whichever switch method began it.
	 */
	@Override
	public void onPreProcessDone(int dst, Bundle bundle) {
		switchPanel(dst, bundle);
	}

	/**
	 * Free-form key/value store shared through the singleton. It is created on first set, and
	 * destroy() clears it.
	 */
	private HashMap<String, Object> mPanelContext;

	public void setPanelContext(String key, Object val) {
		if (mPanelContext == null) {
			mPanelContext = new HashMap<String, Object>();
		}

		mPanelContext.put(key, val);
	}

	/**
	 * Null when the key is absent or nothing has ever been set.
	 */
	public Object getPanelContext(String key) {
		return mPanelContext == null ? null : mPanelContext.get(key);
	}
}
