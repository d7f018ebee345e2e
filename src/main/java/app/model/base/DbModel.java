package app.model.base;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 数据库实体类型
 */
public abstract class DbModel extends BaseModel {
}
