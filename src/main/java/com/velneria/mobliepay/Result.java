/*
 * Keeps only the resultStatus entry from an Alipay payV2 result map.
 */
package com.velneria.mobliepay;

import java.util.Map;

/**
 * 支付宝 payV2 返回结果，resultStatus 为结果码（9000 成功，8000 处理中）
 */
public class Result {
    private String resultStatus;

    public Result(Map<String, String> rawResult) {
        // A null map leaves resultStatus null, so callers must handle a null status.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
