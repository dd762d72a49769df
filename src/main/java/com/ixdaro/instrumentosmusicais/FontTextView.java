/*
 * Text view that draws in a typeface loaded once from assets and shrinks its text until it fits
 * the view. Every change to text, size, line limits or minimum size ends in autoFit. autoFit takes
 * the content box inside the compound padding, caps the line count and binary-searches pixel sizes
 * from minTextSize up to below originalTextSize. sizeTester lays out the text at each candidate
 * size with a private copy of the paint and reports whether the resulting box fits. getMaxLines is
 * overridden to return maxLinesLimit, and autoFit sets the real line limit through super, so the
 * requested limit survives each refit.
 */
package com.ixdaro.instrumentosmusicais;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.TextView;

public class FontTextView extends TextView {
    /**
     * Shared by every instance and created on the first construction only.
     */
    public static Typeface typeface = null;
    private TextPaint paint;
    private boolean initialized;
    /**
     * Upper bound of the search in pixels. setTextSize(int, float) converts from the given unit,
     * while setTextSize(float) stores the number as given and it is then used as pixels.
     */
    private float originalTextSize;
    /**
     * Content width from the last autoFit; multi-line layouts in sizeTester wrap at this width.
     */
    private int measuredWidth;
    /**
     * Lower bound of the search in pixels; it is truncated to int before searching.
     */
    private float minTextSize = 20.0f;
    private float lineSpacingMult = 1.0f;
    private float lineSpacingExtra = 0.0f;
    /**
     * Requested line limit, where -1 means no limit.
     */
    private int maxLinesLimit;
    private RectF textRect = new RectF();
    private RectF textBounds;
    private SparseIntArray textCache;
    private final SizeTester sizeTester = new SizeTester() {
        // Returns -1 when the text fits into the available space at this size, 1 otherwise.
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public int testSize(int size, RectF availableSpace) {
            boolean singleLine = false;
            FontTextView.this.paint.setTextSize(size);
            String text = FontTextView.this.getText().toString();
            // This reads maxLinesLimit, not the word-capped value autoFit passes to super.
            if (FontTextView.this.getMaxLines() == 1) {
                singleLine = true;
            }
            if (singleLine) {
                // A single line is one font-spacing high and as wide as its measured advance.
                FontTextView.this.textRect.bottom = FontTextView.this.paint.getFontSpacing();
                FontTextView.this.textRect.right = FontTextView.this.paint.measureText(text);
            } else {
                StaticLayout staticLayout = new StaticLayout(text, FontTextView.this.paint, FontTextView.this.measuredWidth, Layout.Alignment.ALIGN_NORMAL, FontTextView.this.lineSpacingMult, FontTextView.this.lineSpacingExtra, true);
                // Wrapping into more lines than the limit counts as too big, whatever the box
                // size.
                if (FontTextView.this.getMaxLines() != -1 && staticLayout.getLineCount() > FontTextView.this.getMaxLines()) {
                    return 1;
                }
                FontTextView.this.textRect.bottom = staticLayout.getHeight();
                int maxLineWidth = -1;
                // The widest line sets the box width, truncated to int; for line widths 98.7 and
                // 120.5, maxLineWidth goes -1, then 98, then 120.
                for (int line = 0; line < staticLayout.getLineCount(); line++) {
                    if (maxLineWidth < staticLayout.getLineWidth(line)) {
                        maxLineWidth = (int) staticLayout.getLineWidth(line);
                    }
                }
                FontTextView.this.textRect.right = maxLineWidth;
            }
            // contains compares absolute edges, so the text box is placed at the origin, matching
            // textBounds whose left and top stay 0.
            FontTextView.this.textRect.offsetTo(0.0f, 0.0f);
            return availableSpace.contains(FontTextView.this.textRect) ? -1 : 1;
        }
    };

    private interface SizeTester {
        int testSize(int size, RectF availableSpace);
    }

