/*
 * Decides for each business name whether an error may be sent. It draws a random number and
 * compares it with that name's threshold in a config of name^value pairs. The config comes from an
 * AdapterController when one is set. Otherwise it comes from adapter.config under the app's
 * private tombstone/adapter directory, read through a one-minute memory cache. A controller config
 * that parses is written back to that file at most once per cache period. Names absent from the
 * config, and a missing or unparsable config, fall back to a fixed rate of 1000 in 10000. The
 * first Context given to canSendData is kept for every file path.
 */
package com.alibaba.motu.crashreportadapter;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;
import java.util.Random;

public class CrashSampler {

    final static CrashSampler instance = new CrashSampler();

    private AdapterController controller = null;

    private OutputStream outputStream = null;

    private Context context = null;

    private String configFileName = "adapter.config";

    private ConfigParser parser = new ConfigParser();

    private Long lastWriteTime = null;

    private Long lastReadTime = null;

    private String cachedConfig = null;

    /**
     * One minute. It limits both how often the file is reread and how often it is rewritten.
     */
    private Long cacheTimeout = 1 * 60 * 1000L;

    private Integer minSample = 0;

    private Integer maxSample = 10000;

    public static CrashSampler getInstance() {
        return instance;
    }

    /**
     * A null argument is ignored, so a controller once set cannot be cleared through this method.
     */
    public void setConfigListener(AdapterController controller) {

        if (controller != null) {
            this.controller = controller;
        }

    }

    /**
     * 抽样判断是否可以发送崩溃日志
     *
     * @param context 上下文
     * @param businessName 业务名称
     * @return 是否可以发送
     */
    public Boolean canSendData(Context context, String businessName) {

        if (this.context == null) {
            this.context = context;
        }

        Boolean result = null;

        // Without a controller, the file config is only read and never rewritten.
        if (this.controller == null) {
            String config = this.loadConfig();

            if (config != null && config.length() > 0) {
                Map<String, Integer> ratio = parser.builder(config);

                if (ratio != null && ratio.size() > 0) {
                    result = this.checkSample(ratio, businessName);
                } else {
                    result = this.checkRandomSample();
                }
            } else {
                result = this.checkRandomSample();
            }
        } else {
            try {

                // A non-null controller config takes precedence over the file, even when it
                // differs from what was persisted.
                String config = this.controller.controllerConfig();

                if (config == null) {
                    config = this.loadConfig();
                }

                if (config != null) {
                    Map<String, Integer> ratio = parser.builder(config);

                    if (ratio != null && ratio.size() > 0) {
                        // Persisted only after it parsed into at least one pair, so the file never
                        // receives a config that fails here.
                        this.persistConfig(config);
                        result = this.checkSample(ratio, businessName);
                    } else {
                        result = this.checkRandomSample();
                    }


                } else {
                    result = this.checkRandomSample();
                }

            } catch (Exception ex) {
                // A failing controller blocks sending outright instead of falling back to the
                // random rate.
                result = false;
                ex.printStackTrace();
            }

        }

        return result;
    }

    /**
     * The configured value is a threshold out of 10000 against a draw of 0 to 9999 that must be at
     * least 1. For example, 500 admits draws 1 to 500, about 5%. A value of 0 admits none, and
     * 9999 or more admits all but a draw of 0.
     */
    private Boolean checkSample(Map<String, Integer> sample, String businessName) {
        Integer randomValue = this.randomSampleValue();
        Integer configValue = sample.get(businessName);
        if (configValue != null) {
            if (configValue.equals(0)) {
                return false;
            }
            if ((randomValue > 0) && ((randomValue <= configValue))) {
                return true;
            } else {
                return false;
            }
        } else {
            return this.checkRandomSample();
        }
    }

    private Boolean checkRandomSample() {
        int randomValue = this.randomSampleValue();

        // Admits draws 1 to 1000 out of 0 to 9999, which is 10%.
        if ((randomValue > 0) && (randomValue <= 1000)) {
            return true;
        } else {
            return false;
        }
    }

    private Integer randomSampleValue() {
        Random random = new Random();
        // With the defaults 0 and 10000, nextInt gives 0 to 9999. Taking it modulo 10001 leaves it
        // unchanged and adding 0 keeps it, so the range stays 0 to 9999.
        int value = random.nextInt(this.maxSample) % (this.maxSample - this.minSample + 1)
                + this.minSample;
        return value;
    }

    /**
     * Each call opens a new stream that replaces the file contents, then writes UTF-8, flushes and
     * closes. If opening fails, the write throws on the null stream, and that is caught and
     * printed.
     */
    private void writeToFile(String fileName, String data) {
        if (this.outputStream == null) {
            try {
                this.outputStream = new FileOutputStream(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
            this.outputStream.write(data.getBytes("UTF-8"));
            this.outputStream.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (this.outputStream != null) {
                try {
                    this.outputStream.close();
                } catch (Exception e) {
                }
                // 关闭后重置，下次写入时重新打开
                this.outputStream = null;
            }
        }
    }

    /**
     * Lines are concatenated without separators. A missing file or a read error both yield null.
     */
    private String readFromFile(String fileName) {
        StringBuilder builder = null;
        String result = null;
        File file = new File(fileName);
        
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                builder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
                String data = null;
                while ((data = reader.readLine()) != null) {
                    builder.append(data);
                }

                result = builder.toString();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        
        return result;
    }

    private void persistConfig(String config) {

        String folder = this.ensureAdapterDir(this.context);

        String fileName = folder + File.separator + this.configFileName;

        // The first persist always writes. Later ones write only when more than cacheTimeout has
        // passed since the last write.
        if (this.lastWriteTime == null) {
            this.writeToFile(fileName, config);
            this.lastWriteTime = System.currentTimeMillis();
        } else {
            if ((System.currentTimeMillis() - this.lastWriteTime) > this.cacheTimeout) {
                this.writeToFile(fileName, config);
                this.lastWriteTime = System.currentTimeMillis();
            }
        }
    }

    private String loadConfig() {
        String result = null;
        // Within a minute of the last successful read, the cached text is returned without
        // touching the disk. Before that point, a newly persisted file is not seen.
        if (this.lastReadTime != null && (System.currentTimeMillis() - this.lastReadTime < this.cacheTimeout)) {
            result = this.cachedConfig;
        } else {
            String folder = this.ensureAdapterDir(this.context);
            String fileName = folder + File.separator + this.configFileName;
            result = this.readFromFile(fileName);
            // A missing or empty file does not set lastReadTime, so the next call reads the disk
            // again.
            if (result == null || result.length() <= 0) {
                result = null;
            } else {
                this.lastReadTime = System.currentTimeMillis();
                this.cachedConfig = result;
            }
        }

        return result;

    }
    
    private String ensureAdapterDir(Context context) {
        // getDir creates the tombstone directory if needed. The adapter subfolder is created here,
        // and the result of mkdir is not checked.
        String folder = context.getDir("tombstone", Context.MODE_PRIVATE).getAbsolutePath() + File.separator + "adapter";
        File folderFile = new File(folder);
        if (folderFile.exists() == false) {
            folderFile.mkdir();
        }
        return folder;
    }
    
}
