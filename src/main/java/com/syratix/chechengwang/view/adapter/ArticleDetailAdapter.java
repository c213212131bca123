/*
 * Lays out an article's body as typed rows. P and STRONG blocks share a text layout and differ
 * only in weight; IMG blocks load a picture; a BOTTOM block inflates related series and article
 * rows by hand. Comments live in a separate RecyclerView, added once as this adapter's footer.
 * getHeaderId gives only that footer's position a sticky header, so the "评论 (n)" count sticks
 * above the comments. Series taps, from links in text or related rows, go to the optional
 * listener, while related-article taps start an activity directly.
 */
package com.syratix.chechengwang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.ArticleDetailContract;
import com.syratix.chechengwang.bean.ArticleComment;
import com.syratix.chechengwang.bean.ArticleDetailBottomInfo;
import com.syratix.chechengwang.bean.ArticleDetailItem;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.response.ArticleDetailResp;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.activity.NormalDetailActivity;
import com.syratix.chechengwang.view.activity.WeMediaArticleActivity;
import com.syratix.chechengwang.view.dialog.TextInputAlertView;
import com.syratix.commonlib.headersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * Article body blocks: paragraphs (series names in them are links), pictures, bold lines, and the
 * related series and articles at the end, then the comments under a sticky count. textSize is in sp.
 */
public class ArticleDetailAdapter extends BaseMultiItemQuickAdapter<ArticleDetailItem, BaseViewHolder> implements StickyRecyclerHeadersAdapter<BaseViewHolder> {
    /**
     * Applied in sp to every P and STRONG text.
     */
    private final int textSize;
    /**
     * Optional; while null, series links and related-series rows do nothing on tap.
     */
    private OnCarSeriesClickListener carSeriesClickListener;
    private ArticleDetailContract.ArticleDetailPresenter presenter;
    /**
     * Only feeds the sticky header text; the caller keeps it in step with the comments.
     */
    private int commentCount;
    private BaseQuickAdapter<ArticleComment, BaseViewHolder> commentAdapter;

    public interface OnCarSeriesClickListener {
        void onCarSeriesClick(String name, String id);
    }

    /**
     * mContext is set here because setComments and the header inflate views and open dialogs with
     * it. It must be a FragmentActivity that implements TextInputAlertView.SendListener for
     * comment replies to work.
     */
    public ArticleDetailAdapter(List<ArticleDetailItem> data, int textSize, Context context) {
        super(data);
        this.textSize = textSize;
        mContext = context;
        // P and STRONG map to the same layout; convert sets the weight.
        addItemType(ArticleDetailItem.VIEW_TYPE_P, R.layout.item_article_text);
        addItemType(ArticleDetailItem.VIEW_TYPE_STRONG, R.layout.item_article_text);
        addItemType(ArticleDetailItem.VIEW_TYPE_IMG, R.layout.item_article_img);
        addItemType(ArticleDetailItem.VIEW_TYPE_BOTTOM, R.layout.item_article_bottom);
    }

    public void setCarSeriesClickListener(OnCarSeriesClickListener listener) {
        carSeriesClickListener = listener;
    }

