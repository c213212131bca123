/*
 * initViews sets up an empty list, wires the tap handler and requests the first page of replies
 * for the logged-in user; nothing reloads it later. When the response arrives, _onNext fills the
 * adapter, toggles the "暂无回复" hint and sets MessageCenterActivity's reply dot. It then stores the
 * newest reply id in AppDataCache. The dot compares against the id stored by the previous load, so
 * a reply counts as new only on the first load that sees it.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.ArticleComment;
import com.syratix.chechengwang.bean.response.ArticleCommentResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CommentRepository;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.MessageCenterActivity;
import com.syratix.chechengwang.view.activity.MessageHistoryActivity;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * The replies to the user's comments (first tab). A newest reply other than the last one read
 * lights the reply dot; showing them marks the newest as read; a tap opens the conversation.
 */
public class MessageCenterReplyFragment extends BaseFragment {
    /**
     * The adapter is assigned inside initViews; the tap handler and the response handler both read
     * it.
     */
    private BaseQuickAdapter<ArticleComment, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_list, container, false);
    }

    @Override
    protected void initViews() {
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(DividerFactory.createDefaultDivider(getContext()));
        list.setAdapter(adapter = new BaseQuickAdapter<ArticleComment, BaseViewHolder>(R.layout.item_message, null) {
            @Override
            protected void convert(BaseViewHolder helper, ArticleComment item) {
                helper.setText(R.id.tv_title, item.getUsername() + " 回复了你").setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getAddtime());
            }
        });
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                // UserService.getUser() must return a user here and in the request below, or the
                // getUid call throws.
                ArticleComment c = adapter.getItem(position);
                Intent intent = new Intent(getContext(), MessageHistoryActivity.class);
                intent.putExtra("ARTICLE_id", c.getAid());
                intent.putExtra("comment_id", c.getId());
                intent.putExtra("user_id", UserService.getUser().getUid());
                startActivity(intent);
            }
        });
        // Only page 1 is requested; no further pages are loaded.
        new CommentRepository().getCommentReplyList(UserService.getUser().getUid(), 1)
                .compose(RxHelper.<ArticleCommentResp>handleResult())
                .compose(this.<ArticleCommentResp>bindToLifecycle())
                .subscribe(new RxSubscribe<ArticleCommentResp>() {
                    @Override
                    protected void _onNext(ArticleCommentResp resp) {
                        List<ArticleComment> replies = resp.getList();
                        adapter.setNewData(replies);
                        TextView hint = (TextView) getView().findViewById(R.id.tv_hint);
                        hint.setText("暂无回复");
                        // Emptiness is checked on adapter.getData() before replies.get(0) is used,
                        // both for the dot and for the store that follows. An empty response
                        // therefore neither lights the dot nor changes the stored id.
                        hint.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        ((MessageCenterActivity) getActivity()).setReplyDot(!adapter.getData().isEmpty()
                                && !replies.get(0).getId().equals(AppDataCache.getLastReplyId()));
                        // The newest id is stored only after the comparison above; in the other
                        // order the two ids would always match and the dot could never light. For
                        // example, with "41" stored and newest "42", the dot lights and "42" is
                        // saved, so the next load with the same newest reply leaves the dot off.
                        if (!adapter.getData().isEmpty()) {
                            AppDataCache.setLastReplyId(replies.get(0).getId());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors only show a toast; the list and the dot keep their previous
                        // state.
                        ToastUtil.showToast(getContext(), message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
