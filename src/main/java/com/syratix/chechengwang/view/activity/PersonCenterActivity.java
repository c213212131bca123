/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, region and phone number.
 * refreshUserInfo draws everything from the user cached in UserService. Gender and region changes
 * go to the server, and onUserUpdated saves the returned user and redraws. Nickname and phone are
 * edited in other activities and are redrawn here from onActivityResult. A picked photo reaches
 * onBitmapReady, is shrunk to 100x100, Base64-encoded and uploaded, and the returned URL is saved
 * locally and sent to the server as the new avatar. The region picker is fed from the area tree
 * cached by AppDataCache.
 */
package com.syratix.chechengwang.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.bean.response.UploadAvatarResp;
import com.syratix.chechengwang.repository.AreaRepository;
import com.syratix.chechengwang.repository.AreaTree;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.util.image.options.DisplayOptions;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.dialog.LoadingDialog;
import com.syratix.chechengwang.view.photo.BasePhotoActivity;
import com.syratix.chechengwang.widget.ChoicePopupWindow;
import com.syratix.commonlib.utils.PermissionUtil;
import com.syratix.commonlib.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;

import rx.functions.Func1;
import rx.Observable;

public class PersonCenterActivity extends BasePhotoActivity implements LoadingView {

    @Bind(R.id.head_image)
    CircleImageView mHeadImage;
    @Bind(R.id.region)
    TextView mRegion;
    @Bind(R.id.gender)
    TextView mGender;
    @Bind(R.id.nickname)
    TextView mNickName;
    @Bind(R.id.phone_num)
    TextView mPhoneNum;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.modify_phone_num)
    View mModifyPhoneNum;
    /**
     * Built once in initRegionPicker; loadRegionData fills it once the area tree is available.
     */
    private com.bigkoo.pickerview.OptionsPickerView regionPicker;
    /**
     * Null until AppDataCache returns an area tree. The picker callback and the region click both
     * check it before use.
     */
    private AreaTree regionData;
    private ChoicePopupWindow headPopup;
    private ChoicePopupWindow genderPopup;
    /**
     * Request codes matched in onActivityResult. The nickname and phone screens are both started
     * with requestModify, and either code returning RESULT_OK triggers a redraw.
     */
    private final int requestModify = 2401;
    private final int requestPhone = 2402;
    private UserService userService = new UserService();
    private AreaRepository regionRepository = new AreaRepository();

    /**
     * Scales each axis independently, so the aspect ratio is not kept. For example, a 400x200
     * bitmap scaled to 100x100 uses factors 0.25 and 0.5. The last argument requests filtering
     * while resampling.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }

    private void onUserUpdated(User data) {
        // Saving must come first, because refreshUserInfo reads the user back from UserService
        // instead of using data.
        UserService.saveUser(data);
        refreshUserInfo();
        showError("修改成功");
    }

    private void updateRegion(String provinceId, String cityId, String areaId) {
        // handleResult unwraps the server response into a User. Failures arrive as a message in
        // _onError and are shown as a toast.
        userService.updateRegion(provinceId, cityId, areaId).compose(RxHelper.<User>handleResult()).subscribe(new RxSubscribe<User>() {
            @Override
            protected void _onError(String message) {
                showError(message);
            }

            @Override
            protected void _onNext(User data) {
                onUserUpdated(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void updateGender(int gender) {
        // The gender popup sends 1 for its first option and 2 for its second. refreshUserInfo
        // shows the first label only for 1 and the second label for any other value.
        userService.updateSex(gender).compose(RxHelper.<User>handleResult()).compose(RxHelper.<User>applySchedulers()).subscribe(new RxSubscribe<User>() {
            @Override
            protected void _onError(String message) {
                showError(message);
            }

            @Override
            protected void _onNext(User data) {
                onUserUpdated(data);
            }

            @Override
            public void onCompleted() {

            }
        });


    }

    private void initRegionPicker() {
        // The ids are sent as strings, and the callback is ignored while regionData is null.
        regionPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this,
                new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int provinceIndex, int cityIndex, int countyIndex, View v) {
                        if (regionData != null) {
                            // The lists are nested: the city list is picked by province index, and
                            // the county list by province and city index. This matches the three
                            // lists handed to setPicker.
                            String provinceId = "" + regionData.provinces.get(provinceIndex).getId();
                            String cityId = "" + regionData.cities.get(provinceIndex).get(cityIndex).getId();
                            String areaId = "" + regionData.counties.get(provinceIndex).get(cityIndex).get(countyIndex).getId();
                            updateRegion(provinceId, cityId, areaId);

                        }
                    }
                })
                .build();
    }

    private void refreshUserInfo() {
        // The cached user is dereferenced without a null check, so a user must already be saved
        // before initView runs.
        User user = UserService.getUser();
        DisplayOptions options = new DisplayOptions();
        ImageLoader.getInstance().displayImage(mHeadImage, user.getHead(), null);
        mGender.setText(user.getSex() == 1 ? "男" : "女");
        // When province and city names match, only city and area are joined; for example, province
        // A, city A, area B shows AB. Otherwise all three are joined, giving ABC.
        if (user.getProvincename().equals(user.getCityname())) {
            mRegion.setText(user.getCityname() + user.getAreaname());

        } else {
            mRegion.setText(user.getProvincename() + user.getCityname() + user.getAreaname());

        }
        mPhoneNum.setText(user.getMobile());
        mNickName.setText(user.getNickname());
        // Accounts signed in through a third party hide both the phone entry and its divider line.
        mLine.setVisibility(user.isThirdPartLogin() ? View.GONE : View.VISIBLE);
        mModifyPhoneNum.setVisibility(user.isThirdPartLogin() ? View.GONE : View.VISIBLE);
    }

    private void loadRegionData() {
        // The cache is queried only while no tree is held, so a tree once found is reused.
        // setPicker runs on every call that has data, including each region tap.
        if (regionData == null) {
            regionData = AppDataCache.getAreaInfo();
        }
        if (regionData != null) {
            regionPicker.setPicker(regionData.provinces, regionData.cities, regionData.counties);
        }

    }

    @Override
    public void onBitmapReady(final Bitmap bitmap) {
        // A null bitmap is ignored: no dialog, no upload and no preview.
        if (bitmap != null) {
            showLoading();
            // bindToLifecycle ties the request to this activity's lifecycle. observeOn(io) makes
            // the flatMap below run on an IO thread, where the new URL is saved into the cached
            // user before updateHead sends it to the server. The later observeOn returns to the
            // main thread to close the dialog.
            userService.uploadAvatar(encodeBitmap(bitmap))
                    .compose(bindToLifecycle())
                    .compose(RxHelper.<UploadAvatarResp>handleResult())
                    .observeOn(rx.schedulers.Schedulers.io())
                    .flatMap(new Func1<UploadAvatarResp, Observable<BaseModel<User>>>() {
                        @Override
                        public Observable<BaseModel<User>> call(UploadAvatarResp uploadAvatarResp) {
                            User user = UserService.getUser();
                            user.setHead(uploadAvatarResp.getImgUrl());
                            UserService.saveUser(user);
                            return userService.updateHead(uploadAvatarResp.getImgUrl());
                        }
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<BaseModel<User>>() {
                        @Override
                        protected void _onError(String message) {
                            hideLoading();
                            showError(message);
                        }

                        @Override
                        protected void _onNext(BaseModel<User> userBaseModel) {
                            // The returned user is not read, because the local copy was already
                            // updated in the flatMap step.
                            hideLoading();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
            // The preview is posted 100ms later through a Handler on the calling thread's looper,
            // whether or not the upload succeeds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHeadImage.setImageBitmap(bitmap);
                }
            }, 100);
        }

    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public String encodeBitmap(Bitmap tempBitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        Bitmap bitmap = scaleBitmap(tempBitmap, 100, 100);
        // PNG is lossless, so the quality value 80 has no effect. NO_WRAP below keeps the Base64
        // text free of line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, bStream);
        byte[] bytes = bStream.toByteArray();
        String encode = Base64.encodeToString(bytes, Base64.NO_WRAP);
        return encode;
    }

    LoadingDialog progressDialog;


    @Override
    public void showLoading() {
        // One LoadingDialog is created lazily and reused; each call shows it again under the tag
        // "progress".
        if (progressDialog == null) {
            progressDialog = new LoadingDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "progress");
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("个人中心");
        // Order matters: loadRegionData calls setPicker on regionPicker, so initRegionPicker must
        // run first.
        refreshUserInfo();
        initRegionPicker();
        loadRegionData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == requestModify || requestCode == requestPhone) && resultCode == Activity.RESULT_OK) {
            refreshUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
    }

    @OnClick({R.id.choose_gender, R.id.modify_nick_name, R.id.modify_region, R.id.choose_head, R.id.modify_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_head: {
                // Without storage permission, the popup is not shown. The user gets a toast and a
                // permission request, and must tap again afterwards.
                if (PermissionUtil.checkStoragePermission(this)) {
                    // Built once and reused. The first option calls requestStoragePermission and
                    // the second calls requestCameraPermission, both inherited.
                    if (headPopup == null) {
                        headPopup = new ChoicePopupWindow(this, new String[]{"相册中选取", "拍照"}, new ChoicePopupWindow.OnChoiceClickListener() {
                            @Override
                            public void onFirstClick() {
                                requestStoragePermission();
                            }

                            @Override
                            public void onSecondClick() {
                                requestCameraPermission();
                            }
                        });
                    }
                    headPopup.show();
                } else {
                    ToastUtil.showToast(this, "请打开文件读取权限");
                    PermissionUtil.requestStoragePermission(this);
                }

                break;
            }
            case R.id.modify_nick_name: {
                Intent intent = new Intent();
                intent.putExtra("PARAM_FROM", "FROM_PERSON_CENTER");
                // Passes the current nickname and an origin marker. Because it is started with
                // requestModify, a RESULT_OK return redraws the profile.
                intent.putExtra("PARAM_NICK_NAME", UserService.getUser().getNickname());
                intent.setClass(this, ModifyNameActivity.class);
                startActivityForResult(intent, requestModify);
                break;
            }
            case R.id.modify_region: {
                // Tries the cache again on each tap. If the tree is still missing, a toast is
                // shown and the picker stays closed.
                loadRegionData();
                if (regionData == null) {
                    showError("数据准备中");
                    return;
                }
                regionPicker.show();
                break;
            }
            case R.id.choose_gender: {
                if (genderPopup == null) {
                    UserService.getUser();
                    genderPopup = new ChoicePopupWindow(this,
                            new String[]{"男", "女"},
                            new ChoicePopupWindow.OnChoiceClickListener() {
                                @Override
                                public void onFirstClick() {
                                    updateGender(1);
                                }

                                @Override
                                public void onSecondClick() {
                                    updateGender(2);
                                }
                            });
                }
                genderPopup.show();
                break;
            }
            case R.id.modify_phone_num: {
                Intent intent = new Intent();
                // Passes the current mobile number and also uses requestModify, so a RESULT_OK
                // return redraws the profile.
                intent.putExtra("PARAM_PHONE_NUM", UserService.getUser().getMobile());
                intent.setClass(this, ModifyPhoneNumActivity.class);
                startActivityForResult(intent, requestModify);
                break;
            }
        }
    }
}
