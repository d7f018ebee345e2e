/*
 * Uploads a local file to Alibaba Cloud OSS and reports the resulting public URL. upload calls
 * onStart2 synchronously, runs the blocking put and the URL signing on an RxJava IO thread, then
 * delivers onSuccess2 or onFailure2 on the Android main thread through the optional callback.
 * uploadImage only supplies a timestamped key.
 */
package app.detect.model;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.pritalix.auto.global.App;

import app.util.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class OssUploader {

    /**
     * May be null; every use of the callback is null-checked, so an uploader without one still
     * uploads but reports nothing.
     */
    public UploadCallback callback;

    public OssUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public static OSS createClient() {

        // 移动端建议使用STS方式初始化OSSClient。

        //使用RAM用户或者角色来访问OSS
        final String AK = "YOUR_ACCESS_KEY_ID";
        final String SK = "YOUR_ACCESS_KEY_SECRET";
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(AK, SK);
        // A JVM system property can override the endpoint; otherwise the Beijing region endpoint
        // is used. Each call builds a new client.
        String endpoint = System.getProperty("pritalix.oss.endpoint", "http://oss-cn-beijing.aliyuncs.com");
        OSS oss = new OSSClient(App.getInstance(), endpoint, credentialProvider);
        return oss;
    }

    //上传一张图片：img/ftms/app/Android时间戳
    public void uploadImage(String filePath) {
        // The key comes from the millisecond clock, so a clock value of 123 gives
        // img/ftms/app/Android123.jpg.
        String objectKey = "img/ftms/app/Android" + System.currentTimeMillis() + ".jpg";
        upload(objectKey, filePath);
    }

    //上传
    public void upload(String objectKey, String filePath) {
        if (callback != null) {
            callback.onStart2();
        }

       // The body runs once per subscription on Schedulers.io, which keeps the blocking network
       // calls off the main thread. Any exception is passed on as onError.
       Observable.<String>create(subscriber -> {
            try {
                //拿到桶名字，拿到路径，拿到文件名
                PutObjectRequest put = new PutObjectRequest("foxgoing", objectKey, filePath);
                //生成上传任务
                OSS oss = createClient();
                oss.putObject(put);
                //拿到对应的访问地址
                String url = createClient().presignPublicObjectURL("foxgoing", objectKey);
                Logger.log("OBS上传结果：" + url);
                subscriber.onNext(url);
                subscriber.onCompleted();
            } catch (Exception e) {
                Logger.log("uploadError-try = " + e.getMessage());
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Completion only logs; success handling lives in onNext, which runs
                        // before this.
                        Logger.log("uploadError = onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("uploadError = " + e.getMessage());
                        if (callback != null) {
                            callback.onFailure2(e);
                        }
                    }

                    @Override
                    public void onNext(String url) {
                        Logger.log("uploadSuccess = " + url);
                        if (callback != null) {
                            callback.onSuccess2(url);
                        }
                    }
                });
    }

    /**
     * onSuccess2 and onFailure2 run on the main thread, while onStart2 runs on whichever thread
     * called upload.
     */
    public interface UploadCallback {
        void onStart2();

        void onSuccess2(String url);

        void onFailure2(Throwable e);
    }

}
