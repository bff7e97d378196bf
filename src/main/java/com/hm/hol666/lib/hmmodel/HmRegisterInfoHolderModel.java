/*
 * Holds one shared, in-memory set of profile details that several screens fill in while a user
 * completes sign-up. Screens write and read the values through the setters and getters of the
 * single instance from getInstance. saveMemberState copies most values into a Bundle, and
 * restoreMemberState copies them back after the host is recreated. getInstance(true) drops every
 * value collected so far by starting a fresh instance. The sex checks compare the stored sex
 * string against entries of a string-array resource.
 */
package com.hm.hol666.lib.hmmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.hm.hol666.lib.R;

import java.io.Serializable;

import app.util.AppUtils;

/**
 * <p>
 * Description:完善个人信息持有者
 * </p>
 */

public class HmRegisterInfoHolderModel implements Serializable {
    private String mobile;         //手机号
    private String birthday;       //生日
    private String sex;            //性别
    private String imgUrl;         //头像地址
    private String password;       //密码
    private String nickName;       //昵称
    private String height;         //身高
    private String income;         //收入
    private String weight;         //体重
    private String playedGoal;     //爱好
    private String interestSex;    //性取向
    private String showLayer;    //显示层级
    private String interestRelationShip;//关系类型
    /**
     * Layer object chosen during sign-up; it travels through the Bundle as a Serializable, so
     * HMLayerModel must stay serializable for save and restore to work.
     */
    private HMLayerModel mLayerBean;


    /**
     * Value kept alongside the profile fields; it is saved and restored with them under KEY_CODE.
     */
    private String code;

    /**
     * Bundle keys used by saveMemberState and restoreMemberState; each field's key must be the
     * same in both methods, or the value is silently lost on restore. interestSex and
     * interestRelationShip have no key, so they live only in memory.
     */
    private static final String KEY_MOBILE = "info_mobile";
    private static final String KEY_BIRTHDAY = "info_birthday";
    private static final String KEY_SEX = "info_sex";
    private static final String KEY_IMG_URL = "info_imgUrl";
    private static final String KEY_PASSWORD = "info_password";
    private static final String KEY_NICKNAME = "info_nickname";
    private static final String KEY_HEIGHT = "info_height";
    private static final String KEY_INCOME = "info_income";
    private static final String KEY_WEIGHT = "info_weight";
    private static final String KEY_PLAYED_GOAL = "info_playedGoal";
    private static final String KEY_SHOW_LAYER = "info_showLayer";
    private static final String KEY_LAYER_BEAN = "info_LayerBean";
    private static final String KEY_CODE = "info_code";


    /**
     * Private so that getInstance is the only way to obtain the holder.
     */
    private HmRegisterInfoHolderModel() {
    }

    private static HmRegisterInfoHolderModel instance;

    public static HmRegisterInfoHolderModel getInstance() {
        return getInstance(false);
    }

