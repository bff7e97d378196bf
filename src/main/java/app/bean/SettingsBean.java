package app.bean;

/**
 * Public-field holder; flags default to false, level to 0 and strings to null.
 */
public class SettingsBean {

    /** 标签 */
    public String tag;
    /** 等级 */
    public int level;
    /** 是否为VIP */
    public boolean vip;
    /** 是否在线 */
    public boolean online;
    /** 是否被封禁 */
    public boolean blocked;
    /** 备注 */
    public String note;
}
