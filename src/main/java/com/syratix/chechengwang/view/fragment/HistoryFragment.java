/*
 * One history tab. Its HistoryType argument goes to a HistoryPresenterImpl built with a
 * ContentOpener, and history is loaded once in initViews, not on each resume. The presenter calls
 * back setHistoryAdapter, resetView or showHint to swap between the list and the hint text, and
 * onListChanged, which drops edit mode. Edit mode is kept here: EditController and setEditMode
 * switch the adapter and HistoryActivity's toolbar together, while delete goes to the presenter.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.HistoryContract;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.HistoryType;
import com.syratix.chechengwang.presenter.HistoryPresenterImpl;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.HistoryActivity;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;

/**
 * One tab of HistoryActivity (argument "type"); its edit controller serves the host's edit, back
 * and delete buttons.
 */
public class HistoryFragment extends BaseFragment implements HistoryContract.HistoryView {
    private HistoryPresenterImpl presenter;
    private ContentListAdapter adapter;
    private RecyclerView list;
    private TextView hint;
    private final EditController editController = new EditController();

    /**
     * Unlike the favour tab's helper, these methods set edit mode directly instead of through the
     * presenter; adapter must already be set.
     */
    public class EditController {
        public void onRightClick() {
            if (!adapter.getData().isEmpty()) {
                setEditMode(true);
            }
        }

        /** Leaves edit mode, or the screen when not editing. */
        public void onLeftClick() {
            if (adapter.isEditMode()) {
                setEditMode(false);
            } else {
                getActivity().finish();
            }
        }

        public void onDeleteClick() {
            // Deletion is left entirely to the presenter; nothing about the checked rows is passed
            // from here.
            presenter.clearHistory();
        }
    }

    public static HistoryFragment newInstance(HistoryType type) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public EditController getEditController() {
        return editController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_list, container, false);
    }

    @Override
    protected void initViews() {
        list = (RecyclerView) getView().findViewById(R.id.rv);
        hint = (TextView) getView().findViewById(R.id.tv_hint);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(DividerFactory.createDefaultDivider(getContext()));
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                presenter.openHistory(getContext(), position);
            }
        });
        presenter = new HistoryPresenterImpl(this, new ContentOpener());
        presenter.switchHistoryType((HistoryType) getArguments().getSerializable("type"));
        // History is loaded only here, so the tab does not reload when the user returns to it.
        presenter.loadHistory();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        syncHost();
    }

    /** The shown tab offers "编辑" only while it has rows. */
    private void syncHost() {
        // The null checks cover setUserVisibleHint arriving from the ViewPager before attach or
        // before the adapter exists.
        if (getUserVisibleHint() && adapter != null && getActivity() != null) {
            ((HistoryActivity) getActivity()).setRightTextVisible(adapter.getData().isEmpty());
        }
    }

    @Override
    public void resetView() {
        // resetView and showHint each show exactly one of the list or the hint, then resync the
        // host's right button.
        hint.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        syncHost();
    }

    @Override
    public void showHint(String text) {
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        syncHost();
    }

    @Override
    public void onListChanged() {
        // Any list change ends editing, even if rows remain.
        setEditMode(false);
    }

    @Override
    public void setHistoryAdapter(ContentListAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    @Override
    public void setEditMode(boolean isEditable) {
        adapter.setEditMode(isEditable);
        HistoryActivity host = (HistoryActivity) getActivity();
        host.setEditMode(isEditable);
        // The delete button gets a count of 0 on every switch of mode.
        host.updateDeleteButton(isEditable, 0);
        host.setRightTextVisible(isEditable || adapter.getData().isEmpty());
    }

    @Override
    public void updateSelection(boolean isSelect, int position) {
        // Only the toggled row is rebound, then the host shows the adapter's checked count, for
        // example 2 with two rows ticked.
        adapter.notifyItemChanged(position);
        ((HistoryActivity) getActivity()).updateDeleteButton(true, adapter.getCheckedCount());
    }
}