    public FontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/ironman.ttf");
        }
        setTypeface(typeface);
        init();
    }

    private void autoFit(String text) {
        // Overridden setters can be reached from the TextView constructor before init has created
        // the paint and bounds, so fitting waits until init has run.
        if (!this.initialized) {
            return;
        }
        // Height and width exclude the compound padding, which also covers any compound drawables.
        int measuredHeight = (getMeasuredHeight() - getCompoundPaddingBottom()) - getCompoundPaddingTop();
        this.measuredWidth = (getMeasuredWidth() - getCompoundPaddingLeft()) - getCompoundPaddingRight();
        this.textBounds.right = this.measuredWidth;
        this.textBounds.bottom = measuredHeight;
        // The limit is capped at the number of space-separated words: "a b c" with limit 2 gives
        // 2, and with limit -1 (none) gives 3, as TextView fails to measure with -1 lines.
        // Calling super keeps maxLinesLimit unchanged and avoids another refit.
        int words = text.split(" ").length;
        super.setMaxLines(this.maxLinesLimit == -1 ? words : Math.min(words, this.maxLinesLimit));
        // If minTextSize is not below originalTextSize, the loop never runs and minTextSize is
        // returned.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextSize((int) this.minTextSize, (int) this.originalTextSize, this.sizeTester, this.textBounds));
    }

    // Binary search over [low, end) for the text size that fits into the available space.
    private static int searchTextSize(int low, int end, SizeTester sizeTester, RectF availableSpace) {
        // Each fitting size moves low above it and each failing size moves high below it; with low
        // 20 and end 40, trying 29 fits, 34 fails, 31 fits and 32 fails, so 31 is returned.
        int result;
        int high = end - 1;
        int size = low;
        while (low <= high) {
            size = (low + high) >>> 1;
            result = sizeTester.testSize(size, availableSpace);
            if (result < 0) {
                int next = size + 1;
                size = low;
                low = next;
            } else {
                if (result <= 0) {
                    break;
                }
                size = size - 1;
                high = size;
            }
        }
        return size;
    }

    private void init() {
        // A copy, so that trying sizes never changes the paint the view draws with.
        this.paint = new TextPaint(getPaint());
        this.originalTextSize = getTextSize();
        this.textBounds = new RectF();
        this.textCache = new SparseIntArray();
        // The field has no initializer, so a limit stored by setMaxLines or setLines during the
        // TextView constructor is kept; 0 means none was stored and becomes -1.
        if (this.maxLinesLimit == 0) {
            this.maxLinesLimit = -1;
        }
        this.initialized = true;
    }

    private void refit() {
        autoFit(getText().toString());
    }

    @Override // android.widget.TextView
    public int getMaxLines() {
        return this.maxLinesLimit;
    }

    @Override // android.widget.TextView, android.view.View
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.textCache.clear();
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A layout pass with unchanged dimensions does not refit.
        if (width != oldWidth || height != oldHeight) {
            refit();
        }
    }

    @Override // android.widget.TextView
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit();
    }

    @Override // android.widget.TextView
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored so that multi-line measurement in sizeTester uses the same spacing as the view.
        this.lineSpacingMult = mult;
        this.lineSpacingExtra = add;
    }

    @Override // android.widget.TextView
    public void setLines(int lines) {
        super.setLines(lines);
        // The exact line count also becomes the upper limit for fitting.
        this.maxLinesLimit = lines;
        refit();
    }

    @Override // android.widget.TextView
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLinesLimit = maxLines;
        refit();
    }

    public void setMinTextSize(float minSize) {
        this.minTextSize = minSize;
        refit();
    }

    @Override // android.widget.TextView
    public void setSingleLine() {
        super.setSingleLine();
        this.maxLinesLimit = 1;
        refit();
    }

    @Override // android.widget.TextView
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        // Turning single-line off removes the limit rather than restoring an earlier one.
        this.maxLinesLimit = singleLine ? 1 : -1;
        refit();
    }

    @Override // android.widget.TextView
    public void setText(CharSequence text, TextView.BufferType bufferType) {
        super.setText(text, bufferType);
        // TextView shows null as empty text.
        autoFit(text == null ? "" : text.toString());
    }

    @Override // android.widget.TextView
    public void setTextSize(float size) {
        // Unlike TextView, where this overload takes sp, the number is kept unconverted and used
        // as pixels.
        this.originalTextSize = size;
        this.textCache.clear();
        autoFit(getText().toString());
    }

    @Override // android.widget.TextView
    public void setTextSize(int unit, float size) {
        Context context = getContext();
        // Falls back to the system resources when there is no context; for example 14 sp with a
        // scaled density of 2.0 gives 28 px.
        this.originalTextSize = TypedValue.applyDimension(unit, size, (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
        this.textCache.clear();
        autoFit(getText().toString());
    }
}
