/*
 * Paints one program cell as a custom view: the title (or a locked placeholder), the start time
 * under it, an optional brand-colored elapsed bar, and a border one stroke wide. redraw stores the
 * program and lock flag and asks for layout and redraw. The markAs* methods pick a visual state by
 * recoloring the background and both text paints and setting the elapsed percent that onDraw
 * reads. setEven must be called before markAsDisabled or markAsNotCurrent, because both choose the
 * alternating background from isEven.
 */
package cz.garrolix.android.ui.twodadapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cz.garrolix.android.R;
import cz.garrolix.android.entities.playbase.Program;

public class EPGItem extends View {

    private Program mProgram;
    /**
     * Percent of the program already played, on a 0–100 scale; onDraw draws the bar only when it
     * is above zero.
     */
    private double mElapsedPercent = 0d;
    private Paint mElapsedPartPaint;
    private boolean mLocked;
    private int mVerticalPadding;
    private int mHorizontalPadding;
    /**
     * Kept so the markAs* methods and onDraw can resolve colors and strings after construction.
     */
    private Context mContext;
    private TextPaint mTitleTextPaint;
    private TextPaint mTimeTextPaint;
    private Paint mBorderPaint;
    private int mStrokeWidth;

    private boolean isEven = false;

    public EPGItem(Context context) {
        super(context);

        mContext = context;

        Resources r = getResources();

        mTitleTextPaint = new TextPaint();
        mTitleTextPaint.setAntiAlias(true);
        // Text size is 14 scaled by screen density, so 14dp; on a density-2 screen this gives
        // 28px.
        mTitleTextPaint.setTextSize(14 * r.getDisplayMetrics().density);
        mTitleTextPaint.setColor(ContextCompat.getColor(context, R.color.lightest_grey));
        mTitleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Copies the title paint's anti-aliasing and size, then overrides only the color and the
        // typeface.
        mTimeTextPaint = new TextPaint(mTitleTextPaint);
        mTimeTextPaint.setColor(ContextCompat.getColor(context, R.color.light_grey));
        mTimeTextPaint.setTypeface(Typeface.DEFAULT);

        mStrokeWidth = r.getDimensionPixelSize(R.dimen.epg_stroke_width);

        mBorderPaint = new Paint();
        mBorderPaint.setColor(ContextCompat.getColor(context, R.color.gray950));
        mBorderPaint.setStrokeWidth(mStrokeWidth);

        mVerticalPadding = r.getDimensionPixelSize(R.dimen.epg_item_vertical_padding);
        mHorizontalPadding = r.getDimensionPixelSize(R.dimen.epg_item_horizontal_padding);

        // The same padding values feed the text offsets in onDraw, so changing these dimensions
        // moves the text too.
        setPadding(mHorizontalPadding,
                mVerticalPadding,
                mHorizontalPadding,
                mVerticalPadding);


        mElapsedPartPaint = new Paint();
        mElapsedPartPaint.setColor(ContextCompat.getColor(context, R.color.brand));

    }

    /**
     * Stores the new data and requests both layout and redraw; the lock flag decides whether
     * onDraw shows the title or the placeholder string.
     */
    public void redraw(Program program, boolean locked) {
        mProgram = program;
        mLocked = locked;

        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getLeft();
        // The right edge is pulled in by the stroke width so the right border line is not clipped.
        int right = (getRight() - mStrokeWidth);
        int top = getTop();
        int bottom = getBottom();

        if (mProgram != null) {

            if(mElapsedPercent > 0) {
                // The bar's right edge is getRight() scaled by the percent; for example getRight()
                // 400 and 25 percent give 100.
                canvas.drawRect(left, top, (float)(getRight() * mElapsedPercent / 100), bottom, mElapsedPartPaint);
            }

            // Both strings are ellipsized with "…" at the end to fit the width between the left
            // and right paddings.
            int textWidth = getWidth() - mHorizontalPadding * 2;
            String text = mLocked ? mContext.getString(R.string.pin_locked_text) : mProgram.getTitle();
            CharSequence ellipsizedText = TextUtils.ellipsize(text,
                    mTitleTextPaint, textWidth, TextUtils.TruncateAt.END);

            // ascent() is negative, so subtracting it puts the top of the title glyphs at the
            // vertical padding; with padding 4 and ascent −13 the baseline is 17.
            canvas.drawText(ellipsizedText.toString(),
                    mHorizontalPadding, mVerticalPadding - mTitleTextPaint.ascent(), mTitleTextPaint);

            ellipsizedText = TextUtils.ellipsize(mProgram.getStartTime().toString("HH:mm"),
                    mTimeTextPaint, textWidth, TextUtils.TruncateAt.END);
            // The time baseline sits below the title; with padding 4 and ascent −13 it is 12 + 26
            // = 38.
            canvas.drawText(ellipsizedText.toString(),
                    mHorizontalPadding, mVerticalPadding * 3 - mTimeTextPaint.ascent() * 2, mTimeTextPaint);
        }

        // The border is drawn last and outside the program check, so even an empty cell gets its
        // frame.
        canvas.drawLine(left, top, right, top, mBorderPaint);
        canvas.drawLine(left, bottom, right, bottom, mBorderPaint);
        canvas.drawLine(left, top, left, bottom, mBorderPaint);
        canvas.drawLine(right, top, right, bottom, mBorderPaint);
    }

    /**
     * Disabled cells keep the alternating background but grey out the text and clear the elapsed
     * bar.
     */
    public void markAsDisabled() {
        int textAndLinesColor = ContextCompat.getColor(mContext, R.color.disabled_grey);

        setBackgroundColor(ContextCompat.getColor(mContext,
                isEven ? R.color.grey_darkest : R.color.darker_grey));

        mTitleTextPaint.setColor(textAndLinesColor);
        mTimeTextPaint.setColor(textAndLinesColor);
        mElapsedPercent = 0;
    }

    public void markAsPlaying() {
        int textAndLinesColor = ContextCompat.getColor(mContext, R.color.almost_black);

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.almost_white));

        mTitleTextPaint.setColor(textAndLinesColor);
        mTimeTextPaint.setColor(textAndLinesColor);
        mElapsedPercent = 0;
    }

    /**
     * Only this state keeps an elapsed percent; every other markAs* method resets it to 0.
     */
    public void markAsCurrent(double elapsedPercent) {
        int textAndLinesColor = ContextCompat.getColor(mContext, R.color.almost_white);

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.brand_darker));

        mTitleTextPaint.setColor(textAndLinesColor);
        mTimeTextPaint.setColor(textAndLinesColor);
        mElapsedPercent = elapsedPercent;
    }

    /**
     * Restores the same text colors the constructor set, undoing any earlier markAs* state.
     */
    public void markAsNotCurrent() {
        setBackgroundColor(ContextCompat.getColor(mContext, isEven ? R.color.grey_darkest : R.color.darker_grey));

        mTitleTextPaint.setColor(ContextCompat.getColor(mContext, R.color.lightest_grey));
        mTimeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.light_grey));
        mElapsedPercent = 0;
    }

    public Program getProgram() {
        return mProgram;
    }

    /**
     * Affects only later calls to markAsDisabled or markAsNotCurrent, not the current background.
     */
    public void setEven(boolean even) {
        isEven = even;
    }
}
