/*
 * Robolectric shadow of DownloadManager that carries out each enqueued download. enqueue records
 * the request through the base shadow, then fetches its URI over HTTP into the destination file on
 * the calling thread. It updates the request's size, progress and status as it goes, so the status
 * is final when enqueue returns.
 */
package com.pritalix.auto.handlers;

import android.app.DownloadManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The host's part: the system download service. Robolectric's DownloadManager only records
 * requests; here, as on a device, an enqueued request is fetched over HTTP into its destination
 * file, and its status then reads successful or failed.
 */
@Implements(DownloadManager.class)
public class SystemDownloads extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        // The base shadow assigns the id and keeps the request.
        long id = super.enqueue(request);
        ShadowRequest download = Shadow.extract(request);
        download.setStatus(DownloadManager.STATUS_RUNNING);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(download.getUri().toString()).openConnection();
            // Any response other than 200 becomes an IOException and therefore a failed status.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // The content length is -1 when the server sends none.
            download.setTotalSize(connection.getContentLengthLong());
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(download.getDestination().getPath())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    // Progress grows by each chunk written.
                    download.setBytesSoFar(download.getBytesSoFar() + n);
                }
            }
            download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (IOException e) {
            download.setStatus(DownloadManager.STATUS_FAILED);
        }
        return id;
    }
}
