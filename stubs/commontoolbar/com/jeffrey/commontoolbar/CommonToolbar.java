// Stand-in for CommonToolbar (com.jeffrey.commontoolbar): a left back button (image or text; finishes the
// Activity unless a left click listener is set), a centred title and a right menu of MenuItem views.
// Views are built in code.
package com.jeffrey.commontoolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CommonToolbar extends RelativeLayout {
    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private final TextView mTitle;
    private final LinearLayout mMenuLayout;
    private OnClickListener mLeftClickListener;
    private OnMenuClickListener mMenuClickListener;
    private Integer mMenuTextColor;

    public interface MenuItem {
        int getId();

        View getView(Context context);
    }

    public static class TextMenuItem implements MenuItem {
        private final int id;
        private String text;
        private TextView view;

        public TextMenuItem(int id, String text) {
            this.id = id;
            this.text = text;
        }

        public void setText(String text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
        }

        public String getText() {
            return text;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public View getView(Context context) {
            if (view == null) {
                view = new TextView(context);
                view.setText(text);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                view.setGravity(Gravity.CENTER);
                int pad = dp(context, 12);
                view.setPadding(pad, 0, pad, 0);
            }
            return view;
        }
    }

    public static class ImageMenuItem implements MenuItem {
        private final int id;
        private final int drawableRes;

        public ImageMenuItem(int id, int drawableRes) {
            this.id = id;
            this.drawableRes = drawableRes;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public View getView(Context context) {
            ImageView view = new ImageView(context);
            view.setImageResource(drawableRes);
            view.setScaleType(ImageView.ScaleType.CENTER);
            int pad = dp(context, 12);
            view.setPadding(pad, 0, pad, 0);
            return view;
        }
    }

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(context, 12);
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.setPadding(pad, 0, pad, 0);
        mLeftImage = new ImageView(context);
        mLeftImage.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        left.addView(mLeftImage);
        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setVisibility(GONE);
        left.addView(mLeftText);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick(v);
                } else {
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(left, leftParams);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);

        mMenuLayout = new LinearLayout(context);
        mMenuLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams menuParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mMenuLayout, menuParams);
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
        mLeftText.setVisibility(VISIBLE);
        mLeftImage.setVisibility(GONE);
    }

    public void setLeftImage(int drawableRes) {
        mLeftImage.setImageResource(drawableRes);
        mLeftImage.setVisibility(VISIBLE);
        mLeftText.setVisibility(GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mMenuClickListener = listener;
    }

    public void setMenuTextColor(int color) {
        mMenuTextColor = color;
        for (int i = 0; i < mMenuLayout.getChildCount(); i++) {
            if (mMenuLayout.getChildAt(i) instanceof TextView) {
                ((TextView) mMenuLayout.getChildAt(i)).setTextColor(color);
            }
        }
    }

    /** Shows the items left to right; an item view that has its own click listener or layout size keeps it. */
    public void setRightMenu(ArrayList<MenuItem> menus) {
        mMenuLayout.removeAllViews();
        for (final MenuItem item : menus) {
            View view = item.getView(getContext());
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (mMenuTextColor != null && view instanceof TextView) {
                ((TextView) view).setTextColor(mMenuTextColor);
            }
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMenuClickListener != null) {
                            mMenuClickListener.onMenuClick(item.getId(), v);
                        }
                    }
                });
            }
            mMenuLayout.addView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
