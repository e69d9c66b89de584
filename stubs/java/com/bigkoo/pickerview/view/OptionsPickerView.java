package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Replacement for Android-PickerView's OptionsPickerView (no registry serves the library): a
 * dialog with up to three linked wheels, each listing the items that belong to the choice on the
 * wheel before it. OK hands the chosen indexes to the listener.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private AlertDialog mDialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(mBuilder.context);
        row.setGravity(Gravity.CENTER);
        int levels = mOptions3 != null ? 3 : mOptions2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(mBuilder.context);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mSelected[level] = newVal;
                    for (int j = level + 1; j < 3; j++) {
                        mSelected[j] = 0;
                    }
                    updateWheels();
                }
            });
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateWheels();
        mDialog = new AlertDialog.Builder(mBuilder.context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBuilder.optionsSelectListener != null && !mOptions1.isEmpty()) {
                            mBuilder.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], row);
                        }
                    }
                })
                .show();
    }

    private void updateWheels() {
        List<?> items = mOptions1;
        for (int i = 0; i < 3 && mWheels[i] != null; i++) {
            if (i == 1) {
                items = mOptions2.size() > mSelected[0] ? mOptions2.get(mSelected[0]) : null;
            } else if (i == 2) {
                items = mOptions3.size() > mSelected[0] && mOptions3.get(mSelected[0]).size() > mSelected[1]
                        ? mOptions3.get(mSelected[0]).get(mSelected[1]) : null;
            }
            int size = items == null ? 0 : items.size();
            String[] labels = new String[Math.max(1, size)];
            labels[0] = "";
            for (int j = 0; j < size; j++) {
                labels[j] = String.valueOf(items.get(j));
            }
            NumberPicker wheel = mWheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.min(mSelected[i], labels.length - 1));
            mSelected[i] = wheel.getValue();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
