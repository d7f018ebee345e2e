/*
 * Wraps the item_list layout as a reusable list row. The constructor inflates the layout into this
 * frame and caches each child view in public fields, and the setters then push text, colours,
 * backgrounds and visibility into those children. Text setters turn null or empty input into an
 * empty string, while the level and status labels hide themselves when they get no text. The VIN
 * and plate row keeps the visibility the layout gives it until a non-empty VIN is passed to
 * setVinAndPlateNumber.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritalix.auto.R;

import app.util.ImageLoader2;

public class ListItem extends FrameLayout {

    public RoundRectImageView avatar;
    public TextView name;
    public TextView level;
    public TextView middle;
    public TextView bottom;
    public TextView status;
    public View dot;
    public ConstraintLayout itemLayout;

    public LinearLayout vinAndPlateLayout;
    public TextView vin;
    public TextView plateNumber;

    /**
     * Delegates to the two-argument constructor, so the views are inflated on both construction
     * paths.
     */
    public ListItem(@NonNull Context context) {
        this(context, null);
    }

    public ListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // Passing this as the root attaches the inflated layout to the frame, so the findViewById
        // calls below search the new children; the view fields stay null until this runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list, this);
        avatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        level = view.findViewById(R.id.tv_level);
        middle = view.findViewById(R.id.tv_middle);
        bottom = view.findViewById(R.id.tv_bottom);
        status = view.findViewById(R.id.tv_status);
        dot = view.findViewById(R.id.v_unread);
        itemLayout = view.findViewById(R.id.cl_item);

        vinAndPlateLayout = view.findViewById(R.id.ll_vin_and_plate_layout);
        vin = view.findViewById(R.id.tv_vin);
        plateNumber = view.findViewById(R.id.tv_plate_number);
    }

    public void setBottom(String text) {
        bottom.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setBottomTextColor(int color) {
        bottom.setTextColor(color);
    }

    public void setDotVisibility(int visibility) {
        dot.setVisibility(visibility);
    }

    public void setItemBackground(int res) {
        itemLayout.setBackgroundResource(res);
    }

    /**
     * ListItem > 级别标签，为空时隐藏
     */
    public void setLevel(String level) {
        // The label goes GONE rather than INVISIBLE, so an empty level frees its space in the row.
        this.level.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
        this.level.setText(level);
    }

    public void setLevelVisibility(int visibility) {
        level.setVisibility(visibility);
    }

    public void setMiddle(String text) {
        middle.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setMiddleTextColor(int color) {
        middle.setTextColor(color);
    }

    /**
     * ListItem > 姓名
     */
    public void setName(String text) {
        name.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * ListItem > 状态，为空时隐藏
     */
    public void setStatus(String text) {
        // Visibility follows the text on every call, so a later non-empty status shows the label
        // again.
        status.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        status.setText(text);
    }

    public void setStatusBackground(int res) {
        status.setBackgroundResource(res);
    }

    public void setStatusVisibility(int visibility) {
        status.setVisibility(visibility);
    }

    public void setUserImg(String url) {
        ImageLoader2.getInstance().loadImage(getContext(), url, avatar);
    }

    /**
     * ListItem中的vin 和 plateNumber
     */
    public void setVinAndPlateNumber(String vinStr, String plateNumberStr) {
        // Only a non-empty VIN makes the row visible; an empty VIN keeps its current visibility,
        // so a row shown by an earlier call stays shown.
        if (!TextUtils.isEmpty(vinStr)) {
            vinAndPlateLayout.setVisibility(VISIBLE);
        }
        // When the row is still GONE, its left and right margins become 20 pixels, since
        // setMargins takes pixels; for example, with vinStr empty and the row hidden by the
        // layout, only this branch and the text updates run.
        if (vinAndPlateLayout.getVisibility() == GONE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vinAndPlateLayout.getLayoutParams();
            layoutParams.setMargins(20, 0, 20, 0);
        }
        vin.setText(TextUtils.isEmpty(vinStr) ? "" : vinStr);
        // A non-empty plate is formatted through the return_order_plate_number string resource; an
        // empty or null plate leaves the text blank.
        plateNumber.setText(TextUtils.isEmpty(plateNumberStr) ? "" : String.format(getResources().getString(R.string.return_order_plate_number), plateNumberStr));
    }
}
