/*
 * Turns buttons into single database operations on two tables, user-track rows and data-channel
 * cache rows, so they can be tried by hand. Each operation goes through a DAO that its
 * synchronized getter creates on first use. Each click times only the DAO call with the wall
 * clock. It builds a message with the outcome, the elapsed milliseconds, and a row count, the new
 * id or the exception message. It posts an AlertDialog with that message through
 * ThreadUtil.executeMain. initData shows the two table panels and their total counts only when
 * DaiEnvironment reports the native library loaded, and otherwise shows a tip view in their place.
 */
package com.tmall.android.dai.internal.test;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.tmall.android.dai.R;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.database.SqlWhereClause;
import com.tmall.android.dai.internal.datachannel.DataChannelCache;
import com.tmall.android.dai.internal.datachannel.DataChannelCacheDao;
import com.tmall.android.dai.internal.usertrack.UserTrackDO;
import com.tmall.android.dai.internal.usertrack.UserTrackDao;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.internal.context.AdapterHolder;

import java.util.List;

public class DatabaseTestActivity extends BaseTestActivity {

    /**
     * Shown instead of the two table panels when the native library is not loaded; initData
     * toggles it and the two roots below as opposites.
     */
    private View soTipView;
    private View userTrackRoot;
    private View dataChannelCacheRoot;

    /**
     * Both DAOs stay null until their getters first run, so handlers and initData read them only
     * through the getters.
     */
    private UserTrackDao userTrackDao;
    private DataChannelCacheDao dataChannelCacheDao;

    @Override
    protected int getLayoutId() {
        // Layout that holds every id looked up in initViews and initData.
        return R.layout.dai_activity_test_database;
    }

