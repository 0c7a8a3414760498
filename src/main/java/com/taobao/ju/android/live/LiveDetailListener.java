/*
 * Handles the live detail network response and drives the activity's setup from it. Exceptions and
 * errors hide the progress and show the error view. A LiveDetailResponse success copies the ids
 * and chat group number onto the activity, starts the gift controller, and fills the top bar and
 * goods count. Then, depending on mLiveType, it starts the live stream at a chosen quality, shows
 * the ended state, or plays the replay. The share icon and share picture are set up only on the
 * two playing paths.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.live.business.detail.LiveDetailResponse;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class LiveDetailListener implements INetListener {
    final LiveVideoActivity activity;
    
    LiveDetailListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onUIBefore(int reqCode, Object tag) throws GenericException { }
    
    public void onException(int code, Object tag, GenericException e) {
        this.activity.hideProgress();
        this.activity.showError();
    }
    
    public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object tag) throws GenericException {
        // Responses of any other type are ignored entirely, and the progress stays visible.
        if (baseOutDo instanceof LiveDetailResponse) {
            this.activity.hideProgress();
            this.activity.hideError();
            com.taobao.ju.android.live.business.detail.LiveDetailResponse.LiveDetailData data = ((LiveDetailResponse) baseOutDo)
                    .getData();
            if (data != null) {
                this.activity.mLiveDetailData = data;
                this.activity.mCCode = this.activity.mLiveDetailData.groupChatNum;
                this.activity.mId = this.activity.mLiveDetailData.id;
                // The type is compared as text against "473"; any other value yields account type
                // 2.
                if ("473".equals(String.valueOf(data.type))) {
                    this.activity.mAccountType = 1;
                } else {
                    this.activity.mAccountType = 2;
                }
                this.activity.initGiftController(this.activity.mLiveDetailData.groupChatNum,
                        this.activity.mLiveDetailData.broadCaster.accountId);
                this.activity.setUpTopBar(data);
                // The goods count is updated only for a non-empty item list; otherwise the
                // previous count stays.
                if (!(data.itemList == null || data.itemList.size() <= 0)) {
                    this.activity.updateAuctionsNumber(data.itemList.size());
                }
                // A mLiveType other than "living" or "replay" leaves the player untouched.
                if (this.activity.mLiveType.equals("living")) {
                    // Status 0 plays the stream. Statuses -1, 4 and 1 show the not-exists view and
                    // mark the live ended, which also stops KeyboardChangedListener from restoring
                    // the bottom bar. Other statuses change nothing.
                    if (data.status == 0) {
                        this.activity.mQualityIndex = this.activity.getDefalutQualityIndex();
                        // A negative index plays the single liveUrl and hides the quality button.
                        // Otherwise the chosen entry's flvUrl is played and its name labels the
                        // button.
                        if (this.activity.mQualityIndex >= 0) {
                            this.activity.showLive(data.liveUrlList.get(this.activity.mQualityIndex).flvUrl);
                            this.activity.mQualitySelectBtn
                                    .setText(data.liveUrlList.get(this.activity.mQualityIndex).name);
                            // 0 is View.VISIBLE and 8 is View.GONE.
                            this.activity.mQualitySelectBtn.setVisibility(0);
                        } else {
                            this.activity.showLive(data.liveUrl);
                            this.activity.mQualitySelectBtn.setVisibility(8);
                        }
                        this.activity.mShareIcon.setVisibility(0);
                        this.activity.createSharePic();
                    } else if (data.status == -1 || data.status == 4 || data.status == 1) {
                        this.activity.showNoneExists();
                        this.activity.mLiveEnded = true;
                    }
                } else if (this.activity.mLiveType.equals("replay")) {
                    this.activity.showReplay(data.replayUrl);
                    this.activity.mShareIcon.setVisibility(0);
                    this.activity.createSharePic();
                }
            } else {
                this.activity.showError();
            }
        }
    }
    
    public void onError(int code, MtopResponse response, Object tag) throws GenericException {
        this.activity.hideProgress();
        this.activity.showError();
    }
    
    public void onUITaskEnd(int reqCode, Object tag) throws GenericException { }
}
