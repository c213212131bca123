/*
 * Shows one author's page: a collapsing header with avatar, name and a subscribe checkbox above a
 * paged list of that author's articles. initView reads the author id from the intent, wires the
 * list, the checkbox and the app bar, creates a presenter with this activity as its view, and
 * starts the first load. As the app bar collapses, the offset listener moves, scales, fades and
 * recolours the header views in proportion to the offset. The checkbox state comes from two
 * places, the loaded author and a publisher lookup on each resume, and updateSubscribeState sets
 * it without firing the follow listener.
 */
package com.syratix.chechengwang.view.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.WeMediaContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Author;
import com.syratix.chechengwang.bean.WeMedia;
import com.syratix.chechengwang.bean.WeMediaPublisher;
import com.syratix.chechengwang.bean.response.WeMediaOfAuthorResp;
import com.syratix.chechengwang.presenter.SubscriptionPresenterImpl;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.repository.WeMediaApi;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.adapter.MediaListAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SubscriptionDetailActivity extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, WeMediaContract.WeMediaView {

    /**
     * The value stored under this key must parse as a long, because onResume passes it to
     * Long.parseLong.
     */
    public static String AUTHOR_ID_EXTRA = "PARAM_AUTHOR_ID";

    @Bind(R.id.iv_head)
    CircleImageView mHeadImage;
    @Bind(R.id.subscription_title)
    TextView mSubscriptionTitle;
    @Bind(R.id.subscribe)
    CheckBox mSubscribe;
    @Bind(R.id.subscription_show)
    RecyclerView mSubscriptionShow;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.container)
    View mContainer;
    @Bind(R.id.left_line)
    ImageView mLeftLine;
    @Bind(R.id.right_line)
    ImageView mRightLine;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.subscribe_container)
    View mSubscribeContainer;
    @Bind(R.id.bg)
    CheckBox mBg;
    @Bind(R.id.back)
    ImageView mBack;

    private String authorId;
    private WeMediaContract.WeMediaPresenter presenter;
    /**
     * Stays null until showAuthorPage runs; while it is null, checking the box follows by id only.
     */
    private Author author;
    /**
     * Zero means the target positions and ratios have not been measured yet; the offset listener
     * fills them on its first call that sees a nonzero title height.
     */
    private float titleHeight = 0;
    private MediaListAdapter mediaAdapter;

    /**
     * Translation per pixel of app bar offset, chosen so that at offset -finalY each view has
     * moved its full target distance.
     */
    private float titleYRatio;
    private float subscribeYRatio;
    private float subscribeXRatio;
    private float headYRatio;
    private float headXRatio;

    private WeMediaApi apiService = new WeMediaApi();

    private float headScale;

    /**
     * Collapse fraction from the last offset callback: 0 when expanded, 1 when collapsed.
     */
    private float collapseFraction;

    /**
     * The listener is removed while setChecked runs so a programmatic change doesn't follow,
     * unfollow or toast, and is attached again at the end; the text colour is left for the next
     * offset callback.
     */
    private void updateSubscribeState(boolean isSubscribed) {
        mSubscribe.setOnCheckedChangeListener(null);
        mSubscribe.setChecked(isSubscribed);
        mBg.setChecked(isSubscribed);
        mSubscribe.setText(isSubscribed ? "取消订阅" : "+订阅");
        bindSubscribeListener();
    }

    private void initRecyclerView() {
        mSubscriptionShow.addItemDecoration(DividerFactory.createDividerWithResource(this, R.drawable.shape_divider_normal_left_padding, false, false));
        mSubscriptionShow.setLayoutManager(new LinearLayoutManager(this));
        mSubscriptionShow.setAdapter(mediaAdapter = new MediaListAdapter(null));
        mSubscriptionShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data; the item is marked read after the jump and
                // the whole list is redrawn to show it.
                WeMedia media = mediaAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", media.getId());
                CommonUtil.jump(intent, SubscriptionDetailActivity.this, WeMediaArticleActivity.class);
                media.setHaveRead(true);
                mediaAdapter.notifyDataSetChanged();
            }
        });
        mediaAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // presenter is read when paging is requested, so it only needs to exist by then;
                // initView creates it after this method.
                presenter.loadMoreArticles(authorId);
            }
        });
    }

    private void initAppBarListener() {
        final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        final int titleExpandedColor = ContextCompat.getColor(this, R.color.white);
        final int titleCollapsedColor = ContextCompat.getColor(this, R.color.text_black);
        final int subscribeExpandedColor = ContextCompat.getColor(this, R.color.gray_A1C1FF);
        final int subscribeCollapsedColor = ContextCompat.getColor(this, R.color.light_gray_bbbbbb);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final float screenWidth = metrics.widthPixels;
        final float toolbarHeight = getResources().getDimension(R.dimen.toolbar_height);
        float subscribeHeight = getResources().getDimension(R.dimen.subscription_head);
        final float statusHeight = getStatusBarHeight(this);
        // Distance the bar travels to collapse fully, in pixels; for example 250 − 56 − 24 = 170,
        // so every fraction below is −verticalOffset / 170.
        final float finalY = subscribeHeight - toolbarHeight - statusHeight;
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The views may not be laid out on early callbacks; while the title height is
                // still 0 the targets are measured again next time.
                if (titleHeight == 0) {
                    titleHeight = mSubscriptionTitle.getHeight();
                    //initialize target position
                    float targetTitleY = mContainer.getY() + (titleHeight - toolbarHeight) / 2 - statusHeight;
                    float targetSubY = mSubscribeContainer.getY() + (mSubscribeContainer.getHeight() - toolbarHeight) / 2 - statusHeight;
                    float targetHeadY = mHeadImage.getY() + (mHeadImage.getHeight() - toolbarHeight) / 2 - statusHeight;
                    // Horizontal distance that brings the subscribe checkbox to the middle of the
                    // screen.
                    float targetSubX = screenWidth / 2 - mSubscribe.getWidth() / 2f;
                    //ratio to make scrolling not follow the gesture
                    titleYRatio = targetTitleY / finalY;
                    subscribeYRatio = targetSubY / finalY;
                    headYRatio = targetHeadY / finalY;
                    subscribeXRatio = targetSubX / finalY;
                }
                // Recomputed on every call because the title width changes once the author's name
                // is set; the head width is taken at the 0.55 scale it reaches when fully
                // collapsed.
                float targetHeadX = (mSubscriptionTitle.getWidth() + mHeadImage.getWidth() * (1 - 0.45f)) / 2;
                //ratio to make scrolling not follow the gesture
                headXRatio = targetHeadX / finalY;
                //line alpha
                float alphaBgLine = 1 + 3 * verticalOffset / finalY;
                //head scale
                headScale = 0.45f / finalY * verticalOffset + 1;
                // Scale runs from 1 when expanded to 0.55 at offset -finalY; with finalY 170,
                // offset -85 gives 1 − 0.225 = 0.775.
                mHeadImage.setScaleX(headScale);
                mHeadImage.setScaleY(headScale);
                mHeadImage.setTranslationY(headYRatio * verticalOffset);
                // verticalOffset is zero or negative, so the head moves up and to the left as the
                // bar collapses.
                mHeadImage.setTranslationX(headXRatio * verticalOffset);
                //title animated
                mSubscriptionTitle.setTranslationY(titleYRatio * verticalOffset);
                // The blend fraction goes from 0 expanded to 1 collapsed, taking the title from
                // white to black.
                mSubscriptionTitle.setTextColor((Integer) argbEvaluator.evaluate(-verticalOffset / finalY, titleExpandedColor, titleCollapsedColor));
                //subscribe animated
                mSubscribeContainer.setTranslationY(subscribeYRatio * verticalOffset);
                // The sign is flipped so the subscribe container moves right while the others move
                // left.
                mSubscribeContainer.setTranslationX(-subscribeXRatio * verticalOffset);
                //toolbar bg
                collapseFraction = -verticalOffset / finalY;
                mToolbar.setAlpha(-verticalOffset / finalY);
                //toolbar content
                mBg.setAlpha(1 + verticalOffset / finalY);
                // Text grows from 13 to 14 over the collapse; with finalY 170, offset -85 gives
                // 13.5.
                float textSize = 13 - verticalOffset / finalY;
                mSubscribe.setTextSize(textSize);
                com.socks.library.KLog.a("tester Subscription verticalOffset =   " + verticalOffset + " text size = " + textSize);
                // A checked box blends between two greys like the title does; an unchecked one
                // keeps a fixed blue.
                if (mSubscribe.isChecked()) {
                    mSubscribe.setTextColor((Integer) argbEvaluator.evaluate(-verticalOffset / finalY, subscribeExpandedColor, subscribeCollapsedColor));
                } else {
                    mSubscribe.setTextColor(ContextCompat.getColor(SubscriptionDetailActivity.this, R.color.blue_447ff5));
                }
                // line animated
                if (alphaBgLine >= 0) {
                    // alphaBgLine is 1 − 3 × fraction, so the lines vanish a third of the way:
                    // with finalY 300, offset -50 gives 0.5, -100 gives 0, and lower values are
                    // clamped to 0.
                    mLeftLine.setAlpha(alphaBgLine);
                    mRightLine.setAlpha(alphaBgLine);
                } else {
                    mLeftLine.setAlpha(0);
                    mRightLine.setAlpha(0);
                }
            }
        });
    }

    private void bindSubscribeListener() {
        mSubscribe.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Without a login the user is sent to the login screen and nothing is
                        // followed, unfollowed or toasted.
                        if (!UserService.isLoggedIn()) {
                            CommonUtil.jump(SubscriptionDetailActivity.this, LoginActivity.class);
                            return;
                        }
                        compoundButton.setText(checked ? "取消订阅" : "+订阅");
                        mBg.setChecked(checked);
                        if (checked) {
                            // Blends the same two colours the offset listener blends, at the
                            // current collapse fraction.
                            mSubscribe.setTextColor((Integer) new ArgbEvaluator().evaluate(collapseFraction,
                                    ContextCompat.getColor(SubscriptionDetailActivity.this, R.color.gray_A1C1FF),
                                    ContextCompat.getColor(SubscriptionDetailActivity.this, R.color.light_gray_bbbbbb)));
                        } else {
                            mSubscribe.setTextColor(ContextCompat.getColor(SubscriptionDetailActivity.this, R.color.blue_447ff5));
                        }
                        // Following stores the loaded author, or only its id before showAuthorPage
                        // runs. Unfollowing uses authorId. Both toasts show immediately, without
                        // waiting for a result.
                        if (checked) {
                            if (author != null) {
                                presenter.setAuthor(author);
                            } else {
                                presenter.followAuthor(authorId);
                            }
                            ToastUtil.showCustomer(SubscriptionDetailActivity.this, R.layout.toast_customer_favour, R.id.tv_msg, "订阅成功");
                        } else {
                            presenter.unfollowAuthor(authorId);
                            ToastUtil.showCustomer(SubscriptionDetailActivity.this, R.layout.toast_customer_favour, R.id.tv_msg, "已取消");
                        }
                    }
                }
        );
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showAuthorPage(WeMediaOfAuthorResp resp) {
        if (resp != null) {
            author = resp.getAuthor();
            // Set through updateSubscribeState so matching the loaded state doesn't trigger a
            // follow.
            updateSubscribeState(author.isSubscribed());
            mSubscriptionTitle.setText(author.getName());
            ImageLoader.getInstance().loadImage(mHeadImage, author.getImgurl());
            mediaAdapter.setNewData(resp.getArticles());
        }
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        // Empty or missing messages are dropped silently.
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void showMedias(List<WeMedia> media) {
        // An empty or null page ends paging; otherwise the items are appended and the adapter may
        // request the next page.
        if (CheckUtil.isCollectionEmpty(media)) {
            mediaAdapter.loadMoreEnd(true);
        } else {
            mediaAdapter.addData(media);
            mediaAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showHint(String msg) {
        // Unlike showError, this also stops the refresh spinner.
        showError(msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        showLoading();
        presenter.loadArticles(authorId);
    }

    @Override
    public void initView() {
        // The order matters: the id must be read before any load, and the presenter must exist
        // before onRefresh uses it.
        authorId = getIntent().getStringExtra(AUTHOR_ID_EXTRA);
        initRefreshLayout(mRefreshLayout, this);
        initRecyclerView();
        bindSubscribeListener();
        initAppBarListener();
        presenter = new SubscriptionPresenterImpl(this);
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suscription_detail);
        // On API 19 and above the status bar is made translucent, and the offset math subtracts
        // its height from the targets.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter is released once the activity is destroyed.
        presenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a stored publisher means the author is subscribed
        apiService.getSubscribedPublisher(Long.parseLong(authorId))
                .compose(RxHelper.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe() {
                    @Override
                    protected void _onError(String error) {

                    }

                    @Override
                    protected void _onNext(Object data) {
                        onPublisherLoaded((WeMediaPublisher) data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    protected void onPublisherLoaded(WeMediaPublisher publisher) {
        // A non-null publisher counts as subscribed, null as not subscribed.
        updateSubscribeState(publisher != null);
    }

}
