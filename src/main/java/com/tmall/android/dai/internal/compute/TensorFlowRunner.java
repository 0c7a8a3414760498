/*
 * Wraps a TensorFlowInferenceInterface for one DAIModel: it feeds named inputs, runs the graph and
 * fetches named outputs into a map. The interface is created on the first loadModel or run from
 * the model's file path through the application's AssetManager, and it is reused after that. run
 * requires exactly as many supplied inputs as the model declares. It converts each input by its
 * configured data type, runs the output names, and sizes each fetched array from the output's data
 * length. If the number of fetched outputs differs from the number declared, run raises DAIError
 * 4000.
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

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

/**
 * The encapsulation executor of tensorflow.
 *
 */
public class TensorFlowRunner {
    private DAIModel model;
    /**
     * Stays null until loadModel succeeds; once it is set, loadModel does not create it again.
     */
    private TensorFlowInferenceInterface inference;

    public TensorFlowRunner(DAIModel model) {
        this.model = model;
    }

    public void loadModel() throws DAIError {
        if (inference == null) {
            try {
                inference = new TensorFlowInferenceInterface(DaiEnvironment.getInstance().getContext().getAssets(), model.getFilePath());
            } catch (Throwable e) {
                LogUtils.logE("TensorFlow", e.getMessage(), e);
                // A load failure is rethrown as DAIError 4010 with the file path, and the field
                // stays null, so the next call tries to load again.
                throw new DAIError(4010, "loadModel failure, " + e.getMessage() + ", filePath=" + model.getFilePath());
            }
        }
    }

    public void destory() {
        if (inference != null) {
            // Releases the TensorFlow session held by the interface; does nothing if loading never
            // succeeded.
            inference.close();
        }
    }

    public Map<String, Object> run(Map<String, Object> inputData) throws Exception {
        loadModel();
        if (model.getInputs() != null && model.getInputs().size() > 0) {
            // The count must match exactly. For example, 2 declared inputs with 3 map entries
            // gives DAIError 3004. After that check, entries whose value is null are skipped
            // rather than fed.
            if (inputData == null || inputData.size() != model.getInputs().size()) {
                throw new DAIError(3004);
            }

            for (DAIModelInput input : model.getInputs()) {
                if (input != null && inputData.get(input.name) != null) {
                    if (input.dataType == DAIModelDataType.Double) {
                        // Each value must be a primitive array of the declared type, otherwise
                        // this cast throws ClassCastException and run fails.
                        inference.feed(input.name, (double[]) inputData.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Float) {
                        inference.feed(input.name, (float[]) inputData.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Int) {
                        inference.feed(input.name, (int[]) inputData.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Int64) {
                        inference.feed(input.name, (long[]) inputData.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.Byte) {
                        inference.feed(input.name, (byte[]) inputData.get(input.name), input.dimensions);
                    } else if (input.dataType == DAIModelDataType.String) {
                        String[] strs = (String[]) inputData.get(input.name);
                        int dL = 1;
                        if (input.dimensions != null && input.dimensions.length > 0) {
                            // The first dimension fixes the number of rows in the string tensor,
                            // and it is 1 when there are no dimensions. For example, dimensions
                            // {3} with two strings fills rows 0 and 1 and leaves row 2 null;
                            // strings past the row count are dropped.
                            dL = (int) input.dimensions[0];
                        }
                        byte[][] bb = new byte[dL][];
                        if (strs != null) {
                            for (int i = 0; i < strs.length && i < bb.length; i++) {
                                if (strs[i] != null) {
                                    bb[i] = strs[i].getBytes(Constants.BasicConstants.DEFAULT_CHARSET);
                                } else {
                                    // A null string becomes an empty byte row.
                                    bb[i] = "".getBytes();
                                }
                            }
                        }
                        // Strings are fed without the declared dimensions.
                        inference.feed(input.name, bb);
                    }
                }
            }
        }

        Map<String, Object> result = new HashMap<>();
        if (model.getOutputNames() != null && model.getOutputNames().length > 0) {
            inference.run(model.getOutputNames());
            // Fetching follows the order of getOutputs, which is a separate list from the names
            // passed to run.
            for (DAIModelOutput output : model.getOutputs()) {
                if (output != null && !TextUtils.isEmpty(output.getName())) {
                    if (output.getDataType() == DAIModelDataType.Double) {
                        double[] temp = new double[output.getDataLength()];
                        inference.fetch(output.getName(), temp);
                        result.put(output.getName(), temp);
                    } else if (output.getDataType() == DAIModelDataType.Float) {
                        float[] temp = new float[output.getDataLength()];
                        inference.fetch(output.getName(), temp);
                        result.put(output.getName(), temp);
                    } else if (output.getDataType() == DAIModelDataType.Int) {
                        int[] temp = new int[output.getDataLength()];
                        inference.fetch(output.getName(), temp);
                        result.put(output.getName(), temp);
                    } else if (output.getDataType() == DAIModelDataType.Int64) {
                        long[] temp = new long[output.getDataLength()];
                        inference.fetch(output.getName(), temp);
                        result.put(output.getName(), temp);
                    } else if (output.getDataType() == DAIModelDataType.Byte) {
                        byte[] temp = new byte[output.getDataLength()];
                        inference.fetch(output.getName(), temp);
                        result.put(output.getName(), temp);
                    } else if (output.getDataType() == DAIModelDataType.String) {
                        // String outputs are fetched into a dataLength by 2048 byte matrix, and
                        // each row is decoded with the default charset into one string.
                        byte[][] temp = (byte[][]) Array.newInstance(byte.class, new int[]{output.getDataLength(), 2048});
                        inference.fetch(output.getName(), temp);
                        String[] kk = new String[temp.length];
                        for (int i = 0; i < temp.length; i++) {
                            if (temp[i] == null) {
                                kk[i] = null;
                            } else {
                                kk[i] = new String(temp[i], Constants.BasicConstants.DEFAULT_CHARSET);
                            }
                        }
                        result.put(output.getName(), kk);
                    }
                } else {
                    // A null or unnamed output entry ends fetching and returns what was collected
                    // so far, so the count check below is skipped.
                    return result;
                }

            }
        }else{
            // With no output names the graph still runs, and the result stays empty.
            inference.run(new String[]{});
        }
        if (model.getOutputs() == null || model.getOutputs().size() <= 0) {
            return result;
        }

        // For example, 3 declared outputs with one whose data type matches no branch above leaves
        // 2 entries, which raises DAIError 4000.
        if (result.size() != model.getOutputs().size()) {
            throw new DAIError(4000, "输出结果错误。配置" + model.getOutputs().size() + "个输出值，实际获得" + result.size() + "个。");
        }

        return result;
    }
}
