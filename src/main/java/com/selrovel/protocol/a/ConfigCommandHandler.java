/*
 * Applies runtime switches sent as text commands and restores them at startup. doExecute splits a
 * command on spaces and parses its second token. lwp_switch_sdk takes a bit mask that is passed to
 * switchSdk; lwp_up_ver takes a positive count that goes into LWPConfig.maxRetries. Both values
 * are saved through ByteCodec. loadConfig runs from a LoadConfigTask queued in the constructor,
 * reads the saved values back and applies them without saving them again.
 */
package com.selrovel.protocol.a;

import android.text.TextUtils;

import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.task.TaskExecutor;
import com.selrovel.protocol.util.ByteCodec;
import com.selrovel.protocol.lang.Callback;
import com.selrovel.protocol.log.LogManager2;
import com.selrovel.protocol.log.Logger2;
import com.selrovel.protocol.push.CommandHandler;

import java.util.BitSet;

public class ConfigCommandHandler implements CommandHandler.Command {

    private Logger2 logger;

    public ConfigCommandHandler(TaskExecutor executor) {
        logger = LogManager2.getSdkLogger();
        // With a null executor, this object never loads the saved settings.
        if (executor != null) {
            executor.execute(new LoadConfigTask(this, "load-config"));
        }
    }


    @Override
    public void doExecute(String uri, Callback<String> response) {
        if (TextUtils.isEmpty(uri)) {
            response.apply("required body command");
        } else {
            if (uri.startsWith("lwp_switch_sdk")) {
                String[] args = uri.split(" ");
                long value;
                if (args.length > 1) {
                    try {
                        // Parse errors are swallowed, so a malformed command such as
                        // "lwp_switch_sdk x" changes nothing.
                        value = Long.parseLong(args[1]);
                        switchSdk(value, true);
                    } catch (Exception e) {
                    }
                }
            } else if (uri.startsWith("lwp_up_ver")) {
                String[] args = uri.split(" ");
                int value;
                if (args.length > 1) {
                    try {
                        value = Integer.parseInt(args[1]);
                        // Zero and negative values are ignored; "lwp_up_ver 3" sets maxRetries to
                        // 3 and saves it.
                        if (value > 0) {
                            LWPConfig.maxRetries = value;
                            saveInt("lwp_up_ver", value);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Every non-empty command gets this reply, whether it was recognized, applied or
            // rejected.
            response.apply(uri + " execute done");
        }
    }

    public void loadConfig() {
        long value = ByteCodec.getLong("lwp_switch_sdk");
        switchSdk(value, false);

        // The -1 default stands for no saved value and leaves maxRetries unchanged.
        int retryCount = ByteCodec.getInt( "lwp_up_ver" ,-1);
        if (retryCount > 0) {
            LWPConfig.maxRetries = retryCount;
        }
        logger.debug("[configuration] load lwp upload version " + retryCount);
    }

    private void switchSdk(long mask, boolean save) {
        BitSet bitSet = BitSets.toBitSet(mask);
        // bit 0 switches encryption off
        boolean enableEncryption = bitSet.get(0);
        // A clear bit leaves the flag untouched, so this path can only turn encryption off: mask 1
        // disables it, while mask 2 changes nothing but is still saved.
        if (enableEncryption) {
            LWPConfig.enableEncryption = false;
        }
        if (save) {
            saveLong("lwp_switch_sdk", mask);
        }
        logger.debug(String.format("[configuration] load lwp switch sdk %s %s", mask, save));
    }

    public void saveLong(String key, long value) {
        ByteCodec.put( key ,"" + value);
    }

    public void saveInt(String key, int value) {
        ByteCodec.put( key ,"" + value);
    }
}
