package com.pridarix.lormevio.generator;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.pridarix.lib.network.bean.LormevioPushContentModel;

import java.io.Serializable;

@Entity(tableName = "NOTIFICATION_BEAN")
public class NotificationBean implements Serializable, Comparable<NotificationBean> {

  // 消息发送的时间戳
  @ColumnInfo(name = "TIME")
  private long time;

  /**
   * Fixed value; changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 536871008L;

  /**
   * Kept out of the table, so it is null on rows loaded by Room until setPushContentBean is
   * called.
   */
  @Ignore
  private LormevioPushContentModel mPushContentBean;
  /**
   * Boxed Long so that a null id lets Room assign the next value on insert; the column name
   * defaults to _id.
   */
  @ColumnInfo
  @PrimaryKey(autoGenerate = true)
  private Long _id;

  // 是否已读，默认为false ：未读
  @ColumnInfo(name = "IS_MARK_READ")
  private boolean isMarkRead;

  /**
   * 消息Session ID字段
   */
  @ColumnInfo(name = "SESSION_ID")
  private String sessionId;

  /**
   * 消息Session类型字段
   */
  @ColumnInfo(name = "SESSION_TYPE_VALUE")
  private int sessionTypeValue;

  /**
   * 消息来源账号
   */
  @ColumnInfo(name = "FROM_ACCOUNT")
  private String fromAccount;

  /**
   * 账号
   */
  @ColumnInfo(name = "USER_ACCOUNT")
  private String userAccount;

  @ColumnInfo(name = "CONTENT")
  private String content;

  /**
   * These field defaults apply to objects from the no-argument constructor; rows read by Room
   * overwrite them with stored values.
   */
  @ColumnInfo(name = "SEND_TO_ONLINE_USER_ONLY")
  private boolean sendToOnlineUserOnly = true;

  @ColumnInfo(name = "APNS_TEXT")
  private String apnsText;

  @ColumnInfo(name = "ENABLE_PUSH")
  private boolean enablePush = true;

  @ColumnInfo(name = "ENABLE_PUSH_NICK")
  private boolean enablePushNick = false;

  // 该消息是否需要计入到未读数当中
  @ColumnInfo(name = "ENABLE_UNREAD_COUNT")
  private boolean enableUnreadCount = true;

  @ColumnInfo(name = "ANTI_SPAM_ENABLE")
  private boolean antiSpamEnable = true;

  @ColumnInfo(name = "ANTI_SPAM_CONTENT")
  private String antiSpamContent;

  @ColumnInfo(name = "ANTI_SPAM_CONFIG_ID")
  private String antiSpamConfigId;

  /**
   * Stored as NOTICE_TYPE; neither constructor sets it, so it stays null until setType is called.
   */
  @ColumnInfo(name = "NOTICE_TYPE")
  private String type;

  public NotificationBean() {
  }

  /**
   * The adjacent boolean parameters enablePush, enablePushNick, enableUnreadCount and
   * antiSpamEnable are easy to swap, and the compiler cannot tell them apart.
   */
  @Ignore
  public NotificationBean(Long _id, boolean isMarkRead, String sessionId,
      int sessionTypeValue, String fromAccount, String userAccount, long time,
      String content, boolean sendToOnlineUserOnly, String apnsText,
      boolean enablePush, boolean enablePushNick, boolean enableUnreadCount,
      boolean antiSpamEnable, String antiSpamContent,
      String antiSpamConfigId) {
    this._id = _id;
    this.isMarkRead = isMarkRead;
    this.sessionId = sessionId;
    this.sessionTypeValue = sessionTypeValue;
    this.fromAccount = fromAccount;
    this.userAccount = userAccount;
    this.time = time;
    this.content = content;
    this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    this.apnsText = apnsText;
    this.enablePush = enablePush;
    this.enablePushNick = enablePushNick;
    this.enableUnreadCount = enableUnreadCount;
    this.antiSpamEnable = antiSpamEnable;
    this.antiSpamContent = antiSpamContent;
    this.antiSpamConfigId = antiSpamConfigId;
  }

  @Override
  public int compareTo(NotificationBean another) {
    // The arguments are reversed to sort descending. For times 100 and 200, comparing the 100 bean
    // to the 200 bean returns Long.compare(200, 100) = 1, so the 200 message comes first, and
    // equal times return 0.
    return Long.compare(another.getTime(), this.getTime());
  }

  public String getAntiSpamConfigId() {
    return this.antiSpamConfigId;
  }

  public String getAntiSpamContent() {
    return this.antiSpamContent;
  }

  public String getApnsText() {
    return this.apnsText;
  }

  public String getContent() {
    return this.content;
  }

  public String getFromAccount() {
    return this.fromAccount;
  }

  public LormevioPushContentModel getPushContentBean() {
    return this.mPushContentBean;
  }

  public String getSessionId() {
    return this.sessionId;
  }

  public int getSessionTypeValue() {
    return this.sessionTypeValue;
  }

  public long getTime() {
    return this.time;
  }

  public String getType() {
    return this.type;
  }

  public String getUserAccount() {
    return this.userAccount;
  }

  public Long get_id() {
    return this._id;
  }

  public boolean isAntiSpamEnable() {
    return this.antiSpamEnable;
  }

  public boolean isEnablePush() {
    return this.enablePush;
  }

  public boolean isEnablePushNick() {
    return this.enablePushNick;
  }

  public boolean isEnableUnreadCount() {
    return this.enableUnreadCount;
  }

  public boolean isMarkRead() {
    return this.isMarkRead;
  }

  public boolean isSendToOnlineUserOnly() {
    return this.sendToOnlineUserOnly;
  }

  public void setAntiSpamConfigId(final String antiSpamConfigId) {
    this.antiSpamConfigId = antiSpamConfigId;
  }

  public void setAntiSpamContent(final String antiSpamContent) {
    this.antiSpamContent = antiSpamContent;
  }

  public void setAntiSpamEnable(final boolean antiSpamEnable) {
    this.antiSpamEnable = antiSpamEnable;
  }

  public void setApnsText(final String apnsText) {
    this.apnsText = apnsText;
  }

  public void setContent(final String content) {
    this.content = content;
  }

  public void setEnablePush(final boolean enablePush) {
    this.enablePush = enablePush;
  }

  public void setEnablePushNick(final boolean enablePushNick) {
    this.enablePushNick = enablePushNick;
  }

  public void setEnableUnreadCount(final boolean enableUnreadCount) {
    this.enableUnreadCount = enableUnreadCount;
  }

  public void setFromAccount(final String fromAccount) {
    this.fromAccount = fromAccount;
  }

  public void setIsMarkRead(final boolean isMarkRead) {
    this.isMarkRead = isMarkRead;
  }

  public void setPushContentBean(final LormevioPushContentModel pushContentBean) {
    this.mPushContentBean = pushContentBean;
  }

  public void setSendToOnlineUserOnly(final boolean sendToOnlineUserOnly) {
    this.sendToOnlineUserOnly = sendToOnlineUserOnly;
  }

  public void setSessionId(final String sessionId) {
    this.sessionId = sessionId;
  }

  public void setSessionTypeValue(final int sessionTypeValue) {
    this.sessionTypeValue = sessionTypeValue;
  }

  public void setTime(final long time) {
    this.time = time;
  }

  public void setType(final String type) {
    this.type = type;
  }

  public void setUserAccount(final String userAccount) {
    this.userAccount = userAccount;
  }

  public void set_id(Long id){
    this._id = id;
  }

}
