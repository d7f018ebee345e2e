/*
 * Wraps DBFlow access to user data and keeps a registry of listeners for each model class. saveAll
 * writes models in an asynchronous transaction and then calls notifyListeners, which hands the
 * saved array to every listener registered for that class. Registration and notification share the
 * lock on the listeners map. getUserInfo and getCurrentUser read a UserInfo by id, with the
 * current id coming from SharedPreferences, and return an empty UserInfo instead of null.
 */
package app.detect.model;

import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.UserInfo_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import app.util.Logger;
import app.model.base.DbModel;
import app.model.base.AppDatabase;
import com.blankj.utilcode.util.SPUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 用户信息缓存
 */

public class UserInfoCache {

    /**
     * Listeners per model class; a HashSet holds a listener added twice only once. The map and its
     * sets are guarded by the map's own lock.
     */
    public final HashMap<Class<?>, Set<Listener>> listeners = new HashMap<>();

    public static UserInfoCache instance = new UserInfoCache();

    /**
     * Creates the set for a class on its first registration; the put is repeated harmlessly when
     * the set already exists.
     */
    public static <Model extends DbModel> void addListener(Class<Model> clazz, Listener<Model> listener) {
        synchronized (instance.listeners) {
            Set<Listener> listeners = instance.listeners.get(clazz);
            if (listeners == null) {
                listeners = new HashSet<>();
            }
            listeners.add(listener);
            instance.listeners.put(clazz, listeners);
        }
    }

    /**
     * Removing a listener for an unregistered class does nothing, and a set that becomes empty
     * stays in the map.
     */
    public static <Model extends DbModel> void removeListener(Class<Model> clazz, Listener<Model> listener) {
        synchronized (instance.listeners) {
            Set<Listener> listeners = instance.listeners.get(clazz);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public static UserInfoCache getInstance() {
        return instance;
    }

    /**
     * 保存所有用户信息
     */
    public static <Model extends DbModel> void saveAll(final Class<Model> clazz, final Model... data) {
        // Null or empty input returns without starting a transaction.
        if (data != null && data.length != 0) {
            try {

                Transaction process = FlowManager.getDatabase(AppDatabase.class)
                        .beginTransactionAsync(database -> {

                            // Saving and notifying both happen in the transaction body, so
                            // listeners hear only after saveAll returns without throwing. A save
                            // failure is logged and no listener is called.
                            ModelAdapter<Model> modelAdapter = FlowManager.getModelAdapter(clazz);
                            try {
                                modelAdapter.saveAll(Arrays.asList(data));

                                //通知缓存更新
                                instance.notifyListeners(clazz, data);

                            } catch (Exception e) {
                                Logger.logError("save_error = " + e.getMessage());
                            }
                        }).build();

                // execute hands the transaction to DBFlow's asynchronous queue, so saveAll returns
                // before the data is written.
                process.execute();

            } catch (Exception e) {
                e.printStackTrace();
                Logger.logError("save_error2 = " + e.getMessage());
            }
        }
    }

    public final <Model extends DbModel> void notifyListeners(Class<Model> clazz, Model... data) {
        Set<Listener> listeners;
        synchronized (instance.listeners) {
            Set<Listener> registered = instance.listeners.get(clazz);
            // Listeners are copied under the lock and called outside it. A listener can therefore
            // add or remove listeners during onSaved without changing this iteration, and no
            // listener runs while the lock is held.
            listeners = registered == null ? null : new HashSet<>(registered);
        }

        if (listeners == null || listeners.size() == 0) {
            return;
        }

        Iterator<Listener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Listener listener = iterator.next();
            listener.onSaved(data);
        }
    }

    public UserInfo getCurrentUser() {
        //为了方便使用链式表达式，即使没有当前登录用户，也创建一个空对象返回，避免一直做null判断
        UserInfo userInfo = getUserInfo(SPUtils.getInstance().getString("user_id"));
        // A missing user_id and an unknown id both end in an empty UserInfo, because getUserInfo
        // never returns null.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo data = null;
        try {
            data = SQLite.select()
                    .from(UserInfo.class)
                    .where(UserInfo_Table.userId.eq(userId))
                    .querySingle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A query exception and a missing row are treated alike: both yield a new, empty UserInfo.
        return data == null ? new UserInfo() : data;
    }

    public interface Listener<Data extends DbModel> {

        /**
         * Receives the same array that was passed to saveAll, from inside the transaction body.
         */
        void onSaved(Data... data);
    }
}
