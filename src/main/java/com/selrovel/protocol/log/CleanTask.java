/*
 * Task that runs the owning LogManager's deletion of old log files and logs any exception it
 * throws instead of letting it leave run.
 */
package com.selrovel.protocol.log;

import com.selrovel.protocol.task.TaskExecutor;

class CleanTask extends TaskExecutor.Task {
	
	final LogManager owner;
	
	CleanTask(LogManager owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.deleteOldLogs();
		} catch (Exception e) {
			owner.logger.infoFormat("[Log] clean error", e);
        } 
	}
}
