/*
 * Carries a type-17 contact-card message: from and to account ids, a list of contact entries, an
 * image, a photo count and a show status. convertToJsonObject writes these as one flat object.
 * parseData reads them back from that flat object or from one wrapped under "data", and rebuilds
 * each contact entry from its contactType and number.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;

import java.util.ArrayList;
import java.util.List;

public class MyCardAttachment extends CustomAttachment {

    private final String FROMACCOUNTID = "fromAccountId";
    /**
     * parseData reads this exact literal directly rather than through the constant, so the two
     * must change together.
     */
    private final String TOACCOUNTID = "toAccountId;";
    private final String CONTACTINFOS = "contactInfos";
    private final String IMG = "img";
    private final String PHOTONUM = "photoNum";
    private final String SHOWSTATES = "showStatus";


    private String fromAccountId;
    private String toAccountId;
    private List<LormevioContactInfosModel> contactInfos;
    private String img;
    private int photoNum;
    private int showStatus;


    public MyCardAttachment() {
        // 17 is the type code that NimCustomAttachParser maps back to this class.
        super(17);
    }

    @Override
    public JSONObject convertToJsonObject() {

        JSONObject object = new JSONObject();
        object.put(FROMACCOUNTID, fromAccountId);
        object.put(TOACCOUNTID, toAccountId);
        object.put(CONTACTINFOS, contactInfos);
        object.put(IMG, img);
        object.put(PHOTONUM, photoNum);
        object.put(SHOWSTATES, showStatus);

        return object;
    }

    public List<LormevioContactInfosModel> getContactInfos() {
        return contactInfos;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getImg() {
        return img;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public int getShowStates() {
        return showStatus;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    @Override
    public void parseData(JSONObject data) {
        JSONObject stateData = data;
        // A payload nested under "data" is unwrapped first, so the flat form that
        // convertToJsonObject produces and a wrapped form both parse the same way.
        if (data.containsKey("data")) {
            stateData = data.getJSONObject("data");
        }
        // The list is reset before the try, so it is non-null even if parsing fails partway.
        contactInfos = new ArrayList<>();
        try {
            fromAccountId = stateData.getString("fromAccountId");
            toAccountId = stateData.getString("toAccountId;");
            JSONArray array = stateData.getJSONArray("contactInfos");
            img = stateData.getString("img");
            // getInteger yields null for an absent key, and unboxing that into the int field
            // throws. The catch then prints the exception: fields assigned earlier keep their new
            // values, later ones stay unchanged, and the list stays empty because the loop runs
            // last.
            photoNum = stateData.getInteger("photoNum");
            showStatus = stateData.getInteger("showStatus");
            for (int i = 0; i < array.size(); i++) {
                // Each array element must be a JSON object, or the cast throws and the remaining
                // entries are skipped.
                JSONObject object = (JSONObject) array.get(i);
                String contactType = object.getString("contactType");
                String number = object.getString("number");
                LormevioContactInfosModel model = new LormevioContactInfosModel();
                model.setNumber(number);
                model.setContactType(contactType);
                contactInfos.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
       联系方式卡片的各个属性
     */
    public void setContactInfos(List<LormevioContactInfosModel> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setShowStates(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

}
