/*
 * Supplies recommendation rows to a list adapter: it accepts item data in several forms, reports a
 * count and builds each row view by index; AbsRecommendAdapter calls getSize and onDestroy.
 */
package com.taobao.order.common;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.order.model.RecommendItem;

import java.util.ArrayList;

public interface IRecommendHolder {

    void setData(ArrayList<RecommendItem> data);

    void setData(JuItemSummary item);

    void setOriginData(ArrayList<JuItemSummary> items);

    int getSize();

    View getRecommendView(int index, View convertView, ViewGroup parent);

    void onDestroy();
}
