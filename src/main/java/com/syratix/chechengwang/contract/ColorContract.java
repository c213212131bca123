/*
 * Declares the color picker pieces: a listener told of each color toggle with its selected state,
 * a view that shows a ColorInfo list, and a model returning an rx Observable for the color
 * request.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.ColorInfo;
import com.syratix.chechengwang.bean.response.ColorResp;
import com.syratix.chechengwang.network.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ColorContract {
    interface ColorSelectListener {
        void onColorSelected(String color, boolean selected);
    }

    interface ColorView extends LoadingView {
        void showColors(List<ColorInfo> colors);
    }

    interface ColorModel {
        /**
         * Returns an Observable wrapping BaseModel<ColorResp>; the params map is passed through
         * as String pairs.
         */
        Observable<BaseModel<ColorResp>> requestColors(Map<String, String> params);
    }
}
