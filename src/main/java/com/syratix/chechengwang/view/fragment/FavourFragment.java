/*
 * One favourites tab. It reads its FavourType argument and, in initViews, builds a
 * FavourPresenterImpl with a FavourManager and a ContentOpener. From then on it renders what the
 * presenter calls back: setAdapter hands over the list adapter, refreshList and showEmpty update
 * the hint, and setEditMode and updateSelection mirror the edit state onto the adapter and the
 * FavourActivity host. The host's toolbar drives editing through getEditHelper, and the list
 * reloads on every onResume.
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
import com.syratix.chechengwang.contract.FavourContract;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.presenter.FavourPresenterImpl;
import com.syratix.chechengwang.repository.FavourManager;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.activity.FavourActivity;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;
import com.syratix.commonlib.utils.ToastUtil;

/**
 * One tab of FavourActivity (argument "type"); its edit helper serves the host's edit, cancel and
 * delete buttons.
 */
public class FavourFragment extends BaseFragment implements FavourContract.FavourView {
    private FavourPresenterImpl presenter;
    private ContentListAdapter adapter;
    private RecyclerView list;
    private TextView hint;
    private final EditHelper editHelper = new EditHelper();

    /**
     * These methods dereference adapter, which stays null until the presenter has called
     * setAdapter.
     */
    public class EditHelper {
        public void startEdit() {
            if (!adapter.getData().isEmpty()) {
                // Edit mode is switched by the presenter, not here; with no rows the tap does
                // nothing.
                presenter.toggleEdit();
            }
        }

        /** Leaves edit mode, or the screen when not editing. */
        public void cancelEdit() {
            if (adapter.isEditMode()) {
                presenter.toggleEdit();
            } else {
                getActivity().finish();
            }
        }

        public void deleteSelected() {
            presenter.deleteSelected();
        }
    }

    public static FavourFragment newInstance(FavourType type) {
        FavourFragment fragment = new FavourFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public EditHelper getEditHelper() {
        return editHelper;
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
                // Only the position is passed on; the presenter owns the data and the
                // ContentOpener.
                presenter.openFavourDetail(getContext(), position);
            }
        });
        presenter = new FavourPresenterImpl(this, new FavourManager(), new ContentOpener());
        // The type is read back as the FavourType stored by newInstance. A fragment created
        // without newInstance has no arguments and fails here.
        presenter.switchType((FavourType) getArguments().getSerializable("type"));
    }

    /** Loads on each return, so a series un-followed on its page leaves the list. */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadFavours();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        syncHost();
    }

    /** The shown tab offers "编辑" only while it has rows. */
    private void syncHost() {
        // A ViewPager can call setUserVisibleHint before the fragment is attached or its adapter
        // is set, hence the null checks; refreshList runs this again once rows are known.
        if (getUserVisibleHint() && adapter != null && getActivity() != null) {
            ((FavourActivity) getActivity()).setRightVisible(!adapter.getData().isEmpty());
        }
    }

    @Override
    public void setAdapter(ContentListAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        hint.setText("暂无收藏");
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void setEditMode(boolean isEditable) {
        adapter.setEditMode(isEditable);
        FavourActivity host = (FavourActivity) getActivity();
        host.setEditMode(isEditable);
        // The delete button is reset to a count of 0 on every switch, and the right button stays
        // hidden for the whole of edit mode.
        host.updateDeleteButton(isEditable, 0);
        host.setRightVisible(!isEditable && !adapter.getData().isEmpty());
    }

    @Override
    public void updateSelection(boolean isSelect, int position) {
        // Only the toggled row is rebound; the host's delete button then shows the adapter's
        // checked count, for example 3 after three rows are ticked.
        adapter.notifyItemChanged(position);
        ((FavourActivity) getActivity()).updateDeleteButton(true, adapter.getCheckedCount());
    }

    @Override
    public void refreshList() {
        // showEmpty only sets the text; whether the hint shows is decided here from the current
        // rows.
        hint.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        syncHost();
    }
}
