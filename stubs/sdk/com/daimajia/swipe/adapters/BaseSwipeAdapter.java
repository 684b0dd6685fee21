// Stands in for the daimajia swipe library's list adapter base: a row is made by generateView once and
// filled by fillValues on every bind; a recycled row's SwipeLayout is closed before it is filled again.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        } else {
            ((SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position))).close();
        }
        fillValues(position, view);
        return view;
    }
}
