/*
 * Rebuilds the response body as a new JSON object whose data is the output of ParamSigner.sign
 * parsed back into JSON, and keeps the original content type.
 */
package com.pridarix.lib.network.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.device.ParamSigner;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewrites the lormevioCode, lormevioMsg and lormevioData envelope into code, msg and data before the body
 * is parsed.
 */
public class HttpResponseInterceptor extends ResponseBodyInterceptor {

    @Override
    public Response intercept(@NonNull Response response,String key,String bodyString) {
        try {
             if(response.body() != null) {
                 // A body that is not a JSON object throws JSONException, which is caught below so
                 // the original response passes through untouched.
                 JSONObject json = new JSONObject(bodyString);
                 String status = json.optString("lormevioCode"); //状态："100"返回成功，其它返回异常
                 String msg = json.optString("lormevioMsg");
                 String data_str = json.optString("lormevioData");
                 JsonObject rootObject = new JsonObject();
                 if (status !=  null) {
                     rootObject.addProperty("code", status);
                 }else{
                     status = "999999";
                 }
                 if(data_str != null){
                     // Only status "100" carries data forward; any other status writes an explicit
                     // JSON null for data.
                     if(!"100".equals(status)){
                         rootObject.add("data", null);
                     }else {
                         // The lormevioData string goes through ParamSigner.sign, and the result
                         // must be valid JSON for Gson to parse; a Gson parse failure is not
                         // caught here.
                         String eapi = ParamSigner.sign(data_str);
                         rootObject.add("data", new Gson().fromJson(eapi, JsonElement.class));
                     }
                 }
                 if (msg != null) {
                     rootObject.addProperty("msg", msg);
                 }
                 ResponseBody body = ResponseBody.create(rootObject.toString(), response.body().contentType());
                 return response.newBuilder().body(body).build();
             }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return response;
    }
}
