package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * To handle flinging wheel automatically, do scrolling of specified value.
 */
public final class WheelFlingTask extends TimerTask {

	/**
	 * The wheel view.
	 */
	public final WheelView wheelView;

	/**
	 * The initial velocity.
	 */
	public final float velocity;

	/**
	 * The rest velocity.
	 */
	public float remainingVelocity;

	/**
	 * Instantiates a new wheel flinging task.
	 *
	 * @param wheelView
	 * 		the wheel view
	 * @param velocity
	 * 		the initial velocity.
	 */
	public WheelFlingTask(final WheelView wheelView, final float velocity) {
		this.wheelView = wheelView;
		this.velocity = velocity;
		// Integer.MAX_VALUE marks that run() has not executed yet; the first run replaces it with
		// the clamped initial velocity.
		remainingVelocity = Integer.MAX_VALUE;
	}

	@Override
	public void run() {
		// If it is the first time to run, set remainingVelocity to initial velocity.
		if (remainingVelocity == Integer.MAX_VALUE) {
			// Clamps the start speed to plus or minus 2000, so -3500 becomes -2000.
			if (Math.abs(velocity) > 2000.0f) {// max velocity
				remainingVelocity = velocity > 0 ? 2000.0f : -2000.0f;
			} else {
				remainingVelocity = velocity;
			}
		}
		// If velocity is small enough, stop this task and let the wheel settle.
		if (Math.abs(remainingVelocity) >= 0.0f && Math.abs(remainingVelocity) <= 20.0f) {
			wheelView.cancelFuture();
			wheelView.getHandler().sendEmptyMessage(2000);
			return;
		}
		// Do scrolling and redraw the view.
		final int scrollY = (int) (remainingVelocity / 100);
		wheelView.setTotalScrollY(wheelView.getTotalScrollY() - scrollY);
		// Keep the scrolling within the first and last items
		if (!wheelView.isLoop()) {
			float itemHeight = wheelView.getItemHeight();
			float top = -wheelView.getInitPosition() * itemHeight;
			float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
			if (wheelView.getTotalScrollY() - 0.25 * itemHeight < top) {
				// Within a quarter item of an end, the limit becomes the position before this
				// step, so the check below snaps back to it.
				top = wheelView.getTotalScrollY() + scrollY;
			} else if (wheelView.getTotalScrollY() + 0.25 * itemHeight > bottom) {
				bottom = wheelView.getTotalScrollY() + scrollY;
			}

			if (wheelView.getTotalScrollY() <= top) {
				// If reaches minValue, bounce back.
				remainingVelocity = 40;
				wheelView.setTotalScrollY((int) top);
			} else if (wheelView.getTotalScrollY() >= bottom) {
				// If reaches maxValue, bounce back.
				wheelView.setTotalScrollY((int) bottom);
				remainingVelocity = -40;
			}
		}
		// Slow down the scrolling velocity and continue next iteration.
		if (remainingVelocity < 0.0f) {
			// Decays by 20 toward zero each tick. Starting at 2000, it takes 99 ticks to reach the
			// stop band.
			remainingVelocity += 20.0f;
		} else {
			remainingVelocity -= 20.0f;
		}
		// Redraw is requested through the handler so it happens on the handler's thread, not the
		// timer thread.
		wheelView.getHandler().sendEmptyMessage(1000);
	}
}
