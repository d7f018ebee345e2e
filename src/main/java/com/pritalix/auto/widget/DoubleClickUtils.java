/*
 * Returns true for a call within time milliseconds of the last call that returned false; only
 * false results update the timestamp.
 */
package com.pritalix.auto.widget;

public class DoubleClickUtils
{
	private static long lastClickTime;

	public static boolean isDoubleClick(int time)
	{
		long time1 = System.currentTimeMillis();
		if ((time1 - lastClickTime) > 0 && (time1 - lastClickTime < time))
		{
			return true;
		}
		lastClickTime = time1;
		return false;
	}
}
