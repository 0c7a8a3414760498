// Stand-in for the on-device AI SDK's model description (com.tmall.android.dai.model.DAIModel): name, files, inputs, outputs, triggers, as the
// configuration builds it.
package com.tmall.android.dai.model;

import java.util.ArrayList;
import java.util.List;

public class DAIModel {
    private String name;
    private String type;
    private String broadcastName;
    private String fileUrl;
    private String fileMd5;
    private String filePath;
    private boolean dependJs;
    private String checkpointName;
    private int aliveInSecond;
    private DAIModelResource resource;
    private DAIModelResource checkpointResource;
    private DAIModelDataChannel dataChannel;
    private final List<DAIModelInput> inputs = new ArrayList<DAIModelInput>();
    private final List<DAIModelOutput> outputs = new ArrayList<DAIModelOutput>();
    private final List<DAIModelOutput> ckOutputs = new ArrayList<DAIModelOutput>();
    private final List<DAIModelTrigger> triggers = new ArrayList<DAIModelTrigger>();

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /** "train" for a model that trains a checkpoint; anything else runs inference. */
    public void setType(String type) { this.type = type; }

    public boolean isTrainModel() { return "train".equals(type); }

    public String getBroadcastName() { return broadcastName; }

    public void setBroadcastName(String broadcastName) { this.broadcastName = broadcastName; }

    public String getFileUrl() { return fileUrl; }

    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }

    public String getFileMd5() { return fileMd5; }

    public void setFileMd5(String fileMd5) { this.fileMd5 = fileMd5; }

    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public boolean isDependJs() { return dependJs; }

    public void setDependJs(boolean dependJs) { this.dependJs = dependJs; }

    public String getCheckpointName() { return checkpointName; }

    public void setCheckpointName(String checkpointName) { this.checkpointName = checkpointName; }

    public int getAliveInSecond() { return aliveInSecond; }

    public DAIModelResource getResource() { return resource; }

    public void setResource(DAIModelResource resource) { this.resource = resource; }

    public DAIModelResource getCheckpointResource() { return checkpointResource; }

    public void setCheckpointResource(DAIModelResource resource) { this.checkpointResource = resource; }

    public boolean hasCkeckpointResource() { return checkpointResource != null; }

    public DAIModelDataChannel getDataChannel() { return dataChannel; }

    public void setDataChannel(DAIModelDataChannel dataChannel) { this.dataChannel = dataChannel; }

    public List<DAIModelInput> getInputs() { return inputs; }

    public void addInput(DAIModelInput input) { inputs.add(input); }

    public boolean hasInput(String inputName) {
        for (DAIModelInput input : inputs) {
            if (input.getName().equals(inputName)) {
                return true;
            }
        }
        return false;
    }

    public List<DAIModelOutput> getOutputs() { return outputs; }

    public void addOutput(DAIModelOutput output) { outputs.add(output); }

    public String[] getOutputNames() {
        String[] names = new String[outputs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = outputs.get(i).getName();
        }
        return names;
    }

    public List<DAIModelOutput> getCkOutput() { return ckOutputs; }

    public void addCkOutput(DAIModelOutput output) { ckOutputs.add(output); }

    public List<DAIModelTrigger> getTriggers() { return triggers; }

    public void addTrigger(DAIModelTrigger trigger) { triggers.add(trigger); }
}
