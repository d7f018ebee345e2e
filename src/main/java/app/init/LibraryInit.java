package app.init;

import android.app.Application;

/**
 * 第三方库初始化
 */
public class LibraryInit {

    public static void init(Application application) {
        // Toasts shown through com.cy.common.utils.ToastUtils need the application first.
        com.hjq.toast.ToastUtils.init(application);
    }
}
