/*
 * Shows a platform AlertDialog of NumberPickers rather than the library's own wheel view, and
 * offers neither the three-level setPicker nor the setSelectOptions that the real view has.
 */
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
 * dialog with one wheel, or two linked wheels where the second lists the items that belong to the
 * first wheel's choice. OK hands the chosen indexes to the listener (the third is always 0).
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private final int[] mSelected = new int[2];
    private final NumberPicker[] mWheels = new NumberPicker[2];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(mBuilder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < (mOptions2 != null ? 2 : 1); i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(mBuilder.context);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mSelected[level] = newVal;
                    if (level == 0) {
                        mSelected[1] = 0;
                    }
                    updateWheels();
                }
            });
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateWheels();
        new AlertDialog.Builder(mBuilder.context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBuilder.optionsSelectListener != null && !mOptions1.isEmpty()) {
                            mBuilder.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], 0, row);
                        }
                    }
                })
                .show();
    }

    private void updateWheels() {
        for (int i = 0; i < 2 && mWheels[i] != null; i++) {
            List<?> items = i == 0 ? mOptions1 : mOptions2.size() > mSelected[0] ? mOptions2.get(mSelected[0]) : null;
            int size = items == null ? 0 : items.size();
            String[] labels = new String[Math.max(1, size)];
            labels[0] = "";
            for (int j = 0; j < size; j++) {
                // Labels come from String.valueOf alone, while the real wheel shows
                // getPickerViewText for items that implement IPickerViewData.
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
}
