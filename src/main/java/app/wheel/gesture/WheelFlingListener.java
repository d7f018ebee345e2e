package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * Gesture listener that scrolls the wheel when it is flung.
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

	/**
	 * The wheel view.
	 */
	public final WheelView wheelView;

	/**
	 * Constructor of WheelFlingListener.
	 *
	 * @param wheelView
	 * 		the wheel view
	 */
	public WheelFlingListener(final WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		// Only the vertical velocity is passed to the wheel, so horizontal flings have no effect.
		// Returning true marks the fling as consumed.
		wheelView.scrollBy(velocityY);
		return true;
	}

}
