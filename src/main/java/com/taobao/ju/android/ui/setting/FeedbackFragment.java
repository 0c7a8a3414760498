/*
 * Shows a feedback text box whose input is capped by a length filter, and sets up an action bar
 * with back and send buttons whose listeners are given this fragment. asyncSendFeedback reads the
 * box, trims it and rejects blank text with a toast. Otherwise it fires a SendFeedbackTask with
 * the text. onActivityResult handles request code 30001. On RESULT_OK it shows a success toast and
 * calls asyncSendFeedback again, which rereads the box. On RESULT_CANCELED it only shows a toast.
 */
package com.taobao.ju.android.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.akita.util.Log;
import com.alibaba.akita.util.MessageUtil;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.jusdk.util.TextUtil;

public class FeedbackFragment extends JuFragment {
	
    private EditText et_feedback ;
    TextView tv_feedback;
    
    /**
     * Character cap handed to ContentLengthFilter for the feedback box.
     */
    private static final int MAX_CONTENT = 200;
    
	public FeedbackFragment() {
		Log.v("fragment", "fragment");
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root view drops its XML layout_* parameters.
        View view = inflater.inflate(R.layout.frag_setting_feedback, null);
        et_feedback = (EditText)view.findViewById(R.id.et_feedback);
        tv_feedback = (TextView)view.findViewById(R.id.tv_feedback);
        //限制长度
        InputFilter[] filters = { new ContentLengthFilter(this, MAX_CONTENT) };//输入内容最大200字
        // setFilters replaces every filter already on the EditText, including any maxLength set in
        // the layout.
        et_feedback.setFilters(filters);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionBar) {
    	juActionBar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
    	juActionBar.setTitle("意见反馈");
    	juActionBar.setBackListener(new FeedbackBackListener(this));
    	juActionBar.setRightButton("发送", new FeedbackSendListener(this));
    	juActionBar.setRightVisible(true);
    }

    /**
     * Package-private so classes in this package can call it. It needs onCreateView to have run
     * first, or et_feedback is null.
     */
    final void asyncSendFeedback() {
        // Trimming makes whitespace-only input count as empty. For example, "  " becomes "" and
        // gets the toast.
        String content = et_feedback.getText().toString().trim();
        if(TextUtil.isEmpty(content)) {
        	MessageUtil.showShortToast(getActivity(), "亲，反馈内容不能为空哦!");
            return;
        }
        
        SendFeedbackTask task = new SendFeedbackTask(this, content);
        // The task runs against the hosting JuActivity, so the fragment must be attached when this
        // runs.
        task.fire(getJuActivity());
        
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30001 is handled. Any other result code for it, and any other request,
        // does nothing.
        switch (requestCode) {
            case 30001:
                if(resultCode == Activity.RESULT_CANCELED) {
                    MessageUtil.showShortToast(getJuActivity(), "登陆失败哦，取消本次发送操作");
                }else if(resultCode == Activity.RESULT_OK) {
                    MessageUtil.showShortToast(getJuActivity(), "登陆成功！");
                    asyncSendFeedback();
                }
                break;
            default:
                break;
        }
    }
}
