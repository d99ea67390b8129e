/*
 * Builds playable video addresses. Public paths get a fixed base address prepended, and private
 * paths are signed with the STS credentials from UserHelper for one of two buckets, ordinary or
 * paid. The two signing methods use the same client settings and differ only in bucket name. Both
 * return an empty string when no token is stored or signing fails.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

public class VideoUrl {

    /**
     * 拼接公共空间地址
     */
    public static String getPublicSpaceCompleteUrl(final String url) {
        if (TextUtils.isEmpty(url)) return null;
        // Same rule as ImageUrl.getPublicSpaceCompleteUrl: empty gives null, and anything starting
        // with "http" is returned unchanged.
        if (url.startsWith("http")) return url;
        return "http://public-media.example/" + url;
    }

    /**
     * 获取私有空间视频的签名地址
     */
    public static String getPrivateVideoUrl(Context context, String path) {
        // Unlike ImageUrl.getPrivate, this method has no empty or absolute-URL check, so every
        // path is passed to signing when an STS token is stored.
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
        // The application context is handed to the client instead of the given context, which may
        // be an activity.
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
        try {
            // The path is the object key in the bucket. The link expires 3600 seconds after
            // signing, and a ClientException turns the result into an empty string.
            path = oss.presignConstrainedObjectURL("xqyd-video", path, 3600);
        } catch (ClientException e) {
            e.printStackTrace();
            path = "";
        }

        return path;
    }

    /**
     * 获取私有空间付费视频的签名地址
     */
    public static String getPrivatePayVideoUrl(Context context, String path) {
        // Follows the same steps as getPrivateVideoUrl but uses the paid-video bucket. Like it,
        // the path goes to signing without an empty or http check.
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
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
        try {
            // An empty result here can mean either that no token was stored or that signing
            // failed; the return value does not distinguish the two.
            path = oss.presignConstrainedObjectURL("xqyd-pay-video", path, 3600);
        } catch (ClientException e) {
            e.printStackTrace();
            path = "";
        }

        return path;
    }
}
