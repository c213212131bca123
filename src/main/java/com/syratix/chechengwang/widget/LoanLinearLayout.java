/*
 * Settings-style row built by inflating layout_loan_item into a FrameLayout: an optional left
 * image, a name with an optional sub name, a right-hand value, an optional arrow and an optional
 * divider. init reads the starting state from LoanLinearLayout attributes and applies it through
 * the same public setters callers use later, so both paths show and hide parts the same way. Taps
 * on the left image go to a separate listener, and the row's selection is mirrored onto that
 * image.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syratix.chechengwang.R;

public class LoanLinearLayout extends FrameLayout {
    /**
     * Child views found once in init; every setter dereferences them, and both constructors run
     * init before anything else can call a setter.
     */
    ImageView leftImage;
    ImageView arrowImage;
    TextView nameText;
    TextView subNameText;
    TextView valueText;

    View divider;

    /**
     * Optional; taps on the left image are ignored while it is null.
     */
    OnClickListener leftImageClickListener;

    public LoanLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public LoanLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Missing flags default to false, so those parts start hidden.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoanLinearLayout);//获取在attrs中定义的属性

        boolean leftImageVisible = typedArray.getBoolean(R.styleable.LoanLinearLayout_showLeftImage, false);
        String name = typedArray.getString(R.styleable.LoanLinearLayout_itemName);
        String subName = typedArray.getString(R.styleable.LoanLinearLayout_itemSubName);
        String value = typedArray.getString(R.styleable.LoanLinearLayout_itemValue);
        boolean arrowVisible = typedArray.getBoolean(R.styleable.LoanLinearLayout_showArrow, false);
        boolean dividerVisible = typedArray.getBoolean(R.styleable.LoanLinearLayout_showDivider, false);

        typedArray.recycle();//回收

        // With attachToRoot set, inflate returns this view itself, so the lookups below search the
        // inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loan_item, this, true);

        leftImage = (ImageView) contentView.findViewById(R.id.iv);
        nameText = (TextView) contentView.findViewById(R.id.tv_name);
        subNameText = (TextView) contentView.findViewById(R.id.tv_sub_name);
        valueText = (TextView) contentView.findViewById(R.id.tv_right_value);
        arrowImage = (ImageView) contentView.findViewById(R.id.iv_arrow);
        divider = contentView.findViewById(R.id.divider);

        setLeftImageVisible(leftImageVisible);
        setName(name);
        setSubName(subName);
        setValue(value);
        setArrowVisible(arrowVisible);
        setDividerVisible(dividerVisible);

        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftImageClickListener != null) {
                    // Reports the whole row as the clicked view, not the image.
                    leftImageClickListener.onClick(LoanLinearLayout.this);
                }
            }
        });
    }

    public void setLeftImageVisible(boolean visible) {
        if (visible) {
            leftImage.setVisibility(View.VISIBLE);
        } else {
            leftImage.setVisibility(View.GONE);
        }
    }

    /**
     * A hidden arrow uses INVISIBLE and keeps its space in the layout, while the left image and
     * divider collapse with GONE.
     */
    public void setArrowVisible(boolean visible) {
        if (visible) {
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setDividerVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    public void setLeftImageClickListener(OnClickListener leftImageClickListener) {
        this.leftImageClickListener = leftImageClickListener;
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    @Override
    public void setSelected(boolean selected) {
        // Mirrored onto the image so a state-based drawable on it can follow the row's selection.
        super.setSelected(selected);
        leftImage.setSelected(selected);
    }

    public void setSubName(String subName) {
        // An empty or null sub name removes the view from the layout with GONE, and the old text
        // is left in place.
        if (TextUtils.isEmpty(subName)) {
            subNameText.setVisibility(View.GONE);
        } else {
            subNameText.setVisibility(View.VISIBLE);
            subNameText.setText(subName);
        }
    }

    public void setValue(String value) {
        // An empty value keeps its space with INVISIBLE instead of collapsing like the sub name,
        // and the old text stays set underneath.
        if (TextUtils.isEmpty(value)) {
            valueText.setVisibility(View.INVISIBLE);
        } else {
            valueText.setVisibility(View.VISIBLE);
            valueText.setText(value);
        }
    }
}
