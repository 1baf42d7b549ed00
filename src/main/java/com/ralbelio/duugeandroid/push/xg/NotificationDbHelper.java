/*
 * Opens the SQLite database for pushed notifications and creates one notification table the first
 * time the database is opened; onUpgrade is empty.
 */
package com.ralbelio.duugeandroid.push.xg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 推送通知数据库：建立 NotificationStore 写入的 notification 表
 */
public class NotificationDbHelper extends SQLiteOpenHelper {

  private static final String DB_NAME = "xg_notification.db";
  /**
   * Raising this number makes SQLiteOpenHelper call onUpgrade on a database that already exists.
   */
  private static final int DB_VERSION = 1;

  public NotificationDbHelper(Context context) {
    super(context, DB_NAME, null, DB_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // SQLite assigns id itself, and because update_time is stored as TEXT it sorts as a string.
    db.execSQL("CREATE TABLE IF NOT EXISTS notification ("
        + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
        + "msg_id INTEGER, "
        + "title TEXT, "
        + "content TEXT, "
        + "activity TEXT, "
        + "notificationActionType INTEGER, "
        + "update_time TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
