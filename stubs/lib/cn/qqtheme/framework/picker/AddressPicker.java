/*
 * Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework:WheelPicker), which Maven Central
 * does not serve: a dialog with linked province, city and county wheels; the confirm button hands
 * the chosen areas to the listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private float[] weights = {1f, 1f, 1f};
    private String[] selected = {"", "", ""};
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        weights = new float[]{provinceWeight, cityWeight, countyWeight};
    }

    public void setSelectedItem(String province, String city, String county) {
        selected = new String[]{province, city, county};
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (provinces.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(activity);
        final NumberPicker provinceWheel = wheel(wheels, 0, !hideProvince);
        final NumberPicker cityWheel = wheel(wheels, 1, true);
        final NumberPicker countyWheel = wheel(wheels, 2, !hideCounty);
        root.addView(wheels);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        root.addView(confirm);

        fill(provinceWheel, provinces, selected[0]);
        final Runnable refreshCounties = new Runnable() {
            @Override
            public void run() {
                fill(countyWheel, city(provinceWheel, cityWheel).getCounties(), selected[2]);
            }
        };
        final Runnable refreshCities = new Runnable() {
            @Override
            public void run() {
                fill(cityWheel, provinces.get(provinceWheel.getValue()).getCities(), selected[1]);
                refreshCounties.run();
            }
        };
        refreshCities.run();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshCities.run();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshCounties.run();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Province province = provinces.get(provinceWheel.getValue());
                City city = city(provinceWheel, cityWheel);
                List<County> counties = city.getCounties();
                County county = hideCounty || counties.isEmpty() ? null : counties.get(countyWheel.getValue());
                dialog.dismiss();
                if (listener != null) {
                    listener.onAddressPicked(province, city, county);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private City city(NumberPicker provinceWheel, NumberPicker cityWheel) {
        return provinces.get(provinceWheel.getValue()).getCities().get(cityWheel.getValue());
    }

    private NumberPicker wheel(LinearLayout parent, int column, boolean shown) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weights[column]));
        return wheel;
    }

    /** Shows the names of these areas, the one named {@code select} chosen (else the first). */
    private static void fill(NumberPicker wheel, List<? extends Area> areas, String select) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getName();
            if (names[i].equals(select)) {
                index = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
