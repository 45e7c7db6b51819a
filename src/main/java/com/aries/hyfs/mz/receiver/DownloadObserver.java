/*
 * Reports one download's progress to the game. Each change notification re-queries the download
 * service for the ID given at construction. It then writes the downloaded fraction, 0 to 1, into
 * the game's JavaScript state on the game thread.
 */
package com.aries.hyfs.mz.receiver;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class DownloadObserver extends ContentObserver {
    private Handler handler;
    private long downid;
    private Context context;

    public DownloadObserver(Handler handler, Context context, long downid) {
        super(handler);
        this.handler = handler;
        this.downid = downid;
        this.context = context;
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The filter limits the result to the single download this observer was created for.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downid);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);

        while (cursor.moveToNext()) {
            int totalSize = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int soFarSize = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            double t  = cursor.getLong(totalSize);
            double s = cursor.getLong(soFarSize);
            // Equals s / t; for example 512 of 1024 bytes gives 5120 / 1024 / 10 = 0.5.
            final double d = s * 10 / t / 10;
            // Rows without a positive total size are skipped, so a zero or unknown size never
            // sends a NaN, infinite or negative value to the game.
            if (t > 0) {
                CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.deviceData.downloadAPKProgress=" + d));
            }
        }
        cursor.close();
    }
}
