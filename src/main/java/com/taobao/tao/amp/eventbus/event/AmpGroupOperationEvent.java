/*
 * Event carrying a ccode, an operation string, a list of user ids and an AMPMessage; all are set
 * once in the constructor and only read afterwards.
 */
package com.taobao.tao.amp.eventbus.event;

import com.taobao.wireless.amp.im.api.enu.GroupUserUpdateType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.List;

public class AmpGroupOperationEvent extends BaseEvent{
	private String ccode;
	private String operation;
	public AmpGroupOperationEvent(String ccode, String operation,
			List<Long> userIds, AMPMessage message) {
		super();
		this.ccode = ccode;
		this.operation = operation;
		// The list is stored as given, not copied, so later changes by the caller show through
		// getUserIds.
		this.userIds = userIds;
		this.message = message;
	}
	private List<Long> userIds;
	private AMPMessage message;
	
	
	public String getCcode() {
		return ccode;
	}
	public String getOperation() {
        return operation;
    }
	
	
	public List<Long> getUserIds() {
		return userIds;
	}
	public AMPMessage getMessage() {
		return message;
	}
	/**
	 * Each constant takes its code from the matching GroupUserUpdateType constant, so code()
	 * returns that library code.
	 */
	public static enum AmpGroupOperationType{
		MESSAGE_GROUP_ADD(GroupUserUpdateType.add.code()),
		MESSAGE_GROUP_MODIFY(GroupUserUpdateType.modify.code()),
		MESSAGE_GROUP_DELETE(GroupUserUpdateType.delete.code()),
		MESSAGE_GROUP_LEAVE(GroupUserUpdateType.leave.code());
		
		private String code;
		AmpGroupOperationType(String code){
			this.code=code;
		}
		public final String code(){
			return code;
		}
	}

}
