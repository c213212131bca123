/*
 * A horizontal slider that picks one of count labels. It draws a track with tick marks, the
 * current label above its tick, a round thumb, and minus and plus icons at the two ends. The
 * constructor fixes count, text size and margins, onSizeChanged lays out the tick positions, and
 * setString must supply one label per tick before the first draw. Two gestures are handled:
 * dragging the thumb, which snaps back to the nearest tick on release, and a quick tap near a
 * tick, which jumps there. Both report the index through OnSelectListener.
 */
package com.syratix.chechengwang.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.syratix.chechengwang.R;

/**
 * Description: 字体大小滑动选择View
 */
public class TextSlideView extends View {

    /**
     * 点之间的连线宽度
     */
    private static float lineWidth = 2f;

    /**
     * 点与点之间的间隔
     */
    private float tickSpacing;

    /**
     * 小圆点的个数
     */
    private int count;

    /**
     * 线条两侧的offset
     */
    private static float sideMargin = 66;

    /**
     * These margins are static, so every instance shares them, and each constructor overwrites
     * them with values from its own display density.
     */
    private static float iconLeftMargin;
    private static float iconRightMargin;
    /**
     * 视图宽
     */
    private float viewWidth;

    /**
     * 视图高
     */
    private float viewHeight;

    /**
     * 记录每个点的x
     */
    private float[] tickX;

    /**
     * 每个刻度对应的文字
     */
    private String[] texts;

    /**
     * 点击手势的落点
     */
    private float touchX;

    /**
     * 手指按住按钮的拖动
     */
    private boolean dragging;

    /**
     * 滑块的x坐标
     */
    private float thumbX;

    /**
     * 滑块动画起始位置
     */
    private float thumbStartX;

    /**
     * 滑块动画
     */
    private ValueAnimator thumbAnimator;

    /**
     * 触摸按下的时间
     */
    private long downTime;

    /**
     * 按下时的刻度下标
     */
    private int pressedIndex;

    /**
     * 线条和点的画笔
     */
    private Paint linePaint;

    /**
     * 滑块的画笔
     */
    private Paint thumbPaint;
    /**
     * 文字的大小
     */
    private float textSize;
    private float textWidth;

    private TextPaint textPaint;
    private OnSelectListener listener;
    private Context context;

    private Bitmap plusBitmap;
    private Bitmap minusBitmap;
    private static float textMargin;

    /**
     * the currently selected text position
     */
    private int currentPosition;

    public interface OnSelectListener {
        void onSelect(int index);
    }

    public TextSlideView(Context context) {
        this(context, null);
    }

