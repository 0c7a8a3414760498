/*
 * Runs the data through CDUtils.decode and hands a non-empty result to the parser, then calls
 * finish; with no parser or an empty result nothing happens.
 */
package com.uc.webview.export.cd;

/**
 * 配置数据任务：解码后交给解析器
 */
public class PlainConfigTask extends CDBaseTask {

    private static final boolean DEBUG_LOG = CDController.enablePrintLog();
    private static final String TAG = PlainConfigTask.class.getSimpleName();

    public PlainConfigTask() {
    }

    public PlainConfigTask(String data) {
        super(data);
    }

    @Override
    final public void process() {
        if (CDController.enablePrintLog()) {
            String message = "data: " + data
                    + " parser: " + parser;
        }
        if (parser != null) {
            String str = CDUtils.decode(data);
            if (null == str || str.isEmpty()) {
                return;
            }
            parser.parse(str);
            parser.finish();
        }
    }

}
