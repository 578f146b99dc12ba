package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that draws a thin grey frame round itself; the Duty screen shows the duty and
 * location details in these.
 */
public class BorderedEditText extends AppCompatEditText {

    private final Paint border = new Paint();

    public BorderedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.GRAY);
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas scrolls with the text, so the frame is offset by the scroll to stay put.
        float half = border.getStrokeWidth() / 2;
        canvas.drawRect(getScrollX() + half, getScrollY() + half,
                getScrollX() + getWidth() - half, getScrollY() + getHeight() - half, border);
    }
}
