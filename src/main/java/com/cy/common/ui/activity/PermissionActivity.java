/*
 * Base activity that checks and requests Android runtime permissions and reports the outcome
 * through two overridable hooks, onAllPermissionGranted and onPermissionDenied. A subclass calls
 * requestPermissions, which runs checkPermissions first and asks the system only when something is
 * missing; checkPermissions also stores the array in permissionArray for the later callbacks and
 * dialogs. The system answer arrives in onRequestPermissionsResult. When force is set, a denial
 * leads either to asking again or, if the user blocked further prompts, to a dialog that opens the
 * app's settings page. The return from that page is handled in onActivityResult with the same
 * branching.
 */
package com.cy.common.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.cy.common.R;
import com.cy.common.base.BaseActivity;

/**
 * 此类用于权限的全局管理
 * 只用来申请动态权限(Android 6.0及以上)
 */

public abstract class PermissionActivity extends BaseActivity {
    /**
     * 请求权限码
     */
    private static final int REQUEST_CODE_PERMISSIONS = 100;
    /**
     * 跳转app设置界面
     */
    private static final int REQUEST_CODE_PERMISSIONS_SETTING = 110;

    /**
     * 权限列表
     */
    private String[] permissionArray;
    /**
     * 权限列表是否已开通
     */
    private boolean haveAllPermissions = true;
    /**
     * 权限被拒绝后是否继续要求授权
     */
    private boolean force = false;
    /**
     * 缺少权限提示对话框
     */
    public AlertDialog alertDialog;
    /**
     * 是否勾选了不再询问
     */
    public boolean isClickNoPrompt = false;
    /**
     * 缺少权限提示信息
     */
    private String notifyMsg = "";
    /**
     * 退出或取消
     */
    private boolean cancelFinish = true;

    /**
     * Handles the return from the settings page opened by jumpToSettingsPermission. It rechecks
     * the stored permissionArray, because the user may have changed permissions there, then
     * repeats the branching used after a system prompt so both paths end the same way. If no array
     * was ever checked, permissionArray is null, checkPermissions reports true, and the grant hook
     * fires.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERMISSIONS_SETTING) {
            if (checkPermissions(permissionArray)) {
                onAllPermissionGranted();
            } else {
                if (force) {
                    // Prompts are blocked, so a new system request would be denied at once without
                    // showing anything; the dialog sends the user to settings instead.
                    if (isClickNoPrompt) {
                        showMissingPermissionDialog();
                    } else {
                        requestPermissions(permissionArray);
                    }
                } else {
                    onPermissionDenied();
                }
            }
        }
    }

    /**
     * 启动应用的设置
     *
     */
    private void jumpToSettingsPermission() {
        // The package URI opens this app's own details page, where permissions can be granted by
        // hand; the request code routes the return to onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_PERMISSIONS_SETTING);
    }

    /**
     * 全部权限已获取
     */
    public void onAllPermissionGranted() {
    }

    /**
     * 权限拒绝
     */
    public void onPermissionDenied() {
    }

    /**
     * Returns true only when every permission is granted, stopping at the first missing one; for
     * example, {CAMERA granted, STORAGE denied} stops at STORAGE and returns false. Null, empty or
     * pre-API-23 input counts as granted and leaves all fields untouched. Otherwise the array is
     * stored in permissionArray as a side effect, and haveAllPermissions is reset so a false from
     * an earlier run does not carry over.
     */
    public boolean checkPermissions(String... permissions) {
        //权限申请为Android6.0以上
        if (permissions == null || permissions.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        //检查是否拥有权限
        haveAllPermissions = true;
        this.permissionArray = permissions;
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                haveAllPermissions = false;
                break;
            }
        }
        return haveAllPermissions;
    }

    /**
     * Calls Activity.checkSelfPermission, which needs API 23; checkPermissions guards the call
     * with its SDK check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        return checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限结果[Activity接收此方法回调权限请求结果]
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 请求权限结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset before the loop, since any single denial must turn it false.
        haveAllPermissions = true;
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            isClickNoPrompt = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    haveAllPermissions = false;
                    // After a denial, shouldShowRequestPermissionRationale returns false once the
                    // user chose not to be asked again, and one such permission is enough to set
                    // the flag. The name is looked up in permissionArray by the same index as
                    // grantResults, so the order must match the array last passed to
                    // checkPermissions.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[i])) {
                        isClickNoPrompt = true;
                    }
                }
            }
            if (haveAllPermissions) {
                onAllPermissionGranted();
            } else {
                // With force on, this branch never calls onPermissionDenied: the user is either
                // asked again or offered the settings dialog.
                if (force) {
                    if (isClickNoPrompt) {
                        showMissingPermissionDialog();
                    } else {
                        requestPermissions(permissionArray);
                    }
                } else {
                    onPermissionDenied();
                }
            }
        }
    }

    /**
     * 请求指定权限(未授权情况下)
     *
     * @param permissions 请求的权限
     */
    public void requestPermissions(String[] permissions) {
        //权限申请为Android6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This check also stores the array for onRequestPermissionsResult, so it must run
            // before the system request.
            if (checkPermissions(permissions)) {
                onAllPermissionGranted();
                return;
            }
            // The system answers asynchronously in onRequestPermissionsResult under
            // REQUEST_CODE_PERMISSIONS.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
        } else {
            onAllPermissionGranted();
        }
    }

    /**
     * 设置缺少权限对话框的取消按钮是否退出Activity
     *
     * @param cancelFinish true为退出
     */
    public void setCancelFinish(boolean cancelFinish) {
        this.cancelFinish = cancelFinish;
    }

    /**
     * 设置权限被拒绝后是否继续要求授权
     *
     * @param force true为继续要求授权
     */
    public void setForce(boolean force) {
        this.force = force;
    }

    /**
     * 权限缺失(提示)告知信息(可选)
     *
     * @param notifyMsg 权限缺失后提示的信息(可选)
     */
    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }

    /**
     * 缺少权限时,展示 提示对话框(可选)
     *
     */
    public void showMissingPermissionDialog() {
        // The message is the built-in notice, prefixed by notifyMsg and a blank line when one was
        // set. The label and action of the negative button follow cancelFinish: exit finishes the
        // activity, while cancel only closes the dialog.
        String message = getString(R.string.notifyMsg);
        if (!TextUtils.isEmpty(notifyMsg)) {
            message = notifyMsg + "\n\n" + message;
        }
        final String negativeName = getString(cancelFinish ? R.string.exit : R.string.cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(message);
        builder.setNegativeButton(negativeName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (cancelFinish) {
                    finish();
                }
                alertDialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                jumpToSettingsPermission();
            }
        });
        // Not cancelable, so back presses and outside taps cannot close the dialog without a
        // choice.
        builder.setCancelable(false);
        // Stored in the public field so that the button listeners can dismiss it; each new dialog
        // replaces the reference.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 弹窗提示(可选)
     *
     * @param message     提示的信息
     * @param finishOnCancel 是否点击取消后Activity退出
     */
    public void showPromptDialog(String message, final boolean finishOnCancel) {

        // Prompt before asking: the permit button runs requestPermissions on the last checked
        // permissionArray, so checkPermissions should have run earlier. The cancel button
        // dismisses the dialog and finishes the activity when finishOnCancel is true.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.promptTitle);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog.dismiss();
                if (finishOnCancel) {
                    finish();
                }
            }
        });
        builder.setPositiveButton(R.string.permit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestPermissions(permissionArray);
            }
        });
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
    }
}
