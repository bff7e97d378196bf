// Stand-in for the NetEase NIM SDK: a location attachment (coordinates and address).
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.StandInClient;

import org.json.JSONObject;

public class LocationAttachment implements MsgAttachment {
    private double latitude;
    private double longitude;
    private String address;

    public LocationAttachment() {
    }

    public LocationAttachment(String attach) {
        JSONObject o = StandInClient.parseObject(attach);
        latitude = o.optDouble("lat");
        longitude = o.optDouble("lng");
        address = o.optString("title", null);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            o.put("lat", latitude);
            o.put("lng", longitude);
            o.putOpt("title", address);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
