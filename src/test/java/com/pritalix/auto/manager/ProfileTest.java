/*
 * Robolectric tests of the adviser's profile and settings screens. newAvatar drives the avatar
 * change from end to end: it opens the profile, chooses the gallery, answers the ACTION_PICK
 * request with a file made by picture, copies that file to the place the crop request named for
 * its output, and then answers the crop. The first test reads the new avatar URL from the fake
 * server's user, downloads it, compares the bytes, and checks that both the header and a reopened
 * profile show the picture's colour. The second points the upload at an endpoint that cannot be
 * reached and checks that the old URL stays. The last test checks the version and about texts.
 */
package com.pritalix.auto.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.manager.AboutUsActivity;
import com.pritalix.auto.ui.activity.manager.SettingsActivity;
import com.pritalix.auto.ui.activity.manager.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Jobs: the adviser's profile with a new avatar picked, uploaded and shown again; settings and about. */
public class ProfileTest extends ManagerSteps {

    /**
     * The picked picture is filled with this one colour, so finding it at a view's centre shows
     * that the view holds the new picture.
     */
    static final int COLOUR = 0xFF123456;

    /**
     * Finds a user in the fake server's JSON by userId. Returns null if no user has that id.
     */
    JsonObject user(String id) {
        for (JsonElement e : server.state().getAsJsonArray("users")) {
            if (id.equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A small picture of one colour, as the gallery would hand it over. */
    File picture() throws Exception {
        // Written into the app's cache dir; the gallery result hands it over as a file Uri.
        File file = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLOUR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so pixels read back from the file still equal COLOUR.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The centre colour of what the view shows, 0 while it shows nothing. */
    static int colour(ImageView view) {
        Drawable d = view.getDrawable();
        // Anything but a BitmapDrawable, including no drawable at all, gives 0, which can never
        // equal COLOUR.
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // For the 48×48 picture shown at its own size this is pixel (24, 24). A scaled copy still
        // has the same colour there, because every pixel holds it.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Profile -> avatar -> from the gallery -> crop: then the picture goes up to OSS and the profile points at it. */
    UserInfoActivity newAvatar(MainActivity main, File picked) throws Exception {
        click(main, R.id.rv_clientele_info);
        UserInfoActivity info = next(UserInfoActivity.class);
        click(info, R.id.iv_avatar);
        pick("从相册选择");
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Answers the pick with the file's Uri, and the screen then asks for a crop.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop activity never runs, so the picked bytes are copied by hand to the file named
        // by EXTRA_OUTPUT before the crop result is sent.
        Files.copy(picked.toPath(), new File(out.getPath()).toPath());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        return info;
    }

    @Test
    public void newAvatarUploadedAndShownAgain() throws Exception {
        MainActivity main = managerTab();
        File picked = picture();
        UserInfoActivity info = newAvatar(main, picked);
        assertEquals("张伟", text(info, R.id.tv_name));
        assertEquals("138****0000", text(info, R.id.tv_phone));
        assertEquals("示范汽车服务中心", text(info, R.id.tv_store));
        // The toast marks the end of the upload and the profile update, so the server state is
        // read only after it.
        waitFor(() -> "修改成功".equals(toast()));

        String url = user("U1001").get("customerHeadimg").getAsString();
        // The stored URL points at the fake server's port, so the test can fetch what was
        // uploaded.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/foxgoing/img/ftms/app/Android"));
        try (InputStream in = new URL(url).openStream()) {
            // The downloaded bytes must equal the picked file's, which shows the crop output was
            // uploaded unchanged.
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
        ImageView header = main.findViewById(R.id.avatar);
        waitFor(() -> colour(header) == COLOUR);
        // Closing and reopening the profile shows that the avatar is loaded again from the
        // profile, not kept from the pick.
        info.finish();
        click(main, R.id.rv_clientele_info);
        UserInfoActivity again = next(UserInfoActivity.class);
        waitFor(() -> colour(again.findViewById(R.id.iv_avatar)) == COLOUR);
    }

    /** When the upload fails the profile keeps its avatar. */
    @Test
    public void failedUploadKeepsTheAvatar() throws Exception {
        MainActivity main = managerTab();
        String before = user("U1001").get("customerHeadimg").getAsString();
        // The upload is aimed at port 1 on localhost, so it cannot connect and fails.
        System.setProperty("pritalix.oss.endpoint", "http://127.0.0.1:1");
        newAvatar(main, picture());
        waitFor(() -> "修改失败".equals(toast()));
        // The server still holds the avatar URL it had before the attempt.
        assertEquals(before, user("U1001").get("customerHeadimg").getAsString());
    }

    @Test
    public void settingsVersionAndAbout() {
        MainActivity main = managerTab();
        click(main, R.id.iv_setting);
        SettingsActivity settings = next(SettingsActivity.class);
        assertEquals("1.0.0", text(settings, R.id.tv_version));
        tap(settings, "关于我们");
        AboutUsActivity about = next(AboutUsActivity.class);
        assertTrue(showing(about, "关于我们"));
        assertTrue(text(about, R.id.tv_desc1).startsWith("本应用是门店员工与售后顾问的工作平台"));
        assertEquals("使用中如遇问题，请联系门店管理员。", text(about, R.id.tv_desc2));
    }
}
