/*
 * Shows a Dialog anchored to the bottom of the screen, with a month column (1 to 12) and a day
 * column capped to the chosen month's length. setTime seeds the shared Calendar and both columns.
 * Confirming writes the columns back into that Calendar, keeping its year and time of day, and
 * hands the result to the listener.
 */
package melraria.haiyunyihao.selecttime;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import melraria.haiyunyihao.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker shown at the bottom of the screen, with a month and a day column; 确定 hands the
 * chosen date (in the year of the start date) to the listener.
 */
public class MyTimePicker {

    public enum Type {
        MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog mDialog;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    /**
     * Supplies the year and time of day; until setTime runs, these are the moment of construction.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private OnTimeSelectListener mListener;

    public MyTimePicker(Context context, Type type) {
        mDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pickerview_time, null, false);
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMonth = view.findViewById(R.id.picker_month);
        mDay = view.findViewById(R.id.picker_day);
        // Columns are 1-based, so writes to Calendar.MONTH subtract 1 and reads add 1.
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mDay.setMinValue(1);
        mMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // For example, moving from month 1 to 2 in a non-leap year drops the day maximum
                // from 31 to 28, and NumberPicker pulls a larger current day down to it.
                updateDays();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day column was already capped, so month 2 with day 28 in a non-leap year
                // gives 28 February.
                mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                mCalendar.set(Calendar.MONTH, mMonth.getValue() - 1);
                mCalendar.set(Calendar.DAY_OF_MONTH, mDay.getValue());
                if (mListener != null) {
                    mListener.onTimeSelect(mCalendar.getTime());
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * The date the columns start on.
     */
    public void setTime(Date date) {
        mCalendar.setTime(date);
        // Order matters: the day is set only after updateDays, so a day of 31 is not altered by
        // the previous month's smaller maximum.
        mMonth.setValue(mCalendar.get(Calendar.MONTH) + 1);
        updateDays();
        mDay.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Whether the columns wrap around (after December comes January).
     */
    public void setCyclic(boolean cyclic) {
        mMonth.setWrapSelectorWheel(cyclic);
        mDay.setWrapSelectorWheel(cyclic);
    }

    /**
     * Whether back or a tap outside closes the picker.
     */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    private void updateDays() {
        Calendar month = (Calendar) mCalendar.clone();
        // Setting day 1 on the clone keeps an old day such as 31 from rolling into the next month
        // before getActualMaximum reads the length.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.MONTH, mMonth.getValue() - 1);
        mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
