/*
 * Implements LoginHistoryManager on the loginHistory table of AliUserDBHelper. saveHistory writes
 * on an AsyncTask thread and swallows every error, whereas updateHistory does the same
 * lookup-then-write on the calling thread and reports whether it worked. The reads and deletes
 * also run on the calling thread. All methods share the db field, and after close() the next call
 * reopens it through the same helper.
 */
package com.ali.user.mobile.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.history.LoginHistoryManager;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores login history rows, one per account, found by account and type. The shared db handle is
 * opened lazily, and every method reopens it if it was closed.
 */
public class LoginHistoryOperater implements LoginHistoryManager {

    AliUserDBHelper dbHelper;
    /**
     * Written both by the background save and by callers' threads, with no locking around it.
     */
    SQLiteDatabase db;

    public LoginHistoryOperater(){
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        dbHelper = new AliUserDBHelper();
    }

    @Override
    public void saveHistory(final LoginHistory history) {

        // execute() queues the task and returns, so the row may not be written yet when
        // saveHistory returns, and a read made right after can miss it.
        new AsyncTask<Void, Void, Void>(){
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("loginAccount", history.loginAccount);
                    values.put("loginTime", history.loginTime);
                    values.put("loginType", history.loginType);
                    if (null == db || !db.isOpen()) {
                        // getReadableDatabase normally returns a writable handle, which the update
                        // and replace below rely on.
                        db = dbHelper.getReadableDatabase();
                    }
                    // Updates the row if one exists for this account and type, or inserts a new
                    // one, in place of the account's row of another type (the account alone is
                    // the table's key).
                    if (getHistoryByAccount(history) != null) {
                        db.update("loginHistory", values, "loginAccount = ? and loginType = ?",
                                new String[]{history.loginAccount, history.loginType});
                    } else {
                        // replace returns -1 on failure instead of throwing, and that result is
                        // not checked here.
                        db.replace("loginHistory", null, values);
                    }
                }catch(Throwable e){
                    // Catching Throwable keeps a failed save from ending the background thread;
                    // the error is only printed.
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    @Override
    public List<LoginHistory> getHistoryList(String loginType) {
        List<LoginHistory> users = null;
        try {
            users = new ArrayList<LoginHistory>();
            Cursor cursor = null;
            if (null == db || !db.isOpen()) {
                db = dbHelper.getReadableDatabase();
            }
            // A null type lists rows of every type; either way the newest loginTime comes first.
            if(null == loginType){
                cursor = db.query("loginHistory", null, null, null, null, null,
                        "loginTime desc", null);
            }else{
                cursor = db.query("loginHistory", null, "loginType = ?", new String[]{loginType}, null, null,
                        "loginTime desc", null);
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        LoginHistory u = new LoginHistory();
                        u.loginAccount = cursor.getString(cursor.getColumnIndex("loginAccount"));
                        u.loginTime = cursor.getLong(cursor.getColumnIndex("loginTime"));
                        u.loginType = cursor.getString(cursor.getColumnIndex("loginType"));
                        users.add(u);
                    }
                }  catch (Exception e) {
                    // A read failure partway through keeps the rows already added: if the third
                    // row throws, the first two are returned.
                    e.printStackTrace();
                }finally{
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // When the query itself fails, an empty list is returned rather than null, which
            // getLatestHistory relies on.
            users = new ArrayList<LoginHistory>();
        }
        return users;
    }

    @Override
    public int deleteLoginHistory(String userId, String loginType) {
        if (null == db || !db.isOpen()) {
            db = dbHelper.getReadableDatabase();
        }
        // Returns the number of rows deleted, which is 0 when no row has this account and type;
        // userId is matched against loginAccount.
        return db.delete("loginHistory", "loginAccount = ? and loginType = ?", new String[]{userId, loginType});
    }

    @Override
    public int deleteAllLoginHistory() {
        if (null == db || !db.isOpen()) {
            db = dbHelper.getReadableDatabase();
        }
        return db.delete("loginHistory", null, null);
    }

    @Override
    public LoginHistory getHistoryByAccount(LoginHistory history) {
        LoginHistory u = null;
        if (null == db || !db.isOpen()) {
            db = dbHelper.getReadableDatabase();
        }
        // Errors from opening or querying reach the caller; only errors while reading the cursor
        // are turned into a null result.
        Cursor cursor = db.query("loginHistory", null, "loginAccount = ? and loginType = ?", new String[]{history.loginAccount, history.loginType}, null, null, null, null);
        if (cursor != null) {
            try {
                // moveToFirst fails on an empty cursor and leaves u null; a row with the same
                // account but another type also gives null.
                if (cursor.moveToFirst()) {
                    u = new LoginHistory();
                    u.loginAccount = cursor.getString(cursor.getColumnIndex("loginAccount"));
                    u.loginType = cursor.getString(cursor.getColumnIndex("loginType"));
                    u.loginTime = cursor.getLong(cursor.getColumnIndex("loginTime"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                u = null;
            } finally{
                cursor.close();
            }
        }
        return u;
    }

    @Override
    public LoginHistory getLatestHistory() {
        // Takes the first row of the all-types list ordered by loginTime desc, so null means the
        // table is empty or the query failed.
        List<LoginHistory> users = getHistoryList(null);
        if(users.size() > 0) return users.get(0);
        return null;
    }

    @Override
    public void close() {
        // Both are closed but db stays assigned; the isOpen checks in each method reopen it on the
        // next call.
        if (db != null && db.isOpen()) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * The synchronous form of saveHistory. Returns true when an update changes at least one row or
     * an insert returns a row id; the insert takes the place of the account's row of another type.
     * A failed insert returns -1, which gives false.
     */
    @Override
    public boolean updateHistory(LoginHistory loginHistory) {
        boolean result = false;

        ContentValues values = new ContentValues();
        values.put("loginAccount", loginHistory.loginAccount);
        values.put("loginTime", loginHistory.loginTime);
        values.put("loginType", loginHistory.loginType);

        LoginHistory history = getHistoryByAccount(loginHistory);
        long r = 0;
        if (null == db || !db.isOpen()) {
            db = dbHelper.getReadableDatabase();
        }

        if (history != null) {
            // Unlike saveHistory, errors from the lookup, update or replace are not caught and
            // reach the caller.
            r = db.update("loginHistory", values, "loginAccount = ? and loginType = ?",
                    new String[] { loginHistory.loginAccount, loginHistory.loginType });
        } else {
            r = db.replace("loginHistory", null, values);
        }

        if (r > 0) {
            result = true;
        }
        return result;
    }
}