    /**
     * With reset true the current instance is discarded before the usual lazy creation, so the
     * caller gets an empty holder. Code that kept a reference to the old instance still sees the
     * old values.
     */
    public static HmRegisterInfoHolderModel getInstance(boolean reset) {
        if (reset)
            instance = null;
        // Checked once without the lock for speed and again inside it, so two threads that both
        // see null create only one instance.
        if (instance == null) {
            synchronized (HmRegisterInfoHolderModel.class) {
                if (instance == null) {
                    instance = new HmRegisterInfoHolderModel();
                }
            }
        }
        return instance;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCode() {
        return code;
    }

    public String getHeight() {
        return height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIncome() {
        return income;
    }

    public String getInterestRelationShip() {
        return interestRelationShip;
    }

    public String getInterestSex() {
        return interestSex;
    }

    public HMLayerModel getLayerBean() {
        return mLayerBean;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getPlayedGoal() {
        return playedGoal;
    }

    public String getSex() {
        return sex;
    }

    public String getShowLayer() {
        return showLayer;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * 是否是女孩
     *
     * @return true woman，false otherwise
     */
    public boolean isFemale() {
        // Index 1 of the SexEnum array is treated as the female value; the array must have at
        // least two entries or this throws ArrayIndexOutOfBoundsException. A null sex never
        // matches, because TextUtils.equals returns false when only one side is null.
        String[] sexValues = AppUtils.getApplication().getResources().getStringArray(R.array.SexEnum);
        return TextUtils.equals(this.sex, sexValues[1]);
    }

    /**
     * 是否是男孩
     *
     * @return true man,false otherwise
     */
    public boolean isMale() {
        // Index 0 of the same array is treated as the male value, so isMale and isFemale are both
        // false when sex is null or matches neither entry.
        String[] sexValues = AppUtils.getApplication().getResources().getStringArray(R.array.SexEnum);
        return TextUtils.equals(this.sex, sexValues[0]);
    }

    /**
     * 恢复最新的state
     */
    public void restoreMemberState(Bundle state) {
        // A null Bundle, such as on a first launch with no saved state, leaves every field as it
        // is.
        if (state != null) {
            String savedMobile = state.getString(KEY_MOBILE);
            String savedBirthday = state.getString(KEY_BIRTHDAY);
            String savedSex = state.getString(KEY_SEX);
            String savedImgUrl = state.getString(KEY_IMG_URL);
            String savedPassword = state.getString(KEY_PASSWORD);
            String savedNickName = state.getString(KEY_NICKNAME);
            String savedHeight = state.getString(KEY_HEIGHT);
            String savedIncome = state.getString(KEY_INCOME);
            String savedCode = state.getString(KEY_CODE);
            String savedWeight = state.getString(KEY_WEIGHT);
            String savedPlayedGoal = state.getString(KEY_PLAYED_GOAL);
            String savedShowLayer = state.getString(KEY_SHOW_LAYER);
            Serializable savedLayerBean = state.getSerializable(KEY_LAYER_BEAN);
            // Only non-empty saved strings overwrite the current field. For example, if mobile is
            // set to a number and the Bundle holds an empty or missing mobile, the number is kept.
            // Restoring therefore merges into the current values rather than replacing them.
            if (!TextUtils.isEmpty(savedMobile))
                mobile = savedMobile;
            if (!TextUtils.isEmpty(savedBirthday))
                birthday = savedBirthday;
            if (!TextUtils.isEmpty(savedSex))
                sex = savedSex;
            if (!TextUtils.isEmpty(savedImgUrl))
                imgUrl = savedImgUrl;
            if (!TextUtils.isEmpty(savedPassword))
                password = savedPassword;
            if (!TextUtils.isEmpty(savedNickName))
                nickName = savedNickName;
            if (!TextUtils.isEmpty(savedHeight))
                height = savedHeight;
            if (!TextUtils.isEmpty(savedIncome))
                income = savedIncome;
            if (!TextUtils.isEmpty(savedWeight))
                weight = savedWeight;
            if (!TextUtils.isEmpty(savedPlayedGoal))
                playedGoal = savedPlayedGoal;
            if (!TextUtils.isEmpty(savedCode))
                code = savedCode;
            if (!TextUtils.isEmpty(savedShowLayer))
                showLayer = savedShowLayer;
            // instanceof is false for null, so a missing or wrongly typed layer entry leaves the
            // current mLayerBean unchanged.
            if (savedLayerBean instanceof HMLayerModel)
                mLayerBean = (HMLayerModel) savedLayerBean;
        }
    }

    /**
     * 存储最新的state
     */
    public void saveMemberState(Bundle outState) {
        // Every keyed field is written, even when it is null; restoreMemberState then skips those
        // nulls and empty strings rather than clearing the fields.
        if (outState != null) {
            outState.putString(KEY_MOBILE, mobile);
            outState.putString(KEY_BIRTHDAY, birthday);
            outState.putString(KEY_SEX, sex);
            outState.putString(KEY_IMG_URL, imgUrl);
            outState.putString(KEY_PASSWORD, password);
            outState.putString(KEY_NICKNAME, nickName);
            outState.putString(KEY_HEIGHT, height);
            outState.putString(KEY_INCOME, income);
            outState.putString(KEY_WEIGHT, weight);
            outState.putString(KEY_CODE, code);
            outState.putString(KEY_PLAYED_GOAL, playedGoal);
            outState.putString(KEY_SHOW_LAYER, showLayer);
            // Stored as a Serializable so that restoreMemberState can read it back with
            // getSerializable and check its type.
            outState.putSerializable(KEY_LAYER_BEAN, mLayerBean);
        }
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInterestRelationShip(String interestRelationShip) {
        this.interestRelationShip = interestRelationShip;
    }

    public void setInterestSex(String interestSex) {
        this.interestSex = interestSex;
    }

    public void setLayerBean(HMLayerModel layerBean) {
        this.mLayerBean = layerBean;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlayedGoal(String playedGoal) {
        this.playedGoal = playedGoal;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowLayer(String showLayer) {
        this.showLayer = showLayer;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
