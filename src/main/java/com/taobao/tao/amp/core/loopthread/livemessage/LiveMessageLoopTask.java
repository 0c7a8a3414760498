/*
 * Keeps up to 100 live messages for one ccode, keyed and ordered by message id. Each loop run asks
 * the studio service for messages, passing the ccode and the id of the newest message held.
 * Batches and single messages come in through the push methods, which place them by id and trim
 * the map back to 100. System messages in a batch are broadcast and posted as group add events
 * instead of being stored. Every method that touches the map is synchronized on the task, so
 * pushes and reads do not interleave.
 */
package com.taobao.tao.amp.core.loopthread.livemessage;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.loopthread.IndexedLinkedHashMap;
import com.taobao.tao.amp.core.loopthread.LoopTask;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.utils.AmpBroadcastHelper;
import com.taobao.wireless.amp.im.api.enu.GroupUserUpdateType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPSystemMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveMessageLoopTask extends LoopTask {
    public static final String TAG = "amp_sdk:LiveMessageLoopTask";
    private String ccode;
    private long userId;
    /**
     * Keyed by message id and also addressable by position; the last position is treated as the
     * newest message.
     */
    private IndexedLinkedHashMap<Long, AMPMessage> messages = new IndexedLinkedHashMap<Long, AMPMessage>();

    public LiveMessageLoopTask(String ccode, long userId){
        super();
        this.ccode = ccode;
        this.userId = userId;
    }

    public String getCcode() {
        return ccode;
    }

    @Override
    public void execute() {
        // Zero when nothing is held yet, so the first request carries id 0.
        long messageId = latestMessageId();
        AmpManager.instance().getStudioService().asyncGetMessageList(ccode, messageId);
    }

    public synchronized void clear(){
        messages.clear();
    }

    private synchronized long latestMessageId(){
        long latestId = 0;
        if(messages.size() > 0){
            AMPMessage message = messages.getByIndex(messages.size() - 1);
            if(message != null){
                latestId = message.getId();
            }
        }
        return latestId;
    }

    public synchronized boolean pushDataListInOrder(List<AMPMessage> dataList) {
        boolean result = false;
        if (dataList != null && dataList.size() > 0) {
            // Sorting reorders the caller's list in place; ascending order makes dataList.get(0)
            // the smallest id for the check below.
            Collections.sort(dataList, new AMPMessageComparator());//sort in ascending order
            // A batch is dropped whole when its smallest id is not above the newest held id: with
            // a newest id of 50, a batch [52, 49] sorts to [49, 52] and is rejected because 49 <=
            // 50, returning false.
            if(messages.size() > 0 && dataList.get(0).getId() <= messages.getByIndex(messages.size() - 1).getId()){
                return result;
            }
            // Walks backwards so removing index i leaves the indices still to visit unchanged.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                AMPMessage message = dataList.get(i);
                if (message instanceof AMPSystemMessage) {
                    dataList.remove(i);
                    AmpBroadcastHelper.sendAMPGroupSystemMsgBroadcast(AmpManager.getParamsProvider().getContext(), message.getCcode(), Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(), GroupUserUpdateType.add.code(), message, null);
                    AmpEventPostHelper.postGroupOperationEvent(message.getCcode(), GroupUserUpdateType.add.code(), null, message);
                }
            }
            // Remaining messages are added in ascending id order, so the last position ends up
            // holding the largest id.
            for (AMPMessage message : dataList) {
                messages.put(message.getId(), message);
            }
            // Caps the map: at 105 entries popTop is asked to remove 5.
            if(messages.size() > 100){
                messages.popTop(messages.size() - 100);
            }
            result = true;
        }
        return result;
    }

    public synchronized boolean pushDataInOrder(AMPMessage data) {
        if (data != null) {
            int index = messages.size();
            // Finds the last held message whose id is below the new one and targets the slot after
            // it, passing over entries with a null id. With held ids [10, 20, 30] and a new id 25,
            // the scan stops at 20 and index becomes 2. If no smaller id is found, index stays at
            // size.
            for (int i = messages.size() - 1; i >= 0; i--) {
                Long id = messages.getByIndex(i).getId();
                if (id != null) {
                    if (id < data.getId()) {
                        index = i + 1;
                        break;
                    }
                }
            }
            // An index at the end means a plain append via put; otherwise insert places the
            // message at that position.
            if (index >= messages.size()) {
                messages.put(data.getId(), data);
            } else {
                messages.insert(data.getId(), data, index);
            }
            if(messages.size() > 100){
                messages.popTop(messages.size() - 100);
            }
            return true;
        }
        return false;
    }

    public synchronized List<AMPMessage> getDataList(Long messageId, int limit) {
        return messages.getByStart(messageId, limit);
    }

    @Override
    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    class AMPMessageComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            AMPMessage leftCcode = (AMPMessage) lhs;
            AMPMessage rightCcode = (AMPMessage) rhs;
            // Equality goes through longValue because == on two Long objects compares references,
            // not values.
            return leftCcode.getId() < rightCcode.getId() ? -1 : (leftCcode.getId().longValue() == rightCcode.getId().longValue() ? 0 : 1);
        }
    }
}
