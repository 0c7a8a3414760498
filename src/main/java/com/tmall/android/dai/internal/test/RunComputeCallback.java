/*
 * Receives the outcome of a model compute run started by RunComputeClickListener. On success it
 * measures the time since the click and closes the loading dialog. It then formats each declared
 * model output by looking up that output's array in the result map by name and printing it
 * according to its declared data type. On error it shows the time and the error. Both paths report
 * through the test activity, reached as activity.activity.
 */
package com.tmall.android.dai.internal.test;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.model.DAIModelDataType;
import com.tmall.android.dai.model.DAIModelOutput;

import java.util.Arrays;
import java.util.Map;

/**
 * 执行计算的回调
 */
class RunComputeCallback implements DAICallback {

    final RunComputeClickListener activity;
    final long start;

    RunComputeCallback(RunComputeClickListener activity, long start) {
        this.activity = activity;
        this.start = start;
    }

    @Override
    public void onSuccess(Object... dataObjects) {
        // 计算执行时间
        long time = System.currentTimeMillis() - start;

        // 关闭loading
        activity.activity.dismissLoadingDialog();

        // Assumes the first callback argument is a map from output name to array; an empty
        // argument list or any other type throws here, after the dialog has already closed.
        Map<String, Object> result = (Map<String, Object>) dataObjects[0];

        // 结果显示
        StringBuilder sb = new StringBuilder();
        // A null or empty output list yields the "no output data" text instead of per-output
        // lines.
        if (activity.model.getOutputs() != null && activity.model.getOutputs().size() > 0) {
            for (DAIModelOutput output : activity.model.getOutputs()) {
                sb.append(output.getName())
                        .append("=");

                // Byte outputs print twice: as bracketed numbers and as a string decoded with the
                // platform default charset. A missing entry prints null, and the string part is
                // skipped.
                if (output.getDataType() == DAIModelDataType.Byte) {
                    byte[] data = (byte[]) result.get(output.getName());
                    sb.append(Arrays.toString(data));

                    if (data != null) {
                        sb.append("\n格式化字符串：")
                                .append(new String(data, 0, data.length));
                    }
                } else if (output.getDataType() == DAIModelDataType.Int) {
                    sb.append(Arrays.toString((int[]) result.get(output.getName())));
                } else if (output.getDataType() == DAIModelDataType.Float) {
                    sb.append(Arrays.toString((float[]) result.get(output.getName())));
                } else if (output.getDataType() == DAIModelDataType.Double) {
                    sb.append(Arrays.toString((double[]) result.get(output.getName())));
                } else if (output.getDataType() == DAIModelDataType.String) {
                    // String arrays are joined with a comma and a space instead of being
                    // bracketed. Outputs whose type is none of the five get only "name=".
                    sb.append(FileMd5Checker.join((String[]) result.get(output.getName()), ", "));
                }
            }
        } else {
            sb.append("无输出数据");
        }

        activity.activity.showResultDialog("执行成功, 耗时：" + time + "毫秒\n结果：" + sb.toString());
    }

    @Override
    public void onError(DAIError error) {
        // 计算执行时间
        long time = System.currentTimeMillis() - start;

        // 关闭loading
        activity.activity.dismissLoadingDialog();

        activity.activity.showResultDialog("执行失败, 耗时：" + time + "毫秒\n错误信息：" + error);
    }
}
