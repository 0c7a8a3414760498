/*
 * Builds outgoing chat messages of several kinds, stores them locally, sends them over the
 * network, and records whether each send succeeded. Each public send method checks its arguments
 * on the caller's thread and throws ParamErrorException on bad input. Otherwise it defers the work
 * through AmpSdkUtil.doBackGroundTask: fill an AMP message, save it with syncAddMessage, call the
 * listener's onPrepare, add a conversation, post a send-state event and queue a MessageSendTask.
 * Pictures and audio held as local files are uploaded first, and the upload callback sends them
 * once the remote address is known. sendMessage hands a message to SendMessageBusiness with a
 * result listener wrapping MessageSendOperateInterface, whose onSuccess and onFail write the final
 * status to storage and the conversation list and, for retries, add a system notice.
 */
package com.taobao.tao.amp.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.core.msgsendthread.MessageSendTask;
import com.taobao.tao.amp.core.msgsendthread.MsgSendTaskExecutor;
import com.taobao.tao.amp.core.msgsendthread.MsgSendThreadPool;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.exception.ParamErrorException;
import com.taobao.tao.amp.listener.MessageSendPrepareCallBackListener;
import com.taobao.tao.amp.model.AMPAudioMessageEx;
import com.taobao.tao.amp.model.AMPPictureMessageEx;
import com.taobao.tao.amp.remote.acdsrpc.send.SendRpcBusiness;
import com.taobao.tao.amp.remote.business.BatchSendMessageBusiness;
import com.taobao.tao.amp.remote.business.SendMessageBusiness;
import com.taobao.tao.amp.remote.mtop.ampsend.MtopTaobaoAmpImSendResponseData;
import com.taobao.tao.amp.utils.AmpBroadcastHelper;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.tao.timestamp.TimeStampManager;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.model.AMPBusinessCardMessage;
import com.taobao.wireless.amp.im.api.model.AMPCardMessage;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPShareMessage;
import com.taobao.wireless.amp.im.api.model.AMPStringMessage;
import com.taobao.wireless.amp.im.api.model.AMPSystemMessage;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * 消息发送服务
 */
public class MessageSendService {

    /**
     * Only sendMessage uses this helper, for the asynchronous send of each message this class
     * dispatches. It is created once per service instance in the constructor.
     */
    private SendMessageBusiness     sendMessageBusiness;
    private SendRpcBusiness         sendRpcBusiness;
    private BatchSendMessageBusiness batchSendMessageBusiness;

    /**
     * Tag for every AmpLog call in this class, including those in the anonymous upload listeners,
     * which read it through the enclosing instance.
     */
    String                          logTag = "amp_sdk:MessageSendService";

    /**
     * Creates the three business helpers eagerly, so each service instance owns its own set. No
     * other state is prepared, and no send can start until a method below is called.
     */
    public MessageSendService() {
        sendMessageBusiness = new SendMessageBusiness();
        sendRpcBusiness = new SendRpcBusiness();
        batchSendMessageBusiness = new BatchSendMessageBusiness();
    }

    /**
     * 重发消息通用接口
     */
    public void processreSend(final AMPMessage message, int userType, final MessageSendPrepareCallBackListener listener) {
        // A null message is ignored without effect: no status change, no storage update and no
        // event.
        if (message == null) {
            return;
        }
        // User type and sending status are set on the passed object before dispatch, so both the
        // send call and the storage update at the end of this method see them.
        message.setUserType(userType);
        //置为发送状态
        message.setStatus(MessageStatusEx.sending.code());

        // The branch follows the runtime type. These four kinds carry no local file and go
        // straight to sendMessage with isResend true. A message of any other type is not sent, but
        // still reaches the storage update and the event at the end with status sending.
        if (message instanceof AMPStringMessage || message instanceof AMPShareMessage
            || message instanceof AMPCardMessage || message instanceof AMPBusinessCardMessage) {
            //字符串、分享、卡片和名片消息无须处理，直接发送
            sendMessage(message, true);
        } else if (message instanceof AMPPictureMessageEx) {
            // The cast is safe here because of the instanceof check. The picture branch has three
            // outcomes: send directly, mark failed, or upload and then send.
            final AMPPictureMessageEx pictureMessage = (AMPPictureMessageEx)message;
            // A picture already on the network, or an emoticon, has nothing to upload, so it is
            // sent as it is.
            if (pictureMessage.isNetUrl() || pictureMessage.getIsEmoticon()) {
                //网络图片消息 和 表情消息 也直接发送
                sendMessage(message, true);
            } else {
                // The local path is checked before any upload. If the file is gone, the message is
                // marked failed and nothing is sent. That failure reaches storage and listeners
                // only through the update and event at the end of this method, not through onFail.
                String localPath = pictureMessage.getLocalPicPath();
                if (!new File(localPath).exists()) {
                    message.setStatus(MessageStatusEx.failed.code());
                } else {
                    // The upload completes asynchronously, so this method carries on to the
                    // storage update at once with status sending. The upload callback later
                    // rewrites the URL, sends the message and updates storage again.
                    uploadPictureMessage(pictureMessage, true, listener);
                }
            }
        } else if (message instanceof AMPAudioMessageEx) {
            // Audio follows the same pattern as pictures, with no emoticon case: a network URL is
            // sent directly, and a local file is uploaded first.
            final AMPAudioMessageEx audioMessage = (AMPAudioMessageEx)message;
            if (audioMessage.isNetUrl()) {
                sendMessage(message, true);
            } else {
                String localPath = audioMessage.getLocalAudioPath();
                // A missing audio file marks the message failed without sending. The storage
                // update and event after this branch carry that failed status.
                if (!new File(localPath).exists()) {
                    message.setStatus(MessageStatusEx.failed.code());
                } else {
                    // isResend true is passed on so that, after the upload, sendMessage reports
                    // this as a resend.
                    uploadAudioMessage(audioMessage, true, listener);
                }
            }
        }
        //update DB
        AmpManager.instance().getMsgService().updateImMessage(AmpSdkUtil.parseAmpMessageToImMessage(message));
        //更新会话列表发送状态
        AmpManager.instance().getConversationService()
            .updateConversationLastSendState(AmpSdkUtil.parseAmpMessageToImMessage(message));
        //send result linstener
        AmpEventPostHelper.postSendStateUpdateEvent(message);
    }

