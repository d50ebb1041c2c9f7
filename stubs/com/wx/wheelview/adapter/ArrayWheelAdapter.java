// Stand-in for WheelView's ArrayWheelAdapter (com.wx.wheelview): shows each item of the wheel's data
// as its text.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {
    public ArrayWheelAdapter(Context context) {
    }

    public String getText(T item) {
        return item == null ? "" : item.toString();
    }
}
