/*
 * Base fragment that binds views, loads data lazily and reports page start and end to analytics.
 * Data loads only once the view exists and the fragment is visible to the user.
 */
package com.syratix.chechengwang.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.utils.CheckUtil;

public abstract class BaseFragment extends com.trello.rxlifecycle.components.support.RxFragment {
    private View rootView;

    /**
     * viewCreated and dataLoaded are set only to true in the shown code, so lazy loading happens
     * once per fragment instance.
     */
    public boolean viewCreated = false;
    public boolean dataLoaded = false;
    protected boolean visibleToUser;

    /**
     * Called from both onViewCreated and setUserVisibleHint, because either may come last.
     * dataLoaded stops a second lazyLoad call.
     */
    private void loadDataIfReady() {
        if (viewCreated && visibleToUser && !dataLoaded) {
            lazyLoad();
            dataLoaded = true;
        }
    }

    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Binding comes before initViews so that subclasses can use the bound fields there.
        ButterKnife.bind(this, view);
        this.rootView = view;
        initViews();
        loadDataIfReady();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The value is read back from getUserVisibleHint rather than taken from the argument.
        visibleToUser = getUserVisibleHint();
        loadDataIfReady();
    }

    protected abstract void initViews();

    /**
     * Valid only after onViewCreated, since rootView is null before then. The root view must
     * contain R.id.title.
     */
    public BaseFragment setTitle(CharSequence title) {
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        CheckUtil.checkNotNull(textView, "toolbar==null");
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
        return this;
    }


    protected void initRefreshLayout(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeResources(R.color.blue);
        refreshLayout.setOnRefreshListener(listener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
