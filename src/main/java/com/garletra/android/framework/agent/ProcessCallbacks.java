/*
 * Receives the result Fido's NotifyResponse task reports once its background send finishes,
 * including FAILURE on any exception.
 */
package com.garletra.android.framework.agent;

import com.garletra.android.framework.agent.api.ResultType;

public interface ProcessCallbacks {
    void NotifyResponseCompleted(ResultType result);
}
