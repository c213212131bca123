/*
 * Drives one list of Row items through three states, with SearchPresenterImpl producing the
 * content. An empty box shows hot keys plus history, typing shows suggested keys plus history, and
 * a submitted search shows series, brands and articles. Each text change goes to
 * presenter.onKeywordChanged, and the keyboard's search action or a key tap goes to
 * onSearchSubmit. The presenter answers through the show* callbacks. The searching flag stops late
 * hot-key or tip answers from replacing results, and hotRows and historyRows are cached so the
 * start list can be rebuilt whenever either part changes.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.SearchContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.SearchKey;
import com.syratix.chechengwang.bean.TipKey;
import com.syratix.chechengwang.bean.response.ArticleResp;
import com.syratix.chechengwang.bean.response.SearchResp;
import com.syratix.chechengwang.presenter.SearchPresenterImpl;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: hot keys and the history while the box is empty, tips while typing, then the series,
 * brands and articles found (more articles on scrolling).
 */
public class SearchActivity extends BaseToolbarActivity implements SearchContract.SearchView {
    /**
     * Row kinds. HEADER rows are grey section titles that do nothing on tap, and a CLEAR row wipes
     * the history.
     */
    private static final int HEADER = 0, KEY = 1, SERIES = 2, BRAND = 3, ARTICLE = 4, CLEAR = 5;

    private SearchContract.SearchPresenter presenter = new SearchPresenterImpl(this);
    private BaseQuickAdapter<Row, BaseViewHolder> adapter;
    private EditText input;
    private FrameLayout parent;
    /**
     * Hot section (header plus keys), kept so showStart can redraw it after history changes.
     */
    private List<Row> hotRows = new ArrayList<>();
    /**
     * History section (header, keys, clear row), or empty when there is no history.
     */
    private List<Row> historyRows = new ArrayList<>();
    /**
     * Set by showSearchResult and cleared on every text change. While true, tips are ignored and
     * hot keys are stored without redrawing.
     */
    private boolean searching;

    /**
     * kind picks the tap action in onRowClick. data holds the SearchKey, Brand or NormalItem
     * behind the row, or null for headers, history keys and the clear row.
     */
    private static class Row {
        final int kind;
        final String text;
        final Object data;

