/*
 * Downloads a file named by intent extras through the system DownloadManager into the public
 * Downloads folder, then polls that download until it finishes. The outcome is reported as a local
 * broadcast with action com.js.download and a status extra of download_success or download_failed.
 * onHandleIntent runs on the IntentService worker thread, so the polling blocks that thread and
 * not the main one.
 */
package com.pritalix.auto.services;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 文件下载服务
 */
public class DownloadService extends IntentService {
    /**
     * Set inside the polling loop only after a status row has been read, and null before that.
     */
    public LocalBroadcastManager broadcastManager;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onHandleIntent(Intent intent) {
        final String url = intent.getStringExtra("url");
        // The target name is fileName followed directly by suffix, so report and .pdf give
        // report.pdf; suffix must carry its own dot.
        final String fileName = intent.getStringExtra("fileName");
        final String suffix = intent.getStringExtra("suffix");
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //下载文件存放在默认的下载文件夹
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + suffix);
        //显示下载进度
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(fileName);
        request.setDescription(fileName + "正在下载...");
        request.setAllowedOverRoaming(false);

        // The returned id is the only link to this download and serves as the query filter below.
        long downloadId = downloadManager.enqueue(request);
        Intent downLoadStatus = new Intent("com.js.download");
        boolean isDownloading = true;
        Cursor cursor = null;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        // 轮询下载状态，出错时结束
        while (isDownloading) {
            try {
                cursor = downloadManager.query(query);
                // A null or empty cursor skips the status check, and the loop queries again.
                if ((cursor != null) && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    broadcastManager = LocalBroadcastManager.getInstance(this);
                    // Pending, running and paused statuses match no case, so the loop keeps
                    // polling.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            downLoadStatus.putExtra("status", "download_success");
                            // 发送下载成功信息
                            broadcastManager.sendBroadcast(downLoadStatus);
                            isDownloading = false;
                            Log.d("下载完成", "下载成功");
                            break;

                        case DownloadManager.STATUS_FAILED:
                            downLoadStatus.putExtra("status", "download_failed");
                            // 发送下载失败信息
                            broadcastManager.sendBroadcast(downLoadStatus);
                            isDownloading = false;
                            Log.d("下载完成", "下载失败");
                            break;

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends polling without a broadcast, and finally still closes the
                // cursor before leaving.
                break;
            } finally {
                if (cursor != null){
                    cursor.close();
                }
            }
        }
    }
}
