/*
 * Compares dotted numeric version strings segment by segment and returns true only when the first
 * argument is the higher one.
 */
package app.ui;

import android.text.TextUtils;

public class VersionComparator {
    public static boolean isNewerVersion(String currentVersion, String newVersion) {
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(newVersion) || currentVersion.equals(newVersion)) {
            return false;
        }

        // Each segment goes through Integer.parseInt, so a part that isn't a number throws
        // NumberFormatException.
        String[] currentParts = currentVersion.split("\\.");
        String[] newParts = newVersion.split("\\.");

        int length = Math.min(currentParts.length, newParts.length); // 比较每个版本段

        int diff = 0;
        int i = 0;
        for (; i < length; i++) {
            // For example, "1.2.10" against "1.2.9" gives diff 1 at the third segment, so the
            // result is true.
            diff = Integer.parseInt(currentParts[i]) - Integer.parseInt(newParts[i]);
            if (diff != 0) {
                break;
            }
        }
        // When the shared segments are equal, a nonzero extra segment decides the result: "1.2.1"
        // against "1.2" gives true, while "1.2" against "1.2.0" gives false.
        if (diff == 0) { // 如果前面的版本段都相等，检查额外的段
            for (int j = i; j < currentParts.length; j++) {
                if (Integer.parseInt(currentParts[j]) > 0) {
                    return true;
                }
            }
            for (int j = i; j < newParts.length; j++) {
                if (Integer.parseInt(newParts[j]) > 0) {
                    return false;
                }
            }
        } else if (diff > 0) { // 如果当前版本高于对比版本
            return true;
        } else { // 如果当前版本低于对比版本
            return false;
        }

        return false; // 默认不是新版本
    }
}
