/*
 * Base for command handlers: initCommand stores a command's name, time and parameters, then passes
 * the JSON body to the subclass's parserCommand.
 */
package com.taobao.tao.log;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public abstract class CommandParser {



    public abstract boolean parserCommand(final String coommandId,final int execTime, final JSONObject jObj);

    /**
     * Fields are set first; commandName becomes parserCommand's first argument, and its boolean
     * result is dropped.
     */
    void initCommand(final String commandName, final int execTime, final JSONObject jObj,final Map<String, String> params){
        this.commandParams = params;
        this.commandName = commandName;
        // The execTime value is what commandId holds.
        this.commandId = execTime;

        parserCommand(commandName,execTime,jObj);

    }

    private String commandName;
    private int commandId;


    private Map<String, String> commandParams;

}
