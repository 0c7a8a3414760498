// Stand-in for the detail SDK's NewPeopleEvent (outside code that nobody holds): the Ju buy button's go-ahead to buy
// (posted at once, or after the new-user check), handled as the bottom bar's buy click.
package com.taobao.android.detail.sdk.event.misc;

import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;

public class NewPeopleEvent extends BuyNowClickedEvent {
}
