/*
 * Shows an article's comment history as a vertical list. initView reads the article, comment and
 * user ids from the launching intent, installs an adapter with no data, and asks CommentRepository
 * for the history. When the data arrives, each entry gets a display type based on its position,
 * and the whole list is handed to the adapter. Errors appear as a short toast. The request is
 * composed with bindToLifecycle, so its delivery is tied to this activity's lifecycle.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CommentHistory;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CommentRepository;
import com.syratix.chechengwang.view.adapter.CommentHistoryAdapter;

import java.util.ArrayList;

public class MessageHistoryActivity extends BaseToolbarActivity {
    @Bind(R.id.rv)
    RecyclerView rv;
    private final String defaultPosition = "left";//默认的显示位置
    CommentHistoryAdapter commentAdapter;
    CommentRepository commentRepository;

    @Override
    public void initView() {
        Intent intent = this.getIntent();
        // Without an intent nothing is set up, and the list is left without a layout manager or
        // adapter.
        if (null != intent) {
            String articleId = intent.getStringExtra("ARTICLE_id");
            String commentId = intent.getStringExtra("comment_id");
            String userId = intent.getStringExtra("user_id");
            //初始化recycleView
            rv.setLayoutManager(new LinearLayoutManager(this));
            // The adapter starts with no data and gets the list once the request returns.
            // commentId is handed to it as well.
            commentAdapter = new CommentHistoryAdapter(null, commentId);
            rv.setAdapter(commentAdapter);
            //得到数据
            commentRepository = new CommentRepository();
            // The three ids are passed as read, so a missing extra reaches the repository as null.
            commentRepository.getArticleCommentHistory(articleId, commentId,userId).compose(bindToLifecycle()).compose(RxHelper.handleResult()).subscribe(new RxSubscribe() {
                @Override
                protected void _onError(String msg) {
                    Toast.makeText(MessageHistoryActivity.this, msg, Toast.LENGTH_SHORT).show();

                }

                @Override
                protected void _onNext(Object data) {
                    // The payload arrives as Object and is cast unchecked; a payload that is not
                    // an ArrayList fails here with a ClassCastException.
                    showHistory((ArrayList<CommentHistory>) data);
                }

                protected void showHistory(ArrayList<CommentHistory> commentHistory) {
                    //处理回复数据
                    for (CommentHistory entry : commentHistory) {
                        // An entry whose position equals "left" gets type 0 and any other value
                        // gets type 1 (for example "right" gives 1). A null position throws here,
                        // so every entry must carry one.
                        if (entry.getPosition().equals(defaultPosition)) {
                            entry.setType(0);
                        } else {
                            entry.setType(1);
                        }
                    }
                    // The adapter's data is replaced only after every entry has been typed, so it
                    // never sees an untyped entry.
                    commentAdapter.setData(commentHistory);
                }

                @Override
                public void onCompleted() {

                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_history);
    }

}
