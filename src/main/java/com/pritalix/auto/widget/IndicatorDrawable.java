/*
 * Draws a tab indicator as a rounded bar along the bottom edge of a host view. Each draw reads the
 * host's indicatorLeft and indicatorRight fields by reflection. It then narrows that span on each
 * side by half of tabWidth minus tabContentWidth and shifts it left by offset. updateWidth stores
 * those widths and asks for a redraw.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritalix.auto.R;

import java.lang.reflect.Field;

public class IndicatorDrawable extends Drawable
{
	private Paint mPaint;
	private View mView;
	/**
	 * Bar thickness in pixels; the bar covers the bottom indicatorHeight pixels of the view.
	 */
	private int indicatorHeight;
	private int mTabWidth = 0;
	private int mTabContentWidth;
	private int mOffset;

	public IndicatorDrawable(View view, Context context)
	{
		indicatorHeight = context.getResources().getDimensionPixelOffset(R.dimen.tab_divider_height);
		mView = view;
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.parseColor("#4a4a4a"));
	}

	public IndicatorDrawable(View view, Context context, int colorId)
	{
		indicatorHeight = context.getResources().getDimensionPixelOffset(R.dimen.tab_divider_height);
		mView = view;
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(context.getResources().getColor(colorId));
	}

	@Override
	public void draw(Canvas canvas)
	{
		int mIndicatorLeft = getIntValue("indicatorLeft");
		int mIndicatorRight = getIntValue("indicatorRight");

		System.out.println("mIndicatorLeft = " + mIndicatorLeft + "--" + "mIndicatorRight = " + mIndicatorRight);

		// Draws only when left is non-negative and right lies past it. A failed read returns 0 for
		// both values, so nothing is drawn.
		if (mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft)
		{
			// Example: left 0, right 200, tabWidth 200, tabContentWidth 120 and offset 0 give an
			// inset of 40 per side, so the bar runs from 40 to 160.
			RectF rectF = new RectF(mIndicatorLeft + (mTabWidth - mTabContentWidth) / 2 - mOffset, mView.getHeight() - indicatorHeight,
					mIndicatorRight - (mTabWidth - mTabContentWidth) / 2 - mOffset, mView.getHeight());
			canvas.drawRoundRect(rectF, 10, 10, mPaint);
		}
	}

	private int getIntValue(String mValue)
	{
		int mIndicatorLeft;
		try
		{
			// getDeclaredField searches only the host's own class, not its superclasses. Any
			// failure, including a missing field, yields 0.
			Field tmpField = mView.getClass().getDeclaredField(mValue);
			tmpField.setAccessible(true);
			mIndicatorLeft = (Integer) tmpField.get(mView);
		}
		catch (Exception e)
		{
			mIndicatorLeft = 0;
			e.printStackTrace();
		}
		return mIndicatorLeft;
	}

	public void updateWidth(int tabWidth, int tabContentWidth)
	{
		updateWidth(tabWidth, tabContentWidth, 0);
	}

	public void updateWidth(int tabWidth, int tabContentWidth, int offset)
	{
		mTabWidth = tabWidth;
		this.mTabContentWidth = tabContentWidth;
		this.mOffset = offset;
		invalidateSelf();
	}

	@Override
	public void setAlpha(int i)
	{
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
	}

	@Override
	public int getOpacity()
	{
		return 0;
	}
}