    public TextSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextSlideView);
        // get the count of the circle
        count = array.getInt(R.styleable.TextSlideView_dotCount, 5);
        // When the attribute is absent, this default is replaced by 13sp below; when it is
        // present, it is read as an integer pixel value.
        textSize = array.getInt(R.styleable.TextSlideView_slideTextSize, (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics())));
        boolean hasTextSize = array.hasValue(R.styleable.TextSlideView_slideTextSize);
        array.recycle();
        linePaint = new Paint();
        linePaint.setColor(Color.GRAY);
        linePaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_447ff5));
        thumbPaint.setAntiAlias(true);

        if (!hasTextSize) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                    getResources().getDisplayMetrics());
        }
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray));
        textPaint.setTextSize(textSize);

        // Starts on the middle tick: count 5 gives index 2, and count 4 gives index 2 as well.
        currentPosition = count / 2;
        sideMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
        iconLeftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        iconRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        minusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_a_mini);
        plusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_a_plus);
    }

    /**
     * Reads the pixel size of the default display as {width, height}; onMeasure uses the width as
     * the upper bound for its own width.
     */
    private static int[] getScreenSize(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();

        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画点和连接的线
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        // The track runs at mid-height between the two side margins; each tick is a 12-pixel
        // stroke rising from it.
        canvas.drawLine(sideMargin, viewHeight / 2, viewWidth - sideMargin, viewHeight / 2, linePaint);

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(lineWidth);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(tickX[i], viewHeight / 2, tickX[i], viewHeight / 2 - 12, linePaint);
        }

        // 文字绘制
        Rect bounds = new Rect();
        // texts must be set through setString, and tickX built by onSizeChanged, before the first
        // draw. The label is centred using its own width.
        textPaint.getTextBounds(texts[currentPosition], 0, texts[currentPosition].length(), bounds);
        // Only the current label is drawn, with its baseline placed half the label's bounds height
        // plus textMargin above the track.
        canvas.drawText(texts[currentPosition], tickX[currentPosition] - textPaint.measureText(texts[currentPosition]) / 2, viewHeight / 2 - bounds.height() / 2 - textMargin, textPaint);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStrokeWidth(2f);
        thumbPaint.setColor(Color.WHITE);
        // The thumb is a white disc of radius 22 under a blue ring of radius 23; the 22 matches
        // the grab distance checked in onTouchEvent.
        canvas.drawCircle(thumbX, viewHeight / 2, 22, thumbPaint);

        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(2f);
        thumbPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_447ff5));
        canvas.drawCircle(thumbX, viewHeight / 2, 23, thumbPaint);

        // Both icons are vertically centred on the track: minus starts iconLeftMargin from the
        // left, and plus ends iconRightMargin from the right.
        canvas.drawBitmap(minusBitmap, iconLeftMargin, viewHeight / 2 - minusBitmap.getHeight()/2, linePaint);
        canvas.drawBitmap(plusBitmap, viewWidth - iconRightMargin - plusBitmap.getWidth(), viewHeight / 2 - plusBitmap.getHeight() / 2, linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requires the view's context to be an Activity; any other Context fails this cast.
        int[] screenSize = getScreenSize((Activity) context);
        int width;
        int height;

        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specModel = MeasureSpec.getMode(widthMeasureSpec);
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                width = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // Width takes the exact size when one is given; otherwise it takes the screen
                // width, capped by the parent's limit under AT_MOST.
                width = Math.min(specSize, screenSize[0]);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                width = screenSize[0];
                break;
        }

        specSize = MeasureSpec.getSize(heightMeasureSpec);
        specModel = MeasureSpec.getMode(heightMeasureSpec);
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                height = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // The preferred height is 132 pixels plus two text margins; at density 2
                // textMargin is 24, giving 180.
                int measureMinHeight = (int) (132f + 2 * textMargin);
                height = Math.min(specSize, measureMinHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = (int) (132f + 2 * textMargin);
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;

        tickX = new float[count];
        // count must be at least 2 for a finite spacing. Example: a width of 1080 at density 3
        // gives sideMargin 165, so for count 5 the remaining 750 pixels split into 4 gaps of
        // 187.5, putting the ticks at 165, 352.5, 540, 727.5 and 915.
        tickSpacing = (viewWidth - 2 * sideMargin) / (count - 1);
        for (int i = 0; i < count; i++) {
            tickX[i] = i * tickSpacing + sideMargin;
        }
        // Puts the thumb back on the current tick after every size change.
        thumbX = tickX[currentPosition];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                // A drag starts only if the down point is within 22 pixels horizontally of the
                // thumb centre; the vertical position is not checked.
                if (Math.abs(touchX - thumbX) <= 22) {
                    dragging = true;
                } else {
                    dragging = false;
                }

                downTime = System.currentTimeMillis();
                pressedIndex = -1;
                // Records the tick within 23 pixels of the touch, or -1; if two ticks were that
                // close, the later one wins.
                for (int i = 0; i < tickX.length; i++) {
                    float tick = tickX[i];
                    if (touchX > tick - 23 && touchX < tick + 23) {
                        pressedIndex = i;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // dis is the thumb's x minus the selected tick's x. The animator runs from 0
                    // to dis and subtracts it from the thumb's start, moving the thumb back onto
                    // the tick. For example, a thumb at 380 over a tick at 352.5 gives dis 27.5.
                    float dis = thumbX - sideMargin - currentPosition * tickSpacing;
                    // With the thumb beyond the first or last tick, no animation runs and the
                    // listener gets the unchanged index.
                    if ((currentPosition == 0 && dis < 0) || (currentPosition == texts.length - 1 && dis > 0)) {
                        if (listener != null) {
                            listener.onSelect(currentPosition);
                        }
                        return true;
                    }

                    thumbStartX = thumbX;
                    thumbAnimator = ValueAnimator.ofFloat(dis);
                    thumbAnimator.setInterpolator(new AccelerateInterpolator());
                    thumbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float offset = (float) animator.getAnimatedValue();
                            thumbX = thumbStartX - offset;
                            invalidate();
                        }
                    });
                    thumbAnimator.setDuration(100);
                    thumbAnimator.start();

                    // The listener hears the new index at once, before the 100 ms snap animation
                    // finishes.
                    if (listener != null) {
                        listener.onSelect(currentPosition);
                    }
                } else {
                    // Without a drag, a release counts as a tap only within 500 ms of the down
                    // event and only if the down landed near a tick; the thumb then jumps there
                    // without animation.
                    if (System.currentTimeMillis() - downTime < 500) {
                        if (pressedIndex != -1) {
                            touchX = event.getX();
                            currentPosition = pressedIndex;
                            thumbStartX = tickX[currentPosition];
                            thumbX = thumbStartX;
                            if (listener != null) {
                                listener.onSelect(currentPosition);
                            }
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moves outside the track are ignored, so the thumb stays at its last in-range
                    // position instead of being clamped to the end.
                    if (event.getX() >= sideMargin && event.getX() <= (viewWidth - sideMargin)) {
                        thumbX = event.getX();
                        // n counts half-spacings from the first tick, and (n + 1) / 2 rounds to
                        // the nearest tick. Example with spacing 187.5 and first tick 165: x 440
                        // gives n 2 and index 1, while x 460 gives n 3 and index 2.
                        int n = (int) ((event.getX() - sideMargin) / (tickSpacing / 2f));
                        currentPosition = (n + 1) / 2;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every action keeps this view receiving the rest of each gesture.
        return true;
    }

    public void setCurrentPosition(int position) {
        // Stores the index with no range check, moves the thumb once laid out, and redraws.
        this.currentPosition = position;
        if (tickX != null) {
            // Before layout, tickX is null, and onSizeChanged later places the thumb from the
            // stored index.
            thumbX = tickX[position];
        }
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setString(String[] strings) {
        this.texts = strings;
        // Only the first label is measured, and an empty array fails here with an index error
        // before the count check.
        textWidth = textPaint.measureText(texts[0]);
        // The array is stored before this check, so a mismatched array is still kept when the
        // exception is thrown.
        if (count != texts.length) {
            throw new IllegalArgumentException("the count of small circle must be equal to the text array length !");
        }
    }
}
