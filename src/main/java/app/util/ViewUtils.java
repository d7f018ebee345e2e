package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View helpers: draw a view into a bitmap, save that picture to the gallery, set one margin.
 */
public class ViewUtils {

    /**
     * Draws the view at its current size.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the view's picture as a PNG in the public Pictures folder and tells the media scanner.
     */
    public static void saveViewImage(Context context, View view) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            viewToBitmap(view).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.logError("保存图片失败：" + e.getMessage());
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Sets one margin in pixels; side 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void setViewMargin(View view, int side, int px) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (side) {
            case 0:
                lp.leftMargin = px;
                break;
            case 1:
                lp.topMargin = px;
                break;
            case 2:
                lp.rightMargin = px;
                break;
            case 3:
                lp.bottomMargin = px;
                break;
        }
        view.setLayoutParams(lp);
    }
}
