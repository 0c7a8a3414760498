/*
 * Builds the danmaku write button and turns a tap on it into a posted comment. A tap, or a
 * StopEvent delivered to handleEvent, runs onWriteClick. That method asks a logged-out user to log
 * in. Otherwise it opens DialogActivity with a text callback in landscape full screen, or in
 * portrait full screen or full-screen mode fills the shared transparent Dialog with an edit layout
 * and raises the keyboard. Both routes end in sendDanmaku, which checks the text, posts an mtop
 * request and reports through the send listener, toasts and any stored event callback. The
 * button's visibility follows the lifecycle stage and the context's danmaku flags through show and
 * hide.
 */
package com.taobao.avplayer.playercontrol.danmaku;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWLifecycleType;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.IDWVideoLifecycleListener2;
import com.taobao.avplayer.common.IDWBackKeyEvent;
import com.taobao.avplayer.common.IDWLifecycleListener;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.common.IDWUserLoginAdapter;
import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.event.DWEventCallback;
import com.taobao.avplayer.event.DWEventResult;
import com.taobao.avplayer.event.DWEventSubscriber;
import com.taobao.avplayer.event.basic.StopEvent;
import com.taobao.avplayer.playercontrol.hiv.DialogActivity;
import com.taobao.avplayer.playercontrol.hiv.HivUTTracker;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.media.player.res.ResId;
import com.taobao.media.player.res.ResLayout;
import com.taobao.media.player.res.ResStyle;

import java.util.HashMap;
import java.util.Map;

