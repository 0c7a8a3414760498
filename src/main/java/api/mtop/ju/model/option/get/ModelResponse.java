/*
 * Data part of the option-get response: a list of Option entries plus the tracking params.
 * Response reads both, falling back to null when data itself is missing.
 */
package api.mtop.ju.model.option.get;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class ModelResponse {
	private ArrayList<Option> model;
	private JTrackParams trackParams;


	/**
	 * @return the trackParams
	 */
	public JTrackParams getTrackParams() {
		return trackParams;
	}
	/**
	 * @param trackParams the trackParams to set
	 */
	public void setTrackParams(JTrackParams trackParams) {
		this.trackParams = trackParams;
	}
	public ArrayList<Option> getModel() {
		return model;
	}
	public void setModel(ArrayList<Option> model) {
		this.model = model;
	}


}
