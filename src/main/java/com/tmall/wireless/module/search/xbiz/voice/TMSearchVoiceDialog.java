/*
 * A floating dialog that shows a message and an optional record or cancel icon. The eight-argument
 * constructor sets a non-focusable, horizontally centered window at offset y, inflates the layout,
 * sizes the inner layout through ScreenUtil.dip2px, picks the icon and re-centers the message when
 * no icon is shown. The views and the handler exist only after that constructor, and the other
 * methods depend on them. setDialogShowTime schedules a dismissal on that handler and then
 * notifies dismissListener.
 */
package com.tmall.wireless.module.search.xbiz.voice;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchVoiceDialog extends Dialog {

    TextView messageView;

    ImageView imageView;

    RelativeLayout layout;

    Handler handler;

    dialogDismissListener dismissListener;

    /**
     * Called only from the timed dismissal in setDialogShowTime, after dismiss(); other ways of
     * closing the dialog do not trigger it.
     */
    public interface dialogDismissListener {
        void onDialogDismiss();
    }

    /**
     * These values match the cases in setImage, where 0 hides the icon.
     */
    public static final int TM_Search_Voice_Icon_Record = 1;

    public static final int TM_Search_Voice_Icon_Cancel = 2;

    public void setDialogDismissListener(dialogDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Leaves messageView, imageView, layout and handler unset; setImage, setMessgae, setDialogSize
     * and setDialogShowTime need the eight-argument constructor.
     */
    public TMSearchVoiceDialog(Context context) {
        super(context);
    }

    /**
     * Like the one-argument constructor, this one only applies the theme and creates no views or
     * handler.
     */
    public TMSearchVoiceDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * @param context        Context
     * @param theme          dialog style
     * @param text           dialog main text
     * @param touchOffDialog true 点击外部关闭dialog false点击外部无效果
     * @param icon           TM_Search_Voice_Icon_Record(录音),TM_Search_Voice_Icon_Cancel(取消录音发送),0(没有图片)
     * @param width          dialog width
     * @param height         dialog high
     * @param y              dialog position y
     */
    public TMSearchVoiceDialog(Context context, int theme, CharSequence text, boolean touchOffDialog, int icon, int width,
                               int height, int y) {
        super(context, theme);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // y is applied to the window as given, while width and height below go through dip2px
        // first.
        params.y = y;
        getWindow().setAttributes(params);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tm_search_voice_dialog, null, true);
        layout = (RelativeLayout) view.findViewById(R.id.tm_search_voice_dialog_layout);
        width = ScreenUtil.dip2px(width);
        height = ScreenUtil.dip2px(height);
        LayoutParams mParams = new LayoutParams(width, height);
        layout.setLayoutParams(mParams);
        setContentView(view);
        setCancelable(touchOffDialog);
        // A no-argument Handler binds to the looper of the thread that builds the dialog, so the
        // timed dismissal runs on that thread.
        handler = new Handler();
        messageView = (TextView) findViewById(R.id.tm_search_voice_dialog_message);
        imageView = (ImageView) findViewById(R.id.tm_search_voice_dialog_image);
        // setImage must run before the visibility check below, because icon 0 is what sets the
        // image to GONE.
        setImage(icon);
        if (imageView.getVisibility() == View.GONE) {
            // With no icon, the message gets new wrap-content params centered horizontally, which
            // replaces whatever rules the layout file gave it.
            RelativeLayout.LayoutParams mParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            mParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            messageView.setLayoutParams(mParams1);
        }
        messageView.setText(text);
    }

    /**
     * Null text is ignored, so the current message stays on screen.
     */
    public void setMessgae(String text) {
        if (text != null) {
            messageView.setText(text);
        }
    }

    /**
     * Returns null when there is no message view or no text, which is the case after the shorter
     * constructors.
     */
    public String getMessage() {
        if (messageView != null && messageView.getText() != null) {
            return messageView.getText().toString();
        }
        return null;
    }

    /**
     * Any value other than 0, 1 or 2 leaves the image's visibility and drawable unchanged.
     */
    public void setImage(int i) {
        switch (i) {
            case 0:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.tm_search_voice_recorder);
                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.tm_search_voice_cancel);
                break;
        }
    }

    /**
     * A zero for either size leaves the dialog as it is; otherwise both sizes go through dip2px
     * and the inner layout is set as the content with those dimensions.
     */
    public void setDialogSize(int width, int high) {
        if (width == 0 || high == 0) {
            return;
        }
        width = ScreenUtil.dip2px(width);
        high = ScreenUtil.dip2px(high);
        setContentView(layout, new LayoutParams(width, high));
    }

    /**
     * i is the delay in milliseconds passed to postDelayed; when it elapses the dialog is
     * dismissed first and the listener, if one is set, is told afterward.
     */
    public void setDialogShowTime(int i) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDialogDismiss();
                }
            }
        };
        handler.postDelayed(r, i);
        handler.removeCallbacks(null);
    }

    @Override
    public void show() {

        super.show();
    }

}
