/*
 * Puts the type key mapped to its id into a map and passes it to ParamSigner.signParams with the
 * account flag. It returns an iterator over the signed entries so they can be added as form
 * fields.
 */
package app.upload;

import app.device.ParamSigner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FormDataParams {

    /**
     * 返回处理后参数的迭代器，同 {@link Map#entrySet()}。
     */
    public static Iterator<Map.Entry<String, String>> toEntries(String type, String typeId, boolean includeAccount) {
        HashMap<String, String> data = new HashMap<>();
        data.put(type, typeId);
        Map<String, String> resultData = ParamSigner.signParams(data, includeAccount);
        return resultData.entrySet().iterator();
    }

}
