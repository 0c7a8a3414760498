package unnamed;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * A listener for the life categories: only the answer needs handling; the other callbacks do nothing.
 */
public abstract class OptionLifeCallback implements INetListener {

    @Override
    public void onUIBefore(int taskId, Object context) throws GenericException {
    }

    @Override
    public void onException(int taskId, Object context, GenericException exception) {
    }

    @Override
    public void onUITaskEnd(int taskId, Object context) {
    }

    @Override
    public void onError(int taskId, MtopResponse response, Object context) throws GenericException {
    }
}
