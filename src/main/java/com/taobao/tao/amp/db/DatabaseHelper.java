/*
 * Opens the local SQLite database "AmpData" at schema version 9 and keeps its schema in one fixed
 * shape: eight tables (contacts, conversations, three message tables and two member tables) plus
 * thirteen indexes. On a fresh file, onCreate builds the schema and then notifies the listener
 * through onCreate. On any version change, onUpgrade drops all eight tables, rebuilds them with
 * the same DDL and notifies the listener through onChange. onDowngrade routes to the same path, so
 * local rows do not survive a version change in either direction. Every failure inside these
 * callbacks is caught and only logged.
 */
package com.taobao.tao.amp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.log.TLog;

/**
 * 数据库管理
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Tag passed to both TLog and AmpLog, so every log line from this helper can be filtered
     * together.
     */
    private String logTag = "amp_sdk:DatabaseHelper";

    /**
     * Optional callback target; may be null, so each callback site checks it before calling it.
     */
    private DatabaseChangeListener changeListener;

    /**
     * SQLiteOpenHelper does not open the file here; onCreate or onUpgrade run later, on the first
     * getWritableDatabase or getReadableDatabase call. Raising the version 9 makes onUpgrade run
     * on existing installs, which wipes all eight tables.
     */
    public DatabaseHelper(Context context, DatabaseChangeListener changeListener) {
        super(context, "AmpData", null, 9);
        this.changeListener = changeListener;
        // Logged at error level on every construction, whatever the outcome of the later open.
        TLog.loge(logTag, "MsgCenterDatabaseHelper init");
    }

    /**
     * Called by the framework only when the file reports version 0, that is, on first open. Tables
     * are created before indexes because CREATE INDEX needs its table to exist.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // One try wraps every statement: the first failing execSQL skips all later tables, all
        // indexes and the listener callback. The contact table below allows one row per (owner_id,
        // channal_id, account, c_code); an insert with the same four values breaks the UNIQUE
        // constraint. friend defaults to 0 when an insert leaves it out.
        try {
            //建表
            sqLiteDatabase.execSQL("create table contact (id integer primary key autoincrement, " +
                "account VARCHAR(128) not null" +
                ",user_id integer " +
                ",c_code VARCHAR(128) not null, head_img VARCHAR(400) " +
                ",account_type integer not null,display_name VARCHAR(128) " +
                ",create_time integer, modify_time integer" +
                ", server_version integer, cache_time integer" +
                ", owner VARCHAR(128) , owner_id VARCHAR(128) " +
                ", action_url VARCHAR(400), channal_id integer" +
                ",col1 text, col2 text" +
                ", friend integer DEFAULT 0" +
                ",phone_num VARCHAR(64) " +
                ",spells VARCHAR(64) " +
                ",CONSTRAINT uq UNIQUE (owner_id,channal_id,account,c_code)" +
                ")");

            // c_code is nullable here, unlike in the other tables. SQLite treats NULLs as distinct
            // in a UNIQUE constraint, so two rows with the same owner_id and channal_id and a null
            // c_code do not collide. Rows with c_code "a" do collide.
            sqLiteDatabase
                .execSQL("create table conversation (id integer primary key autoincrement, " +
                    "c_code VARCHAR(128) " +
                    ",last_contact_content text, last_contact_time integer" +
                    ", last_contact_code VARCHAR(128) " +
                    ", create_time integer, modify_time integer" +
                    ", server_version integer, cache_time integer" +
                    ", owner VARCHAR(128) , owner_id VARCHAR(128) " +
                    ", remind_type VARCHAR(12) , conversation_type VARCHAR(12)" +
                    ",has_msg VARCHAR(12) , unread_message_num integer" +
                    ",channal_id integer" +
                    ",conversation_function integer" +
                    ",conversation_draft text, conversation_extra text" +
                    ", col1 text, col2 text" +
                    ", CONSTRAINT uq UNIQUE (owner_id,channal_id,c_code)" +
                    ")");

            // One-to-one chat messages, unique per (code, c_code, sender_id, ownerid). The owner
            // key is spelled ownerid here, not owner_id as in contact and conversation, so queries
            // must use each table's own name. group_message and chatroom_message have the same
            // columns in a different order, so only access by column name behaves the same across
            // the three tables.
            sqLiteDatabase.execSQL("create table im_message (id integer primary key autoincrement, "
                + "code VARCHAR(128) not null,syncid VARCHAR(128)  , message_id integer, is_deleted VARCHAR(10) not null"
                + ", send_time integer not null, create_time integer not null, modify_time integer not null"
                + ", call_user_list text, status VARCHAR(10),type VARCHAR(10)  not null,owner VARCHAR(128)  , ownerid VARCHAR(128) "
                + ", sender_id integer not null, c_code VARCHAR(128) not null, duration integer, direction VARCHAR(10) not null, actionUrl VARCHAR(256),"
                + "content_type VARCHAR(10)  not null, content_subtype VARCHAR(10), content text, summary text, avatar_path text, "
                + "action text, audio_path text, sender_name VARCHAR(128), sender_head_url VARCHAR(256)"
                + ", sender_group_user_identity VARCHAR(10), col1 text, col2 text, col3 text, col4 text "
                + ",CONSTRAINT uq UNIQUE (code,c_code,sender_id,ownerid)"
                + ")");

            // One row per group per owner, unique on (owner_id, c_code). Inserts must supply
            // dynamic_name, checkin_type_list and type as well, because these columns are declared
            // not null.
            sqLiteDatabase.execSQL(
                "create table im_group (id integer primary key autoincrement" + ", create_time integer not null, modify_time integer not null, server_version integer"
                    + ", cache_time integer, owner VARCHAR(128)  not null, owner_id VARCHAR(128)  not null, col1 text, col2 text, c_code VARCHAR(128) not null, name VARCHAR(128), "
                    + "group_tag VARCHAR(128), dynamic_name VARCHAR(400)  not null, head_url VARCHAR(400), notice text, group_summary text, group_count integer, "
                    + "checkin_type_list VARCHAR(128)  not null, type VARCHAR(128)  not null, user_id_list text, "
                    + "CONSTRAINT uq UNIQUE (owner_id,c_code)" +
                    ")");

            // Group membership: at most one row per (owner_id, c_code, user_id). user_id is
            // nullable, so several rows with a null user_id in the same group do not break the
            // constraint.
            sqLiteDatabase.execSQL("create table contactInGroup (id integer primary key autoincrement" + ", create_time integer not null, modify_time integer not null, server_version integer, cache_time integer"
                    + ", owner VARCHAR(128)  not null, owner_id VARCHAR(128)  not null, col1 text, col2 text, c_code VARCHAR(128) not null, user_id integer, identity VARCHAR(128), group_user_name VARCHAR(128), head_url VARCHAR(256), group_user_nick VARCHAR(128), nick VARCHAR(128)"+", CONSTRAINT uq UNIQUE (owner_id,c_code,user_id)" +
                    ")");

            // Same columns and the same four-column uniqueness as im_message. The messages of a
            // group go here instead, keyed by the group's c_code.
            sqLiteDatabase.execSQL("create table group_message (id integer primary key autoincrement, "
                + "code VARCHAR(128) not null,syncid VARCHAR(128)  , message_id integer, is_deleted VARCHAR(10) not null"
                + ", send_time integer not null, create_time integer not null, modify_time integer not null"
                + ", status VARCHAR(10),type VARCHAR(10)  not null,owner VARCHAR(128)  , ownerid VARCHAR(128) "
                + ", sender_id integer not null, c_code VARCHAR(128) not null, duration integer, direction VARCHAR(10) not null, actionUrl VARCHAR(256),"
                + "content_type VARCHAR(10)  not null, content_subtype VARCHAR(10), content text, summary text, avatar_path text, "
                + "call_user_list text, action text, audio_path text, sender_name VARCHAR(128), sender_head_url VARCHAR(256)"
                + ", sender_group_user_identity VARCHAR(10), col1 text, col2 text, col3 text, col4 text "
                + ",CONSTRAINT uq UNIQUE (code,c_code,sender_id,ownerid)"
                + ")");
            // Chat-room counterpart of group_message, with identical columns and the same UNIQUE
            // (code, c_code, sender_id, ownerid).
            sqLiteDatabase.execSQL("create table chatroom_message (id integer primary key autoincrement, "
                + "code VARCHAR(128) not null,syncid VARCHAR(128)  , message_id integer, is_deleted VARCHAR(10) not null"
                + ", send_time integer not null, create_time integer not null, modify_time integer not null"
                + ", status VARCHAR(10),type VARCHAR(10)  not null,owner VARCHAR(128)  " + ", call_user_list text, ownerid VARCHAR(128) "
                + ", sender_id integer not null, c_code VARCHAR(128) not null, duration integer, direction VARCHAR(10) not null, actionUrl VARCHAR(256),"
                + "content_type VARCHAR(10)  not null, content_subtype VARCHAR(10), content text, summary text, avatar_path text, "
                + "action text, audio_path text, sender_name VARCHAR(128), sender_head_url VARCHAR(256)"
                + ", sender_group_user_identity VARCHAR(10), col1 text, col2 text, col3 text, col4 text "
                + ",CONSTRAINT uq UNIQUE (code,c_code,sender_id,ownerid)" +
                ")");
            // Chat-room members, the same shape and uniqueness as contactInGroup.
            sqLiteDatabase.execSQL(
                "create table contactInChatroom (id integer primary key autoincrement" + ", create_time integer not null, modify_time integer not null, server_version"
                    + " integer, cache_time integer, owner VARCHAR(128)  not null, owner_id VARCHAR(128)  not null, col1 text, col2 text, c_code VARCHAR(128) not null"
                    + ", user_id integer, identity VARCHAR(128), group_user_name VARCHAR(128), head_url VARCHAR(256), group_user_nick VARCHAR(128), nick VARCHAR(128)"+", CONSTRAINT uq UNIQUE (owner_id,c_code,user_id)" +
                    ")");

            // IF NOT EXISTS keeps a repeated run from failing. The UNIQUE constraints already give
            // implicit indexes led by their first column. These explicit indexes cover other
            // lookups: time columns for ordering and range filters, and c_code, user_id or account
            // for filtering.
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  chatroom_message_send_time_idx ON chatroom_message(send_time)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInChatroom_c_code_idx ON contactInChatroom(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInChatroom_user_id_idx ON contactInChatroom(user_id)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contact_account_idx ON contact(account)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contact_c_code_idx ON contact(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contact_user_id_idx ON contact(user_id)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  conversation_c_code_idx ON conversation(c_code)");
            // An index on last_contact_time lets SQLite serve ORDER BY or range filters on it
            // without scanning every conversation row.
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  conversation_last_contact_time_idx ON conversation(last_contact_time)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  im_group_c_code_idx ON im_group(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  group_message_send_time_idx ON group_message(send_time)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInGroup_c_code_idx ON contactInGroup(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInGroup_user_id_idx ON contactInGroup(user_id)");
            // Last of the thirteen indexes. Any table added above needs its index created in both
            // onCreate and onUpgrade.
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  im_message_send_time_idx ON im_message(send_time)");

            //Oncreate回调
            if (changeListener != null) {
                // Runs inside the same transaction the framework opened for onCreate, and only
                // after every DDL statement above has succeeded.
                changeListener.onCreate(sqLiteDatabase);
            }
        } catch (Exception e) {
            // Only the message is logged; the stack trace is dropped. The exception does not
            // propagate, so SQLiteOpenHelper still sets version 9 and commits whatever statements
            // had already run.
            AmpLog.Logi(logTag, "onCreate:", e.getMessage());
        }
    }

    /**
     * 删除并重建所有表，然后调用 onChange 回调
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops must come before the creates: the CREATE TABLE statements lack IF NOT EXISTS and
        // would throw on an existing table. IF EXISTS keeps a missing table, for example after an
        // interrupted onCreate, from aborting the drop.
        try {
            //删除所有表
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS contact");
            // Dropping a table also removes its indexes and all its rows. Nothing is migrated; the
            // rebuilt tables start empty.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS conversation");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS im_message");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS im_group");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS contactInGroup");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS group_message");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS chatroom_message");
            // After this line none of the eight tables exist, so the creates below run against an
            // empty schema.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS contactInChatroom");


            // Repeats the onCreate DDL for contact. A column or constraint change must be made in
            // both methods, or fresh and upgraded installs end up with different schemas.
            sqLiteDatabase.execSQL("create table contact (id integer primary key autoincrement, "
                + "account VARCHAR(128) not null" + ",user_id integer "
                + ",c_code VARCHAR(128) not null, head_img VARCHAR(400) " + ",account_type integer not null,display_name VARCHAR(128) "
                + ",create_time integer, modify_time integer" + ", server_version integer, cache_time integer"
                + ", owner VARCHAR(128) , owner_id VARCHAR(128) " + ", action_url VARCHAR(400), channal_id integer"
                + ",col1 text, col2 text" + ", friend integer DEFAULT 0" + ",phone_num VARCHAR(64) " + ",spells VARCHAR(64) "
                + ",CONSTRAINT uq UNIQUE (owner_id,channal_id,account,c_code)" + ")");

            // Same definition as in onCreate, including the nullable c_code under UNIQUE
            // (owner_id, channal_id, c_code).
            sqLiteDatabase
                .execSQL("create table conversation (id integer primary key autoincrement, "
                    + "c_code VARCHAR(128) " + ",last_contact_content text, last_contact_time integer"
                    + ", last_contact_code VARCHAR(128) " + ", create_time integer, modify_time integer"
                    + ", server_version integer, cache_time integer" + ", owner VARCHAR(128) , owner_id VARCHAR(128) "
                    + ", remind_type VARCHAR(12) , conversation_type VARCHAR(12)" + ",has_msg VARCHAR(12) , unread_message_num integer"
                    + ",channal_id integer" + ",conversation_function integer"
                    + ",conversation_draft text, conversation_extra text" + ", col1 text, col2 text"
                    + ", CONSTRAINT uq UNIQUE (owner_id,channal_id,c_code)" + ")");

            // Rebuilt with the same column order as in onCreate, call_user_list placed before
            // status.
            sqLiteDatabase.execSQL("create table im_message (id integer primary key autoincrement, "
                + "code VARCHAR(128) not null,syncid VARCHAR(128)  , message_id integer, is_deleted VARCHAR(10) not null"
                + ", send_time integer not null, create_time integer not null, modify_time integer not null"
                + ", call_user_list text, status VARCHAR(10),type VARCHAR(10)  not null,owner VARCHAR(128)  , ownerid VARCHAR(128) "
                + ", sender_id integer not null, c_code VARCHAR(128) not null, duration integer, direction VARCHAR(10) not null, actionUrl VARCHAR(256),"
                + "content_type VARCHAR(10)  not null, content_subtype VARCHAR(10), content text, summary text, avatar_path text, "
                + "action text, audio_path text, sender_name VARCHAR(128), sender_head_url VARCHAR(256)"
                + ", sender_group_user_identity VARCHAR(10), col1 text, col2 text, col3 text, col4 text "
                +",CONSTRAINT uq UNIQUE (code,c_code,sender_id,ownerid)"
                + ")");

            // Same not-null columns as onCreate: dynamic_name, checkin_type_list and type must be
            // supplied on insert.
            sqLiteDatabase.execSQL("create table im_group (id integer primary key autoincrement"
                + ", create_time integer not null, modify_time integer not null, server_version integer"
                + ", cache_time integer, owner VARCHAR(128)  not null, owner_id VARCHAR(128)  not null, col1 text, col2 text"
                + ", c_code VARCHAR(128) not null, name VARCHAR(128), group_tag VARCHAR(128), dynamic_name VARCHAR(400)  not null"
                + ", head_url VARCHAR(400), notice text, group_summary text, group_count integer, checkin_type_list VARCHAR(128)  not null"
                + ", type VARCHAR(128)  not null, user_id_list text, " +
                "CONSTRAINT uq UNIQUE (owner_id,c_code)" +
                ")");

            // Same membership uniqueness (owner_id, c_code, user_id) as in onCreate.
            sqLiteDatabase.execSQL("create table contactInGroup (id integer primary key autoincrement"
                + ", create_time integer not null, modify_time integer not null, server_version integer, cache_time integer"
                + ", owner VARCHAR(128)  not null, owner_id VARCHAR(128)  not null, col1 text, col2 text, c_code VARCHAR(128) not null"
                + ", user_id integer, identity VARCHAR(128), group_user_name VARCHAR(128), head_url VARCHAR(256), group_user_nick VARCHAR(128)"
                + ", nick VARCHAR(128)"+", CONSTRAINT uq UNIQUE (owner_id,c_code,user_id)" +
                ")");

            // Here call_user_list again sits after avatar_path, matching onCreate's group_message.
            sqLiteDatabase.execSQL("create table group_message (id integer primary key autoincrement, "
                + "code VARCHAR(128) not null,syncid VARCHAR(128)  , message_id integer, is_deleted VARCHAR(10) not null"
                + ", send_time integer not null, create_time integer not null, modify_time integer not null"
                + ", status VARCHAR(10),type VARCHAR(10)  not null,owner VARCHAR(128)  , ownerid VARCHAR(128) "
                + ", sender_id integer not null, c_code VARCHAR(128) not null, duration integer, direction VARCHAR(10) not null, actionUrl VARCHAR(256),"
                + "content_type VARCHAR(10)  not null, content_subtype VARCHAR(10), content text, summary text, avatar_path text, "
                + "call_user_list text, action text, audio_path text, sender_name VARCHAR(128), sender_head_url VARCHAR(256)"
                + ", sender_group_user_identity VARCHAR(10), col1 text, col2 text, col3 text, col4 text "
                +",CONSTRAINT uq UNIQUE (code,c_code,sender_id,ownerid)"
                + ")");
            // Matches onCreate's chatroom_message column order, with call_user_list placed right
            // after owner.
            sqLiteDatabase.execSQL("create table chatroom_message (id integer primary key autoincrement, "
                + "code VARCHAR(128) not null,syncid VARCHAR(128)  , message_id integer, is_deleted VARCHAR(10) not null"
                + ", send_time integer not null, create_time integer not null, modify_time integer not null"
                + ", status VARCHAR(10),type VARCHAR(10)  not null,owner VARCHAR(128)  " + ", call_user_list text, ownerid VARCHAR(128) "
                + ", sender_id integer not null, c_code VARCHAR(128) not null, duration integer, direction VARCHAR(10) not null, actionUrl VARCHAR(256),"
                + "content_type VARCHAR(10)  not null, content_subtype VARCHAR(10), content text, summary text, avatar_path text, "
                + "action text, audio_path text, sender_name VARCHAR(128), sender_head_url VARCHAR(256)"
                + ", sender_group_user_identity VARCHAR(10), col1 text, col2 text, col3 text, col4 text " +
                ",CONSTRAINT uq UNIQUE (code,c_code,sender_id,ownerid)" + ")");
            // Same shape as contactInGroup, rebuilt empty.
            sqLiteDatabase.execSQL(
                "create table contactInChatroom (id integer primary key autoincrement" + ", create_time integer not null, modify_time integer not null, server_version"
                    + " integer, cache_time integer, owner VARCHAR(128)  not null, owner_id VARCHAR(128)  not null, col1 text, col2 text, c_code VARCHAR(128) not null"
                    + ", user_id integer, identity VARCHAR(128), group_user_name VARCHAR(128), head_url VARCHAR(256), group_user_nick VARCHAR(128), nick VARCHAR(128)"+", CONSTRAINT uq UNIQUE (owner_id,c_code,user_id)" + ")");

            // The indexes are recreated here because dropping their tables removed them; IF NOT
            // EXISTS changes nothing on this path.
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  chatroom_message_send_time_idx ON chatroom_message(send_time)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInChatroom_c_code_idx ON contactInChatroom(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInChatroom_user_id_idx ON contactInChatroom(user_id)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contact_account_idx ON contact(account)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contact_c_code_idx ON contact(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contact_user_id_idx ON contact(user_id)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  conversation_c_code_idx ON conversation(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  conversation_last_contact_time_idx ON conversation(last_contact_time)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  im_group_c_code_idx ON im_group(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  group_message_send_time_idx ON group_message(send_time)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInGroup_c_code_idx ON contactInGroup(c_code)");
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  contactInGroup_user_id_idx ON contactInGroup(user_id)");
            // Same thirteen indexes as onCreate, ending with the im_message send_time index.
            sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS  im_message_send_time_idx ON im_message(send_time)");

            //Onchange回调
            if (changeListener != null) {
                // The listener gets onChange, not onCreate, on this path, and the tables it sees
                // are already empty. Example: an install at version 8 opened by this code calls
                // onChange(db, 8, 9) after the rebuild.
                changeListener.onChange(sqLiteDatabase, oldVersion, newVersion);
            }
        } catch (Exception e) {
            // As in onCreate, the exception stops here, so the framework still commits and records
            // the new version even if only some tables were rebuilt.
            AmpLog.Logi(logTag, "onUpgrade:", e.getMessage());
        }
    }

    /**
     * Handles a downgrade the same way as an upgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws. Delegating instead means a file at
        // version 10 opened by this code is wiped and rebuilt, and the listener receives
        // onChange(db, 10, 9).
        onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }
}