    /**
     * 上传并发送图片消息
     */
    private void uploadPictureMessage(final AMPPictureMessageEx message, final boolean isResend,
                                      final MessageSendPrepareCallBackListener listener) {
        // The path is read once. The upload service receives it together with the listener below,
        // and that listener is the only route by which the upload result comes back.
        String localPath = message.getLocalPicPath();
        //upload
        AmpManager.instance().getFileUploadServce().uploadFile(localPath, new FileUploadBaseListener() {
            // Nothing happens when the upload starts. The message already has status sending.
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                // Every progress tick is logged at error level, then forwarded.
                AmpLog.Loge(logTag, "upload progress:", String.valueOf(progress));
                // The prepare listener is optional. Progress goes out together with the message
                // object so the caller can tell which send it belongs to.
                if (listener != null) {
                    listener.onProgress(message, progress);
                }
            }

            @Override
            public void onFinish(UploadFileInfo fileInfo, final String s) {
                // Only this two-argument onFinish drives the send. The URL rewrite, send and
                // storage update are passed to doBackGroundTask instead of running directly in the
                // upload callback.
                AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                    @Override
                    public void execute() {
                        //1.Construct imageUrl
                        String tail = "";
                        // The size suffix is recovered from the URL stored before upload, the part
                        // after the last "&". For example, "/sdcard/a.jpg&640x480" splits to give
                        // "640x480". A URL with no "&" yields the whole URL as the tail, and a
                        // null URL throws here, which leaves the tail empty.
                        try {
                            String[] str = message.getUrl().split("&");
                            tail = str[str.length - 1];
                        } catch (Exception e) {

                        }
                        // The uploaded address is joined to the recovered suffix. With upload
                        // result U and tail "640x480" this gives "U&640x480", and with an empty
                        // tail it gives "U&". The send below reads this rewritten URL.
                        message.setUrl(s + "&" + tail);
                        //2.send it
                        sendMessage(message, isResend);
                        //3.update db
                        AmpManager.instance().getMsgService()
                            .updateImMessage(AmpSdkUtil.parseAmpMessageToImMessage(message));
                    }
                });
            }

            // This two-argument error form is ignored. Only the three-argument onError below marks
            // the message failed.
            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onError(String s, String s1, String s2) {
                // All three error strings are logged. The first is passed on as the error code.
                AmpLog.Loge(logTag, "upload error:", s, ":", s1, ":", s2);
                // This local listener is a new result listener, not the prepare listener parameter
                // it shadows. It is the same wrapper type sendMessage uses, around a fresh
                // MessageSendOperateInterface.
                MsgSendTaskExecutor.MessageSendResultListenerInner listener = new MsgSendTaskExecutor.MessageSendResultListenerInner(
                    new MessageSendOperateInterface());
                // isRetry is false and both contents are empty, so the failure path only marks the
                // message failed and notifies. No retry system notice is created.
                listener.onFail(s, message, false, "", "");
            }

