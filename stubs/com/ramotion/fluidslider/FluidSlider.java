// Stand-in for Ramotion's FluidSlider (com.ramotion.fluidslider), which no package registry serves.
// Only what SurveyQuestionFragment uses, written from its caller: a bar with a start and an end text and a
// round thumb that shows the bubble text; touch moves the thumb. The listeners are Kotlin function types,
// as the fragment hands it Kotlin lambdas.
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FluidSlider extends View {

    private static final int DEFAULT_BAR_COLOR = 0xFF6168E7;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float density;

    private float position = 0.5f;
    private String bubbleText;
    private String startText;
    private String endText;
    private Function1<Float, Unit> positionListener;
    private Function0<Unit> endTrackingListener;

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        int barColor = DEFAULT_BAR_COLOR;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            barColor = value.data;
        }
        barPaint.setColor(barColor);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        bubbleTextPaint.setColor(barColor);
        bubbleTextPaint.setTextSize(14 * density);
        bubbleTextPaint.setFakeBoldText(true);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @return the thumb's place on the bar, from 0 (start) to 1 (end)
     */
    public float getPosition() {
        return position;
    }

    /**
     * Moves the thumb (clamped to 0..1) and tells the position listener.
     */
    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        invalidate();
        if (positionListener != null) {
            positionListener.invoke(this.position);
        }
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public void setBubbleText(String bubbleText) {
        this.bubbleText = bubbleText;
        invalidate();
    }

    public void setStartText(String startText) {
        this.startText = startText;
        invalidate();
    }

    public void setEndText(String endText) {
        this.endText = endText;
        invalidate();
    }

    /**
     * Called with the new position whenever it changes, by touch or by {@link #setPosition(float)}.
     */
    public void setPositionListener(Function1<Float, Unit> positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Called when the finger leaves the slider.
     */
    public void setEndTrackingListener(Function0<Unit> endTrackingListener) {
        this.endTrackingListener = endTrackingListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (56 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float thumbRadius() {
        return Math.min(22 * density, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
    }

    private float thumbX() {
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        return left + position * (right - left);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHalf = r * 0.75f;
        barRect.set(getPaddingLeft(), cy - barHalf, getWidth() - getPaddingRight(), cy + barHalf);
        canvas.drawRoundRect(barRect, barHalf, barHalf, barPaint);

        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        if (startText != null) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(startText, barRect.left + barHalf, textY, textPaint);
        }
        if (endText != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(endText, barRect.right - barHalf, textY, textPaint);
        }

        float cx = thumbX();
        // A plain circle carrying the bubble text, without the fluid bubble that Ramotion's slider
        // raises above the bar while the thumb is dragged.
        canvas.drawCircle(cx, cy, r * 0.9f, thumbPaint);
        if (bubbleText != null) {
            float bubbleY = cy - (bubbleTextPaint.descent() + bubbleTextPaint.ascent()) / 2f;
            canvas.drawText(bubbleText, cx, bubbleY, bubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (endTrackingListener != null) {
                    endTrackingListener.invoke();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float range = getWidth() - getPaddingRight() - r - left;
        if (range > 0) {
            setPosition((x - left) / range);
        }
    }
}
