package com.syratix.chechengwang.widget.slide;

/**
 * Every shown implementation builds a new array on each call.
 */
public interface AnimIds {
    /**
     * 进退场动画资源id
     * @return [进场,退场]
     */
    int[] getAnimIds();
}
