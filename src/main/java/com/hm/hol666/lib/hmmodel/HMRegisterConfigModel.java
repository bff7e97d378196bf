/*
 * Holds registration screen settings: two show flags, a registration type number, login and
 * picture prompt texts, separate picture counts for male and female, and a list of country dial
 * codes. Each CountryCodesBean carries a numeric code, full and short names, an emoji and a select
 * flag. The class only stores values; choosing a default country or enforcing a picture count is
 * left to callers reading these fields.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMRegisterConfigModel implements Serializable {

    /**
     * showSchool : true
     * showRelation : true
     * regType : 8
     * loginPageText :
     * picNumMale : 9
     * picNumFemale : 22
     * picText :
     * countryCodes : [{"code":1,"name":"USA","nameBrief":"US","countryEmoji":"🇺🇸","select":true},{"code":52,"name":"Mexico","nameBrief":"MX","countryEmoji":"","select":false},{"code":54,"name":"Argentina","nameBrief":"AR","countryEmoji":"","select":false},{"code":55,"name":"Brazil","nameBrief":"BR","countryEmoji":"","select":false},{"code":57,"name":"Colombia","nameBrief":"CO","countryEmoji":"","select":false},{"code":58,"name":"Venezuela","nameBrief":"VE","countryEmoji":"","select":false},{"code":994,"name":"Azerbaijan","nameBrief":"AZ","countryEmoji":"","select":false},{"code":996,"name":"Kyrgyzstan","nameBrief":"KG","countryEmoji":"","select":false},{"code":86,"name":"China","nameBrief":"CN","countryEmoji":"","select":false},{"code":60,"name":"Malaysia","nameBrief":"MY","countryEmoji":"","select":false},{"code":62,"name":"Indonesia","nameBrief":"ID","countryEmoji":"","select":false},{"code":63,"name":"Philippines","nameBrief":"PH","countryEmoji":"","select":false},{"code":880,"name":"Bangladesh","nameBrief":"BD","countryEmoji":"","select":false},{"code":66,"name":"Thailand","nameBrief":"TH","countryEmoji":"","select":false},{"code":90,"name":"Turkey","nameBrief":"TR","countryEmoji":"","select":false},{"code":20,"name":"Egypt","nameBrief":"EG","countryEmoji":"","select":false},{"code":212,"name":"Morocco","nameBrief":"MA","countryEmoji":"","select":false},{"code":211,"name":"South Sudan","nameBrief":"SS","countryEmoji":"","select":false},{"code":257,"name":"Burundi","nameBrief":"BI","countryEmoji":"","select":false},{"code":25,"name":"Uganda","nameBrief":"UG","countryEmoji":"","select":false},{"code":251,"name":"Ethiopia","nameBrief":"ET","countryEmoji":"","select":false},{"code":252,"name":"Somalia","nameBrief":"SO","countryEmoji":"","select":false},{"code":254,"name":"Kenya","nameBrief":"KE","countryEmoji":"","select":false},{"code":255,"name":"Tanzania","nameBrief":"TZ","countryEmoji":"","select":false},{"code":260,"name":"Zambia","nameBrief":"ZM","countryEmoji":"","select":false},{"code":261,"name":"Madagascar","nameBrief":"MG","countryEmoji":"","select":false},{"code":263,"name":"Zimbabwe","nameBrief":"ZW","countryEmoji":"","select":false},{"code":264,"name":"Namibia","nameBrief":"NA","countryEmoji":"","select":false},{"code":265,"name":"Malawi","nameBrief":"MW","countryEmoji":"","select":false},{"code":230,"name":"Mauritius","nameBrief":"MU","countryEmoji":"","select":false},{"code":242,"name":"Congo","nameBrief":"CG","countryEmoji":"","select":false},{"code":233,"name":"Ghana","nameBrief":"GH","countryEmoji":"","select":false},{"code":44,"name":"UK","nameBrief":"GB","countryEmoji":"","select":false},{"code":49,"name":"Rroatia","nameBrief":"HR","countryEmoji":"","select":false},{"code":33,"name":"France","nameBrief":"FR","countryEmoji":"","select":false},{"code":387,"name":"Bosnia and Herzegovina","nameBrief":"BA","countryEmoji":"","select":false},{"code":46,"name":"Sweden","nameBrief":"SE","countryEmoji":"","select":false},{"code":49,"name":"Germany","nameBrief":"DE","countryEmoji":"","select":false},{"code":3,"name":"Greece","nameBrief":"GR","countryEmoji":"","select":false},{"code":90,"name":"Cyprus","nameBrief":"CY","countryEmoji":"","select":false}]
     */

    private boolean showSchool;
    /**
     * Like showSchool above, reads false when never set, because boolean fields default to false.
     */
    private boolean showRelation;
    /**
     * A bare int with no named constants here; the sample value 8 passes through unchanged, and
     * the field reads 0 when never set.
     */
    private int regType;
    /**
     * May be an empty string, as in the sample, as well as null.
     */
    private String loginPageText;
    /**
     * Separate counts per sex, for example 9 for male and 22 for female in the sample; nothing
     * here checks that they are positive.
     */
    private int picNumMale;
    private int picNumFemale;
    /**
     * Like loginPageText, may arrive empty.
     */
    private String picText;
    /**
     * Order follows the delivered list; the sample puts the selected entry first, but the code
     * neither relies on nor enforces that.
     */
    private List<CountryCodesBean> countryCodes;

    public List<CountryCodesBean> getCountryCodes() {
        return countryCodes;
    }

    public String getLoginPageText() {
        return loginPageText;
    }

    public int getPicNumFemale() {
        return picNumFemale;
    }

    public int getPicNumMale() {
        return picNumMale;
    }

    public String getPicText() {
        return picText;
    }

    public int getRegType() {
        return regType;
    }

    public boolean isShowRelation() {
        return showRelation;
    }

    public boolean isShowSchool() {
        return showSchool;
    }

    public void setCountryCodes(List<CountryCodesBean> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public void setLoginPageText(String loginPageText) {
        this.loginPageText = loginPageText;
    }

    public void setPicNumFemale(int picNumFemale) {
        this.picNumFemale = picNumFemale;
    }

    public void setPicNumMale(int picNumMale) {
        this.picNumMale = picNumMale;
    }

    public void setPicText(String picText) {
        this.picText = picText;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setShowRelation(boolean showRelation) {
        this.showRelation = showRelation;
    }

    public void setShowSchool(boolean showSchool) {
        this.showSchool = showSchool;
    }

    /**
     * One dial code entry. The sample list repeats code 49 and code 90 for different countries, so
     * code alone cannot serve as a unique key.
     */
    public static class CountryCodesBean implements Serializable {
        /**
         * code : 1
         * name : USA
         * nameBrief : US
         * countryEmoji : 🇺🇸
         * select : true
         */

        private int code;
        private String name;
        /**
         * Two-letter short name such as US or MX; in the sample it is the field that tells apart
         * entries sharing a code.
         */
        private String nameBrief;
        /**
         * Empty for most sample entries, so display code needs a fallback when it is blank.
         */
        private String countryEmoji;
        /**
         * Only one sample entry has select true, but the class allows any number; setSelect on one
         * entry does not clear the others.
         */
        private boolean select;

        /**
         * The code is an int, so it holds digits only, without a leading plus sign; 52 for Mexico
         * must be formatted as +52 if shown that way.
         */
        public int getCode() {
            return code;
        }

        public String getCountryEmoji() {
            return countryEmoji;
        }

        public String getName() {
            return name;
        }

        public String getNameBrief() {
            return nameBrief;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCountryEmoji(String countryEmoji) {
            this.countryEmoji = countryEmoji;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameBrief(String nameBrief) {
            this.nameBrief = nameBrief;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }


}
