/*
 * Finger-painting view that keeps finished strokes in an offscreen bitmap and the stroke being
 * drawn in a Path. A touch down starts the path, moves extend it, and lifting draws it into the
 * bitmap through the view's own canvas and then clears it; onDraw paints the bitmap and then the
 * live path over it. The bitmap and its canvas exist only after onSizeChanged, so clearCanvas,
 * drawing and touch handling rely on the view having been laid out. Colour, stroke width and erase
 * mode all live on one shared paint, so a change also affects the stroke in progress.
 */
package com.ixdaro.instrumentosmusicais;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class DrawingView extends View {
    private float brushSize;
    private Canvas canvas;
    private Paint paint;
    private Path path;
    private Bitmap bitmap = null;
    /**
     * Packed ARGB int; it is kept in step with the paint by setColor.
     */
    private int color = -10092544;
    private boolean erase = false;
    private Paint bitmapPaint = null;
    /**
     * Only stored and returned for callers; drawing uses brushSize through the paint.
     */
    private float lastBrushSize = 0.0f;

    public DrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(20.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
        // The resource value is used directly as pixels, while setBrushSize converts from dp.
        float mediumSize = getResources().getInteger(R.integer.medium_size);
        this.brushSize = mediumSize;
        this.lastBrushSize = mediumSize;
        this.paint.setStrokeWidth(mediumSize);
    }

    public void clearCanvas() {
        // CLEAR sets every pixel of the bitmap to transparent, which removes all committed
        // strokes.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public float getLastBrushSize() {
        return this.lastBrushSize;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // Committed strokes go first so that the live path is drawn on top of them.
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.bitmapPaint);
        canvas.drawPath(this.path, this.paint);
    }

    @Override // android.view.View
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A fresh bitmap is made on every size change, so anything drawn before a resize is
        // discarded.
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // Any action other than down, up and move returns false and is not consumed.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                this.path.lineTo(x, y);
            } else {
                // Committing into the bitmap keeps the stroke after the path is reset; in erase
                // mode the CLEAR xfermode turns the covered pixels transparent instead.
                this.canvas.drawPath(this.path, this.paint);
                this.path.reset();
            }
        } else {
            // moveTo starts a new contour, so each touch down begins a separate line that is not
            // joined to the last point.
            this.path.moveTo(x, y);
        }
        invalidate();
        return true;
    }

    public void setBrushSize(float newSize) {
        // For example, 10 dp at density 2.0 gives a 20 px stroke.
        this.brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize, getResources().getDisplayMetrics());
        this.paint.setStrokeWidth(this.brushSize);
    }

    public void setColor(String newColor) {
        invalidate();
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of colour names, and throws
        // IllegalArgumentException for anything else, before any field is changed.
        int parsedColor = Color.parseColor(newColor);
        this.color = parsedColor;
        this.paint.setColor(parsedColor);
    }

    public void setErase(boolean isErase) {
        this.erase = isErase;
        // A null xfermode restores normal source-over painting.
        this.paint.setXfermode(isErase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void setLastBrushSize(float lastSize) {
        this.lastBrushSize = lastSize;
    }
}
