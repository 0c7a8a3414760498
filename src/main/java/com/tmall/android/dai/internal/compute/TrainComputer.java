/*
 * Runs one on-device training pass for a DAIModel and collects its results into a map. runCompute
 * finds the model's checkpoint directory and resumes from the highest-numbered ckpt_N file if one
 * exists. It opens a native training session and hands it to trainWithInputs, which turns the
 * caller's parameter arrays into tensors and reads the declared outputs back through fillOutputs.
 * After a successful pass it writes ckpt_N+1 through saveCheckpoint, then extractCkOutputs adds
 * the model's checkpoint outputs to the same map. The session handle is passed to these helpers
 * and closed in runCompute's finally block.
 */
package com.tmall.android.dai.internal.compute;

import com.tmall.android.dai.internal.Constants;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;
import com.tmall.android.dai.model.DAIModelDataType;
import com.tmall.android.dai.model.DAIModelInput;
import com.tmall.android.dai.model.DAIModelOutput;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.DataType;
import org.tensorflow.Session;
import org.tensorflow.Tensor;

/**
 * A session is created and closed within each call to runCompute, so no training state is kept in
 * fields between calls.
 */
public class TrainComputer extends ModelComputer {



    public TrainComputer(DAIModel model) {
        super(model);
    }

    @Override
    public Map<String, Object> runCompute(Map<String, Object> params) throws Exception {
        ThreadUtil.removeBackgroundCallbacks(100);
        Map<String, Object> outputs = new HashMap<String, Object>();
        // Zero means no session was opened; the finally block checks it to decide whether to close
        // anything.
        long session = 0;
        File checkpointDir = null;
        // -1 means no earlier checkpoint; saveCheckpoint adds one to this index, so the first save
        // becomes ckpt_0.
        int currentCkptIndex = -1;
        try {
            checkpointDir = ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName());
            // mkdirs is called only inside the log message, so the directory is created only when
            // missing and its boolean result is what gets logged.
            if (!checkpointDir.exists()) {
                LogUtils.logDAndReport("TrainComputer", "开始训练,建立checkpoint目录:" + checkpointDir.mkdirs());
            }
            String graph = model.getFilePath();
            currentCkptIndex = ModelFileUtil.getLatestCheckpointFileIndex(model.getName(), model.getCheckpointName());
            String checkpoint = null;
            // For example, a latest index of 4 loads ckpt_4 and later saves ckpt_5; with no
            // earlier checkpoint the session is created from the graph with a null checkpoint.
            if (currentCkptIndex != -1) {
                checkpoint = ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName()).getAbsolutePath() + File.separator + "ckpt_" + currentCkptIndex;
            }

            LogUtils.logDAndReport("TrainComputer", "加载训练,graph:" + graph + ", checkpoint:" + checkpoint);

