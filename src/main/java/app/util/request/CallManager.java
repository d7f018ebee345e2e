package app.util.request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 按名称保存请求，便于取消
 */
public class CallManager {

    private final Map<String, Call> calls = new HashMap<>();

    /**
     * A call added under a name already in use replaces the earlier one.
     */
    public void add(String key, Call call) {
        calls.put(key, call);
    }

    public void cancel(String key) {
        Call call = calls.remove(key);
        if (call != null) {
            call.cancel();
        }
    }
}
