/*
 * Each upload call builds a fresh OSS client from the saved STS token and puts its files one after
 * another on a new thread. That thread is listed in workers; finish removes it, and only a thread
 * still listed may report, so stop, which clears the list, keeps any later result or failure toast
 * from appearing. Successes are posted to the main thread before reaching the bus.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UploadResultBean;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Uploads files to Aliyun OSS with the STS token saved by UserHelper.saveStsToken. The object keys
 * come back on the RxBus: an UploadResultBean for uploadFiles (in the order given, a video's key
 * tagged "(video/mp4)"), a String for uploadFile and uploadToPrivate.
 */
public class UploadUtils {

    private static final String PUBLIC_BUCKET = "xqyd-public";
    private static final String PRIVATE_BUCKET = "xqyd-private";
    private static final String VIDEO_TAG = "(video/mp4)";

    /**
     * worker holds only the latest thread started; workers holds every thread not yet finished or
     * stopped.
     */
    private static Thread worker;
    private static final List<Thread> workers = new ArrayList<>();

    /**
     * An empty list still sends an UploadResultBean, with no keys.
     */
    public static void uploadFiles(List<String> paths, Context context) {
        upload(context, PUBLIC_BUCKET, paths, "", true);
    }

    public static void uploadFile(String path, Context context) {
        upload(context, PUBLIC_BUCKET, Collections.singletonList(path), "", false);
    }

    /** uuidKey names the object, e.g. "idcard_uuid" gives "idcard_&lt;random uuid&gt;.jpg". */
    public static void uploadToPrivate(String path, String uuidKey, Context context) {
        upload(context, PRIVATE_BUCKET, Collections.singletonList(path), uuidKey, false);
    }

    /** Drops the uploads under way; their results are not sent. */
    public static synchronized void stop() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        // Clearing the list is what silences the threads: finish then returns false for each,
        // whatever the interrupt does to a put in progress.
        for (Thread t : workers) {
            t.interrupt();
        }
        workers.clear();
    }

    private static synchronized void upload(Context context, final String bucket, final List<String> paths,
                                            final String uuidKey, final boolean asList) {
        StsTokenBean token = UserHelper.getStsToken();
        // The endpoint comes from the system property bestrong.oss.endpoint when set, else the
        // default host.
        String endpoint = System.getProperty("bestrong.oss.endpoint", "oss-cn-shenzhen.aliyuncs.com");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        // Each request gets 15 seconds to connect and 15 on the socket, and up to 2 retries on
        // error.
        conf.setMaxErrorRetry(2);
        // A local storage setting (http://host:port) is reached as the proxy of the bucket's own host name.
        if (endpoint.startsWith("http://")) {
            java.net.URI local = java.net.URI.create(endpoint);
            conf.setProxyHost(local.getHost());
            // A URL with no port gives -1 from URI, so port 80 is used.
            conf.setProxyPort(local.getPort() < 0 ? 80 : local.getPort());
            endpoint = "oss-cn-shenzhen.aliyuncs.com";
        }
        final OSS oss = new OSSClient(context.getApplicationContext(), endpoint, new OSSStsTokenCredentialProvider(
                token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()), conf);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> results = new ArrayList<>();
                try {
                    for (String path : paths) {
                        // Each file gets its own random key, so two uploads of one path get
                        // different keys.
                        String key = objectKey(path, uuidKey);
                        oss.putObject(new PutObjectRequest(bucket, key, path));
                        // Only the path's ending decides the video tag, ignoring case: "A.MP4"
                        // gets it, ".mov" does not.
                        results.add(path.toLowerCase().endsWith(".mp4") ? key + VIDEO_TAG : key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The first failing file ends the whole batch; keys already uploaded are not
                    // reported, and the toast shows only when stop has not already dropped this
                    // thread.
                    if (finish(Thread.currentThread())) {
                        ToastMgr.show("上传失败");
                    }
                    return;
                }
                if (Thread.currentThread().isInterrupted()) {
                    finish(Thread.currentThread());
                    return;
                }
                final Thread self = Thread.currentThread();
                final Object event;
                if (asList) {
                    UploadResultBean bean = new UploadResultBean();
                    bean.results = results;
                    event = bean;
                } else {
                    event = results.get(0);
                }
                // Results reach the bus on the main thread: some receivers touch their views at once.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, because stop may run between posting
                        // and this moment.
                        if (finish(self)) {
                            RxBus.getDefault().send(event);
                        }
                    }
                });
            }
        });
        workers.add(worker);
        worker.start();
    }

    /**
     * True only for the first call on a listed thread; that single true gates the toast or the
     * event.
     */
    private static synchronized boolean finish(Thread t) {
        return workers.remove(t);
    }

    /**
     * The key is a dash-free random UUID, or uuidKey with every "uuid" replaced by it, plus the
     * file's extension. "/a/b.jpg" gives "<uuid>.jpg"; in "/a.b/c" the last dot comes before the
     * last slash, so no extension is added.
     */
    private static String objectKey(String path, String uuidKey) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String name = TextUtils.isEmpty(uuidKey) ? uuid : uuidKey.replace("uuid", uuid);
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? name + path.substring(dot) : name;
    }
}
