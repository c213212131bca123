/*
 * Overlays status layouts (no network, empty, progress) on a FrameLayout and removes them again.
 * Each show method inflates its layout into the frame only when no view with its marker id is
 * already there, so repeated calls add the layout once. Each remove method looks up an id and
 * detaches that view.
 */
package com.syratix.chechengwang.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syratix.chechengwang.R;

public class StatusViewHelper {
    public static void showNoNetView(FrameLayout frameLayout, View.OnClickListener onClickListener) {
        if (frameLayout.findViewById(R.id.no_net_work) == null) {
            LayoutInflater inflater = LayoutInflater.from(frameLayout.getContext());
            // With attachToRoot set to true, inflate returns the frame itself, so this lookup
            // searches the whole frame for the view that gets the click listener.
            View inflate = inflater.inflate(R.layout.view_no_net_work, frameLayout, true);
            inflate.findViewById(R.id.no_net_work).setOnClickListener(onClickListener);
        }
    }

    public static void removeNoNetView(FrameLayout frameLayout) {
        if (frameLayout != null) {
            View view = frameLayout.findViewById(R.id.no_net_work_container);
            if (view != null) {
                // removeView only detaches a direct child of the frame. A null frame is ignored
                // here.
                frameLayout.removeView(view);
            }
        }
    }

    public static void showEmptyView(FrameLayout frameLayout, CharSequence text) {
        if (frameLayout.findViewById(R.id.empty_view) == null) {
            LayoutInflater inflater = LayoutInflater.from(frameLayout.getContext());
            // The text goes to tv_empty, found by searching the whole frame.
            View inflate = inflater.inflate(R.layout.empty_no_agency, frameLayout, true);
            ((TextView) inflate.findViewById(R.id.tv_empty)).setText(text);
        }
    }

    public static void removeEmptyView(FrameLayout frameLayout) {
        View view = frameLayout.findViewById(R.id.empty_view);
        if (view != null) {
            frameLayout.removeView(view);
        }
    }

    public static void showDefaultProgress(FrameLayout frameLayout, CharSequence text) {
        showCustomProgress(frameLayout, text, R.layout.layout_progress);
    }

    public static void showCustomProgress(FrameLayout frameLayout, CharSequence text, int progressResId) {
        // Any layout passed as progressResId has to contain ll_progress and tv. ll_progress is the
        // duplicate check and the removal target, and tv receives the text.
        if (frameLayout.findViewById(R.id.ll_progress) == null) {
            LayoutInflater inflater = LayoutInflater.from(frameLayout.getContext());
            View inflate = inflater.inflate(progressResId, frameLayout, true);
            ((TextView) inflate.findViewById(R.id.tv)).setText(text);
        }
    }

    public static void removeProgress(FrameLayout frameLayout) {
        View view = frameLayout.findViewById(R.id.ll_progress);
        if (view != null) {
            frameLayout.removeView(view);
        }
    }
}
