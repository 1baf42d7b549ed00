/*
 * Holds one received push notification as a plain mutable bean. Setters fill it field by field,
 * and NotificationStore.save reads every getter to build one row of the notification table, so
 * each field here maps to one column there.
 */
package com.ralbelio.duugeandroid.push.xg;

public class NotificationMessage {

  private long msgId;
  private String title;
  private String content;
  private String activity;
  /**
   * Written to the notificationActionType column as a plain int. Its default is 0 when never set.
   */
  private int actionType;
  /**
   * Kept as text and copied unchanged to update_time. No format is checked here.
   */
  private String updateTime;

  public void setMsgId(long msgId) {
    this.msgId = msgId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setActivity(String activity) {
    this.activity = activity;
  }

  public void setActionType(int actionType) {
    this.actionType = actionType;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public long getMsgId() {
    return msgId;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getActivity() {
    return activity;
  }

  public int getActionType() {
    return actionType;
  }

  public String getUpdateTime() {
    return updateTime;
  }
}
