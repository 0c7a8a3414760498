/*
 * Adds setParam to ConnectorHelper, so the data sources can hand it each request's Parameter
 * before connecting.
 */
package android.taobao.common.i;

import android.taobao.apirequest.ConnectorHelper;
import android.taobao.util.Parameter;

import com.taobao.verify.Verifier;

public interface DLConnectorHelper extends ConnectorHelper{
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public void setParam(Parameter param);
}
