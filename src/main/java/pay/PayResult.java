/*
 * Copies the three known keys out of the raw map once, at construction. A null map leaves all
 * three fields null, and a missing key gives null for that field only.
 */
package pay;

import java.util.Map;

/**
 * Result fields of an Alipay payment ("resultStatus", "result", "memo").
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Returns the "result" entry.
     */
    public String getResultInfo() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
