/*
 * Receiver that sends an incoming Request to the commands registered under the value of its cmd
 * header. Each command runs as its own CommandTask on the TaskExecutor, with the payload decoded
 * as a String. One shared CommandResponder turns each result into an OK response. A cmd with no
 * registered commands gets an immediate BAD_REQUEST, and the static command table is shared by
 * every handler instance.
 */
package com.selrovel.protocol.push;

import com.selrovel.protocol.android.Receive;
import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.lang.Callback;
import com.selrovel.protocol.task.TaskExecutor;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * received data, task operator
 * 
 */
public class CommandHandler implements Receive<Request, Response2> {
    /**
     * Not synchronized, so register must not run at the same time as apply or another register.
     */
    private static Map<String, List<Command>> handlers = new HashMap<String, List<Command>>();
    TaskExecutor executor;

    /**
     * Appends rather than replaces, so registering two commands under one url runs both, and
     * registering the same command twice runs it twice.
     */
    public static void register(String url, Command command) {
        List<Command> commands = handlers.get(url);
        if (commands == null) {
            commands = new ArrayList<Command>();
            handlers.put(url, commands);
        }
        commands.add(command);
    }

    public CommandHandler(TaskExecutor executor) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.executor = executor;
    }

    public void apply(Request request, Callback<Response2> callback) {
        String url = request.header("cmd");

        String args = "";
        if (request.payload() != null) {
            // Decodes with the platform default charset; a null payload leaves args as the empty
            // literal.
            args = new String(request.payload());
        }

        List<Command> commands = handlers.get(url);
        // Also reached when the cmd header is absent, because HashMap.get(null) finds nothing
        // unless something was registered under null.
        if (commands == null) {
            callback.apply(Response2.response(request, Constants.Status.BAD_REQUEST).build());
            return;
        }

        // All tasks share this responder, so with N commands the original callback can receive N
        // responses, one per command result.
        Callback<String> callback1 = new CommandResponder(this, request, callback);

        for (Command cmd : commands) {
            executor.execute(new CommandTask(this, url, cmd, args, callback1));
        }
    }

    public interface Command {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        /**
         * Implementations report their result through callback, and each call produces one OK
         * response.
         */
        public void doExecute(String args, Callback<String> callback);
    }
}
