package app.model.base;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * 数据库 (DBFlow database holder; UserInfo and the other DbModel tables live here)
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
