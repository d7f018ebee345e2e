package app.wheel.task;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * The Class WheelHandler, to process the inner message.
 */
public final class WheelHandler extends Handler {

	/**
	 * The parent wheel view.
	 */
	public final WheelView wheelView;

	/**
	 * Instantiates a new wheel view handler.
	 *
	 * @param wheelView
	 * 		the wheel view
	 */
	public WheelHandler(final WheelView wheelView) {
		this.wheelView = wheelView;
	}

	/**
	 * Handle message.
	 *
	 * @param msg
	 * 		the msg
	 */
	@Override
	public void handleMessage(final Message msg) {
		// These codes must match the values sent by WheelFlingTask and WheelScrollTask. Unknown
		// codes are ignored.
		switch (msg.what) {
			// redraw
			case 1000:
				// Redraw only; the tasks have already updated the scroll position.
				wheelView.invalidate();
				break;

			// fling finished, scroll smoothly
			case 2000:
				wheelView.smoothScroll(WheelView.ACTION.FLING);
				break;

			// scrolling finished
			case 3000:
				wheelView.onItemSelected();
				break;

			default:
				break;
		}
	}
}
