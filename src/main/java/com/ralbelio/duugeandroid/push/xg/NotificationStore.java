/*
 * Persists push notifications into a local SQLite table through NotificationDbHelper. getInstance
 * lazily creates one shared store under the class lock. save copies a NotificationMessage's six
 * fields into a ContentValues row and inserts it into the notification table.
 */
package com.ralbelio.duugeandroid.push.xg;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class NotificationStore {

  private static NotificationStore instance = null;
  private NotificationDbHelper dbHelper;

  public NotificationStore(Context context) {
    dbHelper = new NotificationDbHelper(context);
  }

  /**
   * Synchronized so two threads calling at once cannot build two stores. Later calls return the
   * first store and ignore the context they pass.
   */
  public static synchronized NotificationStore getInstance(Context context) {
    if (instance == null) {
      instance = new NotificationStore(context);
    }
    return instance;
  }

  /**
   * 推送通知入库
   *
   * @param msg 收到的推送消息
   */
  public void save(NotificationMessage msg) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    ContentValues values = new ContentValues();

    values.put("msg_id", msg.getMsgId());
    values.put("title", msg.getTitle());
    values.put("content", msg.getContent());
    values.put("activity", msg.getActivity());
    values.put("notificationActionType", msg.getActionType());
    values.put("update_time", msg.getUpdateTime());
    // The null nullColumnHack only matters for an empty ContentValues, which cannot occur here:
    // six keys are always put, even when their values are null.
    db.insert("notification", null, values);
  }
}
