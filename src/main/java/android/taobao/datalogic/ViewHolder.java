package android.taobao.datalogic;

import android.taobao.common.dataobject.ItemDataObject;
import android.view.View;
import android.view.animation.Animation;

/**
 * Abstract holder that pairs a row's content View with its Animation and bound ItemDataObject,
 * which subclasses fill in.
 */
@Deprecated
public abstract class ViewHolder {

    protected View contentView;

    protected Animation anim;

    protected ItemDataObject bindedDo;

    public View getContentView() {
	return contentView;
    }

    public ItemDataObject getDo() {
	return bindedDo;
    }
}
