/*
 * Option list and tracking parameters, kept in private fields and reached only through getters and
 * setters.
 */
package api.mtop.ju.model.option.get;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class OptionData {
    private ArrayList<Option> model;
    private JTrackParams trackParams;

    /**
     * Returns the stored list itself, so changes made by callers show up in this object.
     */
    public ArrayList<Option> getModel() {
        return model;
    }

    public void setModel(ArrayList<Option> model) {
        this.model = model;
    }

    public JTrackParams getTrackParams() {
        return trackParams;
    }

    public void setTrackParams(JTrackParams trackParams) {
        this.trackParams = trackParams;
    }
}
