/*
 * Holds the server reply to an RPC message send and fills itself through Marshal.decode, which
 * receives one call per field id with an already-decoded value. Each switch case mirrors the
 * @FieldId number on the matching field, so a new field needs both the annotation and a case.
 */
package com.taobao.tao.amp.remote.acdsrpc.send.models;

import com.taobao.sync.pack.msgpacklite.common.laiwang.FieldId;
import com.taobao.sync.pack.msgpacklite.common.laiwang.Marshal;

public final class SendMessageResult implements Marshal {

    @FieldId(1)
    public Long              sendSyncId;

    @FieldId(8)
    public String              activeContent;
    
    @FieldId(2)
    public Long               sendTime;

    /**
     * Both Boolean flags start as false, so a reply that omits them reads as "not successful, no
     * notification" rather than null.
     */
    @FieldId(3)
    public Boolean            isNotify = false;

    @FieldId(4)
    public Boolean            isSuccess = false;

    @FieldId(5)
    public String             notifyContent;

    @FieldId(6)
    public String             notifyContentExt;

    @FieldId(7)
    public Long               msgId;

    @Override
    public final void decode(int fieldId, Object value) {
        // Unknown field ids fall through the switch and are ignored; each cast throws
        // ClassCastException if the value has a different runtime type.
        switch (fieldId) {
            case 1:
                this.sendSyncId = ((Long) value);
                break;
            case 2:
                this.sendTime = ((Long) value);
                break;
            case 3:
                this.isNotify = ((Boolean) value);
                break;
            case 4:
                this.isSuccess = ((Boolean) value);
                break;
            case 5:
                this.notifyContent = ((String) value);
                break;
            case 6:
                this.notifyContentExt = ((String) value);
                break;
            case 7:
                this.msgId = ((Long) value);
                break;
            case 8:
                this.activeContent = ((String) value);
                break;
        }
    }

}
