/*
 * Maps UserInfo objects to the SQLite table UserInfo through DBFlow's ModelAdapter. It declares
 * one Property per column, supplies the CREATE, INSERT, UPDATE and DELETE statements, binds model
 * getters to statement placeholders and copies cursor columns back through the setters. userId
 * alone identifies a row: it is the primary key and the only condition in the primary clause, in
 * exists, and in the UPDATE and DELETE statements. The ten columns appear in one shared order
 * across ALL_COLUMN_PROPERTIES, the SQL strings, the bind methods and loadFromCursor, so a column
 * change must be made in all of them together.
 */
package com.pritalix.auto.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserInfo_Table extends ModelAdapter<UserInfo> {
  /**
   * Column properties
   */
  public static final Property<String> userId = new Property<String>(UserInfo.class, "userId");

  public static final Property<String> userName = new Property<String>(UserInfo.class, "userName");

  public static final Property<String> userMobile = new Property<String>(UserInfo.class, "userMobile");

  public static final Property<String> customerHeadimg = new Property<String>(UserInfo.class, "customerHeadimg");

  public static final Property<String> userRole = new Property<String>(UserInfo.class, "userRole");

  public static final Property<String> userRoleName = new Property<String>(UserInfo.class, "userRoleName");

  public static final Property<String> userAgentCode = new Property<String>(UserInfo.class, "userAgentCode");

  public static final Property<String> userAgentId = new Property<String>(UserInfo.class, "userAgentId");

  public static final Property<String> userAgentName = new Property<String>(UserInfo.class, "userAgentName");

  public static final Property<String> qrCodeImg = new Property<String>(UserInfo.class, "qrCodeImg");

  /**
   * Lists the ten columns in the same order as the INSERT column list and the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,userName,userMobile,customerHeadimg,userRole,userRoleName,userAgentCode,userAgentId,userAgentName,qrCodeImg};

  public UserInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`userId`":{
        return userId;
      }
      case "`userName`":{
        return userName;
      }
      case "`userMobile`":{
        return userMobile;
      }
      case "`customerHeadimg`":{
        return customerHeadimg;
      }
      case "`userRole`":{
        return userRole;
      }
      case "`userRoleName`":{
        return userRoleName;
      }
      case "`userAgentCode`":{
        return userAgentCode;
      }
      case "`userAgentId`":{
        return userAgentId;
      }
      case "`userAgentName`":{
        return userAgentName;
      }
      case "`qrCodeImg`":{
        return qrCodeImg;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final UserInfo newInstance() {
    return new UserInfo();
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserInfo`(`userId` TEXT, `userName` TEXT, `userMobile` TEXT, `customerHeadimg` TEXT, `userRole` TEXT, `userRoleName` TEXT, `userAgentCode` TEXT, `userAgentId` TEXT, `userAgentName` TEXT, `qrCodeImg` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final Class<UserInfo> getModelClass() {
    return UserInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`UserInfo`";
  }

  @Override
  public final boolean exists(UserInfo model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(UserInfo.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserInfo` SET `userId`=?,`userName`=?,`userMobile`=?,`customerHeadimg`=?,`userRole`=?,`userRoleName`=?,`userAgentCode`=?,`userAgentId`=?,`userAgentName`=?,`qrCodeImg`=? WHERE `userId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserInfo`(`userId`,`userName`,`userMobile`,`customerHeadimg`,`userRole`,`userRoleName`,`userAgentCode`,`userAgentId`,`userAgentName`,`qrCodeImg`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserInfo` WHERE `userId`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserInfo model, int start) {
    statement.bindStringOrNull(start + 1, model.getUserId());
    statement.bindStringOrNull(start + 2, model.getUserName());
    statement.bindStringOrNull(start + 3, model.getUserMobile());
    statement.bindStringOrNull(start + 4, model.getCustomerHeadimg());
    statement.bindStringOrNull(start + 5, model.getUserRole());
    statement.bindStringOrNull(start + 6, model.getUserRoleName());
    statement.bindStringOrNull(start + 7, model.getUserAgentCode());
    statement.bindStringOrNull(start + 8, model.getUserAgentId());
    statement.bindStringOrNull(start + 9, model.getUserAgentName());
    statement.bindStringOrNull(start + 10, model.getQrCodeImg());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserInfo model) {
    statement.bindStringOrNull(1, model.getUserId());
    statement.bindStringOrNull(2, model.getUserName());
    statement.bindStringOrNull(3, model.getUserMobile());
    statement.bindStringOrNull(4, model.getCustomerHeadimg());
    statement.bindStringOrNull(5, model.getUserRole());
    statement.bindStringOrNull(6, model.getUserRoleName());
    statement.bindStringOrNull(7, model.getUserAgentCode());
    statement.bindStringOrNull(8, model.getUserAgentId());
    statement.bindStringOrNull(9, model.getUserAgentName());
    statement.bindStringOrNull(10, model.getQrCodeImg());
    statement.bindStringOrNull(11, model.getUserId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserInfo model) {
    statement.bindStringOrNull(1, model.getUserId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserInfo model) {
    values.put("`userId`", model.getUserId());
    values.put("`userName`", model.getUserName());
    values.put("`userMobile`", model.getUserMobile());
    values.put("`customerHeadimg`", model.getCustomerHeadimg());
    values.put("`userRole`", model.getUserRole());
    values.put("`userRoleName`", model.getUserRoleName());
    values.put("`userAgentCode`", model.getUserAgentCode());
    values.put("`userAgentId`", model.getUserAgentId());
    values.put("`userAgentName`", model.getUserAgentName());
    values.put("`qrCodeImg`", model.getQrCodeImg());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserInfo model) {
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setUserName(cursor.getStringOrDefault("userName"));
    model.setUserMobile(cursor.getStringOrDefault("userMobile"));
    model.setCustomerHeadimg(cursor.getStringOrDefault("customerHeadimg"));
    model.setUserRole(cursor.getStringOrDefault("userRole"));
    model.setUserRoleName(cursor.getStringOrDefault("userRoleName"));
    model.setUserAgentCode(cursor.getStringOrDefault("userAgentCode"));
    model.setUserAgentId(cursor.getStringOrDefault("userAgentId"));
    model.setUserAgentName(cursor.getStringOrDefault("userAgentName"));
    model.setQrCodeImg(cursor.getStringOrDefault("qrCodeImg"));
  }
}
