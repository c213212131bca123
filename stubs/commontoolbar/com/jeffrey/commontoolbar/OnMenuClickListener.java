// Stand-in for CommonToolbar's OnMenuClickListener: a tap on a right-menu item, with the item's id.
package com.jeffrey.commontoolbar;

import android.view.View;

public interface OnMenuClickListener {
    void onMenuClick(int id, View view);
}
