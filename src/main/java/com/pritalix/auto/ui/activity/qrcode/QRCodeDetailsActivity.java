/*
 * Shows one QR code enlarged over a fading backdrop. A single animator drives both entry and exit:
 * it plays forward on open and in reverse when the image, the backdrop or back is pressed, and the
 * activity finishes once the reverse run reaches 0. The image is placed at the left and top passed
 * by the opener and loaded from the imageUrl extra.
 */
package com.pritalix.auto.ui.activity.qrcode;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cy.common.base.BaseActivity;
import com.pritalix.auto.R;

import app.util.ImageLoader2;

public class QRCodeDetailsActivity extends BaseActivity {

    public ValueAnimator enterAnimator;

    public FrameLayout rootLayout;
    /**
     * Set on the first close request, so later taps or back presses are ignored while the reverse
     * runs. It also lets a value of 0 mean finish rather than the forward run's first frame.
     */
    public boolean exiting;

    public ImageView qrCodeImage;

    private void onEnterAnimUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        rootLayout.setAlpha(value);
        // Scale follows 1 + 1.5 × value: 1 at the start, 1.75 halfway, 2.5 at the end. The
        // backdrop alpha follows the value directly.
        qrCodeImage.setScaleX(1 + value * 1.5f);
        qrCodeImage.setScaleY(1 + value * 1.5f);
        if (exiting && value == 0.0f) {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Creates the animator that start and both close paths use.
        initAnimator();
        enterAnimator.start();
        // Missing extras place the image at 0, 0.
        int left = getIntent().getIntExtra("left", 0);
        int top = getIntent().getIntExtra("top", 0);
        // Posted so the position is applied after the image has been laid out.
        qrCodeImage.post(() -> {
            qrCodeImage.setX(left);
            qrCodeImage.setY(top);
        });

        String url = getIntent().getStringExtra("imageUrl");
        ImageLoader2.getInstance().loadImage(this, url, qrCodeImage);
    }

    @Override
    public void initView() {
        qrCodeImage = findViewById(R.id.iv_qr_code);
        rootLayout = findViewById(R.id.fl_root);

        qrCodeImage.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setTransparentStatusBar(this);
    }

    @Override
    public void onBackPressed() {
        if (exiting) {
            return;
        }
        exiting = true;
        enterAnimator.reverse();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (exiting) {
            return;
        }
        exiting = true;
        enterAnimator.reverse();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_qr_code_details;
    }

    public final void initAnimator() {
        enterAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        enterAnimator.setDuration(600);
        enterAnimator.addUpdateListener(this::onEnterAnimUpdate);
    }
}
