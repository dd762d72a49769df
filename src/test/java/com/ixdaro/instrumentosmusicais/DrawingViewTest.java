/*
 * Draws real pixels to check DrawingView. A touch stroke paints in the set colour, erase mode
 * clears it, clearCanvas wipes everything, brush size is given in dp, and an unparseable colour
 * throws.
 */
package com.ixdaro.instrumentosmusicais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas and Bitmap really rasterise; xhdpi sets density 2 for the dp
 * arithmetic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class DrawingViewTest {

    private DrawingView view;

    @Before
    public void layOut() {
        view = new DrawingView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Exactly 100 x 100 px, the same size as the bitmap pixel() draws into.
        view.layout(0, 0, 100, 100);
    }

    /** A horizontal stroke across the middle, from touch down through move to up. */
    private void stroke() {
        // DOWN at (10, 50), MOVE to (90, 50), then UP: a horizontal line through (50, 50).
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 90, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 90, 50, 0));
    }

    private int pixel(int x, int y) {
        // A fresh bitmap each call, so pixels the view leaves unpainted read as transparent.
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown.getPixel(x, y);
    }

    @Test
    public void strokesPaintEraseAndClear() {
        view.setColor("#0000FF");
        stroke();
        assertEquals(Color.BLUE, pixel(50, 50));

        view.setErase(true);
        stroke();
        // Erasing must leave the pixel transparent, not painted white.
        assertEquals(Color.TRANSPARENT, pixel(50, 50));

        view.setErase(false);
        stroke();
        view.clearCanvas();
        assertEquals(Color.TRANSPARENT, pixel(50, 50));
    }

    @Test
    public void brushSizeIsInDpAndABadColourKeepsTheOldOne() {
        view.setColor("#00FF00");
        // The green line drawn next shows the failed call left the colour set just before it.
        assertThrows(IllegalArgumentException.class, () -> view.setColor("not a colour"));
        // 5 dp at density 2 is a 10 px stroke: y 45 to 55 around the middle.
        view.setBrushSize(5);
        stroke();
        assertEquals(Color.GREEN, pixel(50, 53));
        assertEquals(Color.TRANSPARENT, pixel(50, 58));
    }
}
