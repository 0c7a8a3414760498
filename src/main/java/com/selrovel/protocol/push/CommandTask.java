/*
 * TaskExecutor task that runs one registered command with the request's decoded arguments. It
 * passes the command url to the Task superclass.
 */
package com.selrovel.protocol.push;

import com.selrovel.protocol.lang.Callback;
import com.selrovel.protocol.task.TaskExecutor;
import com.taobao.verify.Verifier;

class CommandTask extends TaskExecutor.Task {
    final CommandHandler handler;
    final CommandHandler.Command command;
    final String params;
    final Callback<String> callback;

    CommandTask(CommandHandler handler, String url, CommandHandler.Command command, String params, Callback<String> callback) {
        super(url);
        this.handler = handler;
        this.command = command;
        this.params = params;
        this.callback = callback;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // The command starts on the executor's thread rather than on the thread that called
        // CommandHandler.apply.
        command.doExecute(params, callback);
    }
}
