/*
 * Holds one customer's profile fields as a CharacterInfo, with string getters turning null or
 * empty into "" so callers can show them directly. The level name comes from the stored levelname
 * when present, otherwise from OrderStatusHelper using the numeric level.
 */
package com.pritalix.auto.model.manager;

import android.text.TextUtils;

import com.cy.common.app.CommonApp;
import com.pritalix.auto.model.CharacterInfo;

import app.util.OrderStatusHelper;

public class CustomerInfo extends CharacterInfo {

	private String headimg;

	private String name;

	private int isauth;

	private int ismobileauth;

	private String customerid;

	private int level;

	// 等级名
	private String levelname;

	private String createtime;

	private String hxId;

	public String getCreatetime() {
		return TextUtils.isEmpty(createtime) ? "" : createtime;
	}

	public String getCustomerid() {
		return TextUtils.isEmpty(customerid) ? "" : customerid;
	}

	/**
	 * The group label is the customer's name, so a customer without a name gets "".
	 */
	@Override
	public String getGroupName() {
		return getName();
	}

	public String getHeadimg() {
		return TextUtils.isEmpty(headimg) ? "" : headimg;
	}

	/**
	 * Unlike most string getters here, returns hxId as stored, so it may be null.
	 */
	public String getHxId() {
		return hxId;
	}

	public int getIsauth() {
		return isauth;
	}

	public int getIsmobileauth() {
		return ismobileauth;
	}

	public int getLevel() {
		return level;
	}

	public String getLevelname() {
		String s;
		// A null or empty levelname falls back to a lookup by getLevel(); a level never set is 0
		// and is looked up as 0.
		if (TextUtils.isEmpty(levelname)) {
			// 未返回等级名时按等级查询
			OrderStatusHelper.getInstance(CommonApp.getContext());
			s = OrderStatusHelper.getLevelName(getLevel());
		} else {
			s = levelname;
		}
		return s;
	}

	public String getName() {
		return TextUtils.isEmpty(name) ? "" : name;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setHxId(String hxId) {
		this.hxId = hxId;
	}

	public void setIsauth(int isauth) {
		this.isauth = isauth;
	}

	public void setIsmobileauth(int ismobileauth) {
		this.ismobileauth = ismobileauth;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLevelname(String levelname) {
		this.levelname = levelname;
	}

	public void setName(String name) {
		this.name = name;
	}

}
