// Small replacement for the zaaach CityPicker, written for this app: a plain list dialog.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker. {@link #show()} opens a dialog listing the located city (if one was set) and then
 * the hot cities; a tap closes it and calls onPick(index in that list, city); closing it without
 * a choice calls onCancel().
 */
public class CityPicker {

    private final Fragment fragment;
    private boolean animation;
    private City locatedCity;
    private final List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    /** The user's current city, listed first; null for none. */
    public CityPicker setLocatedCity(City city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities.clear();
        if (cities != null) {
            hotCities.addAll(cities);
        }
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener l) {
        listener = l;
        return this;
    }

    public void show() {
        Context context = fragment.getActivity();
        if (context == null) {
            return;
        }
        final List<City> cities = new ArrayList<>();
        if (locatedCity != null) {
            cities.add(locatedCity);
        }
        cities.addAll(hotCities);
        CharSequence[] names = new CharSequence[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        final boolean[] picked = {false};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        picked[0] = true;
                        if (listener != null) {
                            listener.onPick(which, cities.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!picked[0] && listener != null) {
                    listener.onCancel();
                }
            }
        });
        if (animation && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        dialog.show();
    }
}
