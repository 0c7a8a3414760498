/*
 * Runs queued network requests on two worker threads and broadcasts each result locally.
 * startService starts the workers on first use and appends each request to a Vector; workers take
 * from its head under a shared lock, wait on the lock while the queue is empty, and each notifyAll
 * wakes them. stopService clears the state, tells each worker to stop and wakes them so they can
 * leave their loops. Each result goes out as an Intent with the request's action, cookie and
 * request id.
 */
package com.tmall.wireless.plugin.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tmall.wireless.common.core.ITMNetDataService;
import com.tmall.wireless.common.datatype.TMNetRequestData;
import com.tmall.wireless.common.network.NetworkRequest;
import com.tmall.wireless.common.network.TMBaseResponse;
import com.tmall.wireless.core.IntentDataUtil;

import java.util.Vector;

/*
 * Processes network requests on two worker threads.
 */
public class ThreadedDataService implements ITMNetDataService {	
	private Context context;
	private Vector<TMNetRequestData> requestQueue;
	private boolean running;
	private WorkerThread[] workers;
	private Object lock;
	
	public ThreadedDataService(Context cxt) {
		context = cxt;
	}

	@Override
	public synchronized void startService(TMNetRequestData data) {
		if (data != null) {
			if (!isRunning()) {
				setRunning(true);
				startWorkers();
			}
			if (isRunning()) {
				enqueueRequest(data);
			}
		}
	}
	
	@Override
	public synchronized void stopService() {
		// After a stop, a later startService creates a fresh lock, queue and workers.
		setRunning(false);
		if (requestQueue != null) {
			requestQueue.clear();
			requestQueue = null;
		}
		if (workers != null) {
			// The bound of 2 matches the array size set in startWorkers.
			for (int i = 0; i < 2; i++) {
				workers[i].stopRunning();
				workers[i] = null;
			}
			workers = null;
		}
		// try to force work threads exit
		if (lock != null) {
			synchronized (lock) {
				// Workers blocked in lock.wait wake here, see their own flag cleared and exit; a
				// worker in the middle of dispatching finishes that request first.
				lock.notifyAll();
			}
		}
	}
	
	private void enqueueRequest(TMNetRequestData data) {
		if (requestQueue != null) {
			requestQueue.add(data);
		}
		// notify work thread to process request
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	private class WorkerThread extends Thread {
		/**
		 * Per-thread flag, separate from the service's running field, which it shadows.
		 */
		private boolean running;

		public WorkerThread() {
			running = true;
		}

		public void stopRunning() {
			running = false;
		}

		@Override
		public void run() {
			TMNetRequestData requestData = null;
			
			while (running) {
				synchronized (lock) {
					// A null queue after stopService is treated as empty.
					if ((requestQueue != null) && (requestQueue.size() > 0)) {
						requestData = requestQueue.remove(0);
					} else {
						requestData = null;
					}
					// make work thread wait, until service is stopped or request is enqueued
					if (requestData == null) {
						try {
							// The wait has no timeout, so an idle worker sleeps until
							// enqueueRequest or stopService calls notifyAll; after an interrupt it
							// is printed and the loop checks again.
							lock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				if (requestData != null) {
					try {
						// Runs outside the lock, so both workers can send requests at the same
						// time.
						dispatchRequest(requestData);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
	
	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	private void startWorkers() {
		// lock must exist before enqueueRequest synchronizes on it, and startService ensures this
		// by calling startWorkers first.
		lock = new Object();
		requestQueue = new Vector<TMNetRequestData>();
		workers = new WorkerThread[2];		// support 2 work threads
		for (int i = 0; i < 2; i++) {
			workers[i] = new WorkerThread();
			workers[i].start();
		}
	}

	// process one request, and send back results
	private void dispatchRequest(TMNetRequestData data) {
	    // A null NetworkRequest is dropped with no broadcast. sendRequest runs on the worker
	    // thread, and a null response is still broadcast, carrying only the cookie and id.
	    String action = data.getAction();
		int cookie = data.getCookie();
		long requestId = data.getRequestId();
		Intent intent = new Intent(action);
		NetworkRequest request = data.getRequest();

		if (request != null) {
			TMBaseResponse response = request.sendRequest();
			if (response != null) {
				IntentDataUtil.putData(intent, response);
			}
			intent.putExtra("key_intent_cookie", cookie);
			intent.putExtra("key_intent_reqeust_id", requestId);
			
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}
}
