/*
 * Runs inference for one configured model through the TensorFlow Android inference interface. The
 * DAIModel config drives every step. Its file path names the graph loaded through the app's
 * AssetManager. Its input list says how each entry of the caller's map is cast and fed. Its output
 * list says how many values of which type to fetch back. run calls loadModel first, so the
 * interface is built lazily on the first call and reused by later ones.
 */
package com.tmall.android.dai.internal.compute;

import android.text.TextUtils;

import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.Constants;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.model.DAIModel;
import com.tmall.android.dai.model.DAIModelDataType;
import com.tmall.android.dai.model.DAIModelInput;
import com.tmall.android.dai.model.DAIModelOutput;

import java.util.HashMap;
import java.util.Map;

/**
 * tensorflow mobile模型执行器
 */
public class TensorflowModelRunner {

    /**
     * Supplies the file path, the inputs, the output names and the typed outputs, and is read
     * again on every run call.
     */
    private DAIModel config;
    /**
     * Stays null until a loadModel call succeeds; after that the same interface serves every later
     * run.
     */
    private org.tensorflow.contrib.android.TensorFlowInferenceInterface model;

    public TensorflowModelRunner(DAIModel config) {
        this.config = config;
    }

    /**
     * Builds the interface only when none exists, so repeated calls do no work. Any Throwable from
     * construction, including native load errors, is logged and rethrown as DAIError 4010 with the
     * file path appended. In that case model stays null, so a later call tries again.
     */
    public void loadModel() throws DAIError {
        if (model == null) {
            try {
                model = new org.tensorflow.contrib.android.TensorFlowInferenceInterface(
                        DaiEnvironment.getInstance().getContext().getAssets(), config.getFilePath());
            } catch (Throwable e) {
                LogUtils.logE("TensorFlow", e.getMessage(), e);
                throw new DAIError(
                        4010,
                        "loadModel failure, " + e.getMessage() + ", filePath=" + config.getFilePath());
            }
        }
    }

    /**
     * Does nothing if loadModel never succeeded.
     */
    public void destory() {
        if (model != null) {
            model.close();
        }
    }

    /**
     * Each value in data must already be the Java array type that matches its input's dataType, or
     * the cast throws ClassCastException. Returns a map from output name to a typed array.
     */
    public Map<String, Object> run(Map<String, Object> data) throws Exception {
        loadModel();
        if (config.getInputs() != null && config.getInputs().size() > 0) {
            // The caller must pass exactly one entry per configured input. A different entry count
            // fails with error 3004 before anything is fed.
            if (data == null || data.size() != config.getInputs().size()) {
                throw new DAIError(3004);
            }
            for (DAIModelInput input : config.getInputs()) {
                // An input whose value is null in data is skipped without error, because only the
                // entry count was checked above.
                if (input != null && data.get(input.name) != null) {
                    if (input.dataType == DAIModelDataType.Double) {
                        model.feed(input.name, (double[]) data.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Float) {
                        model.feed(input.name, (float[]) data.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Int) {
                        model.feed(input.name, (int[]) data.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Int64) {
                        model.feed(input.name, (long[]) data.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Byte) {
                        model.feed(input.name, (byte[]) data.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.String) {
                        String[] stringArray = (String[]) data.get(input.name);
                        // Uses a default length of 1 when no dimensions are given. Example:
                        // dimensions [3] with two strings gives three slots, and the third is left
                        // null. Dimensions [2] with five strings encodes only the first two.
                        int stringArraySize = 1;
                        if (input.dimensions != null && input.dimensions.length > 0){
                            stringArraySize = (int) input.dimensions[0];
                        }
                        byte[][] bytesArray = new byte[stringArraySize][];
                        if (stringArray != null){
                            for (int i = 0; i < stringArray.length && i < stringArraySize; i++) {
                                if (stringArray[i] != null){
                                    bytesArray[i] = stringArray[i].getBytes(Constants.BasicConstants.DEFAULT_CHARSET);
                                }else{
                                    // A null string is fed as a zero-length byte array, so its
                                    // slot is still filled.
                                    bytesArray[i] = "".getBytes();
                                }
                            }
                        }
                        model.feed(input.name, bytesArray);
                    }
                }
            }
        }

        Map<String, Object> result = new HashMap<>();

        // Outputs are fetched only when output names are configured. Otherwise the graph still
        // runs with no fetch targets and result stays empty.
        if (config.getOutputNames() != null && config.getOutputNames().length > 0) {
            model.run(config.getOutputNames());

            for (DAIModelOutput output : config.getOutputs()) {
                if (output != null && !TextUtils.isEmpty(output.getName())) {
                    if (output.getDataType() == DAIModelDataType.Double) {
                        double[] doubleData = new double[output.getDataLength()];
                        model.fetch(output.getName(), doubleData);
                        result.put(output.getName(), doubleData);
                    } else if (output.getDataType() == DAIModelDataType.Float) {
                        float[] floatData = new float[output.getDataLength()];
                        model.fetch(output.getName(), floatData);
                        result.put(output.getName(), floatData);
                    } else if (output.getDataType() == DAIModelDataType.Int) {
                        int[] intData = new int[output.getDataLength()];
                        model.fetch(output.getName(), intData);
                        result.put(output.getName(), intData);
                    } else if (output.getDataType() == DAIModelDataType.Int64) {
                        long[] longData = new long[output.getDataLength()];
                        model.fetch(output.getName(), longData);
                        result.put(output.getName(), longData);
                    } else if (output.getDataType() == DAIModelDataType.Byte) {
                        byte[] byteData = new byte[output.getDataLength()];
                        model.fetch(output.getName(), byteData);
                        result.put(output.getName(), byteData);
                    } else if (output.getDataType() == DAIModelDataType.String){
                        // Each of the dataLength strings gets its own 2048-byte buffer. For
                        // example, a dataLength of 4 allocates 4 x 2048 bytes before the fetch.
                        int whoArrayLength = output.getDataLength();
                        int maxByteArrayLength = 2*1024;
                        byte[][] bytesArray = new byte[whoArrayLength][maxByteArrayLength];
                        model.fetch(output.getName(), bytesArray);
                        String[] stringArray = new String[bytesArray.length];
                        for (int i=0; i<bytesArray.length; i++){
                            if (bytesArray[i] == null){
                                stringArray[i] = null;
                            }else {
                                stringArray[i] = new String(bytesArray[i], Constants.BasicConstants.DEFAULT_CHARSET);
                            }
                        }
                        result.put(output.getName(), stringArray);
                    }
                } else {
                    // An output with a null or empty name stops fetching at once. It returns what
                    // was collected so far and bypasses the count check below.
                    return result;
                }
            }
        } else {
            model.run(new String[0]);
        }

        if (config.getOutputs() != null && config.getOutputs().size() > 0) {
            // Example: three outputs configured but only two fetched throws error 4000, which
            // reports both counts.
            if (result.size() != config.getOutputs().size()) {
                throw new DAIError(4000, "输出结果错误。配置" + config.getOutputs().size() + "个输出值，实际获得" + result.size() + "个。");
            }
        }

        return result;
    }


}
