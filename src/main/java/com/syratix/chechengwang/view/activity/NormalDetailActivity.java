/*
 * Shows an article detail screen as one RecyclerView. Its adapter receives a header with title,
 * source, author, view count and time, then one item per article content block, then
 * related-content blocks appended at the bottom, plus comments and a comment count. The presenter
 * is created in initView and calls back into the view methods here. initToolbar ends by calling
 * presenter.retry(), and onActivityResult calls it again when the user is logged in. An up arrow
 * appears once the list is scrolled past position 6 and jumps back to the top, and tapping an
 * image item passes its value to presenter.shareArticle.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.ArticleComment;
import com.syratix.chechengwang.bean.ArticleDetailBottomInfo;
import com.syratix.chechengwang.bean.ArticleDetailItem;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.response.ArticleDetailResp;
import com.syratix.chechengwang.contract.ArticleDetailContract;
import com.syratix.chechengwang.presenter.ArticleDetailPresenterImpl;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.adapter.ArticleDetailAdapter;
import com.syratix.chechengwang.view.dialog.TextInputAlertView;
import com.syratix.chechengwang.widget.overlay.OnActionListener;
import com.syratix.chechengwang.widget.overlay.OverlayConfig;
import com.syratix.chechengwang.widget.overlay.PopupFactory;
import com.syratix.chechengwang.widget.slide.LeftSlide;
import com.syratix.commonlib.headersrecyclerview.StickyRecyclerHeadersDecoration;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.divider.DividerHelper;

import java.util.ArrayList;

public class NormalDetailActivity extends BaseToolbarActivity implements ArticleDetailContract.ArticleDetailView,TextInputAlertView.SendListener {

    @Bind(R.id.iv_up)
    ImageView ivUp;
    @Bind(R.id.ll_progress)
    RelativeLayout llProgress;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.toolbar)
    CommonToolbar mToolbar;

    /**
     * Created in initView with no data. Every show and append method below writes into it, so none
     * of them may run before initView.
     */
    ArticleDetailAdapter adapter;
    ArticleDetailContract.ArticleDetailPresenter presenter;
    private boolean firstShowComment = false;
    /**
     * Built in initPopup and notified through onAction in onDestroy.
     */
    private OnActionListener popup;
    /**
     * Sticky-header decoration wrapped around the adapter. showCommentCount invalidates its cached
     * headers so that a changed count is drawn again.
     */
    private StickyRecyclerHeadersDecoration decoration;

    /**
     * If the adapter view contains a view tagged "commentRecycler", this scrolls to the item 1 or
     * 2 from the end, depending on adapter.isLoadMoreEnable(). Otherwise it scrolls to the last item.
     */
    private void scrollToCommentOrBottom() {
        // On a screen density of 3, the 10dp offset becomes -30px, so the target item's top sits
        // 30px above the list's top edge. The -10000px fallback pushes the last item's top far
        // above the edge, and the layout manager fills the resulting gap so the list rests at its
        // bottom.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        if (adapter.getFooterLayout() != null && adapter.getFooterLayout().findViewWithTag("commentRecycler") != null) {
            // Positions are counted from the end. When load-more is enabled, its view takes the
            // last position, so the footer holding the comment list sits at count-2; otherwise the
            // footer is at count-1. initView disables load-more, so the offset is 1 unless that is
            // changed.
            int offset = adapter.isLoadMoreEnable() ? 2 : 1;
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - offset, -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10f,getResources().getDisplayMetrics()));
        } else {
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, -10000);
        }
    }
    private void initPopup() {
        popup = PopupFactory.create(this,
                new OverlayConfig.Builder()
                        .setHeight(0)
                        .setSlide(LeftSlide.getInstance())
                        .setEnabled(true)
                        .setElevationRatio(0.25f)
                        .build());
    }

    @Override
    public void resetComments() {
        scrollToCommentOrBottom();
    }

    @Override
    public void showCommentCount(int count) {
        adapter.setCommentCount(count);
        // Headers are invalidated before the change notice, so the redraw that follows builds them
        // with the new count instead of reusing a cached header view.
        decoration.invalidateHeaders();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * An empty id (null or "") posts the text as a new comment; any other id submits it as a reply
     * to that comment (submitComment tells the two apart).
     */
    @Override
    public void send(String content, String id) {
        presenter.submitComment(id, content);
    }

    @Override
    public void showArticleInfo(String title, String source, String author,String viewTimes, String time) {
        // Inflating with mRv as parent but without attaching gives the header RecyclerView layout
        // params. The adapter then shows it as its header view at position 0.
        View head = LayoutInflater.from(this).inflate(R.layout.layout_article_detail_head, mRv, false);
        adapter.setHeaderView(head);
        TextView titleTv = (TextView) head.findViewById(R.id.tv_article_title);
        TextView oriTv = (TextView) head.findViewById(R.id.tv_source);
        TextView authorTv =(TextView) head.findViewById(R.id.tv_author);
        TextView timeTv =(TextView)head.findViewById(R.id.tv_view_times);
        TextView publishTv =(TextView)head.findViewById(R.id.tv_time);
        titleTv.setText(title);
        oriTv.setText(source);
        authorTv.setText(author);
        timeTv.setText(viewTimes);
        publishTv.setText(time);
    }

    @Override
    public void showAuthorInfo(String authorTitle, String authorImg, String des, String id, boolean attentFlag, String fansCount, String coverMedias) {

    }

    @Override
    public void showContents(ArrayList<DetailContent> datas) {
        ArrayList<ArticleDetailItem> items = new ArrayList<>();
        for(DetailContent content:datas){
            items.add(new ArticleDetailItem(content));
        }
        // setNewData replaces the whole list, so related blocks added by showRelatedContent or
        // appendRelatedContent survive only if they arrive after this call. For example, N
        // contents followed by one related block gives N+1 items, while the reverse order loses
        // the related block.
        adapter.setNewData(items);
    }
    @Override
    public void showRelatedContent(ArrayList<NormalItem> relatedList, ArrayList<ArticleDetailResp.RelativeCarSeries> relativeCarSeries) {
        // TYPE_CHECHENG here and TYPE_WE_MEDIA in appendRelatedContent are the only difference
        // between the two bottom items.
        ArticleDetailBottomInfo info = new ArticleDetailBottomInfo();
        info.setType(ArticleDetailBottomInfo.TYPE_CHECHENG);
        info.setRelativeCarSeries(relativeCarSeries);
        info.setRelativeList(relatedList);
        ArticleDetailItem item = new ArticleDetailItem(info);
        adapter.addData(item);
    }

    @Override
    public void showComments(ArrayList<ArticleComment> items, boolean hasMore) {
        adapter.setComments(items);
    }

    protected ArticleDetailContract.ArticleDetailPresenter createPresenter(String id) {
        // Overridable factory, so a subclass may return another presenter implementation. initView
        // calls it once with the intent's id and the activity passed twice.
        return new ArticleDetailPresenterImpl(this, this, id, 1);
    }

    @Override
    public void appendRelatedContent(ArrayList<NormalItem> relatedList,ArrayList<ArticleDetailResp.RelativeCarSeries> relativeCarSeries) {
        ArticleDetailBottomInfo info = new ArticleDetailBottomInfo();
        info.setType(ArticleDetailBottomInfo.TYPE_WE_MEDIA);
        info.setRelativeCarSeries(relativeCarSeries);
        info.setRelativeList(relatedList);
        ArticleDetailItem item = new ArticleDetailItem(info);
        adapter.addData(item);
    }

    @Override
    public void setLoading(boolean value) {
    }

    @Override
    public void showLikeCount(int count) {
    }

    /**
     * The progress view and the list are never visible together: this hides the list, and
     * hideLoading reverses both.
     */
    @Override
    public void showLoading() {
        llProgress.setVisibility(View.VISIBLE);
        mRv.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        llProgress.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // A missing "id" extra gives null, which is passed unchanged to createPresenter.
        String id = getIntent().getStringExtra("id");
        firstShowComment = getIntent().getBooleanExtra("first_show_comment", false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setAdapter and before the sticky decoration, which is
        // built from it further down.
        adapter = new ArticleDetailAdapter(null, AppDataCache.getArticleTextSize(), this);
        adapter.setCarSeriesClickListener(new CarSeriesClickListener() {
            @Override
            public void onCarSeriesClick(String name, String id) {
                Intent intent = new Intent(NormalDetailActivity.this, CarSeriesActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);
        mRv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every data entry is an ArticleDetailItem. Only VIEW_TYPE_IMG items
                // trigger sharing; all other types are ignored.
                ArticleDetailItem item = (ArticleDetailItem) adapter.getData().get(position);
                if (item != null && item.getItemType() == ArticleDetailItem.VIEW_TYPE_IMG) {
                    presenter.shareArticle(NormalDetailActivity.this, item.getItem().getValue());
                }
            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positions are adapter positions, header included. A first visible position of 6
                // hides the arrow and 7 shows it. This check runs on every scroll callback.
                if (((LinearLayoutManager) mRv.getLayoutManager()).findFirstVisibleItemPosition() > 6) {
                    ivUp.setVisibility(View.VISIBLE);
                } else {
                    ivUp.setVisibility(View.GONE);
                }
            }
        });
        decoration = new StickyRecyclerHeadersDecoration(adapter);
        mRv.addItemDecoration(decoration);
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        });
        // The listeners above read presenter only when they fire, so assigning it here is enough
        // for them. It must, however, exist before setPresenter and before initToolbar, which
        // calls presenter.retry().
        presenter = createPresenter(id);
        presenter.likeArticle();
        adapter.setPresenter(presenter);
        adapter.setEnableLoadMore(false);
        initToolbar();
        initPopup();
    }

    /**
     * Extends the adapter's listener type so that an instance can be passed to
     * setCarSeriesClickListener. The instance in initView forwards only the id to
     * CarSeriesActivity and drops the name.
     */
    public interface CarSeriesClickListener extends ArticleDetailAdapter.OnCarSeriesClickListener {

        void onCarSeriesClick(String name, String id);
    }

    /**
     * Divider helper that holds a Context so it can load its drawable from resources.
     */
    public static class LeftPaddingDivider extends DividerHelper {

        private Context context;

        public LeftPaddingDivider(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDivider(int i, RecyclerView recyclerView) {
            // Position 0 gets no divider. Every later position gets the left-padded shape, which
            // is loaded from resources again on each call, with no theme.
            if (i == 0) {
                return null;
            } else {
                return android.support.v4.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_divider_normal_left_padding, null);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code; only the login state decides whether the presenter
        // reloads.
        if(UserService.isLoggedIn()){
            presenter.retry();
        }
    }

    @Override
    public void onBackPressed() {
        // When isLiked() returns false, the back press does nothing. When it returns true and this
        // activity is the task root, MainActivity is opened before finishing, so the task
        // continues there instead of ending.
        if (presenter.isLiked()) {
            if (isTaskRoot()) {
                CommonUtil.jump(this, MainActivity.class);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null checks are needed because presenter and popup are assigned only in initView
        // and initPopup, while onDestroy runs even if those never did.
        if (presenter != null) {
            presenter.refresh();
        }
        if (popup != null) {
            popup.onAction();
        }
    }

    /**
     * 初始化标题栏
     */
    protected void initToolbar() {
        // Menu id 1 ties this item to the menuId check in the click listener below; changing one
        // requires changing the other.
        CommonToolbar.ImageMenuItem menu = new CommonToolbar.ImageMenuItem(1, R.drawable.selector_menu_more);
        ArrayList<CommonToolbar.MenuItem> menus = new ArrayList<>();
        menus.add(menu);
        mToolbar.setRightMenu(menus);
        mToolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {
            @Override
            public void onMenuClick(int menuId, View menuView) {
                if (menuId == 1) {
                    presenter.attachActivity(NormalDetailActivity.this);
                }
            }
        });
        // Needs presenter to exist, so initToolbar may only run after createPresenter in initView.
        presenter.retry();
    }

}
