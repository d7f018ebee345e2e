/*
 * Keeps a CloudStoreInfoBean in CacheUtils as a Gson JSON string under a key the caller chooses,
 * and reads it back from there.
 */
package app.ui;

import com.pritalix.auto.model.mellelor.CloudStoreInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.CacheUtils;

public class CloudStoreCache {
    public static CloudStoreInfoBean loadCloudStoreInfo(String key){
        CloudStoreInfoBean cloudStoreInfoBean = null;
        // A null string means nothing was saved under this key, so parsing is skipped and the
        // method returns null.
        String cloudStoreInfoStr = CacheUtils.getString(key);
        if (cloudStoreInfoStr != null){
            Gson gson = new Gson();
            cloudStoreInfoBean = gson.fromJson(cloudStoreInfoStr,new TypeToken<CloudStoreInfoBean>(){}.getType());
        }
        return cloudStoreInfoBean;
    }

    public static void saveCloudStoreInfo(CloudStoreInfoBean cloudStoreInfoBean, String key){
        Gson gson = new Gson();
        String cloudStoreInfoStr = gson.toJson(cloudStoreInfoBean);
        CacheUtils.putString(key,cloudStoreInfoStr);
    }

}
