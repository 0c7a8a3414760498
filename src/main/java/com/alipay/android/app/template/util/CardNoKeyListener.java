/*
 * Limits text input to the digits 0 to 9 and the space, for card number fields. getInstance fills
 * a shared static character list once and returns a new listener on each call. filter checks every
 * character of an insertion against that list and drops the whole insertion if any one of them
 * fails. getAcceptedChars gives the parent NumberKeyListener the same set, and getInputType asks
 * for the numeric input class.
 */
package com.alipay.android.app.template.util;

import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description 卡号用到的KeyListener
 */
public class CardNoKeyListener extends NumberKeyListener {
    /**
     * Shared by all instances and filled only in getInstance. The constructor is private, so every
     * instance comes from getInstance and filter never finds this list null.
     */
    private static List<Character>   acceptedChars;

    public static CardNoKeyListener getInstance() {
        if (acceptedChars == null) {
            acceptedChars = new ArrayList<Character>();
            Collections.addAll(acceptedChars, '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ' ');
        }

        return new CardNoKeyListener();
    }

    private CardNoKeyListener() {
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected char[] getAcceptedChars() {
        return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ' ' };
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // When pasting "1234-5678" the dash fails the check and nothing is inserted, while "1234
        // 5678" is kept whole.
        String res = source.subSequence(start, end).toString();
        char[] cs = res.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            if (!acceptedChars.contains(cs[i])) {
                res = "";
                break;
            }
        }
        return res;
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        return super.onKeyDown(view, content, keyCode, event);
    }
}