        Row(int kind, String text, Object data) {
            this.kind = kind;
            this.text = text;
            this.data = data;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        input = (EditText) findViewById(R.id.et_input);
        parent = (FrameLayout) findViewById(R.id.parent);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(DividerFactory.createDefaultDivider(this));
        // All kinds share one layout; only the title colour tells headers from tappable rows.
        list.setAdapter(adapter = new BaseQuickAdapter<Row, BaseViewHolder>(R.layout.item_search, null) {
            @Override
            protected void convert(BaseViewHolder helper, Row item) {
                helper.setText(R.id.tv_title, item.text)
                        .setTextColor(R.id.tv_title, getResources().getColor(item.kind == HEADER ? R.color.text_light_888888 : R.color.text_black));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        });
        // Load-more stays off until a search returns a full page of articles.
        adapter.setEnableLoadMore(false);
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                onRowClick(adapter.getData().get(position));
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag is cleared before the presenter hears the new text, so the tips it
                // answers with are shown again.
                searching = false;
                presenter.onKeywordChanged(s.toString().trim());
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; returning true consumes it, and other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.onSearchSubmit(input.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // An empty keyword on start asks the presenter for the start content.
        presenter.onKeywordChanged("");
    }

    /**
     * HEADER rows match no case and do nothing. For KEY, setText fires afterTextChanged first,
     * which clears searching and reports the keyword. The submit then follows with the same text.
     */
    private void onRowClick(Row row) {
        Intent intent = new Intent();
        switch (row.kind) {
            case KEY:
                input.setText(row.text);
                // Puts the cursor after the inserted key.
                input.setSelection(row.text.length());
                presenter.onSearchSubmit(row.text);
                break;
            case CLEAR:
                presenter.clearSearchHistory();
                break;
            case SERIES:
                // A series row passes only the Brand's id as "id", while a brand row passes the
                // whole Brand under "PARAM_TYPE_ID".
                intent.putExtra("id", ((Brand) row.data).getId());
                CommonUtil.jump(intent, this, CarSeriesActivity.class);
                break;
            case BRAND:
                intent.putExtra("PARAM_TYPE_ID", (Brand) row.data);
                CommonUtil.jump(intent, this, BrandIntroductionActivity.class);
                break;
            case ARTICLE:
                intent.putExtra("id", ((NormalItem) row.data).getId());
                CommonUtil.jump(intent, this, NormalDetailActivity.class);
                break;
        }
    }

    /**
     * Hot rows come first, then history. Any empty view is removed and load-more turned off, since
     * the start list never pages.
     */
    private void showStart() {
        List<Row> rows = new ArrayList<>(hotRows);
        rows.addAll(historyRows);
        StatusViewHelper.removeEmptyView(parent);
        adapter.setEnableLoadMore(false);
        adapter.setNewData(rows);
    }

    @Override
    public void showHotKeys(List<SearchKey> keys) {
        // Cleared even when keys is empty, so an empty answer drops the hot section entirely.
        hotRows.clear();
        if (!CheckUtil.isCollectionEmpty(keys)) {
            hotRows.add(new Row(HEADER, "热门搜索", null));
            for (SearchKey key : keys) {
                hotRows.add(new Row(KEY, key.getName(), key));
            }
        }
        // Redraws only on the start screen, meaning no results shown and an empty box. Otherwise
        // the rows wait for the next showStart.
        if (!searching && CheckUtil.isTextEmpty(input.getText())) {
            showStart();
        }
    }

    @Override
    public void showTipKeys(TipKey keys) {
        // Results are on screen, so tips arriving for the old text are dropped.
        if (searching) {
            return;
        }
        List<Row> history = new ArrayList<>();
        // History becomes a header, one KEY row per entry, then the clear row. With no history
        // there is no section at all.
        if (!CheckUtil.isCollectionEmpty(keys.getHistoryKeys())) {
            history.add(new Row(HEADER, "搜索历史", null));
            for (String h : keys.getHistoryKeys()) {
                history.add(new Row(KEY, h, null));
            }
            history.add(new Row(CLEAR, "清除搜索历史", null));
        }
        // No suggested keys means the start state. For example, history ["a","b"] gives
        // historyRows of four rows, shown after the hot section. This is the only place
        // historyRows is replaced.
        if (keys.getSearchKeys() == null) {
            historyRows = history;
            showStart();
            return;
        }
        // With suggestions, they are listed first and the history after them, without touching the
        // cached historyRows.
        List<Row> rows = new ArrayList<>();
        for (SearchKey key : keys.getSearchKeys()) {
            rows.add(new Row(KEY, key.getName(), key));
        }
        rows.addAll(history);
        StatusViewHelper.removeEmptyView(parent);
        adapter.setEnableLoadMore(false);
        adapter.setNewData(rows);
    }

    @Override
    public void showSearchResult(SearchResp searchResp) {
        // Set first, so tips arriving after this point cannot overwrite the results.
        searching = true;
        List<Row> rows = new ArrayList<>();
        if (!CheckUtil.isCollectionEmpty(searchResp.getBrands())) {
            rows.add(new Row(HEADER, "车系", null));
            for (Brand b : searchResp.getBrands()) {
                rows.add(new Row(SERIES, b.getName(), b));
            }
        }
        if (!CheckUtil.isCollectionEmpty(searchResp.getRelatedBrands())) {
            rows.add(new Row(HEADER, "品牌", null));
            for (Brand b : searchResp.getRelatedBrands()) {
                rows.add(new Row(BRAND, b.getName(), b));
            }
        }
        // A missing ArticleResp counts as no articles.
        List<NormalItem> articles = searchResp.getArticleResp() == null ? null : searchResp.getArticleResp().getArticles();
        if (!CheckUtil.isCollectionEmpty(articles)) {
            rows.add(new Row(HEADER, "文章", null));
            for (NormalItem item : articles) {
                rows.add(new Row(ARTICLE, item.getTitle(), item));
            }
        }
        adapter.setNewData(rows);
        // Ten articles is taken as a full page. Exactly 10 turns load-more on, while 9 or none
        // leaves it off.
        adapter.setEnableLoadMore(articles != null && articles.size() >= 10);
        // The empty view appears only when series, brands and articles are all empty.
        if (rows.isEmpty()) {
            StatusViewHelper.showEmptyView(parent, "没有找到相关内容");
        }
    }

    @Override
    public void showArticles(ArticleResp resp) {
        // Each new article is appended after the current rows as an ARTICLE row.
        List<NormalItem> articles = resp.getArticles();
        if (!CheckUtil.isCollectionEmpty(articles)) {
            for (NormalItem item : articles) {
                adapter.addData(new Row(ARTICLE, item.getTitle(), item));
            }
        }
        // Fewer than 10, or null, ends paging; a full page of 10 allows another request.
        if (articles == null || articles.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showHint(String hint) {
        // Marks the pending load-more as failed so it can be retried, then toasts like showError.
        adapter.loadMoreFail();
        showError(hint);
    }

    @Override
    public void showError(String errorMassage) {
        // An empty message shows nothing.
        if (!CheckUtil.isTextEmpty(errorMassage)) {
            ToastUtil.showToast(this, errorMassage);
        }
    }

    @Override
    public void showLoading() {
        // The empty view is removed first so it never sits under the progress view.
        StatusViewHelper.removeEmptyView(parent);
        StatusViewHelper.showDefaultProgress(parent, "搜索中");
    }

    @Override
    public void hideLoading() {
        StatusViewHelper.removeProgress(parent);
    }

    @Override
    protected void onDestroy() {
        presenter.refresh();
        super.onDestroy();
    }
}
