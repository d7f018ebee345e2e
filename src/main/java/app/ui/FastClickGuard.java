/*
 * Flags repeat clicks using one static timestamp that every caller shares.
 */
package app.ui;

public class FastClickGuard {
    private static long lastClickTime;

    /**
     * 是否是快速点击
     *
     * @return true：是，false：否
     */
    public static boolean isFastClick(int intervalMillis) {
        long time = System.currentTimeMillis();
        long spaceTime = time - lastClickTime;
        // A rejected click leaves lastClickTime as it was, so the interval counts from the last
        // accepted click.
        if (spaceTime > 0 && spaceTime < intervalMillis) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
