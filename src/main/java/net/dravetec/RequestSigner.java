/*
 * Signs request values and builds the JSON request body. Each sign method hashes the value
 * followed by one of two fixed keys, and buildBody adds a _reqId to the common section. The caller
 * picks which key to sign with and says whether params are present; these methods share no state.
 */
package net.dravetec;

import java.util.Locale;

import org.json.JSONObject;

import tv.yixia.component.third.net.bb.BbNetPublicParams;

import video.yixia.tv.lab.logger.DebugLog;
import video.yixia.tv.lab.utils.StringUtils;

/**
 * 请求数据签名
 * 1. 签名算法：对 value + key 做一次md5，取第2到22位并转为小写作为签名值
 * 2. 请求体分为两种情况：
 * 2.1 没有params时，在已有的common中加入_reqId   ====> {"common":{"a":"xxx","_reqId":"ttt"}}
 * 2.2 有params时，取params和公共参数分别生成json，然后组合起来  ====> {"params":{"p1":"xxx"}, "common":{"a":"xxx","_reqId":"ttt"}}
 */

public class RequestSigner {
    public static final String PARAMS_KEY = "params";
    public static final String COMMON_KEY = "common";
    private static final String MD5_KEY_A = "YOUR_SIGN_KEY_A";
    private static final String MD5_KEY_B = "YOUR_SIGN_KEY_B";

    static String signWithKeyA(String value) {
        return md5Sign(value, MD5_KEY_A);
    }

    static String signWithKeyB(String value) {
        return md5Sign(value, MD5_KEY_B);
    }

    /**
     * With hasParams, json is nested under "params" and common is built fresh from the public
     * params; otherwise json must already hold a "common" object.
     */
    static String buildBody(JSONObject json, boolean hasParams, String uuid) {
        // 有params ==> {"params": {}, "common": {}}
        if (hasParams) {
            JSONObject body = new JSONObject();
            JSONObject common = new JSONObject(BbNetPublicParams.getPublicRequestParamsForPost());
            try {
                body.put(PARAMS_KEY, json);
                common.put("_reqId", uuid);
                body.put(COMMON_KEY, common);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return body.toString();
        }
        // 没有params ==> 在已有的common中加入_reqId
        else {
            try {
                json.getJSONObject(COMMON_KEY).put("_reqId", uuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json.toString();
        }
    }


    private static String md5Sign(String value, String key) {
        // substring(2, 22) keeps the characters at indices 2 to 21, which is 20 characters.
        // Locale.US keeps the lower-casing the same on every device locale.
        String sign = StringUtils.calcMd5(value + key).substring(2, 22).toLowerCase(Locale.US);
        // Signed values are logged only in debug builds.
        if (DebugLog.isDebug()) {
            DebugLog.d("NetWorkInterceptor", "value: " + value + " sign = " + sign);
        }
        return sign;
    }
}
