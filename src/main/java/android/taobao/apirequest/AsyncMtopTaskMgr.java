/*
 * Shared registry of pending CancelableTask objects keyed by task id, each wrapped and registered
 * with TaskManager under a timeout. A task ends through call(), through a push message carrying
 * its taskId, or through removeTask and clearTask. Every path runs doCall, which removes the id
 * under the taskMap lock before calling the task.
 */
package android.taobao.apirequest;

import android.taobao.taskmanager.TaskManager;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * AsyncMtopTaskMgr 用来管理所有的Task 任务
 *
 */
public class AsyncMtopTaskMgr implements AsyncPushMsgCallback {
	private static final String TAG = "AsyncMtopTaskMgr";
	
	/**
	 * Pending wrappers by task id; reads and removals all lock on this map.
	 */
	private Map<String, TaskWrapperImpl> taskMap;
	
	static AsyncMtopTaskMgr instance;
	
	/**
	 * Synchronized on the class, so concurrent first calls share one instance.
	 */
	public synchronized static AsyncMtopTaskMgr getInstance() {
		if (instance == null) {
			instance = new AsyncMtopTaskMgr();
		}
		return instance;
	}
	
	private AsyncMtopTaskMgr() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		taskMap = new HashMap<String, TaskWrapperImpl>();
	}
	
    /**
     * 移除任务
     * @param taskId
     * @return void
     */
    public void removeTask(String taskId) {
    	TaoLog.Logi(TAG, "[removeTask]移除任务 taskId:" + taskId);
        if (taskId != null) {
        	synchronized (taskMap) {
        		TaskWrapperImpl task = taskMap.get(taskId);
        		if (task != null) {
        			if (task.task != null) {
	    				task.task.setCancel(true);
	    			}
                	// Cancels the task, then call() runs doCall, which drops the id and invokes
                	// the task before the wrapper leaves TaskManager; the lock is reentrant, so
                	// doCall re-locking taskMap does not block.
                	task.call();
	    			TaskManager.getInstance().removeTask(task);
	    		}
			}
        }
    }
    
    /**
     * 清除所有任务
     * @return void
     */
    public void clearTask(){
    	
    	TaoLog.Logi(TAG, "[clearTask]清除所有任务 ");

		synchronized (taskMap) {
    		// Iterates over a copy because each call() removes its own entry from taskMap while
    		// the loop runs.
    		Collection<TaskWrapperImpl> nativeTasks = new ArrayList<TaskWrapperImpl>(taskMap.values());
    		for (TaskWrapperImpl taskWrapper : nativeTasks) {
				TaskManager.getInstance().removeTask(taskWrapper);
				if (taskWrapper != null) {
					if (taskWrapper.task != null) {
						taskWrapper.task.setCancel(true);
					}
					taskWrapper.call();
				}
			}
    		taskMap.clear();
		}
    }
    
    @Override
	public void onPushMessage(String data) {
		TaoLog.Logi(TAG, "[onPushMessage]接收到push消息，服务器任务已经完成 content:" + data);
		String taskId = parseTaskId(data);
		if (taskId != null) {
			synchronized (taskMap) {
				TaskWrapperImpl task = taskMap.get(taskId);
				if (task != null) {
					task.onPushMsg();
				}
			}
		}
	}
    
    private String parseTaskId(String content) {
    	String taskId = null;
    	try {
    		// Any parse failure is swallowed and yields a null taskId, so a malformed push message
    		// is ignored.
    		Object extraDataObj = JSON.parse(content);
    		if (extraDataObj != null && extraDataObj instanceof JSONObject) {
    			JSONObject datadJsonObj = (JSONObject)extraDataObj;
    			if (datadJsonObj != null && datadJsonObj.containsKey("taskId")) {
    				taskId = datadJsonObj.getString("taskId");
    			}
    		}
    	} catch (Exception e) {
		}
    	TaoLog.Logi(TAG, "push接收到消息taskId:" + taskId+"已经可以获取数据");
    	return taskId;
    }
    
    public boolean addTask(String taskId, CancelableTask task, int second) {
    	TaoLog.Logi(TAG, "[addTask]加入任务 taskId:" + taskId + " task:" + task + " timeout:"+ second);
        boolean isAdd = false;
        if (taskId != null && task != null) {
        	TaskWrapperImpl taskWrapper = new TaskWrapperImpl(task, taskId);
            // The timeout is given in seconds and passed on in milliseconds, so 30 becomes 30000.
            // A TaskManager result of 0 means the wrapper was accepted, and only then is it put in
            // taskMap.
            isAdd = TaskManager.getInstance().addTask(taskWrapper,
	                  second * 1000, 0L, 12,
	                  2) == 0 ? true : false;
            if (isAdd) {
            	taskMap.put(taskId, taskWrapper);
            }
            StringBuilder logInfo = new StringBuilder();
            logInfo.append("[addTask] taskId:").append(taskId)
            		.append("isAdd:").append(isAdd);
        }
        return isAdd;
    }
    
    public class TaskWrapperImpl extends TaskWrapper {
        private CancelableTask task;
        private String taskId;
        public TaskWrapperImpl(CancelableTask task, String key) {
            super(key);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.task = task;
            this.taskId = key;
        }
        
        /**
         * Finishes the task and commits event 29015 with the taskId; onPushMsg does the same with
         * 29014.
         */
        @Override
        public boolean call() {
        	doCall();
        	TBS.Ext.commitEvent(29015, taskId);
            return false;
        }
        
        public void onPushMsg() {
        	doCall();
        	TBS.Ext.commitEvent(29014, taskId);
		}
        
        /**
         * If the id is still mapped, it is removed and the task called in one locked step. If
         * another signal already finished it, only an error is logged.
         */
        private void doCall() {
        	TaoLog.Logi(TAG, "接收到超时/完成的消息,发notify,线程可以再去获取结果");
            synchronized (taskMap) {
            	if (taskMap.get(taskId) != null) {
            		taskMap.remove(taskId);
            		task.call();
            	} else {
                	TaoLog.Loge(TAG, "Cannot found task");
            	}
			}
        }
    }
}
