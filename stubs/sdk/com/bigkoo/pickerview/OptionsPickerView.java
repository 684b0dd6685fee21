// Stands in for the Android-PickerView option picker: a dialog of one to three wheels (Android's
// NumberPicker) showing the option lists it was given, each item by its toString(). The lists are
// nested, so the second wheel shows the list under the first wheel's choice and the third the one
// under the first two. "确定" calls the listener with the chosen indexes (0 for a wheel not shown).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private String title;
    private boolean[] cyclic = new boolean[3];
    private int[] selected = new int[3];
    private OnOptionsSelectListener listener;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /**
     * This stub ignores linkage and always treats the second and third lists as nested under the
     * choices before them. In Android-PickerView, linkage false keeps the later wheels from
     * following the first wheel's choice.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected = new int[]{option1, option2, option3};
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = addWheel(wheels, options1, selected[0], cyclic[0]);
        if (options2 != null) {
            wheel2 = addWheel(wheels, level2(), selected[1], cyclic[1]);
        }
        if (options3 != null) {
            wheel3 = addWheel(wheels, level3(), selected[2], cyclic[2]);
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheel2 != null) {
                    fill(wheel2, level2(), 0, cyclic[1]);
                }
                if (wheel3 != null) {
                    fill(wheel3, level3(), 0, cyclic[2]);
                }
            }
        });
        if (wheel2 != null && wheel3 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel3, level3(), 0, cyclic[2]);
                }
            });
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(wheel1.getValue(),
                                    wheel2 == null ? 0 : wheel2.getValue(),
                                    wheel3 == null ? 0 : wheel3.getValue());
                        }
                    }
                })
                .show();
    }

    private List<T> level2() {
        return options2.get(wheel1.getValue());
    }

    private List<T> level3() {
        return options3.get(wheel1.getValue()).get(wheel2.getValue());
    }

    private NumberPicker addWheel(LinearLayout wheels, List<T> items, int value, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        fill(wheel, items, value, cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fill(NumberPicker wheel, List<T> items, int value, boolean cyclic) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(value, names.length - 1));
        wheel.setWrapSelectorWheel(cyclic);
    }
}
