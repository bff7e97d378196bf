/*
 * Describes one gift as a serializable bean: ids, names, prices, image, animation and audio URLs,
 * selection flags and a countdown. Most values are Strings stored as given, while
 * originalCoinAmount and leftSeconds are ints and checkVibrate, checkBag and isMoreButtonBean are
 * booleans that read false until set.
 */
package com.pridarix.lib.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LormevioGiftVoModel implements Serializable {
    private String giftType ;
    /**
     * checked and checkStrong are Strings here, not booleans, so a caller learns their state by
     * comparing text, and either one may be null.
     */
    private String checked ;
    private String audioUrl ;  //语音url
    private String checkStrong ;

    private boolean checkVibrate ;//是否开启震动提醒
    private boolean checkBag ;  //是否保存背包
    /**
     * coinAmount is a String while originalCoinAmount is an int, so comparing the two means
     * parsing coinAmount and handling null or non-numeric text.
     */
    private String coinAmount ; //礼物所消耗的金币
    private int originalCoinAmount ;  //礼物原本的价格
    private String id ;
    private String label ;  // 此处为单一标签
    private String name ;
    private String normalUrl ;
    private String pagUrl ;


    private int leftSeconds ; // 倒计时
    @Expose(deserialize = false)
    private boolean isMoreButtonBean ;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCheckStrong() {
        return checkStrong;
    }

    public String getChecked() {
        return checked;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public String getName() {
        return name;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public int getOriginalCoinAmount() {
        return originalCoinAmount;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    /**
     * getType() and setType() are aliases for giftType in this class. A subclass that redeclares
     * giftType, as LormevioGiftFreeSendModel does, leaves these using the parent's field.
     */
    public String getType() {
        return giftType;
    }

    public boolean isCheckBag() {
        return checkBag;
    }

    public boolean isCheckVibrate() {
        return checkVibrate;
    }

    public boolean isMoreButtonBean() {
        return isMoreButtonBean;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCheckBag(boolean checkBag) {
        this.checkBag = checkBag;
    }

    public void setCheckStrong(String checkStrong) {
        this.checkStrong = checkStrong;
    }

    public void setCheckVibrate(boolean checkVibrate) {
        this.checkVibrate = checkVibrate;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    /**
     * The setter's name drops the "is" prefix, but Gson by default keys the JSON after the field
     * name, isMoreButtonBean, not after the accessor.
     */
    public void setMoreButtonBean(boolean moreButtonBean) {
        isMoreButtonBean = moreButtonBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    public void setOriginalCoinAmount(int originalCoinAmount) {
        this.originalCoinAmount = originalCoinAmount;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public void setType(String giftType) {
        this.giftType = giftType;
    }
}
