/*
 * Shows a swipeable gallery of image URLs from the launching intent, with a "current/total"
 * counter in the toolbar and download and share icons. initView reads the URL list and start
 * index, fills the pager and wires the menu. Download goes through a dialog and a storage
 * permission check, and onPermissionsGranted resumes it once permission is granted; the image at
 * the pager's current index is then saved off the main thread. Share passes the current image's
 * URL to a share dialog.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.thirdpartlib.share.ShareContent;
import com.syratix.chechengwang.util.ImageSaver;
import com.syratix.chechengwang.view.adapter.ImagePagerAdapter;
import com.syratix.chechengwang.view.dialog.ShareAlertView;
import com.syratix.chechengwang.widget.DownloadDialog;
import com.syratix.commonlib.utils.PermissionUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureDetailActivity extends BaseToolbarActivity {
    /**
     * Indexes match the pager's pages, so the current item picks the URL directly.
     */
    private ArrayList<String> imageUrls;
    @Bind(R.id.vp_img)
    ViewPager mVp;
    @Bind(R.id.toolbar)
    CommonToolbar toolbar;
    private int initPos = 0;

    /**
     * The share content carries only the image URL and a share type, and the dialog is shown under
     * the tag "share".
     */
    private void shareImage(String imgUrl) {
        ShareContent content = new ShareContent();
        content.setImageUrl(imgUrl);
        content.setShareType(2);
        ShareAlertView shareDialog = new ShareAlertView();
        shareDialog.setShareContent(content);
        shareDialog.show(getSupportFragmentManager(), "share");
        shareDialog.setCancelable(true);
    }

    /**
     * Builds one CarImage per URL, in order, with both the big and high picture set to that URL.
     * The listener keeps the title current: selecting position 2 of 5 URLs shows "3/5".
     */
    private void showImages(final ArrayList<String> urlList, int initPos) {
        ArrayList<CarImage> list = new ArrayList<>();
        for (String s : urlList) {
            CarImage item = new CarImage();
            item.setBigpic(s);
            item.setHighpic(s);
            list.add(item);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(list);
        mVp.setAdapter(adapter);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle((position + 1) + "/" + urlList.size());
            }
        });
        mVp.setCurrentItem(initPos);
    }

    /**
     * The dialog's tag must match the one dismissDownloadDialog looks up. Without storage
     * permission the click only requests it, and onPermissionsGranted then starts the save.
     */
    private void showDownloadDialog(){
        DownloadDialog dialog = new DownloadDialog();
        dialog.show(getSupportFragmentManager(),"DownloadAlertDialog");
        dialog.setOnDownloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PermissionUtil.checkStoragePermission(PictureDetailActivity.this)){
                    downloadCurrentImage();
                }else{
                    PermissionUtil.requestStoragePermission(PictureDetailActivity.this);
                }
            }
        });
    }
    private void dismissDownloadDialog(){
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("DownloadAlertDialog");
        // Closes the dialog with its animation if it is still attached; otherwise nothing happens.
        if(fragment != null && fragment instanceof DownloadDialog){
            ((DownloadDialog) fragment).dismissWithAnim();
        }
    }

    private void downloadCurrentImage(){
        if(imageUrls == null || imageUrls.size() == 0){
            return;
        }
        // Saves on the io scheduler and delivers results on the main thread, where the toast and
        // the dialog dismissal touch the UI.
        ImageSaver.saveImage(imageUrls.get(mVp.getCurrentItem()),this)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe() {
                    @Override
                    protected void _onError(String msg) {
                        ToastUtil.showToast(PictureDetailActivity.this,msg);
                        dismissDownloadDialog();
                    }

                    @Override
                    protected void _onNext(Object o) {
                        // The saver must emit the saved File, or this cast fails.
                        onDownloadSuccess((File) o);
                    }

                    protected void onDownloadSuccess(File file){
                        ToastUtil.showToast(PictureDetailActivity.this,"下载成功：请到相册查看");
                        dismissDownloadDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected String getRationale() {
        return "下载图片需要读写权限";
    }

    /**
     * requestType and the granted list are not read; the live permission check decides.
     */
    @Override
    public void onPermissionsGranted(int requestType, List<String> grantedPermissions) {
        // Saves again once storage permission is held and there is a URL.
        if(PermissionUtil.checkStoragePermission(this) && imageUrls != null && imageUrls.size() != 0){
            downloadCurrentImage();
        }
    }

    @Override
    public void initView() {
        // The translucent status flag exists from KitKat on.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Intent intent = getIntent();
        // When the extra is absent, the pager opens on index 0, the first image.
        initPos = intent.getIntExtra("init_pos", 0);
        imageUrls = intent.getStringArrayListExtra("imgs");
        showImages(imageUrls, initPos);
        // Set directly so a title shows before any page change: init_pos 0 with 4 URLs gives
        // "1/4".
        toolbar.setTitle((initPos + 1) + "/" + imageUrls.size());
        ArrayList<CommonToolbar.MenuItem> menuList = new ArrayList<>();
        // Id 1 is the download icon and id 2 is the share icon, and onMenuClick branches on these
        // ids.
        menuList.add(new CommonToolbar.ImageMenuItem(1,R.drawable.ic_download));
        menuList.add(new CommonToolbar.ImageMenuItem(2,R.drawable.icon_share_white));
        toolbar.setRightMenu(menuList);
        toolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {
            @Override
            public void onMenuClick(int menuId, View v) {
                if(menuId == 1){
                    showDownloadDialog();
                }
                if(menuId == 2){
                    if(mVp.getAdapter() == null){
                        return;
                    }
                    // Reads the big picture URL of the current page, which showImages set equal to
                    // the matching entry in imageUrls.
                    String imgUrl = ((ImagePagerAdapter)mVp.getAdapter()).getImage(mVp.getCurrentItem()).getBigpic();
                    shareImage(imgUrl);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the vp_img and toolbar ids, which the binder requires.
        setContentView(R.layout.activity_picture_detail);
    }
}
