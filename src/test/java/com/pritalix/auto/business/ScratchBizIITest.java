package com.pritalix.auto.business;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.pritalix.auto.AppTest;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.ImageCompressor;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScratchBizIITest extends AppTest {
    @Test
    public void compress() throws Exception {
        String shown = "LFV2A21K8G3000012";
        String places = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
        int size = 16;
        Bitmap photo = Bitmap.createBitmap(size * shown.length(), size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        for (int i = 0; i < shown.length(); i++) {
            int grey = 16 + 7 * places.indexOf(shown.charAt(i));
            paint.setColor(Color.rgb(grey, grey, grey));
            canvas.drawRect(i * size, 0, (i + 1) * size, size, paint);
        }
        File f = new File(app.getCacheDir(), "x.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String s = ImageCompressor.compressImageToString(app, Uri.fromFile(f));
        byte[] b = java.util.Base64.getDecoder().decode(s);
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(b));
        System.out.println("IMG=" + img + " size " + b.length);
        for (int x = 8; x < img.getWidth(); x += 16) System.out.print(((img.getRGB(x, 8) >> 8) & 0xff) + " ");
        System.out.println();
        java.lang.reflect.Method m = Class.forName("stubserver.CustomerApi").getDeclaredMethod("printedText", byte[].class);
        m.setAccessible(true);
        System.out.println("PRINTED=" + m.invoke(null, (Object) b));
    }
}
