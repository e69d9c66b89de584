/*
 * Shows a platform AlertDialog of NumberPickers rather than the library's own wheel view, and the
 * View passed to the listener is this dialog's row.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Replacement for Android-PickerView's TimePickerView (no registry serves the library): a dialog
 * with a wheel for each field the builder's type names, kept inside the builder's range (1900 to
 * 2100 by default). OK hands the chosen time to the listener; fields without a wheel keep the
 * current time.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LAST = {0, 11, 0, 23, 59, 59};

    private final TimePickerBuilder mBuilder;
    private final int[] mStart = new int[6];
    private final int[] mEnd = new int[6];
    private final int[] mValues = new int[6];
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar date = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            mStart[i] = start.get(FIELDS[i]);
            mEnd[i] = end.get(FIELDS[i]);
            mValues[i] = date.get(FIELDS[i]);
        }
    }

    public void show() {
        final LinearLayout row = new LinearLayout(mBuilder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (i < mBuilder.type.length && mBuilder.type[i]) {
                final int index = i;
                NumberPicker wheel = new NumberPicker(mBuilder.context);
                wheel.setWrapSelectorWheel(false);
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        mValues[index] = index == 1 ? newVal - 1 : newVal;
                        updateWheels();
                    }
                });
                mWheels[i] = wheel;
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        updateWheels();
        new AlertDialog.Builder(mBuilder.context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBuilder.timeSelectListener != null) {
                            Calendar chosen = Calendar.getInstance();
                            chosen.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
                            chosen.set(Calendar.MILLISECOND, 0);
                            mBuilder.timeSelectListener.onTimeSelect(chosen.getTime(), row);
                        }
                    }
                })
                .show();
    }

    /** Narrows each field to what the range allows given the fields above it, and clamps it. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = i == 0 || atStart ? mStart[i] : (i == 2 ? 1 : 0);
            int max = i == 0 || atEnd ? mEnd[i] : (i == 2 ? daysInMonth() : LAST[i]);
            if (i == 2) {
                max = Math.min(max, daysInMonth());
            }
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
            NumberPicker wheel = mWheels[i];
            if (wheel != null) {
                int shift = i == 1 ? 1 : 0;
                wheel.setMinValue(min + shift);
                wheel.setMaxValue(max + shift);
                wheel.setValue(mValues[i] + shift);
            }
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
