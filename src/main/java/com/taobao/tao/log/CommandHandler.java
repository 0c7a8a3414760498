/*
 * Runs on the command thread's looper and turns each queued message into one remote command. It
 * reads the raw JSON text and the user and service ids from the message bundle, then parses the
 * JSON. It builds the parameter map that the handlers receive for their replies and routes the
 * command by its numeric code to the matching method of TLogCommandParser. Any exception during
 * parsing or dispatch is printed and the message is dropped, so one bad command does not stop the
 * thread.
 */
package com.taobao.tao.log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class CommandHandler extends Handler {
    /**
     * Receives every dispatch except uploads, which go through a static method.
     */
    final TLogCommandParser parser;
    CommandHandler(TLogCommandParser parser, Looper looper) {
        super(looper);
        this.parser = parser;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            Bundle data = msg.getData();
            String result = data.getString("result", null);
            String userId = data.getString("userId", null);
            // A null or absent serviceId falls back to "mtop". The bundle keys must match the ones
            // written by TLogCommandParser.parseCommond.
            String serviceId = data.getString("serviceId", "mtop");
            if (result != null) {
                JSONObject commond = JSON.parseObject(result);
                if (commond != null) {
                    // getIntValue yields 0 for a missing key. The getInteger call for "command"
                    // returns null instead, and unboxing that null throws into the catch below, so
                    // the message is dropped.
                    int serial = commond.getIntValue("serialNumber");
                    int taskId = commond.getIntValue("taskId");
                    int command = commond.getInteger("command");
                    String session = commond.getString("session");

                    // These five entries go to every handler as the context for any response it
                    // sends.
                    Map<String, String> response_cmd_params = new HashMap<String, String>();
                    response_cmd_params.put("userId", userId);
                    response_cmd_params.put("serviceId", serviceId);
                    response_cmd_params.put("serialNumber", "" + serial);
                    response_cmd_params.put("taskId", "" + taskId);
                    response_cmd_params.put("session", session);

                    // Codes not listed here, including the response codes, are ignored without a
                    // reply.
                    switch (command) {
                        case TLogCommandParser.UPLOAD_FILE:
                            TLogCommandParser.parseUploadFile(commond, response_cmd_params);
                            break;
                        case TLogCommandParser.START_RECORDING:
                            parser.parseStartRecording(commond, response_cmd_params);
                            break;
                        case TLogCommandParser.START_TRACE_ID:
                            parser.parseTraceIDCmd(commond, response_cmd_params);
                            break;
                        case TLogCommandParser.OPEN_REALTIME_CHANNEL:
                            parser.parseChannelChangeCmd(commond, response_cmd_params);
                            break;
                        case TLogCommandParser.AOP_ONLINE:
                            parser.parseAOPOnlineCmd(commond, response_cmd_params);
                            break;
                        case TLogCommandParser.COMPLEX_CMD:
                            parser.parseComplexCmd(commond, response_cmd_params);
                            break;
                        case TLogCommandParser.CANCEL_TRACE_STATUS:
                            parser.parseCancelTraceCmd(commond, response_cmd_params);
                            break;
                        case TLogCommandParser.USER_DEFINE_CMD:
                            parser.parseOtherCommands(commond, response_cmd_params);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            if(e!=null){
                e.printStackTrace();
            }
        }
    }
}
