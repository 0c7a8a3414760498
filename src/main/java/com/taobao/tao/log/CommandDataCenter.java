/*
 * Receives remote commands pushed over the ACCS channel and passes them to the TLog command
 * parser. init registers one new instance under the service id "motu-remote". After that only
 * onData does any work; the other callbacks are empty.
 */
package com.taobao.tao.log;

import android.content.Context;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.TaoBaseService;

import java.io.UnsupportedEncodingException;

public class CommandDataCenter extends AccsAbstractDataListener {

    protected static void init(Context context){
        ACCSManager.registerDataListener(context,"motu-remote",new CommandDataCenter());
    }

    public CommandDataCenter() {
    }

    @Override
    public void onBind(String s, int i, TaoBaseService.ExtraInfo extraInfo) {

    }

    @Override
    public void onUnbind(String s, int i, TaoBaseService.ExtraInfo extraInfo) {

    }

    @Override
    public void onSendData(String s, String s1, int i, TaoBaseService.ExtraInfo extraInfo) {

    }

    @Override
    public void onData(String s, String s1, String s2, byte[] bytes, TaoBaseService.ExtraInfo extraInfo) {
        // A null payload is ignored, so the parser is never called for it.
        if(bytes!=null){
            String command = null;
            try {
                command = new String(bytes,"utf-8");
            }catch (UnsupportedEncodingException e){
            }
            // Passes the second string argument before the first. If the UTF-8 decoding threw,
            // command stays null and is still passed on.
            TLogCommandPareser.parseCommond(command,s1,s);
        }

    }

    @Override
    public void onResponse(String s, String s1, int i, byte[] bytes, TaoBaseService.ExtraInfo extraInfo) {

    }
}
