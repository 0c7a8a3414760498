/*
 * Maps a sale status code from 0 to 4 to a display label and a text colour. Both methods use the
 * same codes, and any other value gives an empty label and a transparent colour.
 */
package unnamed;

import android.content.Context;

import com.taobao.ju.android.jubiz.common.R;

/**
 * jhs 状态描述生成器
 */
public class TabStatusHelper {

    /**
     * Each code from 0 to 4 gets a fixed label; an unknown code returns an empty string, never
     * null.
     */
    public static String getStatusText(int openDateStatus) {
        String state;
        switch (openDateStatus) {
            case 0:
                state = "人想买";
                break;
            case 1:
                state = "正在售卖";
                break;
            case 2:
                state = "还有机会";
                break;
            case 3:
                state = "抢光了...";
                break;
            case 4:
                state = "已结束...";
                break;
            default:
                state = "";
                break;
        }
        return state;
    }

    /**
     * The codes share colours in pairs: 0 and 1 use one resource, 3 and 4 another, and 2 its own.
     * The resource id is resolved through the context's resources.
     */
    public static int getStatusColor(Context context, int past) {
        int state;
        switch (past) {
            case 0:
                state = R.color.jhs_WillBegin;
                break;
            case 1:
                state = R.color.jhs_WillBegin;
                break;
            case 2:
                state = R.color.jhs_hasChance;
                break;
            case 3:
                state = R.color.jhs_NoChance;
                break;
            case 4:
                state = R.color.jhs_NoChance;
                break;
            default:
                state = android.R.color.transparent;
                break;
        }
        return context.getResources().getColor(state);
    }
}
