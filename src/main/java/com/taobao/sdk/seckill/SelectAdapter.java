/*
 * Turns a list of candidate strings into the cells of the answer view's four-column grid. Each
 * cell is a RelativeLayout whose first child is a SelectButton showing the string, followed by
 * four thin divider views. getView shows only the dividers that lie between cells, so the grid's
 * outer edge has none. Each button's tag is its string, which the click path through
 * GridItemClickListener copies into the current answer box.
 */
package com.taobao.sdk.seckill;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import java.util.List;

class SelectAdapter extends BaseAdapter {
	final DetailSecKillAnswerView answerView;
	/**
	 * Raw list; each element is cast to CharSequence for the button text, so it is expected to
	 * hold strings.
	 */
	final List list;

	SelectAdapter(DetailSecKillAnswerView answerView, List list) {
		super();
		this.answerView = answerView;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows an empty grid.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompoundButton cb;
		View top;
		View left;
		View right;
		View bottom;
		int margin = (int) Math.ceil(10 * answerView.density);
		// New cells are built with their children in a fixed order: button, top, left, right,
		// bottom. The reuse branch depends on that order when it reads the children back by index.
		if (convertView == null) {
			RelativeLayout container = new RelativeLayout(answerView.getContext());
			convertView = container;
			container.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, answerView.answerHeight));
			cb = new SelectButton(this, answerView.getContext());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			cb.setLayoutParams(params);
			cb.setTextColor(Color.BLACK);
			cb.setBackgroundColor(answerView.SELECT_COLOR);
			TextPaint paint = cb.getPaint();
			paint.setTextSize(answerView.textSize);
			paint.setColor(answerView.SELECT_TEXT_COLOR);
			cb.setGravity(Gravity.CENTER);
			cb.setOnClickListener(new GridItemClickListener(this));


			container.addView(cb);

			top = new View(answerView.getContext());
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) answerView.density);
			params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			top.setLayoutParams(params1);
			top.setBackgroundColor(answerView.TB_BACKGROUP_COLOR);
			container.addView(top);

			left = new View(answerView.getContext());
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					(int) answerView.density, LayoutParams.MATCH_PARENT);
			params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			left.setLayoutParams(params2);
			left.setBackgroundColor(answerView.TB_BACKGROUP_COLOR);
			container.addView(left);

			right = new View(answerView.getContext());
			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
					(int) answerView.density, LayoutParams.MATCH_PARENT);
			params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			right.setLayoutParams(params3);
			right.setBackgroundColor(answerView.TB_BACKGROUP_COLOR);
			container.addView(right);

			bottom = new View(answerView.getContext());
			RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) answerView.density);
			params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			bottom.setLayoutParams(params4);
			bottom.setBackgroundColor(answerView.TB_BACKGROUP_COLOR);
			container.addView(bottom);

		} else {
			final RelativeLayout rl = (RelativeLayout) convertView;
			cb = (CompoundButton) rl.getChildAt(0);
			top = rl.getChildAt(1);
			left = rl.getChildAt(2);
			right = rl.getChildAt(3);
			bottom = rl.getChildAt(4);
		}
		// hide the divider lines on the outer edges of the 4-column grid
		if (position / 4 == 0) {
			top.setVisibility(View.GONE);
		} else {
			top.setVisibility(View.VISIBLE);
		}
		// Each divider is set both ways because a reused cell keeps the visibility from its
		// previous position. Left and right dividers hide on the first and last column.
		if (position % 4 == 0) {
			left.setVisibility(View.GONE);
		} else {
			left.setVisibility(View.VISIBLE);
		}
		if ((position + 1) % 4 == 0	) {
			right.setVisibility(View.GONE);
		} else {
			right.setVisibility(View.VISIBLE);
		}
		// Hides the bottom line when no cell sits directly below. With 10 items, position 5 gives
		// (10 − 5 − 1) / 4 = 1, so the line stays because position 9 lies below; position 6 gives
		// 0 and hides it because position 10 does not exist.
		if ((getCount() - position - 1)/4 == 0) {
			bottom.setVisibility(View.GONE);
		} else {
			bottom.setVisibility(View.VISIBLE);
		}
		cb.setText((CharSequence) list.get(position));
		Object tag = list.get(position);
		// The tag carries the string that compoundButtonChecked writes into the answer box.
		cb.setTag(tag);
		return convertView;
	}
}
