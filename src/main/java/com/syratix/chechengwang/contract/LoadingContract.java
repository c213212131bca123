/*
 * Shared loading pieces: a view that takes a loading flag and a refreshable presenter that can
 * retry.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.Refreshable;

public interface LoadingContract {
    public interface LoadingStateView {
        void setLoading(boolean loading);
    }

    public interface LoadingPresenter extends Refreshable {
        void retry();
    }
}
