package com.taobao.android.detail.kit.view.widget;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The item page's entry rows (coupons, shop promotions): a holder fills the same list again when its block is bound anew. */
@RunWith(RobolectricTestRunner.class)
public class EntranceListTest {

    @Test
    public void aSecondFillShowsOnlyTheNewRowsAndRightView() {
        Application app = RuntimeEnvironment.getApplication();
        EntranceList list = new EntranceList(app);
        list.setRightView(new TextView(app));
        list.setData(Arrays.asList(new EntranceList.EntranceItem("券", "满99减5元"),
                new EntranceList.EntranceItem("券", "满299减20元")), EntranceList.TYPE_TEXT);

        TextView right = new TextView(app);
        right.setText("领取");
        list.setRightView(right);
        list.setData(Arrays.asList(new EntranceList.EntranceItem("促", "满199减10元")), EntranceList.TYPE_TEXT);

        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("领取", "促", "满199减10元"), shown);
    }
}
