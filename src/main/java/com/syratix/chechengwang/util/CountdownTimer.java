/*
 * Turns Rx's one-second interval into a descending count of seconds delivered on the Android main
 * thread.
 */
package com.syratix.chechengwang.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CountdownTimer {
    /**
     * 秒为单位的倒计时，每秒一次。
     *
     * @param second 秒
     */
    public static Observable<Integer> countdown(int second) {
        // Negative input counts as 0. The ticks n = 0, 1, 2… map to start - n, and take(start + 1)
        // stops after 0, so an input of 3 emits 3, 2, 1, 0 and then completes.
        final int start = (second < 0) ? 0 : second;
        return Observable.interval(0L, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return start - aLong.intValue();
                    }
                })
                .take(start + 1);
    }
}
