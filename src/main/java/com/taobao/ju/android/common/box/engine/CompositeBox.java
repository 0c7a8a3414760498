/*
 * A box that owns child boxes in subBoxList. load empties the list before delegating to Box.load,
 * and onDestroy destroys every child before the box itself.
 */
package com.taobao.ju.android.common.box.engine;

import java.util.ArrayList;
import java.util.List;

public class CompositeBox extends Box
{
	public List<Box> subBoxList;

	public CompositeBox()
	{
		super();
		subBoxList = new ArrayList<Box>();
	}

	@Override
	public boolean load(double x, double y, double width, double height, IBoxSysHandler bsh, BoxModel model)
	{
		subBoxList.clear();
		return super.load(x, y, width, height, bsh, model);
	}

	@Override
	public void onDestroy()
	{
		if (subBoxList != null)
		{
			for (Box box : subBoxList)
			{
				box.onDestroy();
			}
			subBoxList.clear();
		}

		super.onDestroy();
	}
}