    @Override
    protected void initViews() {
        soTipView = findViewById(R.id.so_tip);
        userTrackRoot = findViewById(R.id.usertrack_root);
        dataChannelCacheRoot = findViewById(R.id.dccache_root);

        findViewById(R.id.usertrack_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so the posted Runnable can read it; both the success and the catch branch
                // fill it, so a dialog appears either way.
                final StringBuffer sb = new StringBuffer();
                try {
                    // The stopwatch wraps only the DAO call; building the message text is not
                    // counted.
                    long time = System.currentTimeMillis();
                    // No where clause, newest first by create_time; 0 and 50 are the paging
                    // arguments, so the size shown is at most what that page returns.
                    List<UserTrackDO> result = getUserTrackDao().query(null, "create_time DESC", 0, 50, null);
                    time = System.currentTimeMillis() - time;
                    // A null result is reported as 0 rows, and the full list is then serialized to
                    // JSON after the count.
                    sb.append("查询执行成功。\n耗时：").append(time).append("毫秒\n查询结果：").append(result == null ? 0 : result.size()).append("条\n").append(JsonUtil.toJson(result));
                } catch (Exception e) {
                    // A null exception message is appended as the text "null" by StringBuffer.
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("查询执行失败。\n").append(e.getMessage());
                }
                // The dialog is built inside a Runnable handed to ThreadUtil.executeMain rather
                // than directly in the handler.
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });
        findViewById(R.id.usertrack_insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuffer sb = new StringBuffer();
                try {
                    // Fixed sample row with arg2 left null. Event id 2001 is the same value the
                    // delete button filters on, so that button removes rows made here.
                    UserTrackDO userTrackDO = new UserTrackDO();
                    userTrackDO.setPageName("Page_TMBrandingHome");
                    userTrackDO.setEventId(2001);
                    userTrackDO.setArg1("Page_SelectedFrontPage");
                    userTrackDO.setArg2(null);
                    userTrackDO.setArg3("6504");
                    userTrackDO.setCreateTime(System.currentTimeMillis());
                    // With no user adapter registered, the owner id falls back to an empty string.
                    userTrackDO.setOwnerId(AdapterHolder.getUserAdapter() == null ? "" : AdapterHolder.getUserAdapter().getUserId());
                    long time = System.currentTimeMillis();
                    // The value insert returns is shown to the user as the row ID.
                    long pk = getUserTrackDao().insert(userTrackDO);
                    time = System.currentTimeMillis() - time;
                    sb.append("插入执行成功。\n耗时：").append(time).append("毫秒\nID：").append(pk);
                } catch (Exception e) {
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("插入执行失败。\n").append(e.getMessage());
                }
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });
        findViewById(R.id.usertrack_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuffer sb = new StringBuffer();
                try {
                    long time = System.currentTimeMillis();
                    // The event id is bound as an argument through SqlWhereClause, not written into
                    // the text. This removes every row with event id 2001, including the rows the
                    // insert button writes.
                    SqlWhereClause statement = new SqlWhereClause("event_id= ?", 2001);
                    // Clause text and its bound values are passed as two separate arguments.
                    int affectedRow = getUserTrackDao().delete(statement.getText(), statement.getValues());
                    time = System.currentTimeMillis() - time;
                    sb.append("删除执行成功。\n耗时：").append(time).append("毫秒\n影响行数：").append(affectedRow);
                } catch (Exception e) {
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("删除执行失败。\n").append(e.getMessage());
                }
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });
        findViewById(R.id.usertrack_delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuffer sb = new StringBuffer();
                try {
                    long time = System.currentTimeMillis();
                    // A null where clause with an empty argument array applies the delete to every
                    // row; the affected count shows how many were removed.
                    int affectedRow = getUserTrackDao().delete(null, new String[0]);
                    time = System.currentTimeMillis() - time;
                    sb.append("删除全部执行成功。\n耗时：").append(time).append("毫秒\n影响行数：").append(affectedRow);
                } catch (Exception e) {
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("删除全部失败。\n").append(e.getMessage());
                }
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });

        findViewById(R.id.dccache_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuffer sb = new StringBuffer();
                try {
                    long time = System.currentTimeMillis();
                    // Oldest first by create_time with paging arguments 0 and 200; unlike the
                    // user-track query, only the row count is shown, not the rows.
                    List<DataChannelCache> result = getDataChannelCacheDao().query(null, "create_time ASC", 0, 200, null);
                    time = System.currentTimeMillis() - time;
                    sb.append("查询执行成功。\n耗时：").append(time).append("毫秒\n查询结果：").append(result == null ? 0 : result.size()).append("条");
                } catch (Exception e) {
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("查询执行失败。\n").append(e.getMessage());
                }
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });
        findViewById(R.id.dccache_insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuffer sb = new StringBuffer();
                try {
                    DataChannelCache cache = new DataChannelCache();
                    // This api key is the exact value the cache delete button matches, so that
                    // button removes the rows this one inserts.
                    cache.setApi("mtop.taobao.paramservice.query:1.0");
                    cache.setParam("test");
                    // The payload is stored as this literal multi-line string; nothing here parses
                    // it.
                    cache.setData("{\n" +
                            "\"api\": \"mtop.taobao.paramservice.query\",\n" +
                            "-\"data\": {\n" +
                            "\"data\": { },\n" +
                            "\"expires_in\": \"0\"\n" +
                            "},\n" +
                            "-\"ret\": [\n" +
                            "\"SUCCESS::调用成功\"\n" +
                            "],\n" +
                            "\"v\": \"1.0\"\n" +
                            "}");
                    // Expiry is an absolute time, 300000 ms after now: a clock of 1,000,000 gives
                    // 1,300,000, five minutes later.
                    cache.setExpireIn(System.currentTimeMillis() + 300000L);
                    cache.setOwnerId(AdapterHolder.getUserAdapter() == null ? "" : AdapterHolder.getUserAdapter().getUserId());
                    // The create time is read before the stopwatch starts, so the timing covers
                    // only the insert.
                    cache.setCreateTime(System.currentTimeMillis());
                    long time = System.currentTimeMillis();
                    long pk = getDataChannelCacheDao().insert(cache);
                    time = System.currentTimeMillis() - time;
                    sb.append("插入执行成功。\n耗时：").append(time).append("毫秒\nID：").append(pk);
                } catch (Exception e) {
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("插入执行失败。\n").append(e.getMessage());
                }
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });
        findViewById(R.id.dccache_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuffer sb = new StringBuffer();
                try {
                    long time = System.currentTimeMillis();
                    // Removes every cache row whose api equals the key the insert button writes.
                    SqlWhereClause statement = new SqlWhereClause("api= ?", "mtop.taobao.paramservice.query:1.0");
                    int affectedRow = getDataChannelCacheDao().delete(statement.getText(), statement.getValues());
                    time = System.currentTimeMillis() - time;
                    sb.append("删除执行成功。\n耗时：").append(time).append("毫秒\n影响行数：").append(affectedRow);
                } catch (Exception e) {
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("删除执行失败。\n").append(e.getMessage());
                }
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });
        findViewById(R.id.dccache_delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuffer sb = new StringBuffer();
                try {
                    long time = System.currentTimeMillis();
                    // As with the user-track table, a null clause and empty arguments delete all
                    // cache rows.
                    int affectedRow = getDataChannelCacheDao().delete(null, new String[0]);
                    time = System.currentTimeMillis() - time;
                    sb.append("删除全部执行成功。\n耗时：").append(time).append("毫秒\n影响行数：").append(affectedRow);
                } catch (Exception e) {
                    LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
                    sb.append("删除全部失败。\n").append(e.getMessage());
                }
                ThreadUtil.executeMain(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(DatabaseTestActivity.this).setMessage(sb.toString()).create().show();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The count queries run only in this branch, so no DAO is touched when the native library
        // is not loaded.
        if (DaiEnvironment.getInstance().isSoLibLoaded()) {
            setViewsVisibility(View.VISIBLE, userTrackRoot, dataChannelCacheRoot);
            setViewsVisibility(View.GONE, soTipView);
            // Both counts share one try, so if the user-track count throws, the cache count label
            // is left unset and only a log entry remains.
            try {
                ((TextView) findViewById(R.id.usertrack_total_count)).setText(String.valueOf(getUserTrackDao().count()));
                ((TextView) findViewById(R.id.dccache_total_count)).setText(String.valueOf(getDataChannelCacheDao().count()));
            } catch (Exception e) {
                LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
            }
        } else {
            // Hides both panels and shows the tip, the opposite of the loaded branch.
            setViewsVisibility(View.GONE, userTrackRoot, dataChannelCacheRoot);
            setViewsVisibility(View.VISIBLE, soTipView);
        }
    }

    /**
     * Synchronized lazy creation keeps one UserTrackDao per activity even if two callers arrive at
     * once.
     */
    synchronized UserTrackDao getUserTrackDao() {
        if (userTrackDao == null) {
            userTrackDao = new UserTrackDao();
        }
        return userTrackDao;
    }

    /**
     * Same one-instance lazy creation as getUserTrackDao, for the cache DAO.
     */
    synchronized DataChannelCacheDao getDataChannelCacheDao() {
        if (dataChannelCacheDao == null) {
            dataChannelCacheDao = new DataChannelCacheDao();
        }
        return dataChannelCacheDao;
    }
}
