/*
 * Write-off success screen. start sends the written-off cards as a parcelable list. initData shows
 * them in a vertical RecyclerView, with the current time as the write-off time. The two click
 * handlers open either the business processing screen or the main screen.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Card;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;

import app.todo.adapter.WriteOffSuccessAdapter;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 核销成功界面
 * 
 */
public class WriteOffSuccessActivity extends TitleActivity {
	public RecyclerView cardList;
	public TextView timeText;

	public static void start(Context context, List<Card> list) {
		Intent intent = new Intent(context, WriteOffSuccessActivity.class);
		// The raw cast requires the caller's list to actually be an ArrayList.
		intent.putParcelableArrayListExtra("list_data", (ArrayList) list);
		context.startActivity(intent);
	}

	public void continueHandle(View view) {
		startActivity(new Intent(mContext,
				BusinessProcessingManagerActivity.class));
	}

	/**
	 * Opens the main screen; finish() is not called here.
	 */
	public void goBack(View view) {
		startActivity(new Intent(this, MainActivity.class));
	}

	@Override
	public void initData() {
		super.initData();
		showLoading(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		cardList.setLayoutManager(layoutManager);
		// Null if the extra is missing, and passed to the adapter as is.
		ArrayList<Card> datas = getIntent().getParcelableArrayListExtra(
				"list_data");
		WriteOffSuccessAdapter adapter = new WriteOffSuccessAdapter(datas);
		cardList.setAdapter(adapter);
		// Shows the device time when the screen is built, not a time taken from the cards.
		timeText.setText(DateUtils.formatDateTime(Long.valueOf(new Date().getTime())));
	}

	@Override
	public void initView2() {
		cardList = (RecyclerView) findViewById(R.id.rv_write_off);
		timeText = (TextView) findViewById(R.id.tv_write_off_time);
	}

	@Override
	public int setLayoutId2() {
		return R.layout.activity_write_off_success;
	}
}
