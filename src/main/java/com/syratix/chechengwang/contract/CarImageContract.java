/*
 * Declares a car picture gallery tabbed by image type: the view shows the types, a first image
 * batch with a count, further batches and the active tab, while the presenter selects a type by
 * index, holds the pager adapter declared inside CarImageActivity and answers per-index queries
 * for type names, image titles, URLs and selection.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.bean.CarImageType;
import com.syratix.chechengwang.view.activity.CarImageActivity;

import java.util.ArrayList;

public interface CarImageContract {
    interface CarImageView extends LoadingView {
        void showTypes(ArrayList<CarImageType> types);

        void showImages(ArrayList<CarImage> images, int count);

        void appendImages(ArrayList<CarImage> images);

        void showTypeTab(int index);
    }

    interface CarImagePresenter {
        void selectType(int index);

        int getTypeCount();

        void saveImage(android.support.v7.app.AppCompatActivity activity, String url);

        void setPagerAdapter(CarImageActivity.CarImagePagerAdapter adapter, ArrayList<CarImageType> types);

        CarImageActivity.CarImagePagerAdapter getPagerAdapter();

        String getTypeName(int index);

        String getImageTitle(int index);

        String getImageUrl(int index);

        boolean isImageSelected(int index);
    }
}