            // The single-argument onFinish is ignored. The send happens only from the onFinish
            // above that receives UploadFileInfo.
            @Override
            public void onFinish(final String uri) {

            }

        });
    }

    /**
     * 上传语音消息
     */
    private void uploadAudioMessage(final AMPAudioMessageEx message, final boolean isResend,
                                    final MessageSendPrepareCallBackListener listener) {
        // The audio upload mirrors the picture upload, except for how the URL is rebuilt after a
        // successful upload.
        String localPath = message.getLocalAudioPath();
        //upload
        AmpManager.instance().getFileUploadServce().uploadFile(localPath, new FileUploadBaseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                // Progress is logged and forwarded to the optional prepare listener exactly as for
                // pictures.
                AmpLog.Loge(logTag, "upload progress:", String.valueOf(progress));
                if (listener != null) {
                    listener.onProgress(message, progress);
                }
            }

            @Override
            public void onFinish(UploadFileInfo fileInfo, final String s) {
                // As with pictures, the send after upload and the storage update are passed to
                // doBackGroundTask.
                AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                    @Override
                    public void execute() {
                        // The URL is replaced outright by the uploaded address. Unlike pictures,
                        // no suffix is kept, and the local path that sendAudioMessage put in the
                        // URL is overwritten.
                        message.setUrl(s);
                        //2.send it
                        sendMessage(message, isResend);
                        //3.update db
                        AmpManager.instance().getMsgService()
                            .updateImMessage(AmpSdkUtil.parseAmpMessageToImMessage(message));
                    }
                });
            }

            // Ignored. Audio upload failure is reported only by the three-argument onError.
            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onError(String s, String s1, String s2) {
                // Logs the error strings, then reports the failure through a new result listener
                // with isRetry false, as the picture upload does.
                AmpLog.Loge(logTag, "upload error:", s, ":", s1, ":", s2);
                MsgSendTaskExecutor.MessageSendResultListenerInner listener = new MsgSendTaskExecutor.MessageSendResultListenerInner(
                    new MessageSendOperateInterface());
                listener.onFail(s, message, false, "", "");
            }

            @Override
            public void onFinish(final String uri) {

            }
        });
    }

    /**
     * 异步发送消息
     */
    final void sendMessage(final AMPMessage message, final boolean isResend) {
        // Debug log of the retry flag and the full message before it is handed off.
        AmpLog.Logd(logTag, "sendMessage|isRetry=", isResend, ";message=", message);
        // The business code comes from the params provider on every call. A new result listener
        // wrapping a new MessageSendOperateInterface is built per send, so sends share no callback
        // state.
        sendMessageBusiness.asyncSendMessage(AmpManager.getParamsProvider().getBizCode(), message, isResend,
            new MsgSendTaskExecutor.MessageSendResultListenerInner(new MessageSendOperateInterface()));
    }

    /**
     * All four required arguments are checked before any background work. A failure throws to the
     * caller, and nothing is stored or sent. Message type must be non-null and ownerId positive;
     * callUserIds and listener may be null.
     */
    public void sendTextMessage(final String content, final long ownerId, final String receiverCode,
                                final int userType, final MessageType type, final List<String> callUserIds,
                                final boolean syncConversation, final MessageSendPrepareCallBackListener listener)
        throws ParamErrorException {
        //参数检查
        if (TextUtils.isEmpty(content) || ownerId <= 0 || TextUtils.isEmpty(receiverCode) || type == null) {
            // The invalid input is logged before the exception carries the reason text built from
            // the checks.
            AmpLog.Loge(logTag, "Param Error!!!");
            throw new ParamErrorException(TextUtils.isEmpty(content) ? "content 不能为空 " : " "
                + (ownerId <= 0 ? "ownerID 不能为空 " : " ") + (TextUtils.isEmpty(receiverCode) ? "receiverCode 不能为空 " : " ")
                + (type == null ? "msgType 不能为空" : " "));
        }
        // Everything after validation runs in the deferred task. Errors there are not thrown back
        // to the caller but end in onPrepare(null, false).
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                try {
                    // A fresh string message. Its send time, taken once from TimeStampManager,
                    // also feeds the message code built below.
                    final AMPStringMessage message = new AMPStringMessage();
                    message.setDirection(MessageDirection.send.code());
                    message.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                    message.setSenderId(ownerId);
                    message.setCcode(receiverCode);
                    // Private chats get the receiver id parsed from the conversation code and a
                    // private message code built from owner, contact id and send time. Group,
                    // chatroom and studio get a group code from conversation code, owner and send
                    // time. Any other type leaves the code unset.
                    if (type == MessageType.user) {
                        message.setReceiverId(AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode));
                        message.setCode(AmpSdkUtil.createPrivateMessageCode(ownerId,
                            AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode), message.getSendTime()));
                    } else if (type == MessageType.group || type == MessageType.chatroom || type == MessageType.studio) {
                        message.setCode(AmpSdkUtil.createGroupMessageCode(receiverCode, ownerId,
                            message.getSendTime()));
                    }
                    message.setType(type.code());
                    message.setUserType(userType);
                    message.setContent(content);
                    // Mentioned user ids are stored comma-joined, so ["11","22"] becomes "11,22".
                    // A null or empty list leaves the field unset.
                    if (callUserIds != null && callUserIds.size() > 0) {
                        message.setCallUserIds(TextUtils.join(",", callUserIds));
                    }
                    // Links found in the content are stored the same comma-joined way, and only
                    // when at least one is found.
                    List<String> urls = AmpSdkUtil.parseLinksFromString(content);
                    if (urls != null && urls.size() > 0) {
                        message.setUrls(TextUtils.join(",", urls));
                    }
                    // syncId 0 together with sending status marks a locally created message that
                    // the server has not yet confirmed.
                    message.setSyncId(0);
                    message.setStatus(MessageStatusEx.sending.code());
                    // The message is converted once. The same ImMessage is used for storage, the
                    // conversation and the posted event.
                    final ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(message);
                    // Storage comes first. Only when syncAddMessage returns true is the listener
                    // told about success and the send queued. On false the listener gets
                    // onPrepare(message, false) and nothing is sent.
                    if (AmpManager.instance().getMsgService().syncAddMessage(imMessage)) {
                        //发送准备1:告知上层,数据已经入库
                        if (listener != null) {
                            // onPrepare(true) fires after the row is stored but before the
                            // conversation is added and the send is queued.
                            listener.onPrepare(message, true);
                        }
                        // The conversation entry is created or refreshed from the stored message,
                        // so the conversation list shows it while it is still sending.
                        AmpManager.instance().getConversationService().addConversationByImMessage(imMessage, 0, null);
                        // The event carries a message converted back from the stored ImMessage,
                        // not the original object.
                        AmpEventPostHelper.postSendStateUpdateEvent(AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                        // The send is queued as a MessageSendTask rather than run here. isResend
                        // is false because this is a first send.
                        MsgSendThreadPool.getMessageProcessor().putMessageSendTask(new MessageSendTask() {
                            @Override
                            public void execute() {
                                sendMessage(message, false);
                            }
                        });

                    } else {
                        if (listener != null) {
                            listener.onPrepare(message, false);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Any exception while building or storing the message reports onPrepare
                        // with a null message, so the caller cannot tell which message failed.
                        listener.onPrepare(null, false);
                    }
                }
            }

        });
    }

    /**
     * extParams is optional. When its first value is "expression", the call describes an emoticon
     * and must supply five values. Validation matches the text path, with picPath in place of
     * content.
     */
    public void sendImgMessage(final String picPath, final int width, final int height, final long ownerId,
                               final String receiverCode, final int userType, final MessageType type,
                               final MessageSendPrepareCallBackListener listener, final String... extParams)
        throws ParamErrorException {
        //参数检查
        if (TextUtils.isEmpty(picPath) || ownerId <= 0 || TextUtils.isEmpty(receiverCode) || type == null) {
            // The invalid input is logged, then thrown as ParamErrorException before any
            // background work starts.
            AmpLog.Loge(logTag, "Param Error!!!");
            throw new ParamErrorException(TextUtils.isEmpty(picPath) ? "picPath 不能为空 " : " "
                + (ownerId <= 0 ? "ownerID 不能为空 " : " ") + (TextUtils.isEmpty(receiverCode) ? "receiverCode 不能为空 " : " ")
                + (type == null ? "msgType 不能为空" : " "));
        }
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                try {
                    // This flag decides, inside the queued task, whether the picture is sent
                    // directly or uploaded first.
                    boolean hasUploaded = false;
                    final AMPPictureMessageEx message = new AMPPictureMessageEx();
                    message.setDirection(MessageDirection.send.code());
                    message.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                    message.setSenderId(ownerId);
                    message.setCcode(receiverCode);
                    // The message code is chosen as for text messages: private code for user,
                    // group code for group, chatroom and studio, and none for other types.
                    if (type == MessageType.user) {
                        message.setReceiverId(AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode));
                        message.setCode(AmpSdkUtil.createPrivateMessageCode(ownerId,
                            AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode), message.getSendTime()));
                    } else if (type == MessageType.group || type == MessageType.chatroom || type == MessageType.studio) {
                        message.setCode(AmpSdkUtil.createGroupMessageCode(receiverCode, ownerId,
                            message.getSendTime()));
                    }
                    message.setType(type.code());
                    message.setUserType(userType);
                    // Any path starting with "http", including "https", counts as already
                    // uploaded. It is stored as the URL, and no local path is set.
                    if (picPath.startsWith("http")) {
                        //说明是网络地址，无须上传
                        hasUploaded = true;
                        message.setUrl(picPath);
                    } else {
                        //需要上传
                        message.setUrl(picPath + "&" + width + "x" + height);
                        // For a local file the URL was set above to path plus "&" plus the size,
                        // so "/sdcard/a.jpg" at 640 by 480 becomes "/sdcard/a.jpg&640x480".
                        // uploadPictureMessage later keeps "640x480" as the tail after replacing
                        // the path with the uploaded address.
                        message.setLocalPicPath(picPath);
                    }
                    message.setSyncId(0);
                    message.setStatus(MessageStatusEx.sending.code());
                    // For "expression", matched ignoring case, the values are positional: index 1
                    // cid, 2 index, 3 name, 4 gif URL, each set only when non-empty. Fewer than
                    // five values throw inside the try and end in onPrepare(null, false).
                    if (extParams.length > 0) {
                        if ("expression".equalsIgnoreCase(extParams[0])) {
                            // Emoticons skip upload even when picPath is a local path. Width and
                            // height are stored as separate fields instead of only inside the URL.
                            hasUploaded = true;//这种表情类型无需上传
                            message.setIsEmoticon(true);
                            if (!TextUtils.isEmpty(extParams[1])) {
                                message.setCid(extParams[1]);
                            }
                            if (!TextUtils.isEmpty(extParams[2])) {
                                message.setIndex(extParams[2]);
                            }
                            if (!TextUtils.isEmpty(extParams[3])) {
                                message.setName(extParams[3]);
                            }
                            if (!TextUtils.isEmpty(extParams[4])) {
                                message.setGifUrl(extParams[4]);
                            }
                            message.setHeight(height);
                            message.setWidth(width);
                        }
                    }
                    // The stored form is built only after every field, including the emoticon
                    // fields, has been set, so the row holds the full message.
                    final ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(message);
                    // The store, prepare, conversation and event steps follow the same order as in
                    // sendTextMessage. Only the queued task differs.
                    if (AmpManager.instance().getMsgService().syncAddMessage(imMessage)) {
                        if (listener != null) {
                            listener.onPrepare(message, true);
                        }
                        AmpManager.instance().getConversationService().addConversationByImMessage(imMessage, 0, null);
                        AmpEventPostHelper.postSendStateUpdateEvent(AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                        // hasUploaded is reassigned above, so it is copied to a final local before
                        // the anonymous task can capture it, as Java requires.
                        final boolean finalHasUploaded = hasUploaded;
                        MsgSendThreadPool.getMessageProcessor().putMessageSendTask(new MessageSendTask() {
                            @Override
                            public void execute() {
                                // The queued task sends directly or uploads first. The upload
                                // callback performs the send and a second storage update.
                                if (finalHasUploaded) {
                                    //是网络地址或者是表情消息，不需要上传，直接发送
                                    sendMessage(message, false);
                                } else {
                                    // isResend is false, so the eventual send after upload is
                                    // reported as a first send.
                                    uploadPictureMessage(message, false, listener);
                                }
                            }
                        });
                    } else {
                        // When storage fails, the listener sees the built message with false, and
                        // nothing is queued or uploaded.
                        if (listener != null) {
                            listener.onPrepare(message, false);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Any exception while building, converting or storing is reported with a
                        // null message.
                        listener.onPrepare(null, false);
                    }
                }
            }

        });
    }

    /**
     * Queues an upload and first send of an audio message that the caller has already built and
     * stored. isResend is false. sendAudioMessage calls this after storage succeeds, and other
     * callers can pass a stored message directly.
     */
    public void performSendAudioMessageInOrder(final AMPAudioMessageEx message,
                                               final MessageSendPrepareCallBackListener listener) {
        // Running the upload inside a MessageSendTask uses the same queue as the other send
        // methods.
        MsgSendThreadPool.getMessageProcessor().putMessageSendTask(new MessageSendTask() {
            @Override
            public void execute() {
                uploadAudioMessage(message, false, listener);
            }
        });
    }

    /**
     * Validation needs a local path, a positive ownerId, a conversation code and a type. duration
     * is not checked.
     */
    public void sendAudioMessage(final String localPath, final long duration, final long ownerId, final String receiverCode,
                                 final int userType, final MessageType type, final MessageSendPrepareCallBackListener listener)
        throws ParamErrorException {
        //参数检查
        if (TextUtils.isEmpty(localPath) || ownerId <= 0 || TextUtils.isEmpty(receiverCode) || type == null) {
            // The invalid input is logged, then thrown before any background work starts.
            AmpLog.Loge(logTag, "Param Error!!!");
            throw new ParamErrorException(TextUtils.isEmpty(localPath) ? "localPath 不能为空 " : " "
                + (ownerId <= 0 ? "ownerID 不能为空 " : " ") + (TextUtils.isEmpty(receiverCode) ? "receiverCode 不能为空 " : " ")
                + (type == null ? "msgType 不能为空" : " "));
        }
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                try {
                    // A fresh audio message, with its send time and code built as for text
                    // messages.
                    final AMPAudioMessageEx message = new AMPAudioMessageEx();
                    message.setDirection(MessageDirection.send.code());
                    message.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                    message.setSenderId(ownerId);
                    message.setCcode(receiverCode);
                    if (type == MessageType.user) {
                        message.setReceiverId(AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode));
                        message.setCode(AmpSdkUtil.createPrivateMessageCode(ownerId,
                            AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode), message.getSendTime()));
                    } else if (type == MessageType.group || type == MessageType.chatroom || type == MessageType.studio) {
                        message.setCode(AmpSdkUtil.createGroupMessageCode(receiverCode, ownerId,
                            message.getSendTime()));
                    }
                    message.setType(type.code());
                    message.setUserType(userType);
                    message.setUrl(localPath);//localPath作为url临时存在
                    // Duration is stored as passed, without range checks.
                    message.setDuration(duration);
                    message.setSyncId(0);
                    message.setStatus(MessageStatusEx.sending.code());
                    // Unlike processreSend, this path does not check that the file exists. The
                    // upload is queued regardless, and a missing file surfaces only through the
                    // upload listener.
                    message.setLocalAudioPath(localPath);
                    final ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(message);
                    // The audio message is stored with the local path in both the URL and the
                    // local audio field, so the row exists before any upload.
                    if (AmpManager.instance().getMsgService().syncAddMessage(imMessage)) {
                        if (listener != null) {
                            listener.onPrepare(message, true);
                        }
                        AmpManager.instance().getConversationService().addConversationByImMessage(imMessage, 0, null);
                        AmpEventPostHelper.postSendStateUpdateEvent(AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                        // Audio always goes through upload here, with no network-URL shortcut as
                        // in the resend path.
                        performSendAudioMessageInOrder(message, listener);
                    } else {
                        if (listener != null) {
                            listener.onPrepare(message, false);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onPrepare(null, false);
                    }
                }
            }

        });
    }

    /**
     * cardViewCode, cardData, a positive ownerId, the conversation code and the type are required.
     * cardDisplayType and cardDisplayName are not checked and are stored as given, including null.
     */
    public void sendDynamicCardMessage(final String cardViewCode, final String cardData, final String cardDisplayType,
                                       final String cardDisplayName, final long ownerId, final String receiverCode,
                                       final int userType, final MessageType type,
                                       final MessageSendPrepareCallBackListener listener) throws ParamErrorException {
        //参数检查
        if (TextUtils.isEmpty(cardViewCode) || TextUtils.isEmpty(cardData) || ownerId <= 0
            || TextUtils.isEmpty(receiverCode) || type == null) {
            // The invalid input is logged, then thrown as ParamErrorException.
            AmpLog.Loge(logTag, "Param Error!!!");
            throw new ParamErrorException(
                TextUtils.isEmpty(cardViewCode) ? "cardViewCode 不能为空 "
                    : " "
                    + (TextUtils.isEmpty(cardData) ? "cardData 不能为空 " : " ") + (ownerId <= 0 ? "ownerID 不能为空 " : " ")
                        + (TextUtils.isEmpty(receiverCode) ? "receiverCode 不能为空 " : " ")
                        + (type == null ? "msgType 不能为空" : " "));
        }
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                try {
                    // A fresh card message. The card's view code and data are carried as given and
                    // need no upload.
                    final AMPCardMessage message = new AMPCardMessage();
                    message.setDirection(MessageDirection.send.code());
                    message.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                    message.setSenderId(ownerId);
                    message.setCcode(receiverCode);
                    if (type == MessageType.user) {
                        message.setReceiverId(AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode));
                        message.setCode(AmpSdkUtil.createPrivateMessageCode(ownerId,
                            AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode), message.getSendTime()));
                    } else if (type == MessageType.group || type == MessageType.chatroom || type == MessageType.studio) {
                        message.setCode(AmpSdkUtil.createGroupMessageCode(receiverCode, ownerId,
                            message.getSendTime()));
                    }
                    message.setType(type.code());
                    message.setUserType(userType);
                    // The four card fields are copied straight from the arguments. Only code and
                    // data were validated.
                    message.setCardCode(cardViewCode);
                    message.setCardData(cardData);
                    message.setCardDisplayType(cardDisplayType);
                    message.setCardDisplayName(cardDisplayName);
                    message.setSyncId(0);
                    message.setStatus(MessageStatusEx.sending.code());
                    final ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(message);
                    // Store first. Success leads to prepare, conversation, event and a queued
                    // first send. Failure leads to onPrepare(message, false).
                    if (AmpManager.instance().getMsgService().syncAddMessage(imMessage)) {
                        if (listener != null) {
                            listener.onPrepare(message, true);
                        }
                        AmpManager.instance().getConversationService().addConversationByImMessage(imMessage, 0, null);
                        AmpEventPostHelper.postSendStateUpdateEvent(AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                        MsgSendThreadPool.getMessageProcessor().putMessageSendTask(new MessageSendTask() {
                            @Override
                            public void execute() {
                                // Card messages need no upload, so the queued task sends directly
                                // with isResend false.
                                sendMessage(message, false);
                            }
                        });

                    } else {
                        if (listener != null) {
                            listener.onPrepare(message, false);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Exceptions while building or storing end here with a null message.
                        listener.onPrepare(null, false);
                    }
                }
            }

        });
    }

    /**
     * bcUserId must not be negative, so 0 is accepted, while ownerId must be positive. The head
     * URL, nick and display name must be non-empty, and displayName becomes the sender name.
     */
    public void sendBusinessCardMessage(final long bcUserId, final String bcHeadUrl, final long ownerId,
                                        final String bcNick, final String displayName, final String receiverCode,
                                        final int userType, final MessageType type,
                                        final MessageSendPrepareCallBackListener listener) throws ParamErrorException {
        //参数检查
        if (bcUserId < 0 || TextUtils.isEmpty(bcHeadUrl) || ownerId <= 0 || TextUtils.isEmpty(receiverCode) || type == null
            || TextUtils.isEmpty(displayName) || TextUtils.isEmpty(bcNick)) {
            // The invalid input is logged, then thrown before any background work.
            AmpLog.Loge(logTag, "Param Error!!!");
            throw new ParamErrorException(bcUserId < 0 ? "bcUserId 不能为空 "
                : " "
                    + (TextUtils.isEmpty(bcHeadUrl) ? "bcHeadUrl 不能为空 " : " ") + (ownerId <= 0 ? "ownerID 不能为空 " : " ")
                        + (TextUtils.isEmpty(receiverCode) ? "receiverCode 不能为空 " : " ")
                        + (TextUtils.isEmpty(displayName) ? "displayName 不能为空 " : " ")
                        + (TextUtils.isEmpty(bcNick) ? "bcNick 不能为空 " : " ")
                        + (type == null ? "msgType 不能为空" : " "));
        }
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                try {
                    // The business card fields are set before the common fields. Send time comes
                    // from TimeStampManager as for the other kinds.
                    final AMPBusinessCardMessage message = new AMPBusinessCardMessage();
                    message.setDirection(MessageDirection.send.code());
                    message.setBcUserId(bcUserId);
                    message.setBcHeadUrl(bcHeadUrl);
                    message.setBcNick(bcNick);
                    message.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                    message.setSenderId(ownerId);
                    message.setCcode(receiverCode);
                    message.setSenderName(displayName);
                    if (type == MessageType.user) {
                        message.setReceiverId(AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode));
                        message.setCode(AmpSdkUtil.createPrivateMessageCode(ownerId,
                            AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode), message.getSendTime()));
                    } else if (type == MessageType.group || type == MessageType.chatroom) {
                        message.setCode(AmpSdkUtil.createGroupMessageCode(receiverCode, ownerId,
                            message.getSendTime()));
                    }
                    message.setType(type.code());
                    message.setUserType(userType);
                    message.setSyncId(0);
                    message.setStatus(MessageStatusEx.sending.code());

                    // Conversion, storage and dispatch follow the shared pattern. The card needs
                    // no upload.
                    final ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(message);
                    if (AmpManager.instance().getMsgService().syncAddMessage(imMessage)) {
                        if (listener != null) {
                            listener.onPrepare(message, true);
                        }
                        AmpManager.instance().getConversationService().addConversationByImMessage(imMessage, 0, null);
                        AmpEventPostHelper.postSendStateUpdateEvent(AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                        MsgSendThreadPool.getMessageProcessor().putMessageSendTask(new MessageSendTask() {
                            @Override
                            public void execute() {
                                // The queued task sends directly as a first send.
                                sendMessage(message, false);
                            }
                        });

                    } else {
                        if (listener != null) {
                            listener.onPrepare(message, false);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Exceptions while building or storing are reported with a null message.
                        listener.onPrepare(null, false);
                    }
                }
            }
        });
    }

    /**
     * shareType, title, picUrl, actionUrl, a positive ownerId, the conversation code and the type
     * are always required. extInfo is required only when isTaoFriendShare is false. price and
     * rankPicUrl are optional.
     */
    public void sendShareMessage(final String shareType, final String title, final String price, final String picUrl,
                                 final String actionUrl, final String rankPicUrl, final long ownerId,
                                 final String receiverCode, final int userType, final MessageType type,
                                 final boolean isTaoFriendShare, final String extInfo,
                                 final MessageSendPrepareCallBackListener listener) throws ParamErrorException {
        //参数检查
        if (TextUtils.isEmpty(shareType) || TextUtils.isEmpty(title) || TextUtils.isEmpty(picUrl)
            || TextUtils.isEmpty(actionUrl) || ownerId <= 0 || TextUtils.isEmpty(receiverCode) || type == null
            || (!isTaoFriendShare && TextUtils.isEmpty(extInfo))) {
            // The invalid input is logged. The thrown text includes a separate reason for the
            // missing extInfo case.
            AmpLog.Loge(logTag, "Param Error!!!");
            throw new ParamErrorException(
                TextUtils.isEmpty(shareType) ? "shareType 不能为空 "
                    : " "
                        + (TextUtils.isEmpty(title) ? "title 不能为空 " : " ") + (TextUtils.isEmpty(picUrl) ? "headurl 不能为空 " : " ")
                            + (TextUtils.isEmpty(actionUrl) ? "actionurl 不能为空 " : " ")
                            + (ownerId <= 0 ? "ownerID 不能为空 " : " ") + (TextUtils.isEmpty(receiverCode) ? "receiverCode 不能为空 " : " ")
                            + (type == null ? "msgType 不能为空" : " ")
                            + ((!isTaoFriendShare && TextUtils.isEmpty(extInfo)) ? "带加淘友分享需要ext信息" : " "));
        }
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                try {
                    // A fresh share message, with the code built as for text messages.
                    final AMPShareMessage message = new AMPShareMessage();
                    message.setDirection(MessageDirection.send.code());
                    message.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                    message.setSenderId(ownerId);
                    message.setCcode(receiverCode);
                    if (type == MessageType.user) {
                        message.setReceiverId(AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode));
                        message.setCode(AmpSdkUtil.createPrivateMessageCode(ownerId,
                            AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode), message.getSendTime()));
                    } else if (type == MessageType.group || type == MessageType.chatroom || type == MessageType.studio) {
                        message.setCode(AmpSdkUtil.createGroupMessageCode(receiverCode, ownerId,
                            message.getSendTime()));
                    }
                    message.setType(type.code());
                    message.setUserType(userType);
                    message.setPicUrl(picUrl);
                    message.setShareType(shareType);
                    // A null price leaves the field unset. "12.50" becomes the BigDecimal 12.50,
                    // and a non-numeric string makes the constructor throw, which ends in
                    // onPrepare(null, false).
                    if (price != null)
                        message.setPrice(new BigDecimal(price));
                    // The rank picture URL is set only when non-empty.
                    if (!TextUtils.isEmpty(rankPicUrl)) {
                        message.setRankPicUrl(rankPicUrl);
                    }
                    message.setTitle(title);
                    message.setShareType(shareType);
                    message.setActionUrl(actionUrl);
                    message.setSyncId(0);
                    message.setStatus(MessageStatusEx.sending.code());
                    final ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(message);
                    // Store first. Only on success are the listener told, the conversation added,
                    // the event posted and the send queued.
                    if (AmpManager.instance().getMsgService().syncAddMessage(imMessage)) {
                        if (listener != null) {
                            listener.onPrepare(message, true);
                        }
                        AmpManager.instance().getConversationService().addConversationByImMessage(imMessage, 0, null);
                        AmpEventPostHelper.postSendStateUpdateEvent(AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                        MsgSendThreadPool.getMessageProcessor().putMessageSendTask(new MessageSendTask() {
                            @Override
                            public void execute() {
                                // Share messages have nothing to upload, so the queued task sends
                                // directly.
                                sendMessage(message, false);
                            }
                        });

                    } else {
                        if (listener != null) {
                            listener.onPrepare(message, false);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Exceptions while building, parsing the price or storing end here with a
                        // null message.
                        listener.onPrepare(null, false);
                    }
                }
            }
        });
    }

    /**
     * 发送系统消息
     */
    public void sendSystemMessage(final String content, final long ownerId, final String receiverCode,
                                  final int userType, final MessageType type,
                                  final MessageSendPrepareCallBackListener listener) throws ParamErrorException {
        //参数检查
        if (TextUtils.isEmpty(content) || ownerId <= 0 || TextUtils.isEmpty(receiverCode) || type == null) {
            // Validation matches the text path. A failure is logged and thrown before any
            // background work.
            AmpLog.Loge(logTag, "Param Error!!!");
            throw new ParamErrorException(TextUtils.isEmpty(content) ? "content 不能为空 " : " "
                + (ownerId <= 0 ? "ownerID 不能为空 " : " ") + (TextUtils.isEmpty(receiverCode) ? "receiverCode 不能为空 " : " ")
                + (type == null ? "msgType 不能为空" : " "));
        }
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                try {
                    // A fresh system message. Code rules match the text path: private for user,
                    // group code for group, chatroom and studio.
                    final AMPSystemMessage message = new AMPSystemMessage();
                    message.setDirection(MessageDirection.send.code());
                    message.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                    message.setSenderId(ownerId);
                    message.setCcode(receiverCode);
                    if (type == MessageType.user) {
                        message.setReceiverId(AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode));
                        message.setCode(AmpSdkUtil.createPrivateMessageCode(ownerId,
                            AmpSdkUtil.getContactIdFromPrivateCcode(receiverCode), message.getSendTime()));
                    } else if (type == MessageType.group || type == MessageType.chatroom || type == MessageType.studio) {
                        message.setCode(AmpSdkUtil.createGroupMessageCode(receiverCode, ownerId,
                            message.getSendTime()));
                    }
                    message.setType(type.code());
                    message.setUserType(userType);
                    message.setContent(content);
                    message.setSyncId(0);
                    // The converted ImMessage is built from this failed status, so the stored row,
                    // the conversation entry and the posted event all carry failed until a send
                    // result updates them.
                    message.setStatus(MessageStatusEx.failed.code());// stored as failed first
                    final ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(message);
                    if (AmpManager.instance().getMsgService().syncAddMessage(imMessage)) {
                        if (listener != null) {
                            // Only the in-memory object switches back to sending, and only when a
                            // listener is present, just before onPrepare.
                            message.setStatus(MessageStatusEx.sending.code());// set it back
                            listener.onPrepare(message, true);
                        }
                        AmpManager.instance().getConversationService().addConversationByImMessage(imMessage, 0, null);
                        AmpEventPostHelper.postSendStateUpdateEvent(AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                        // Unlike the other kinds, the send starts directly from this background
                        // task instead of being queued as a MessageSendTask.
                        sendMessage(message, false);
                    } else {
                        if (listener != null) {
                            listener.onPrepare(message, false);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Exceptions are reported with a null message, as in the other send
                        // methods.
                        listener.onPrepare(null, false);
                    }
                }
            }

        });
    }

    /**
     * 消息发送操作接口的实现
     */
    public class MessageSendOperateInterface implements InnerMsgSendCallBackInterface {
        /**
         * Handles a confirmed send. Deferred through doBackGroundTask, it marks the message sent
         * and updates its stored row and the conversation's last send state. It then broadcasts
         * for studio chats, posts the event, and for retries adds a system notice built from the
         * returned contents.
         */
        @Override
        public void onSuccess(final AMPMessage message, final boolean isRetry, final String content,
                              final String activeContent) {
            AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                @Override
                public void execute() {
                    // An exception at any step is swallowed, so steps already done stay done and
                    // later ones are skipped silently.
                    try {
                        // A null message is ignored, and no storage update or event happens.
                        if (message == null) {
                            return;
                        }
                        // The status is set before conversion, so both the message row and the
                        // conversation see the sent state.
                        message.setStatus(MessageStatusEx.send.code());
                        AmpManager.instance().getMsgService()
                            .updateImMessage(AmpSdkUtil.parseAmpMessageToImMessage(message));
                        AmpManager.instance().getConversationService()
                            .updateConversationLastSendState(AmpSdkUtil.parseAmpMessageToImMessage(message));
                        // The conversation type is read from the conversation code rather than
                        // from the message's type field, and the studio and chatroom checks below
                        // use it.
                        final String type = AmpSdkUtil.getMessageTypeFromCcode(message.getCcode());
                        //互动（studio）消息需要发送状态广播
                        if (MessageType.studio.code().equals(type)) {
                            // Studio chats also get a send-state broadcast on the channel from
                            // Constants, in addition to the event posted below.
                            AmpBroadcastHelper.sendAMPSendStateMsgBroadcast(AmpManager.getParamsProvider().getContext(),
                                message.getCcode(), Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(), message);
                        }
                        //send result linstener
                        AmpEventPostHelper.postSendStateUpdateEvent(message);
                        // Only retries produce a notice. content and activeContent are wrapped as
                        // JSON with keys "content" and "activeContent" and stored as the body of a
                        // new system message.
                        if (isRetry) {
                            JSONObject json = new JSONObject();
                            json.put("content", content);
                            json.put("activeContent", activeContent);
                            final ImMessage im = new ImMessage();
                            // The notice is marked as received, system content type and already
                            // sent. Its owner is the current nick and its owner id is the sender
                            // id as a string.
                            im.setDirection(MessageDirection.receive.code());
                            im.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                            im.setCcode(message.getCcode());
                            im.setSenderId(message.getSenderId());
                            im.setOwner(AmpManager.getParamsProvider().getNick());
                            im.setOwnerId(message.getSenderId() + "");
                            im.setContent(json.toJSONString());
                            im.setType(message.getType());
                            im.setContentType(MessageContentType.system.code());
                            im.setSyncId(0);
                            // The notice code joins the conversation code, a timestamp from
                            // AmpTimeStampManager and a value from get3RandomIndex with "_" and
                            // ends in "_S". Conversation C, time T and random R give "C_T_R_S".
                            // The send time comes from TimeStampManager instead.
                            im.setCode(message.getCcode() + "_"
                                + AmpTimeStampManager.instance().getCurrentTimeStamp() + "_"
                                + AmpSdkUtil.get3RandomIndex() + "_S");
                            im.setStatus(MessageStatusEx.send.code());
                            // Non-studio notices are stored, and the arrival event fires only if
                            // storing succeeds. Chatroom notices are stored but create no
                            // conversation.
                            if (!MessageType.studio.code().equals(type)) {//互动不落地
                                if (AmpManager.instance().getMsgService().syncAddMessage(im)) {
                                    //聊天室不需要新建会话
                                    if (!MessageType.chatroom.code().equals(type)) {
                                        AmpManager.instance().getConversationService()
                                            .addConversationByImMessage(im, 0, null);
                                    }
                                    AmpEventPostHelper.postSystemMsgArriveEvent(im.getCcode(),
                                        AmpSdkUtil.parseIMessageToAmpMessage(im), null, true);
                                }
                            } else {
                                //不入库，直接广播
                                AmpBroadcastHelper.sendAMPSystemMsgBroadcast(AmpManager.getParamsProvider().getContext(),
                                    im.getCcode(), Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(),
                                    AmpBroadcastHelper.AmpBroadcastSystemType.MESSAGE_SYSTEM_TIPS,
                                    AmpSdkUtil.parseIMessageToAmpMessage(im));
                                // Studio notices are never stored. They are broadcast as system
                                // tips, and the arrival event is posted without a storage check.
                                AmpEventPostHelper.postSystemMsgArriveEvent(im.getCcode(),
                                    AmpSdkUtil.parseIMessageToAmpMessage(im), null, true);
                            }

                        }
                    } catch (Exception e) {
                    }
                }

            });

        }

        /**
         * Handles a failed send. It mirrors onSuccess step for step, except that the message is
         * marked failed. A retry notice is added on failure just as on success.
         */
        @Override
        public void onFail(final String errorCode, final AMPMessage message, final boolean isRetry, final String content,
                           final String activeContent) {
            AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                @Override
                public void execute() {
                    // An exception at any step is swallowed, leaving earlier updates in place.
                    try {
                        if (message == null) {
                            return;
                        }
                        // The failed status is set before conversion, so the stored row and the
                        // conversation last-send state both show the failure.
                        message.setStatus(MessageStatusEx.failed.code());
                        AmpManager.instance().getMsgService()
                            .updateImMessage(AmpSdkUtil.parseAmpMessageToImMessage(message));
                        AmpManager.instance().getConversationService()
                            .updateConversationLastSendState(AmpSdkUtil.parseAmpMessageToImMessage(message));
                        final String type = AmpSdkUtil.getMessageTypeFromCcode(message.getCcode());
                        //互动（studio）消息需要发送状态广播
                        if (MessageType.studio.code().equals(type)) {
                            // Studio chats get the same send-state broadcast as on success,
                            // carrying the failed message.
                            AmpBroadcastHelper.sendAMPSendStateMsgBroadcast(AmpManager.getParamsProvider().getContext(),
                                message.getCcode(), Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(), message);
                        }
                        //send result linstener
                        AmpEventPostHelper.postSendStateUpdateEvent(message);
                        // For retries, the notice is built with the same fields and code format as
                        // in onSuccess.
                        if (isRetry) {
                            JSONObject json = new JSONObject();
                            json.put("content", content);
                            json.put("activeContent", activeContent);
                            final ImMessage im = new ImMessage();
                            im.setDirection(MessageDirection.receive.code());
                            im.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                            im.setCcode(message.getCcode());
                            im.setSenderId(message.getSenderId());
                            im.setOwner(AmpManager.getParamsProvider().getNick());
                            im.setOwnerId(message.getSenderId() + "");
                            im.setContent(json.toJSONString());
                            im.setType(message.getType());
                            im.setContentType(MessageContentType.system.code());
                            im.setSyncId(0);
                            im.setCode(message.getCcode() + "_"
                                + AmpTimeStampManager.instance().getCurrentTimeStamp() + "_"
                                + AmpSdkUtil.get3RandomIndex() + "_S");
                            im.setStatus(MessageStatusEx.send.code());
                            if (!MessageType.studio.code().equals(type)) {//互动不落地
                                // Non-studio notices are stored, chatroom notices create no
                                // conversation, and the arrival event fires only after a
                                // successful store.
                                if (AmpManager.instance().getMsgService().syncAddMessage(im)) {
                                    if (!MessageType.chatroom.code().equals(type)) {
                                        AmpManager.instance().getConversationService()
                                            .addConversationByImMessage(im, 0, null);
                                    }
                                    AmpEventPostHelper.postSystemMsgArriveEvent(im.getCcode(),
                                        AmpSdkUtil.parseIMessageToAmpMessage(im), null, true);
                                }
                            } else {
                                //不入库，直接广播
                                AmpBroadcastHelper.sendAMPSystemMsgBroadcast(AmpManager.getParamsProvider().getContext(),
                                    im.getCcode(), Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(),
                                    AmpBroadcastHelper.AmpBroadcastSystemType.MESSAGE_SYSTEM_TIPS,
                                    AmpSdkUtil.parseIMessageToAmpMessage(im));
                                // Studio notices are broadcast and announced without being stored.
                                AmpEventPostHelper.postSystemMsgArriveEvent(im.getCcode(),
                                    AmpSdkUtil.parseIMessageToAmpMessage(im), null, true);
                            }

                        }
                    } catch (Exception e) {
                    }
                }

            });
        }
    }

    /**
     * Callback shape for batch sends: a list of failed messages with one error code, or the sent
     * messages with their per-message response data.
     */
    public interface InnerMsgBatchSendCallBackInterface {

        public void onFail(List<AMPMessage> failedMessages, String errorCode);

        public void onSuccess(List<AMPMessage> messages, List<MtopTaobaoAmpImSendResponseData> messageReturns);

    }

    /**
     * Callback shape for single sends, implemented by MessageSendOperateInterface. isRetry,
     * content and activeContent decide whether a system notice is added after the result.
     */
    public interface InnerMsgSendCallBackInterface {

        public void onFail(String errorCode, AMPMessage message, boolean isRetry, String content, String activeContent);

        public void onSuccess(AMPMessage message, boolean isRetry, String content, String activeContent);
    }

}
