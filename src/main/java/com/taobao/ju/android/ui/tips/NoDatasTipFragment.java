/*
 * Fragment showing a tip icon and text for an empty result or a missing network. newInstance(int)
 * stores the type. onCreateView binds the two views, and onActivityCreated fills them from the
 * type. setTipContent replaces both afterwards with any resources the caller passes.
 */
package com.taobao.ju.android.ui.tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;

public class NoDatasTipFragment extends JuFragment {

	public static final int TYPE_NO_DATAS = 0;
    public static final int TYPE_NO_NET = 1;

	/**
	 * Set only through newInstance(int); the other creation paths leave it at TYPE_NO_DATAS.
	 */
	private int type = TYPE_NO_DATAS;
    private ImageView mTipIcon;
    private TextView mTipText;

	public static NoDatasTipFragment newInstance() {
		return new NoDatasTipFragment();
	}

	public static NoDatasTipFragment newInstance(final int type) {
		NoDatasTipFragment frag = new NoDatasTipFragment();
		frag.type = type;
		return frag;
	}

	public NoDatasTipFragment() {
	    Log.v("fragment", "fragment");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
	    View rootView = inflater.inflate(R.layout.frag_tips, null, false);
        mTipIcon = (ImageView)rootView.findViewById(R.id.tip_icon);
        mTipText = (TextView)rootView.findViewById(R.id.tip_text);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);

	    // A type other than the two constants leaves the icon and text as the layout defines them.
	    switch (this.type) {
        case TYPE_NO_DATAS:
            mTipIcon.setImageResource(R.drawable.icon_tips_alert);
            mTipText.setText(R.string.tip_no_datas);
            break;
        case TYPE_NO_NET:
            mTipIcon.setImageResource(R.drawable.icon_tips_network);
            mTipText.setText(R.string.tip_no_net);
            break;
        default:
            break;
        }

    }

    /**
     * Left empty, so this fragment changes nothing in the action bar.
     */
    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionBar) {

    }

    /**
     * Needs onCreateView to have run, or both views are null. If called before onActivityCreated,
     * the type switch there overwrites what was set.
     */
    public void setTipContent(int icon, int content) {
        mTipIcon.setImageResource(icon);
        mTipText.setText(content);
    }

}
