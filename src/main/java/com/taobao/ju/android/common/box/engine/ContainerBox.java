/*
 * A box that owns a list of child boxes, emptying it on each reload and destroying every child
 * before its own teardown.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

public class ContainerBox extends Box {
	
	public List<Box> subBoxList = new ArrayList<Box>();

	public ContainerBox() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
    @Override
    public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel model) {
        subBoxList.clear(); // 重新加载时避免重复添加子box
        return super.load(x, y, width, height, handler, model);
    }

    @Override
    public void onDestroy() {
        if (subBoxList != null) {
            // Children are destroyed first, and the list is then emptied so it holds no destroyed
            // boxes before the parent's teardown runs.
            for (Box subBox : subBoxList) {
                subBox.onDestroy();
            }
            subBoxList.clear();
        }

        super.onDestroy();
    }
}