            // A returned handle of 0 is treated below as a load failure, and the failed-checkpoint
            // cleanup runs instead of training.
            session = Session.createTrainSession(graph, checkpoint);
            if (session != 0) {
                int trainRes = trainWithInputs(session, model, params, outputs);
                if (trainRes == 0) {
                    LogUtils.logDAndReport("TrainComputer", "训练成功");
                    // Saving happens only after a successful pass, so a failed pass never advances
                    // the checkpoint index.
                    int saveCkptRes = saveCheckpoint(session, model, currentCkptIndex);
                    if (saveCkptRes == 0){
                        // Passes the index just written (5 in the example above), and runs only
                        // when the save returned 0.
                        ModelFileUtil.deleteOldCheckpointFile(checkpointDir, currentCkptIndex +1);

                    }
                    LogUtils.logDAndReport("TrainComputer", "保存ckpt文件？" + saveCkptRes);
                    // Runs whether or not the save succeeded; its results go into the same map, so
                    // a checkpoint output with the same name replaces a training output.
                    extractCkOutputs(session, model, outputs);

                } else {
                    //删除本次保存的失败checkpoint，保留上次成功的一份
                    ModelFileUtil.delFailedCheckPoint(checkpointDir, currentCkptIndex);
                    LogUtils.logDAndReport("TrainComputer", "训练失败");
                }
            } else {
                //删除本次保存的失败checkpoint，保留上次成功的一份
                ModelFileUtil.delFailedCheckPoint(checkpointDir, currentCkptIndex);
                LogUtils.logDAndReport("TrainComputer", "训练加载失败");
            }
        } catch (Throwable e) {
            // Any error, native ones included, tears down this computer through destory() before
            // it is rethrown; the finally block still closes an opened session.
            LogUtils.logE("TrainComputer", e.getMessage(), e);
            destory();
            throw e;
        } finally {
            if (session != 0) {
                closeSession(session, model.getName());
            }
        }
        return outputs;
    }

    /**
     * 绑定输入参数，执行计算
     */
    private int trainWithInputs(long session, DAIModel model, Map<String, Object> params, Map<String, Object> outputs) {
        // Names and native tensor handles are parallel arrays in model input order; if the model
        // declares no inputs, both stay null and are passed as null. Each parameter is looked up
        // by input name and must be an array of the Java type matching that input's data type.
        String[] inputNames = null;
        long[] inputTensors = null;
        List<DAIModelInput> inputsList = model.getInputs();
        //input
        if (inputsList != null) {
            inputNames = new String[inputsList.size()];
            inputTensors = new long[inputsList.size()];
            int index = 0;
            for (DAIModelInput daiModelInput : inputsList) {
                inputNames[index] = daiModelInput.name;
                Tensor tensor = createTensor(daiModelInput.dimensions, daiModelInput.dataType, params.get(daiModelInput.name));
                inputTensors[index++] = tensor.getNativeHandle();
            }
        }

        // prepare output
        int index = 0;
        // Output arrays share one index in declaration order; outputTensors starts as all zeros
        // and its entries are read back after the call, so a zero entry marks an output that
        // produced nothing.
        String[] outputNames = null;
        int[] outputLengths = null;
        long[] outputTensors = null;
        String[] outputTypes = null;
        List<DAIModelOutput> outputsList = model.getOutputs();
        if (outputsList != null && outputsList.size() > 0) {
            int length = outputsList.size();
            outputNames = new String[length];
            outputTypes = new String[length];
            outputLengths = new int[length];
            outputTensors = new long[length];
            for (DAIModelOutput outputName : model.getOutputs()) {
                outputNames[index] = outputName.getName();
                outputLengths[index] = outputName.getDataLength();
                outputTypes[index++] = outputName.getDataType().toStringVaule();
            }
        }
        // Any nonzero native code is collapsed to -1, which runCompute treats as a failed pass.
        int errorCode = Session.trainWithOutput(session, inputNames, inputTensors, outputNames, outputTypes, outputLengths, outputTensors);
        if (errorCode == 0) {
            fillOutputs(outputNames, outputTypes, outputLengths, outputTensors, outputs);
        } else {
            LogUtils.logDAndReport("TrainComputer", "train failed " +  ",train model: modelName=" + getModel().getName() + ", errorCode="+errorCode);
            errorCode = -1;
        }
        return errorCode;
    }

    /**
     * Fetches the model's checkpoint outputs by running the session with no inputs, reusing the
     * same fetch-and-fill path as the training outputs. A failure here is only logged and does not
     * touch the saved checkpoint or outputs already in the map.
     */
    private int extractCkOutputs(long session, DAIModel model, Map<String, Object> outputs){
        List<DAIModelOutput> ckOutputs = model.getCkOutput();
        if(ckOutputs != null){
            String[] outputNames = null;
            int[] outputLengths = null;
            long[] outputTensors = null;
            String[] outputTypes = null;

            int length = ckOutputs.size();
            outputNames = new String[length];
            outputTypes = new String[length];
            outputLengths = new int[length];
            outputTensors = new long[length];
            for(int i = 0; i < length; i++){
                outputNames[i] = ckOutputs.get(i).getName();
                outputTypes[i] = ckOutputs.get(i).getDataType().toStringVaule();
                outputLengths[i] = ckOutputs.get(i).getDataLength();
            }

            int errorCode = Session.trainWithOutput(session, null, null, outputNames, outputTypes, outputLengths, outputTensors);
            if (errorCode == 0) {
                fillOutputs(outputNames, outputTypes, outputLengths, outputTensors, outputs);
            } else {
                LogUtils.logD("TrainComputer", "extract train result failed, train model: modelName=" + getModel().getName() + ", errorCode="+errorCode);
            }
        }
        return -1;
    }

    private int saveCheckpoint(long session, DAIModel model, int currentCkptIndex){
        String checkPtPath = null;
        // The new checkpoint always takes the next index in the same directory runCompute read
        // from, e.g. index -1 gives ckpt_0 and index 4 gives ckpt_5.
        checkPtPath = ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName()).getAbsolutePath() + File.separator + "ckpt_" + (currentCkptIndex+1);

        String graph = model.getFilePath();
        long saveResult = Session.saveCheckpoint(session, graph, checkPtPath);
        int errorCode;
        if (saveResult == 0) {
            errorCode = 0;
        } else {
            LogUtils.logD("TrainComputer", "save train model: modelName=" + getModel().getName() + " failed, errorCode="+saveResult);
            // The native result is narrowed to int for the caller; only 0 counts as success.
            errorCode = (int) saveResult;
        }
        return errorCode;
    }

    private void closeSession(long session, String modelName) {
        Session.close(session, modelName);
    }

    private void fillOutputs(String[] outputNames, String[] outputTypes, int[] outputLengths, long[] outputTensors, Map<String, Object> outputs) {
        // A null outputTensors array, meaning no outputs were requested, leaves the map unchanged.
        int size = outputTensors == null ? 0 : outputTensors.length;
        for (int i = 0; i < size; i++) {
            if (outputTensors[i] != 0) {
                // Each output is converted inside its own try, so one bad output is skipped
                // without losing the others.
                try {
                    Tensor tensor = Tensor.fromHandle(outputTensors[i]);
                    // Buffer type and size come from the declared output, e.g. type float with
                    // length 3 yields a float[3] that the tensor is written into.
                    Object value = createBuffer(outputTypes[i], outputLengths[i]);
                    writeTensor(tensor, outputTypes[i], value);
                    String key = outputNames[i];
                    // String outputs arrive as byte rows and are decoded with the default charset;
                    // a null row stays null in the resulting String array.
                    if ("string".equalsIgnoreCase(outputTypes[i])) {
                        byte[][] tempValue = (byte[][])value;
                        String[] resultString = new String[tempValue.length];
                        for (int j = 0; j < tempValue.length; j++) {
                            if (tempValue[j] == null) {
                                resultString[j] = null;
                            } else {
                                resultString[j] = new String(tempValue[j], Constants.BasicConstants.DEFAULT_CHARSET);
                            }
                        }
                        outputs.put(key, resultString);
                    } else {
                        outputs.put(key, value);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                // A zero handle is only logged, and its key stays absent from the map.
                LogUtils.logD("TrainComputer", "输出结果失败 name:" + outputNames[i]);
            }
        }
    }

    private void writeTensor(Tensor tensor, String dataType, Object outputValue) {
        // The cases mirror createBuffer, so each cast matches the array it allocated; unknown
        // types fall back to int in both methods.
        switch (dataType) {
            case "int": {
                tensor.writeTo(IntBuffer.wrap((int[]) outputValue));
                break;
            }
            case "int64": {
                tensor.writeTo(LongBuffer.wrap((long[]) outputValue));
                break;
            }
            case "float": {
                tensor.writeTo(FloatBuffer.wrap((float[]) outputValue));
                break;
            }
            case "double": {
                tensor.writeTo(DoubleBuffer.wrap((double[]) outputValue));
                break;
            }
            case "byte": {
                tensor.writeTo(ByteBuffer.wrap((byte[]) outputValue));
                break;
            }
            case "string": {
                // String tensors are copied into the byte[][] from createBuffer rather than
                // written through a typed buffer.
                tensor.copyTo(outputValue);
                break;
            }
            default: {
                tensor.writeTo(IntBuffer.wrap((int[]) outputValue));
                break;
            }
        }
    }

    private Object createBuffer(String dataType, int length) {
        Object value = null;
        switch (dataType) {
            case "int": {
                value = new int[length];
                break;
            }
            case "int64": {
                value = new long[length];
                break;
            }
            case "float": {
                value = new float[length];
                break;
            }
            case "double": {
                value = new double[length];
                break;
            }
            case "byte": {
                value = new byte[length];
                break;
            }
            case "string": {
                // Each of the length rows is preallocated with 2048 bytes to receive the string
                // copy.
                value = new byte[length][2048];
                break;
            }
            default: {
                value = new int[length];
                break;
            }
        }
        return value;
    }

    private Tensor createTensor(long[] dimensions, DAIModelDataType modelDataType, Object value) {
        Tensor tensor = null;
        // The value must be the primitive array for the declared type, and the dimensions are
        // passed to the tensor as given.
        if (modelDataType == DAIModelDataType.Double) {
            tensor = Tensor.create(dimensions, DoubleBuffer.wrap((double[]) value));
        } else if (modelDataType == DAIModelDataType.Float) {
            tensor = Tensor.create(dimensions, FloatBuffer.wrap((float[]) value));
        } else if (modelDataType == DAIModelDataType.Int) {
            tensor = Tensor.create(dimensions, IntBuffer.wrap((int[]) value));
        } else if (modelDataType == DAIModelDataType.Int64) {
            tensor = Tensor.create(dimensions, LongBuffer.wrap((long[]) value));
        } else if (modelDataType == DAIModelDataType.Byte) {
            byte[] byteValue = (byte[]) value;
            // Byte inputs are created as UINT8 tensors.
            tensor = Tensor.create(DataType.UINT8, dimensions, ByteBuffer.wrap(byteValue));
        } else if (modelDataType == DAIModelDataType.String) {
            String[] stringValue = (String[]) value;
            // The string count is taken from the first dimension, or 1 when no dimensions are
            // given; e.g. dimensions {3} with two strings gives three rows with the last left
            // null, while strings beyond the third are dropped.
            int length = 1;
            if (dimensions != null && dimensions.length > 0) {
                length = (int) dimensions[0];
            }
            byte[][] byteValue = new byte[length][];
            if (stringValue != null) {
                for (int i = 0; i < stringValue.length && i < length; i++) {
                    if (stringValue[i] != null) {
                        byteValue[i] = stringValue[i].getBytes(Constants.BasicConstants.DEFAULT_CHARSET);
                    } else {
                        // A null string becomes an empty byte row, so the row count still matches
                        // the first dimension.
                        byteValue[i] = "".getBytes();
                    }
                }
            }
            // Only the byte rows are passed here, so the declared dimensions are not given to the
            // string tensor.
            tensor = Tensor.create(byteValue);
        }
        return tensor;
    }
}
