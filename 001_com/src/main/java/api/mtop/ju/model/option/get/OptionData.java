package api.mtop.ju.model.option.get;

import com.taobao.jusdk.usertrack.UTTrackParams;

import java.util.ArrayList;

/**
 * Holds the top-level options and their tracking parameters. Both stay null until set.
 */
public class OptionData {
    private ArrayList<Option> model;
    private UTTrackParams trackParams;

    public ArrayList<Option> getModel() {
        return model;
    }

    public void setModel(ArrayList<Option> model) {
        this.model = model;
    }

    public UTTrackParams getTrackParams() {
        return trackParams;
    }

    public void setTrackParams(UTTrackParams trackParams) {
        this.trackParams = trackParams;
    }
}
