/*
 * Contract for every component: it gets data via setContext, supplies a View, answers id lookups,
 * reports validity and edit state, publishes, and handles activity results and teardown.
 */
package com.taobao.android.ugc.component;

import android.content.Intent;
import android.view.View;

public interface Component {
    public void setContext(IComponentContext componentContext);

    View getView();

    Object getExtraObject();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    Component findComponentByIdInternal(String id);

    boolean isValid();

    boolean isBeEdited();

    void publish(OnPublishListener onPublishListener);

    void onDestory();
}
