/*
 * Shows short messages as centered toasts inflated from custom layouts. showToast keeps one static
 * Toast built from the default layout and on later calls only rewrites its tv_msg text and
 * duration before showing it again, while showCustomer builds a separate toast on each call from a
 * layout the caller gives.
 */
package com.syratix.commonlib.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syratix.commonlib.R;

public class ToastUtil {
    /**
     * Created lazily on the first showToast call and reused after that; it is built from the
     * application context.
     */
    private static Toast mToast;

    private static Toast defaultToast(Context context, CharSequence msg){
        View view= LayoutInflater.from(context).inflate(R.layout.toast_default,null);
        TextView tv=(TextView)view.findViewById(R.id.tv_msg);
        tv.setText(msg);
        Toast toast=new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(view);
        return toast;
    }

    /**
     * The layout must contain a TextView with id tvid, otherwise findViewById returns null and
     * setText throws.
     */
    public static void showCustomer(Context context,int layout,int tvid,String str){
        View view=LayoutInflater.from(context).inflate(layout,null);
        TextView textView=(TextView)view.findViewById(tvid);
        textView.setText(str);
        Toast toast=new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void showToast(Context context,CharSequence msg){
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence msg, int duration){
        if (mToast == null) {
            mToast = defaultToast(context.getApplicationContext(), msg);
        } else {
            TextView tv = (TextView) mToast.getView().findViewById(R.id.tv_msg);
            tv.setText(msg);
        }
        mToast.setDuration(duration);
        mToast.show();
    }

}
