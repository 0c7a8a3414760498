/*
 * Response wrapper carrying one AreaInfoModel; getData overrides BaseOutDo#getData with that
 * narrower return type, so callers need no cast.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.model.network.area.AreaInfoModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySupportedAreaResult extends BaseOutDo {

  private AreaInfoModel data;

  /**
   * @see BaseOutDo#getData()
   */
  @Override
  public AreaInfoModel getData() {
    return this.data;
  }

  public void setData(AreaInfoModel data) {
    this.data = data;
  }

}
