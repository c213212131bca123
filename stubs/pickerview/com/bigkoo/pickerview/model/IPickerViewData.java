// Stand-in for Android-PickerView 3.x IPickerViewData: an option that supplies its own label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
