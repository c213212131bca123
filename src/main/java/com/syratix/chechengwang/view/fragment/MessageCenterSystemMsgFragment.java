/*
 * Shows the first page of system messages and decides whether the activity's system-message dot is
 * shown. initViews builds the list and loads once with read=false. refresh loads again with
 * read=true. Both paths end in the same _onNext. It fills the list, toggles the empty hint and
 * compares the first item's msg_id with the id stored in AppDataCache. The dot stays only while
 * they differ.
 */
package com.syratix.chechengwang.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.SystemMsgInfo;
import com.syratix.chechengwang.bean.response.SystemMsgResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.MessageCenterActivity;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.Collections;

/**
 * The system messages (second tab). Loaded in the background it shows the tab's dot when the newest
 * message is not the last one read; refresh() (the tab is entered) marks the newest as read and clears the dot.
 */
public class MessageCenterSystemMsgFragment extends BaseFragment {
    /**
     * Null until initViews runs. refresh checks it, so a call made before the views exist does
     * nothing.
     */
    private BaseQuickAdapter<SystemMsgInfo, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_list, container, false);
    }

    @Override
    protected void initViews() {
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(DividerFactory.createDefaultDivider(getContext()));
        // Starts with no data (null). load fills the rows through setNewData.
        list.setAdapter(adapter = new BaseQuickAdapter<SystemMsgInfo, BaseViewHolder>(R.layout.item_message, null) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMsgInfo item) {
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getAddtime());
            }
        });
        // Background load: it only sets the dot and never stores an id.
        load(false);
    }

    public void refresh() {
        if (adapter != null) {
            load(true);
        }
    }

    /**
     * read decides whether the first item's id is saved as the last-read id before the dot is
     * computed.
     */
    private void load(final boolean read) {
        // Always asks for page 1. Only that page is shown and compared.
        ApiManager.getCommonService().getSystemMsgList(Collections.singletonMap("page", "1"))
                .compose(RxHelper.<SystemMsgResp>handleResult())
                .compose(this.<SystemMsgResp>bindToLifecycle())
                .subscribe(new RxSubscribe<SystemMsgResp>() {
                    @Override
                    protected void _onNext(SystemMsgResp resp) {
                        adapter.setNewData(resp.getList());
                        TextView hint = (TextView) getView().findViewById(R.id.tv_hint);
                        hint.setText("暂无消息");
                        // The hint is visible only when the returned list leaves the adapter
                        // empty.
                        hint.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // The first item counts as the newest. An empty list gives null, which
                        // skips storing and turns the dot off.
                        String newest = adapter.getData().isEmpty() ? null : adapter.getItem(0).getMsg_id();
                        // With read=true the stored id becomes newest, so the comparison below
                        // turns the dot off. With read=false, a stored id A and a first item B
                        // show the dot.
                        if (read && newest != null) {
                            AppDataCache.setSystemMsgLastId(newest);
                        }
                        ((MessageCenterActivity) getActivity()).setSystemMsgDot(newest != null && !newest.equals(AppDataCache.getSystemMsgLastId()));
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error only a toast appears. The list and the dot keep their previous
                        // state.
                        ToastUtil.showToast(getContext(), message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
