/*
 * Single-method callback that delivers a String result.
 */
package app.callback;

public interface StringCallback {
    void onResult(String data);
}
