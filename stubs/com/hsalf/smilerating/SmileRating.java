/*
 * Stand-in for the SmileRating view, which no registry here serves: a row of five smileys,
 * 0 (worst) to 4 (best). A tap selects one and tells the listener its index and whether it was
 * already the selected one.
 */
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {
    private static final String[] SMILEYS = {"\uD83D\uDE2B", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00"};
    private OnSmileySelectionListener listener;
    private int selectedSmiley = -1;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < SMILEYS.length; i++) {
            TextView smiley = new TextView(context);
            smiley.setText(SMILEYS[i]);
            smiley.setTextSize(32);
            smiley.setAlpha(0.5f);
            smiley.setPadding(0, 12, 0, 12);
            smiley.setGravity(Gravity.CENTER);
            final int index = i;
            smiley.setOnClickListener(v -> select(index));
            // The five smileys share the row's width, so all fit on a narrow screen.
            addView(smiley, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void select(int smiley) {
        boolean reselected = smiley == selectedSmiley;
        if (selectedSmiley >= 0) getChildAt(selectedSmiley).setAlpha(0.5f);
        selectedSmiley = smiley;
        getChildAt(smiley).setAlpha(1f);
        if (listener != null) listener.onSmileySelected(smiley, reselected);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }
}
