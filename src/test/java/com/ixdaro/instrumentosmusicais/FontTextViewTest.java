/*
 * Checks FontTextView's fitting in a 200 x 80 px box. Long text must end up smaller than short
 * text and fit the height. Single-line text must keep one line within the width. The class
 * typeface must be applied, and null text must become empty.
 */
package com.ixdaro.instrumentosmusicais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTextViewTest {

    private static final String LONG = "the quick brown fox jumps over the lazy dog again and again";

    /** Lays the view out in a 200 x 80 px box, lets it fit the text and lays it out again. */
    private FontTextView fitted(String text, boolean singleLine) {
        FontTextView view = new FontTextView(RuntimeEnvironment.getApplication(), null);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so both views start at 60 px, larger than LONG can
        // fit in 80 px.
        view.setTextSize(0, 60);
        if (singleLine) {
            view.setSingleLine();
        }
        view.setText(text);
        for (int i = 0; i < 2; i++) {
            // measure is skipped for an unchanged spec unless a layout was requested, so without
            // this the second pass would do nothing.
            view.requestLayout();
            view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 200, 80);
        }
        return view;
    }

    @Test
    public void longTextShrinksUntilItFits() {
        FontTextView shortText = fitted("Hi", false);
        FontTextView longText = fitted(LONG, false);
        assertEquals(FontTextView.typeface, longText.getTypeface());
        // Both views started at 60 px, so a smaller size here means the long text was shrunk.
        assertTrue(longText.getTextSize() < shortText.getTextSize());
        assertTrue(longText.getLayout().getHeight() <= 80);
        // A caller clears a new view with null text.
        FontTextView cleared = new FontTextView(RuntimeEnvironment.getApplication(), null);
        // null must be accepted and read back as empty text.
        cleared.setText(null);
        assertEquals("", cleared.getText().toString());
    }

    @Test
    public void singleLineKeepsOneLine() {
        FontTextView view = fitted("quick brown fox", true);
        assertEquals(1, view.getLineCount());
        // The fit is checked against the 200 px width, using the view's own paint.
        assertTrue(view.getPaint().measureText("quick brown fox") <= 200);
    }
}
