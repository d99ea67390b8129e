/*
 * Turns stored image paths into loadable addresses. Relative paths get one of two fixed base
 * addresses prepended, and private-bucket paths are signed with the STS credentials that
 * UserHelper keeps in preferences. Each method returns null for an empty path and returns values
 * that already start with "http" unchanged.
 */
package com.bm.bestrong.utils;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bm.bestrong.App;

public class ImageUrl {
    public static String suffix = "?x-oss-process=style/logo";

    /**
     * 拼接公共空间图片地址
     */
    public static String convert(final String url) {
        if (TextUtils.isEmpty(url)) return null;
        // The "http" prefix test also matches https addresses, so a full address is never prefixed
        // a second time.
        if (url.startsWith("http")) return url;
        return "https://www.app-site.example/app/" + url;
    }

    /**
     * 拼接公共空间图片地址
     */
    public static String getPublicSpaceCompleteUrl(final String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (url.startsWith("http")) return url;
        return "http://public-media.example/" + url;
    }

    /**
     * 获取私有空间图片的签名链接
     */
    public static String getPrivate(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (url.startsWith("http")) return url;

        // A system property can override the endpoint; otherwise the default region endpoint is
        // used.
        String endpoint = System.getProperty("bestrong.oss.endpoint", "oss-cn-shenzhen.aliyuncs.com");
        // 使用STS方式初始化OSSClient
        if (UserHelper.getStsToken() == null) return "";
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(UserHelper.getStsToken().getAccessKeyId(), UserHelper.getStsToken().getAccessKeySecret(), UserHelper.getStsToken().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSSLog.enableLog();
        // A new client is built on every call, so each call signs with whatever token UserHelper
        // holds at that moment.
        OSS oss = new OSSClient(App.mContext, endpoint, credentialProvider, conf);
        try {
            // The signed link expires 3600 seconds after creation, and a ClientException yields an
            // empty string.
            url = oss.presignConstrainedObjectURL("xqyd-private", url, 3600);
        } catch (ClientException e) {
            e.printStackTrace();
            url = "";
        }
        return url;
    }

}
