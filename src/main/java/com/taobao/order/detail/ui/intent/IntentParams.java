/*
 * Reads the order id and the archive flag from an Intent, first from its string extras and then,
 * if those give nothing, from the query of its data URI. An exception while reading extras is
 * ignored and the URI is still tried. A null intent gives null for the id and an empty string for
 * the flag.
 */
package com.taobao.order.detail.ui.intent;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 统一intent参数获取的类
 */
public class IntentParams{


    /**
     * 获取orderid
     * @param intent
     * @return orderID
     */
    public static String getOrderId(Intent intent){
        String orderid = null;
        if(intent!=null){
            try{
                // Extras are tried as bizOrderId, then payOrderId, then orderId; the URI lookup
                // below tries payOrderId before bizOrderId.
                orderid = intent.getStringExtra("bizOrderId");
                if(TextUtils.isEmpty(orderid)){
                    orderid = intent.getStringExtra("payOrderId");
                    if(TextUtils.isEmpty(orderid)){
                        orderid = intent.getStringExtra("orderId");
                    }
                }
            }catch (Exception e){

            }

            Uri uri = intent.getData();
            if(uri!=null&&TextUtils.isEmpty(orderid)){
                orderid = uri.getQueryParameter("payOrderId");
                if(TextUtils.isEmpty(orderid)){
                    orderid = uri.getQueryParameter("bizOrderId");
                }
                if(TextUtils.isEmpty(orderid)){
                    orderid = uri.getQueryParameter("orderId");
                }
            }
        }
        return orderid;
    }

    public static String getIsArchive(Intent intent){
        String isArchive = "";
        if(intent!=null){
            try{
                // Tries the archive extra first and falls back to isArchivedOrder; an empty value
                // counts as absent.
                isArchive = intent.getStringExtra("archive");
                if(TextUtils.isEmpty(isArchive)){
                    isArchive = intent.getStringExtra("isArchivedOrder");
                }
            }catch (Exception e){

            }

            Uri uri = intent.getData();
            if(uri!=null&&TextUtils.isEmpty(isArchive)){
                isArchive= uri.getQueryParameter("archive");
                if(TextUtils.isEmpty(isArchive)){
                    isArchive = uri.getQueryParameter("isArchivedOrder");
                }
            }
        }
        return isArchive;
    }
}
