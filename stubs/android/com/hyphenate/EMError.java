// Stand-in for the Hyphenate (Easemob) IM SDK, which needs Android-only native libraries and
// Easemob's cloud. The stand-in is a local IM service kept in memory: no network; a login succeeds
// for any non-empty account/password pair.
// com.hyphenate.EMError: the SDK's error codes (values as the SDK documents them).
package com.hyphenate;

public class EMError {
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    public static final int SERVER_SERVICE_RESTRICTED = 305;
}
