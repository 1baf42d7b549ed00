/*
 * Stand-in for Android-PickerView's wheel data interface (com.contrarywind:wheelview), which Maven
 * Central does not serve: an item of a picker wheel names the text it shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