public class DanmakuInputController
    implements IDWVideoLifecycleListener2, IDWBackKeyEvent, IDWLifecycleListener,
    DWEventSubscriber<StopEvent> {
  private DWContext context;
  private View writeView;
  private IDWDanmakuSendMsgListener sendMsgListener;
  /**
   * Last stage from onLifecycleChanged. show only reveals the button while this is MID, so until
   * the first lifecycle callback it stays null and show does nothing.
   */
  private DWLifecycleType lifecycleType;
  /**
   * Created once in the constructor and reused for every edit session. Its content view is set
   * only when the edit layout is first inflated.
   */
  private Dialog dialog;
  private View editLayout;
  private EditText editText;
  private final InputMethodManager inputMethodManager;
  /**
   * Kept in step with the edit box by the TextWatcher, so the send button reads the latest text
   * from here.
   */
  private String inputText;
  /**
   * Guards the one-time inflation so the listeners are not added again on later taps.
   */
  private boolean editLayoutInflated;
  /**
   * Callback from the last StopEvent. It is cleared after it gets a success or exception result,
   * so each stored callback is answered at most once.
   */
  private DWEventCallback eventCallback;

  public DanmakuInputController(DWContext context) {
    this.context = context;
    inputMethodManager =
        (InputMethodManager) this.context.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    dialog = new Dialog(this.context.getActivity(), ResStyle.DWTransparent);
    // ADJUST_PAN makes the window pan rather than resize when the soft keyboard opens over the
    // dialog's input field.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    initWriteView();
    // The button is shown at once only when danmaku is on and sound is not muted, and show still
    // requires the MID stage.
    if (this.context.getDanmaOpened() && !this.context.isMute()) {
      show();
    }
    // Subscribing to StopEvent routes those events into handleEvent.
    this.context.registerSubscriber(new StopEvent(), this);
  }

  public void setIDWDanmakuSendMsgListener(IDWDanmakuSendMsgListener sendMsgListener) {
    this.sendMsgListener = sendMsgListener;
  }

  /**
   * Returns false without showing anything when the edit layout was never inflated, because
   * editText is created only there.
   */
  private boolean showEditDialog() {
    if (editText == null) {
      return false;
    }
    if (!dialog.isShowing()) {
      dialog.show();
    }
    // Focus, the soft keyboard and back-key registration are posted 100 ms after the dialog is
    // shown. Registering here lets onBackKeyDown close the dialog.
    editText.postDelayed(new Runnable() {
      @Override public void run() {
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
        context.registerKeyBackEventListener(DanmakuInputController.this);
      }
    }, 100);
    return true;
  }

  /**
   * Undoes showEditDialog in reverse order after the same 100 ms delay: it stops taking back keys,
   * hides the keyboard and dismisses the dialog. It does nothing if editText was never created.
   */
  private void hideEditDialog() {
    if (editText != null) {
      editText.postDelayed(new Runnable() {
        @Override public void run() {
          context.unregisterKeyBackEventListener(DanmakuInputController.this);
          inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
          // Outside the normal screen the navigation bar is hidden again once the dialog has
          // closed.
          if (context.screenType() != DWVideoScreenType.NORMAL) {
            DWScreenUtils.hideNavigationBar(context.getActivity().getWindow());
          }
        }
      }, 100);
    }
  }

  /**
   * Picks the input route from login state and screen type. A login adapter that reports logged
   * out gets login(true) and nothing more. In normal, non-full-screen mode a logged-in tap does
   * nothing.
   */
  private void onWriteClick() {
    IDWUserLoginAdapter userLoginAdapter = context.getUserLoginAdapter();
    if (userLoginAdapter != null && !userLoginAdapter.isLogin()) {
      userLoginAdapter.login(true);
    } else {
      if (context.screenType() == DWVideoScreenType.LANDSCAPE_FULL_SCREEN) {
        Map<String, String> ext = HivUTTracker.getExtraUTParams(context, null);
        HivUTTracker.commitButtonUT(context, "barrageclick", ext);
        Intent intent = new Intent(context.getActivity(), DialogActivity.class);
        // DialogActivity hands the typed text to this callback. Empty text gives a toast;
        // otherwise newlines are stripped before sending, so "a\nb" is sent as "ab".
        final DanmakuTextCallback textCallback = new DanmakuTextCallback() {
          @Override public void callback(String text) {
            Map<String, String> ext = HivUTTracker.getExtraUTParams(context, null);
            HivUTTracker.commitButtonUT(context, "barragesent", ext);
            if (TextUtils.isEmpty(text)) {
              context.showToast("弹幕信息不能为空！");
            } else {
              String msg = text.replace("\n", "");
              if (sendMsgListener != null) {
                sendDanmaku(msg);
              }
            }
          }
        };
        try {
          // The callback is stored in DialogActivity's static holder before the activity starts,
          // so the activity can reach it. A failure to start is only logged.
          DialogActivity.danmakuWriteCallback.getAndSet(textCallback);
          context.getActivity().startActivity(intent);
        } catch(Throwable e) {
          context.mDWTlogAdapter.tlogE("start danmaku dialog activity error:"+e);
        }
      } else if(context.screenType() == DWVideoScreenType.PORTRAIT_FULL_SCREEN||context.getFullScreenMode()) {
        Map<String, String> ext = HivUTTracker.getExtraUTParams(context, null);
        HivUTTracker.commitButtonUT(context, "barrageclick", ext);
        // Inflates and wires the edit layout on the first portrait or full-screen tap only. Later
        // taps just show the dialog again.
        if(!editLayoutInflated) {
          editLayoutInflated = true;
          editLayout = LayoutInflater.from(context.getActivity())
              .inflate(ResLayout.dw_danma_normal_edit_layout, null);
          // A tap on the layout's root view closes the dialog without sending.
          editLayout.findViewById(ResId.dw_danma_normal_edit_root)
              .setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  hideEditDialog();
                }
              });

          editText = ((EditText) editLayout.findViewById(ResId.dw_danma_normal_edit));
          editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              inputText = s.toString();
            }
          });
          ((Button) editLayout.findViewById(ResId.dw_danma_normal_edit_send))
              .setOnClickListener(new View.OnClickListener() {
                // Uses the same empty check and newline stripping as the landscape route. After a
                // non-empty send the box is cleared, which also resets inputText to "" through the
                // watcher, and the dialog closes. An empty send leaves the dialog open.
                @Override public void onClick(View v) {
                  Map<String, String> ext = HivUTTracker.getExtraUTParams(context, null);
                  HivUTTracker.commitButtonUT(context, "barragesent", ext);
                  if (TextUtils.isEmpty(inputText)) {
                    context.showToast("弹幕信息不能为空！");
                  } else {
                    inputText = inputText.replace("\n", "");
                    if (sendMsgListener != null) {
                      sendDanmaku(inputText);
                    }
                    editText.setText("");
                    hideEditDialog();
                  }
                }
              });
          dialog.setContentView(editLayout);
        }
        showEditDialog();
      }
    }
  }

  private void initWriteView() {
    // Inflated with no parent. Callers get it from getView and attach it themselves.
    writeView = LayoutInflater.from(context.getActivity()).inflate(ResLayout.dw_danma_write_layout, null, false);
    writeView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onWriteClick();
      }
    });
  }

  @Override  public void onVideoStart() {
  }

  @Override  public void onVideoPause(boolean b) {
  }

  @Override  public void onVideoPlay() {
  }

  @Override  public void onVideoSeekTo(int i) {
  }

  @Override  public void onVideoPrepared(Object o) {
  }

  @Override  public void onVideoError(Object o, int i, int i1) {
  }

  @Override  public void onVideoInfo(Object o, long l, long l1, long l2, Object o1) {
  }

  @Override  public void onVideoComplete() {
  }

  @Override  public void onVideoClose() {
  }

  /**
   * Re-evaluates the button on every screen change using only the danmaku-opened flag. show still
   * applies its own MID-stage and shown checks.
   */
  @Override  public void onVideoScreenChanged(DWVideoScreenType dwVideoScreenType) {
    if (context.getDanmaOpened()) {
      show();
    } else {
      hide();
    }
  }

  @Override  public void onVideoProgressChanged(int i, int i1, int i2) {
  }

  /**
   * Consumes the back key while registered. It closes the dialog and clears DialogActivity's
   * static callback so a stale callback cannot send later.
   */
  @Override  public boolean onBackKeyDown(KeyEvent event) {
    hideEditDialog();
    DialogActivity.danmakuWriteCallback.getAndSet(null);
    return true;
  }

  @Override
  public void handleEvent(StopEvent event, @Nullable DWEventCallback callback) {
    // A StopEvent is handled like a tap on the write button. Its callback waits for a network
    // result in sendDanmaku; if no request is sent, it stays stored until a later one.
    eventCallback = callback;
    onWriteClick();
  }

  /**
   * Carries text typed in DialogActivity back to this controller. onWriteClick installs it through
   * danmakuWriteCallback.
   */
  public static abstract class DanmakuTextCallback {
    public abstract void callback(String text);
  }

  private void sendDanmaku(final String content) {
    // Text longer than 20 characters is rejected with a toast: 21 characters stop here, 20 pass.
    if (!TextUtils.isEmpty(content) && content.length() > 20) {
      context.showToast("弹幕信息不能超过20个字符！");
      return;
    }
    // With no network adapter only a failure toast is shown, and any stored event callback is left
    // untouched.
    if (context.mNetworkAdapter == null) {
      context.showToast("弹幕信息发送失败！");
      return;
    }
    DWRequest request = new DWRequest();
    request.responseClass = null;
    request.apiName = "mtop.taobao.social.barrage.publish";
    request.apiVersion = "1.0";
    request.needLogin = true;
    request.useWua = true;
    request.paramMap = new HashMap<String, String>();
    // namespace depends on the video source
    if("YKVideo".equals(context.getVideoSource())) {
      request.paramMap.put("namespace", Long.toString(600010502));
    } else if("TBVideo".equals(context.getVideoSource())) {
      request.paramMap.put("namespace", Long.toString(600010501));
    }
    request.paramMap.put("targetId", context.getVideoId());
    request.paramMap.put("content", content);
    // vtime is the player's current position when the request is built, sent as a decimal string.
    request.paramMap.put("vtime", Long.toString(context.getVideo().getCurrentPosition()));

    context.mNetworkAdapter.sendRequest(new IDWNetworkListener() {
      @Override public void onSuccess(DWResponse response) {
        // Callers only reach sendDanmaku with a non-null sendMsgListener. The listener hears of
        // the message only after the server accepts it.
        sendMsgListener.sendMsg(content);
        context.showToast("弹幕信息发送成功！");
        if(null != eventCallback) {
          eventCallback.onEventComplete(DWEventResult.SUCCESS, DanmakuInputController.this);
          eventCallback = null;
        }
      }

      // On error the event callback gets an exception result instead of SUCCESS, and the user sees
      // a failure toast.
      @Override public void onError(DWResponse response) {
        if(null != eventCallback) {
          eventCallback.onEventException(DanmakuInputController.this);
          eventCallback = null;
        }
        context.showToast("发送失败，服务器被妖怪抓走啦");
      }
    }, request);
  }

  public View getView() {
    return writeView;
  }

  public void hide() {
    writeView.setVisibility(View.GONE);
  }

  public void show() {
    // All three must hold: danmaku opened, lifecycle stage MID and danmaku shown. Otherwise the
    // current visibility is left unchanged.
    if(context.getDanmaOpened() && lifecycleType == DWLifecycleType.MID && context.getDanmaShown()) {
      writeView.setVisibility(View.VISIBLE);
    }
  }

  @Override  public void onLifecycleChanged(DWLifecycleType lifecycleType) {
    this.lifecycleType = lifecycleType;
    // BEFORE, MID_BEGIN, MID_END and AFTER hide the button. MID shows it only outside full-screen
    // mode. Any other stage only updates the stored value.
    if(lifecycleType == DWLifecycleType.BEFORE) {
      hide();
    } else if(lifecycleType == DWLifecycleType.MID && !context.getFullScreenMode()) {
      show();
    } else if(lifecycleType == DWLifecycleType.MID_BEGIN || lifecycleType == DWLifecycleType.MID_END || lifecycleType == DWLifecycleType.AFTER) {
      hide();
    }
  }
}
