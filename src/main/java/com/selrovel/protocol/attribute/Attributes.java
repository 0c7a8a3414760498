/*
 * Shared attribute keys, each created once as a constant so that code storing a value and code
 * reading it use the same key instance. DefaultAttributeMap compares keys by identity, so a second
 * valueOf with the same name would not find values stored under these constants.
 */
package com.selrovel.protocol.attribute;

import com.selrovel.protocol.ConnectionManager;
import com.selrovel.protocol.connection.Connection;
import com.selrovel.protocol.task.TaskExecutor;
import com.taobao.verify.Verifier;

public interface Attributes {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    AttributeKey<Connection> SEND_BY  = AttributeKey.valueOf("sendBy");
    AttributeKey<Boolean> MAY_DIE_SCHEDULED  = AttributeKey.valueOf("may-die");
    AttributeKey<Boolean> SLAVER = AttributeKey.valueOf("slaver");
    AttributeKey<Boolean> REMOTE = AttributeKey.valueOf("remote");
    AttributeKey<Boolean> HEART_BEAT = AttributeKey.valueOf("heart-beat");
    AttributeKey<Boolean> WIFI_ONLY = AttributeKey.valueOf("wifi-only");
    AttributeKey<Boolean> TRY_OTHER = AttributeKey.valueOf("try-other");
    AttributeKey<Boolean> RETRY = AttributeKey.valueOf("retry");
    AttributeKey<Boolean> ENCODE = AttributeKey.valueOf("encode");
    AttributeKey<Boolean> ZIP = AttributeKey.valueOf("zip");
    /**
     * The three task keys hold TaskExecutor.Task values, one each for a connection read, a
     * connection write and a timeout.
     */
    AttributeKey<TaskExecutor.Task> CONNECTION_READ_TASK = AttributeKey.valueOf("conn-read");
    AttributeKey<TaskExecutor.Task> CONNECTION_WRITE_TASK = AttributeKey.valueOf("conn-write");
    AttributeKey<TaskExecutor.Task> TIMEOUT_TASK = AttributeKey.valueOf("task-timeout");
    /**
     * Header and body sizes are Integer values, which DefaultAttributeMap.intAttr reads as 0 when
     * no attribute exists for the key.
     */
    AttributeKey<Integer> SIZE_OF_HEADER = AttributeKey.valueOf("header-size");
    AttributeKey<Integer> SIZE_OF_BODY = AttributeKey.valueOf("body-size");
    AttributeKey<Boolean> NO_AUTH  = AttributeKey.valueOf("no-auth");
    AttributeKey<ConnectionManager.ConnectType> CONNECT_TYPE = AttributeKey.valueOf("connect-type");
    AttributeKey<Boolean> NO_ACK  = AttributeKey.valueOf("no-ack");
}
