/*
 * Loads one article by id and model, shows its header, body and related items, and then loads its
 * comments. Posting a comment ends in the same comment reload. The detail field is kept after a
 * successful load, and shareArticle needs it, so sharing does nothing until an article has
 * arrived. Each loadArticle call replaces articleId, which refresh, submitComment and the history
 * record all use, so they act on the last article requested. Every network call goes through
 * RxHelper, so results arrive on the main thread.
 */
package com.syratix.chechengwang.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.syratix.chechengwang.contract.ArticleDetailContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.UserArticleHistory;
import com.syratix.chechengwang.bean.response.ArticleCommentResp;
import com.syratix.chechengwang.bean.response.DetailResp;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarDetailRepository;
import com.syratix.chechengwang.repository.CommentRepository;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.thirdpartlib.share.ShareContent;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.dialog.ShareAlertView;
import com.syratix.chechengwang.view.dialog.TextInputAlertView;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

/**
 * An article with its first page of comments. submitComment posts a comment when the comment id
 * is empty, else a reply to that comment. The like is kept here only (no service has one). A loaded
 * article is recorded in the article browse history.
 */
public class ArticleDetailPresenterImpl implements ArticleDetailContract.ArticleDetailPresenter {
    private ArticleDetailContract.ArticleDetailView view;
    private String articleId;
    /**
     * Sent with the detail request and saved in the history record unchanged.
     */
    private int model;
    private boolean liked;
    /**
     * Null until the first successful load.
     */
    private DetailResp detail;
    private CarDetailRepository detailRepository = new CarDetailRepository();
    private CommentRepository commentRepository = new CommentRepository();

    /**
     * The context argument is not stored.
     */
    public ArticleDetailPresenterImpl(ArticleDetailContract.ArticleDetailView view, Context context, String articleId, int model) {
        this.view = view;
        this.articleId = articleId;
        this.model = model;
    }

    @Override
    public void retry() {
        // retry shows loading itself; loadArticle does not, so on a first load the caller owns the
        // loading state.
        view.showLoading();
        loadArticle(articleId);
    }

    @Override
    public void loadArticle(String id) {
        articleId = id;
        detailRepository.getDetail(id, model).compose(RxHelper.<DetailResp>handleResult()).subscribe(new RxSubscribe<DetailResp>() {
            @Override
            protected void _onNext(DetailResp resp) {
                detail = resp;
                // The history entry stores the article id as a long along with the current time,
                // so articleId must be numeric.
                App.getInstance().getDaoSession().getUserArticleHistoryDao().insertOrReplace(new UserArticleHistory(new Date(), Long.parseLong(articleId),
                        resp.getTitle(), resp.getThumb(), resp.getInputtime(), resp.getViewTimes(), 0, model, null, resp.getAuther()));
                view.hideLoading();
                view.showArticleInfo(resp.getTitle(), resp.getSource(), resp.getAuther(), resp.getViewTimes(), resp.getInputtime());
                view.showContents(resp.getContent() == null ? new ArrayList<DetailContent>() : resp.getContent());
                view.showRelatedContent(resp.getArticleList(), resp.getRelatetypes());
                // Comments load only after the article succeeds, so a failed article load shows
                // none.
                refresh();
            }

            @Override
            protected void _onError(String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /** Reloads the first page of comments. */
    @Override
    public void refresh() {
        // Always page 1, and no page counter is kept here.
        commentRepository.getArticleCommentList(articleId, 1).compose(RxHelper.<ArticleCommentResp>handleResult())
                .subscribe(new RxSubscribe<ArticleCommentResp>() {
                    @Override
                    protected void _onNext(ArticleCommentResp resp) {
                        view.showComments(resp.getList(), true);
                        view.showCommentCount(resp.getCount());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void submitComment(String commentId, String text) {
        // Blank text such as "   " is rejected before the login check, so no request is made.
        if (text == null || text.trim().isEmpty()) {
            view.showError("请输入您的评论");
            return;
        }
        if (!UserService.isLoggedIn()) {
            view.showError("请先登录");
            return;
        }
        String uid = UserService.getUser().getUid();
        Observable<BaseModel> call = TextUtils.isEmpty(commentId)
                ? commentRepository.addArticleComment(articleId, uid, text, "1")
                : commentRepository.addCommentReply(commentId, articleId, uid, text, "1");
        call.compose(RxHelper.handleNoDataResult()).subscribe(new RxSubscribe<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                // On success the first comment page is reloaded and the view is told to reset its
                // comments; on failure only the message is shown.
                refresh();
                view.resetComments();
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public boolean isLiked() {
        return liked;
    }

    @Override
    public void likeArticle() {
        // Only sets the flag; no request is sent, and a new presenter starts unliked.
        liked = true;
    }

    /** The "more" menu: write a comment, text size (16, 18, 20 sp in turn), share. */
    @Override
    public void attachActivity(final AppCompatActivity activity) {
        // The array order fixes the branches: 0 is comment, 1 is text size, and any other index
        // shares.
        new AlertDialog.Builder(activity).setItems(new String[]{"写评论", "字体大小", "分享"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    TextInputAlertView input = TextInputAlertView.newInstance("", "写评论...");
                    // A send listener is attached only when the activity implements SendListener;
                    // otherwise the dialog opens with none set here.
                    if (activity instanceof TextInputAlertView.SendListener) {
                        input.setListener((TextInputAlertView.SendListener) activity);
                    }
                    input.show(activity.getSupportFragmentManager(), "comment");
                } else if (which == 1) {
                    int size = AppDataCache.getArticleTextSize();
                    // Steps by 2 and wraps: 16, 18, 20, then 16 again; any stored size of 20 or
                    // more goes back to 16.
                    AppDataCache.setArticleTextSize(size >= 20 ? 16 : size + 2);
                    // recreate rebuilds the activity so the new size is applied on the next
                    // layout.
                    activity.recreate();
                } else {
                    shareArticle(activity, articleId);
                }
            }
        }).show();
    }

    /** Shares the article; any other value (an image of the body) is shared as that image. */
    @Override
    public void shareArticle(Context context, String id) {
        if (detail == null) {
            return;
        }
        ShareContent content = new ShareContent();
        content.setTitle(detail.getTitle());
        content.setText(detail.getTitle());
        content.setTitleUrl(detail.getArticleUrl());
        content.setImageUrl(detail.getThumb());
        // When the id is the article id, the thumbnail is kept; any other value, for example an
        // image URL, replaces the image and sets share type 2.
        if (!TextUtils.equals(id, articleId)) {
            content.setImageUrl(id);
            content.setShareType(2);
        }
        ShareAlertView share = new ShareAlertView();
        share.setShareContent(content);
        // The context is cast, so it must be a FragmentActivity.
        share.show(((FragmentActivity) context).getSupportFragmentManager(), "share");
    }
}
