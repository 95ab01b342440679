/*
 * Replaces ImageSpan's baseline alignment with centring. getSize widens the line's font metrics
 * until the drawable fits, and draw shifts the canvas so the drawable's middle sits at the
 * midpoint of ascent and descent. Both methods read the drawable's bounds, so those bounds must be
 * set before the span is laid out.
 */
package app.core.base.ads.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan drawn centred on the middle of the text line instead of sitting on the baseline.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    /** Grows the line's metrics when the drawable is taller than the text. */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int height = getDrawable().getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // The midpoint lies between ascent, which is negative, and descent, both measured from
            // the baseline. For example, ascent -40 and descent 10 give center -15.
            int center = (font.ascent + font.descent) / 2;
            fm.ascent = Math.min(font.ascent, center - height / 2);
            // The bottom gets height - height / 2 so an odd height stays whole. For height 51 and
            // center -15, ascent stays min(-40, -40) = -40, and descent becomes -15 + 26 = 11.
            fm.descent = Math.max(font.descent, center + height - height / 2);
            fm.top = Math.min(font.top, fm.ascent);
            fm.bottom = Math.max(font.bottom, fm.descent);
        }
        // Returns the right edge of the bounds, so a drawable whose left bound is nonzero also
        // reserves that inset.
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        canvas.save();
        // Moves the canvas so the drawable's top lands at the midpoint minus half the height. For
        // example, with y 100, ascent -40, descent 10 and height 50, the top is at 100 - 15 - 25 =
        // 60. save and restore keep this translation away from later drawing.
        canvas.translate(x, y + (font.ascent + font.descent) / 2f - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
