package mtop.sys.newDeviceId;

import android.taobao.apirequest.BaseOutDo;

import com.taobao.verify.Verifier;

import java.io.Serializable;

/**
 * 
 * <p>
 * Mtop api to respond data for the public package, the use of this variable,
 * UID serializable
 * 
 */
public class Response extends BaseOutDo implements Serializable {

	/**
	 * Fixed serial id; changing it stops previously serialized Response objects from
	 * deserializing.
	 */
	private static final long serialVersionUID = -1095132825818530180L;
	private Data data;

	public Response() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Returns the typed Data as Object; null until setData is called.
	 */
	@Override
	public Object getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
