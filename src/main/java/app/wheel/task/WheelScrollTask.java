package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * The Class WheelScrollTask, to handle scrolling automatically.
 */
public final class WheelScrollTask extends TimerTask {

	/**
	 * The wheel view.
	 */
	public final WheelView wheelView;

	/**
	 * The value of initial.
	 */
	public int initialValue;

	/**
	 * The value of remaining.
	 */
	public int remainingValue;

	/**
	 * The value of scrolling(maybe negative).
	 */
	public int scrollingValue;

	/**
	 * Instantiates a new wheel scrolling task.
	 *
	 * @param wheelView
	 * 		the wheel view
	 * @param initialValue
	 * 		the initial value
	 */
	public WheelScrollTask(final WheelView wheelView, final int initialValue) {
		this.wheelView = wheelView;
		this.initialValue = initialValue;
		// Integer.MAX_VALUE marks that run() has not executed yet.
		remainingValue = Integer.MAX_VALUE;
		scrollingValue = 0;
	}

	/**
	 * Do scrolling task.
	 */
	@Override
	public void run() {
		// If it is the first time to run, set remainingValue to initial value.
		if (remainingValue == Integer.MAX_VALUE) {
			remainingValue = initialValue;
		}
		// Each step covers a tenth of what remains, truncated toward zero: 50 moves 5, then 45
		// moves 4.
		scrollingValue = (int) (remainingValue * 0.1F);
		// Scroll at least one unit each step.
		if (scrollingValue == 0) {
			// Values from -9 to 9 truncate to 0, so a forced step of 1 keeps the remainder
			// shrinking.
			scrollingValue = remainingValue < 0 ? -1 : 1;
		}
		// Close enough, stop this task.
		if (Math.abs(remainingValue) <= 1) {
			wheelView.cancelFuture();
			wheelView.getHandler().sendEmptyMessage(3000);
			return;
		}
		// Do scrolling and redraw the view.
		wheelView.setTotalScrollY(wheelView.getTotalScrollY() + scrollingValue);
		if (!wheelView.isLoop()) {
			final float itemHeight = wheelView.getItemHeight();
			final float top = -wheelView.getInitPosition() * itemHeight;
			final float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
			if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
				// Reaching or passing either end undoes this step and stops early, leaving the
				// remainder unfinished.
				wheelView.setTotalScrollY(wheelView.getTotalScrollY() - scrollingValue);
				wheelView.cancelFuture();
				wheelView.getHandler().sendEmptyMessage(3000);
				return;
			}
		}
		wheelView.getHandler().sendEmptyMessage(1000);
		// Reduced after the step, so the next run sees what is still left.
		remainingValue -= scrollingValue;
	}
}
