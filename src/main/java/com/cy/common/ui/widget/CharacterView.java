/*
 * Builds a vertical strip of small grey TextViews, one for each string in the given list, each
 * centred with dp-scaled padding. A shared listener field receives the letter and its index when a
 * row is tapped. setCharacters can be called again, and it rebuilds the strip from scratch.
 */
package com.cy.common.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 字母索引条: one letter a row ("#", "A" ... "Z", as the list has them); a click on a letter
 * reports the letter and its row.
 */
public class CharacterView extends LinearLayout {

    public OnCharacterClickListener onCharacterClickListener;

    public CharacterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setCharacters(List<String> characters) {
        // Clearing first makes a second call replace the rows instead of appending to them.
        removeAllViews();
        // 2dp in pixels; at density 3 this gives 6 px above and below each letter and 12 px at the
        // sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < characters.size(); i++) {
            final String character = characters.get(i);
            // The captured position is the index in the list passed in, so a click reports where
            // that letter sat in this list.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(character);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            textView.setOnClickListener(v -> {
                // Taps made before a listener is set are dropped.
                if (onCharacterClickListener != null) {
                    onCharacterClickListener.onCharacterClick(character, position);
                }
            });
            addView(textView);
        }
    }

    public void setOnCharacterClickListener(OnCharacterClickListener listener) {
        this.onCharacterClickListener = listener;
    }

    public interface OnCharacterClickListener {
        void onCharacterClick(String character, int position);
    }
}