    public void setPresenter(ArticleDetailContract.ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCommentCount(int count) {
        commentCount = count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /** The comments go in a footer list tagged "commentRecycler"; a tap on one opens the reply input. */
    public void setComments(List<ArticleComment> comments) {
        // The footer list is built and added on the first call only. Later calls just replace its
        // data, so repeated calls never add a second footer.
        if (commentAdapter == null) {
            commentAdapter = new BaseQuickAdapter<ArticleComment, BaseViewHolder>(R.layout.item_comment_history, null) {
                @Override
                protected void convert(BaseViewHolder helper, ArticleComment item) {
                    // A reply gets the quoted comment appended. For example, content "ok" replying
                    // to B's "hi" gives "ok\n//@B：hi".
                    helper.setText(R.id.tv_name, item.getUsername() + "  " + item.getFormataddtime()).setText(R.id.tv_content,
                            item.getReusername() == null ? item.getContent() : item.getContent() + "\n//@" + item.getReusername() + "：" + item.getRecontent());
                    ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_head), item.getHead());
                }
            };
            RecyclerView rv = new RecyclerView(mContext);
            rv.setTag("commentRecycler");
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(commentAdapter);
            rv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArticleComment comment = commentAdapter.getData().get(position);
                    // The reply dialog carries the tapped comment's id and a "回复 " title with its
                    // author's name.
                    TextInputAlertView input = TextInputAlertView.newInstance(comment.getId(), "回复 " + comment.getUsername());
                    // The cast fails if the context does not implement SendListener.
                    input.setListener((TextInputAlertView.SendListener) mContext);
                    input.show(((FragmentActivity) mContext).getSupportFragmentManager(), "reply");
                }
            });
            addFooterView(rv);
        }
        commentAdapter.setNewData(comments);
    }

    @Override
    public long getHeaderId(int position) {
        // Only the first position after the headers and body items, the comment footer, gets id 1.
        // With 2 headers and 5 items that is position 7. Every other position gets -1, and before
        // setComments none has a header.
        return commentAdapter != null && position == getHeaderLayoutCount() + getData().size() ? 1 : -1;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Reuses the text layout, with a white background so rows scrolling under the sticky
        // header stay hidden.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_article_text, parent, false);
        view.setBackgroundColor(Color.WHITE);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv, "评论 (" + commentCount + ")");
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailItem item) {
        // Unlisted types, P and STRONG, fall to the text branch.
        switch (helper.getItemViewType()) {
            case ArticleDetailItem.VIEW_TYPE_IMG:
                ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv), item.getItem().getValue());
                break;
            case ArticleDetailItem.VIEW_TYPE_BOTTOM:
                showBottom((LinearLayout) helper.getView(R.id.ll_bottom), item.getBottomInfo());
                break;
            default:
                TextView tv = helper.getView(R.id.tv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tv.setTypeface(null, helper.getItemViewType() == ArticleDetailItem.VIEW_TYPE_STRONG ? Typeface.BOLD : Typeface.NORMAL);
                tv.setText(linked(item.getItem()));
                // LinkMovementMethod is what delivers taps to the ClickableSpans built by linked.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A null value becomes empty text. Each clickable range is clipped to the text length and
     * skipped if it then starts after its end. For example, in a 10-character text a range 8..15
     * becomes 8..10, and 12..15 is skipped.
     */
    private CharSequence linked(DetailContent content) {
        SpannableString text = new SpannableString(content.getValue() == null ? "" : content.getValue());
        if (content.getClickableTexts() != null) {
            for (final DetailContent.ClickableText ct : content.getClickableTexts()) {
                int end = Math.min(ct.getEndPos(), text.length());
                if (ct.getStartPos() > end) {
                    continue;
                }
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (carSeriesClickListener != null) {
                            carSeriesClickListener.onCarSeriesClick(ct.getText(), ct.getCarSeriesID());
                        }
                    }
                }, ct.getStartPos(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    private void showBottom(LinearLayout parent, ArticleDetailBottomInfo info) {
        // Bottom rows are recycled, so old child rows are cleared before rebuilding; otherwise
        // they would pile up on every bind.
        parent.removeAllViews();
        // Related series come first, then related articles, each section only when its list is
        // non-null.
        if (info.getRelativeCarSeries() != null) {
            for (final ArticleDetailResp.RelativeCarSeries series : info.getRelativeCarSeries()) {
                View row = LayoutInflater.from(mContext).inflate(R.layout.item_series_row, parent, false);
                ((TextView) row.findViewById(R.id.tv_name)).setText(series.getName());
                ((TextView) row.findViewById(R.id.tv_price)).setText(series.getZhidaoprice());
                ImageLoader.getInstance().loadImage((ImageView) row.findViewById(R.id.iv), series.getPicurl());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carSeriesClickListener != null) {
                            // The series' typeid is passed as the id, as with links in the text.
                            carSeriesClickListener.onCarSeriesClick(series.getName(), series.getTypeid());
                        }
                    }
                });
                parent.addView(row);
            }
        }
        if (info.getRelativeList() != null) {
            for (final NormalItem article : info.getRelativeList()) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_article_text, parent, false);
                tv.setText(article.getTitle());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // We-media articles open WeMediaArticleActivity and all others
                        // NormalDetailActivity, both with the article id as "id".
                        mContext.startActivity(new Intent(mContext, article.getArtType() == NormalItem.ART_TYPE_WE_MEDIA
                                ? WeMediaArticleActivity.class : NormalDetailActivity.class).putExtra("id", article.getId()));
                    }
                });
                parent.addView(tv);
            }
        }
    }
}
