/*
 * Task that logs a debug line, then calls flush on each FileLogger in the owning LogManager's
 * list.
 */
package com.selrovel.protocol.log;

import com.selrovel.protocol.task.TaskExecutor;

class FlushTask extends TaskExecutor.Task {

	final LogManager owner;
	
	FlushTask(LogManager owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.logger.debug("[Log] flush log");
		for (FileLogger logger : this.owner.loggers) {
			logger.flush();
        }
	}
}
