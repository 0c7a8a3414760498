/*
 * Runs one on-device training step for a model and returns the tensors it produces, using
 * TensorFlow's native Session handle API. runCompute finds the checkpoint directory and the
 * highest saved checkpoint index, then opens a training session from the graph and that
 * checkpoint. It then calls runTraining to feed inputs and collect outputs, saveCheckpoint to
 * write the next index, and extractCheckpointResults to read further tensors. These helpers share
 * one native session handle and one output map. fetchTrainOutputs, allocateBuffer and
 * writeTensorData turn the returned tensor handles into Java arrays keyed by name.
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

public class TrainingComputer extends ModelComputer {

    public TrainingComputer(DAIModel model) {
        super(model);
    }

    /**
     * 真正的训练
     */
    @Override
    public Map<String, Object> runCompute(Map<String, Object> data) throws Exception {
        //停掉后台任务
        ThreadUtil.removeBackgroundCallbacks(100);
        // Filled by both runTraining and extractCheckpointResults, each keyed by output name. A
        // checkpoint output with the same name as a training output replaces it.
        Map<String, Object> modelOutputMap = new HashMap<>();

        File checkPointDir = null;
        // Holds -1 when no checkpoint has been saved yet.
        int lastestVersion = -1;

        // A value of 0 means no session is open; the finally block closes the session only once
        // this has become nonzero.
        long sessionHandle = 0;

        try {
            checkPointDir = ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName());
            if (!checkPointDir.exists()) {
                boolean isMkSuccess = checkPointDir.mkdirs();
                LogUtils.logDAndReport("TrainComputer", "开始训练,建立checkpoint目录:" + isMkSuccess);
            }

            String graphPath = model.getFilePath();
            lastestVersion = ModelFileUtil.getLatestCheckpointFileIndex(model.getName(), model.getCheckpointName());
            // Example: with latest index 3 the session loads dir/ckpt_3. With -1 the checkpoint
            // path passed on is null.
            String checkPointPath = lastestVersion != -1 ? (ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName()).getAbsolutePath() + File.separator + "ckpt_" + lastestVersion) : null;
            LogUtils.logDAndReport("TrainComputer", "加载训练,graph:" + graphPath + ", checkpoint:" + checkPointPath);
            // Returns a native handle, or 0 on failure; 0 selects the load-failure branch below.
            sessionHandle = Session.createTrainSession(graphPath, checkPointPath);

            if (sessionHandle != 0) {
                int errorCode = runTraining(sessionHandle, model, data, modelOutputMap);
                if (errorCode == 0) {
                    LogUtils.logDAndReport("TrainComputer", "训练成功");
                    // Saving happens only after a successful step, to index lastestVersion + 1.
                    // After a successful save that new index is passed to deleteOldCheckpointFile.
                    // For example, with latest 3 the new file is ckpt_4 and 4 is passed.
                    errorCode = saveCheckpoint(sessionHandle, model, lastestVersion);
                    if (errorCode == 0) {
                        ModelFileUtil.deleteOldCheckpointFile(checkPointDir, lastestVersion + 1);
                    }
                    LogUtils.logDAndReport("TrainComputer", "保存ckpt文件？" + errorCode);
                    // Runs even when saving failed, and its return value is ignored.
                    extractCheckpointResults(sessionHandle, model, modelOutputMap);
                } else {
                    // Both failure branches pass the index of the checkpoint that was loaded to
                    // delFailedCheckPoint.
                    ModelFileUtil.delFailedCheckPoint(checkPointDir, lastestVersion);
                    LogUtils.logDAndReport("TrainComputer", "训练失败");
                }
            } else {
                ModelFileUtil.delFailedCheckPoint(checkPointDir, lastestVersion);
                LogUtils.logDAndReport("TrainComputer", "训练加载失败");
            }
        } catch (Throwable e) {
            LogUtils.logE("TrainComputer", e.getMessage(), e);
            // Any Throwable, including native errors, is logged, triggers destory and is rethrown.
            // The finally block still closes the session first.
            destory();
            throw e;
        } finally {
            if (sessionHandle != 0) {
                closeSession(sessionHandle, model.getName());
            }
        }

        return modelOutputMap;
    }

    /**
     * Builds parallel name and handle arrays for the inputs, and name, type and length arrays for
     * the outputs. Runs one native training step, then converts the output handles the native call
     * wrote back. Returns 0 on success and -1 for any nonzero native code.
     */
    private int runTraining(long sessionHandle, DAIModel model, Map<String, Object> data, Map<String, Object> modelOutputMap) {

        String[] inputNames = null;
        long[] inputTensorHandles = null;
        String[] outputNames = null;
        String[] outputDataTypes = null;
        int[] outputDataLengths = null;
        long[] outputTensorHandles = null;

        int errorCode = 0;

        int index = 0;

        List<DAIModelInput> modelInputs = model.getInputs();
        if (modelInputs != null) {
            inputNames = new String[modelInputs.size()];
            inputTensorHandles = new long[modelInputs.size()];
            index = 0;
            // Each input value is looked up in data by the input's name and wrapped in a Tensor.
            // Only the tensor's native handle is passed on, and index keeps the name and handle
            // arrays aligned.
            for (DAIModelInput input : modelInputs) {
                inputNames[index] = input.name;
                Tensor inputTensor = createInputTensor(input.dimensions, input.dataType, data.get(input.name));
                inputTensorHandles[index] = inputTensor.getNativeHandle();
                index++;
            }
        }

        List<DAIModelOutput> modelOutputs = model.getOutputs();//训练后输出的参数
        if (modelOutputs != null && modelOutputs.size() > 0) {
            outputNames = new String[modelOutputs.size()];
            outputDataTypes = new String[modelOutputs.size()];
            outputDataLengths = new int[modelOutputs.size()];
            // Allocated zero-filled here and filled in by trainWithOutput. A handle left at 0
            // means that output was not produced.
            outputTensorHandles = new long[modelOutputs.size()];
            index = 0;
            for (DAIModelOutput output : model.getOutputs()) {
                outputNames[index] = output.getName();
                outputDataLengths[index] = output.getDataLength();
                outputDataTypes[index] = output.getDataType().toStringVaule();
                index++;
            }
        }

        errorCode = Session.trainWithOutput(sessionHandle, inputNames, inputTensorHandles, outputNames, outputDataTypes, outputDataLengths, outputTensorHandles);

        if (errorCode == 0) {
            if (outputTensorHandles != null) {
                fetchTrainOutputs(outputNames, outputDataTypes, outputDataLengths, outputTensorHandles, modelOutputMap);
            }
        } else {
            LogUtils.logDAndReport("TrainComputer", "train failed ," + "train model: modelName=" + getModel().getName() + ", errorCode=" + errorCode);
            // Any native error code is collapsed to -1 after logging, so callers only test for 0.
            errorCode = -1;
        }

        return errorCode;
    }

    /**
     * Fetches the tensors listed by getCkOutput from the session after training, with no inputs
     * fed, into the shared output map. Does nothing when that list is null. Always returns -1, and
     * runCompute ignores the value.
     */
    private int extractCheckpointResults(long sessionHandle, DAIModel model, Map<String, Object> modelOutputMap) {

        List<DAIModelOutput> checkpointOutputs = model.getCkOutput();
        if (checkpointOutputs != null) {
            int outputTensorNum = checkpointOutputs.size();
            String[] outputTensorNames = new String[outputTensorNum];
            String[] outputTensorDataTypes = new String[outputTensorNum];
            int[] dataDimensions = new int[outputTensorNum];
            long[] outputTensorHandles = new long[outputTensorNum];

            for (int i = 0; i < outputTensorNum; i++) {
                outputTensorNames[i] = checkpointOutputs.get(i).getName();
                outputTensorDataTypes[i] = checkpointOutputs.get(i).getDataType().toStringVaule();
                dataDimensions[i] = checkpointOutputs.get(i).getDataLength();
            }

            int errorCode = Session.trainWithOutput(sessionHandle, null, null, outputTensorNames, outputTensorDataTypes, dataDimensions, outputTensorHandles);
            if (errorCode == 0) {
                fetchTrainOutputs(outputTensorNames, outputTensorDataTypes, dataDimensions, outputTensorHandles, modelOutputMap);
            } else {
                LogUtils.logD("TrainComputer", "extract train result failed, " + "train model: modelName=" + getModel().getName() + ", errorCode=" + errorCode);
            }
        }
        return -1;
    }

    /**
     * Example: a currentCheckPointVersion of -1 writes ckpt_0 and 3 writes ckpt_4, both in the
     * directory runCompute resolved. Returns 0, or else the native error code narrowed to int.
     */
    private int saveCheckpoint(long sessionHandle, DAIModel model, int currentCheckPointVersion) {
        //存储 ckpt_(version+1)
        String savedPath = ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName()).getAbsolutePath() + File.separator + "ckpt_" + (currentCheckPointVersion + 1);
        long errorCode = Session.saveCheckpoint(sessionHandle, model.getFilePath(), savedPath);

        if (errorCode == 0) {
            return 0;
        } else {
            LogUtils.logD("TrainComputer", "save train model: modelName=" + getModel().getName() + " failed, errorCode=" + errorCode);
            return (int) errorCode;
        }
    }

    private void closeSession(long sessionHandle, String modelName) {
        Session.close(sessionHandle, modelName);
    }

    /**
     * Turns each nonzero handle into a Java array sized from outputDataLengths and stores it under
     * its name. A failure on one output is printed and skipped, so the remaining outputs are still
     * read.
     */
    private void fetchTrainOutputs(String[] outputNames, String[] outputDataTypes, int[] outputDataLengths, long[] outputTensorHandles, Map<String, Object> modelOutputMap) {
        for (int i = 0, length = outputTensorHandles.length; i < length; i++) {
            if (outputTensorHandles[i] != 0) {
                try {
                    Tensor tensor = Tensor.fromHandle(outputTensorHandles[i]);

                    // allocateBuffer and writeTensorData must agree on the type string, because
                    // each case casts writeDst to the array type the other allocated.
                    Object writeDst = allocateBuffer(outputDataTypes[i], outputDataLengths[i]);
                    writeTensorData(tensor, outputDataTypes[i], writeDst);
                    String name = outputNames[i];
                    // String tensors arrive as byte arrays and are decoded with the default
                    // charset. Other types are stored as the primitive array itself.
                    if ("string".equalsIgnoreCase(outputDataTypes[i])){
                        byte[][] bytesArray = (byte[][]) writeDst;
                        String[] stringArray = new String[bytesArray.length];
                        for (int j=0; j<bytesArray.length; j++){
                            if (bytesArray[j] == null){
                                stringArray[j] = null;
                            }else {
                                stringArray[j] = new String(bytesArray[j], Constants.BasicConstants.DEFAULT_CHARSET);
                            }
                        }
                        modelOutputMap.put(name, stringArray);
                    }else{
                        modelOutputMap.put(name, writeDst);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                LogUtils.logD("TrainComputer", "输出结果失败 name:" + outputNames[i]);
            }
        }
    }

    /**
     * Unrecognised type strings fall back to int, matching allocateBuffer's default so the cast
     * holds. Strings use copyTo because they fill a byte[][] rather than a primitive buffer.
     */
    private void writeTensorData(Tensor tensor, String tensorType, Object writeDst) {
        switch (tensorType) {
            case "int":
                tensor.writeTo(IntBuffer.wrap((int[]) writeDst));
                break;
            case "int64":
                tensor.writeTo(LongBuffer.wrap((long[]) writeDst));
                break;
            case "float":
                tensor.writeTo(FloatBuffer.wrap((float[]) writeDst));
                break;
            case "double":
                tensor.writeTo(DoubleBuffer.wrap((double[]) writeDst));
                break;
            case "byte":
                tensor.writeTo(ByteBuffer.wrap((byte[]) writeDst));
                break;
            case "string":
                tensor.copyTo(writeDst);
                break;
            default:
                tensor.writeTo(IntBuffer.wrap((int[]) writeDst));
                break;
        }
    }

    private Object allocateBuffer(String dataType, int dataLength) {
        Object dst;
        switch (dataType) {
            case "int":
                dst = new int[dataLength];
                break;
            case "int64":
                dst = new long[dataLength];
                break;
            case "float":
                dst = new float[dataLength];
                break;
            case "double":
                dst = new double[dataLength];
                break;
            case "byte":
                dst = new byte[dataLength];
                break;
            case "string":
                // Each string slot gets 2048 bytes, so a dataLength of 3 gives a 3 x 2048
                // byte[][].
                int maxByteArrayLength = 2*1024;
                dst = new byte[dataLength][maxByteArrayLength];
                break;
            default:
                dst = new int[dataLength];
                break;
        }
        return dst;
    }


    /**
     * Wraps the caller's array in a tensor of the given shape. The value must already be the Java
     * array type that matches dataType, or the cast throws. Returns null for a type not listed
     * here.
     */
    private Tensor createInputTensor(long[] dimensions, DAIModelDataType dataType, Object data) {
        Tensor inputTensor = null;
        if (dataType == DAIModelDataType.Double) {
            inputTensor = Tensor.create(dimensions, DoubleBuffer.wrap((double[]) data));
        } else if (dataType == DAIModelDataType.Float) {
            inputTensor = Tensor.create(dimensions, FloatBuffer.wrap((float[]) data));
        } else if (dataType == DAIModelDataType.Int) {
            inputTensor = Tensor.create(dimensions, IntBuffer.wrap((int[]) data));
        } else if (dataType == DAIModelDataType.Int64) {
            inputTensor = Tensor.create(dimensions, LongBuffer.wrap((long[]) data));
        } else if (dataType == DAIModelDataType.Byte) {
            byte[] values = (byte[]) data;
            // Byte inputs are created as UINT8 tensors, so their values are read as unsigned.
            inputTensor = Tensor.create(DataType.UINT8, dimensions, ByteBuffer.wrap(values));
        } else if (dataType == DAIModelDataType.String) {
            String[] stringArray = (String[]) data;
            // Strings are sized as on the inference path: the first dimension, default 1, caps how
            // many strings are encoded. Extra strings are dropped and missing ones leave null
            // slots, while null strings become zero-length arrays.
            int stringArraySize = 1;
            if (dimensions != null && dimensions.length > 0){
                stringArraySize = (int) dimensions[0];
            }
            byte[][] bytesArray = new byte[stringArraySize][];
            if (stringArray != null){
                for (int i = 0; i < stringArray.length && i < stringArraySize; i++) {
                    if (stringArray[i] != null){
                        bytesArray[i] = stringArray[i].getBytes(Constants.BasicConstants.DEFAULT_CHARSET);
                    }else{
                        bytesArray[i] = "".getBytes();
                    }
                }
            }
            inputTensor = Tensor.create(bytesArray);
        }
        return inputTensor;
    }
}
