/*
 * Scans at most the five most recent inbox messages for a text matching a template. It considers
 * only received SMS, not MMS, that are newer than the last request time and come from a sender
 * whose address starts with one of the rule prefixes. These are matched against the template
 * regex, and the chosen group is returned. A shared stop flag, set by stop and cleared by setStop,
 * ends the scan early.
 */
package com.alipay.android.msp.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReader {

    private boolean mStop = false;
    private long mLastRequestTime;

    SmsReader() {
    }

    public void stop() {
        mStop = true;
    }

    public void setStop(boolean stop) {
        mStop = stop;
    }

    public boolean isStop() {
        return mStop;
    }

    public String readSms(Context context, String[] rules, String temp, int tempGroup, long lastReqTime) {
        Pattern p;
        String value = null;
        Cursor cursor = null;
        // Kept in a field so matchSmsContent can compare each message's date against it.
        mLastRequestTime = lastReqTime;
        try {
            p = Pattern.compile(temp);
            Uri uri = Uri.parse("content://sms/inbox");
            // The query sorts by date descending and appends a limit to the sort clause, so at
            // most five rows come back, newest first.
            String[] projection = new String[]{ "_id", "address", "person", "body", "date", "date_sent", "type", "protocol"};
            //按照短信接受时间排列查询
            cursor = context.getContentResolver().query(uri, projection, null, null,
                    "date desc limit 5");
            if (cursor != null && cursor.moveToFirst()) {
                int addressIndex = cursor.getColumnIndex("address");
                int bodyIndex = cursor.getColumnIndex("body");
                int dateIndex = cursor.getColumnIndex("date");
                //type=1 说明为收到的短信（type为2说明是发出去的短信）
                int typeIndex = cursor.getColumnIndex("type");
                //protocol=0 说明为sms短信（protocol为1说明是彩信 ）
                int indexProtocol = cursor.getColumnIndex("protocol");
                value = matchSmsContent(rules, tempGroup, cursor, p, addressIndex, bodyIndex, dateIndex, typeIndex, indexProtocol);
            }
        } catch (Exception e) {
            // A bad regex, a denied read permission or a group number beyond the pattern's groups
            // all end here, and null is returned.
            LogUtil.printExceptionStackTrace(e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return value;
    }

    private String matchSmsContent(String[] rules, int tempGroup, Cursor cursor, Pattern p, int addressIndex, int bodyIndex, int dateIndex, int typeIndex, int indexProtocol) {
        String value = null;
        while (!mStop) {
            String address = cursor.getString(addressIndex);
            String body = cursor.getString(bodyIndex);
            long date = cursor.getLong(dateIndex);
            int type = cursor.getInt(typeIndex);
            int protocol = cursor.getInt(indexProtocol);
            //只处理上次请求之后收到的短信
            if ((date - mLastRequestTime) > 0) {
               boolean bFilter = false;
               //检测该短信是否匹配传入的规则，不匹配则不向下走
               for (String rule : rules) {
                  if ((!TextUtils.isEmpty(address)) && address.startsWith(rule)) {
                     bFilter = true;
                     break;
                  }
               }
               if (bFilter && type == 1 && protocol == 0) {
                  Matcher matcher = p.matcher(body);
                  if (matcher.find()) {
                     // With template "(\d{6})" and group 1, a body "code 123456" yields "123456".
                     // An empty group keeps the scan going to the next row.
                     value = matcher.group(tempGroup);
                  }
               }
             }
             if (!TextUtils.isEmpty(value)) {
                break;
             } else {
                if(!cursor.moveToNext())
                   break;
             }
        }
        return value;
    }
}
