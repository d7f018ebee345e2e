/*
 * Wraps one RecyclerView so that its layout manager, focus and scrolling flags can be set by
 * chained calls, with the void setAdapter as the final step. Every setter does nothing when the
 * view is null. getInstance builds a fresh wrapper on each call and keeps it in a static field
 * that clear resets.
 */
package com.cy.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview封装
 */

public class RecycleUtil {

	/**
	 * Holds the instance from the latest getInstance call; the chained setters return the
	 * instance they are called on.
	 */
	private static RecycleUtil util;
	private Context mContext;
	private RecyclerView view;

	public RecycleUtil(Context mContext, RecyclerView view) {
		this.mContext = mContext;
		this.view = view;
	}

	public static RecycleUtil getInstance(Context mContext, RecyclerView view) {
		util = new RecycleUtil(mContext,view);
		return util;
	}

	public RecycleUtil setVertical(){
		LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		if(view!=null){
			view.setLayoutManager(manager);
		}

		return this;
	}
	public RecycleUtil setHorizontal(){
		LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
		if(view!=null){
			view.setLayoutManager(manager);
		}
		return this;
	}

	public void  setAdapter(RecyclerView.Adapter adapter){
		if(adapter!=null){
			if(view!=null){
				view.setAdapter(adapter);
			}
		}
	}

	public RecycleUtil  setFocusable(){
		if(view!=null){
			view.setFocusable(false);
		}
		return this;
	}
	/**
	 * Disables the list's own nested scrolling and marks its size as fixed, so an outer scrolling
	 * parent handles the scroll gestures.
	 */
	public RecycleUtil setDataHeight(){
		if(view!=null){
			view.setNestedScrollingEnabled(false);
			view.setHasFixedSize(true);
		}

		return this;
	}

	public static void clear() {
		if(util!=null){
			util = null;
		}
	}
}
