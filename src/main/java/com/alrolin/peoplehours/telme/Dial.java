/*
 * Custom view that draws a round countdown dial. It paints a faint rectangle over the whole view,
 * a coloured outer disc, and a white inner disc that leaves a coloured ring, then a caption below
 * the centre and large time text in the middle. onSizeChanged fixes the geometry from the smaller
 * side, and a setDisplaymetrics overload scales the text to screen density. setDisplayTime or
 * ChangeOvalColor change the colours or text, then invalidate so that onDraw repaints.
 */
package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class Dial extends View {
    private final ShapeDrawable drawable;
    Paint textPaint;
    Paint subtextPaint;
    Paint outerPaint;
    Paint innerPaint;
    Paint blackPaint;
    RectF outerBounds;
    RectF innerBounds;
    RectF backBounds;
    String dispTime;
    /**
     * Distance in pixels from the dial centre down to the caption baseline.
     */
    float subtextOffsetY;
    DisplayMetrics displayMetrics = null;
    /**
     * Base text size in pixels. It stays 0 until a setDisplaymetrics overload runs.
     */
    int textSize;
    private static Canvas canvas;

    public Dial(Context context, AttributeSet attrs) {
        super(context, attrs);

        dispTime = "-- --";
        outerPaint = new Paint();
        outerPaint.setColor(0xFFEDEDED);
        outerBounds = new RectF();
        innerPaint = new Paint();
        innerPaint.setColor(0xFFFFFFFF);
        blackPaint = new Paint();
        blackPaint.setColor(0x1FDDDDDD);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(40);
        subtextPaint = new Paint();
        subtextPaint.setTextAlign(Paint.Align.CENTER);
        subtextPaint.setColor(0xFFAAAAAA);
        subtextPaint.setTextSize(10);
        drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(0xff74AC23);
        drawable.setBounds(10, 10, 310, 310);

    }

    /**
     * Scales the caption to 10 density units; e.g. density 2.0 gives textSize 20, a 20 px caption
     * and a 20 px offset.
     */
    public void setDisplaymetrics(DisplayMetrics displaymetrics) {
        displayMetrics = displaymetrics;
        textSize = (int) (10 * displayMetrics.density);
        subtextPaint.setTextSize((int) (10 * displayMetrics.density));
        subtextOffsetY = (10 * displayMetrics.density);
    }

    /**
     * Works like the one-argument form with fontpoints in place of 10. The int cast truncates:
     * 12.5 at density 1.5 gives 18.75, so textSize is 18 while the offset keeps 18.75.
     */
    public void setDisplaymetrics(DisplayMetrics displaymetrics, float fontpoints) {
        displayMetrics = displaymetrics;
        textSize = (int) (fontpoints * displayMetrics.density);
        subtextPaint.setTextSize(textSize);
        subtextOffsetY = (fontpoints * displayMetrics.density);
    }

    /**
     * tis_none and tis_white both give the idle grey, and any other state leaves the ring colour
     * unchanged. Only tis_none replaces the text with the placeholder; tis_white still shows
     * dispdate.
     */
    public void setDisplayTime(TimerInfo.TIState timerstate, String dispdate) {
        if (timerstate == TimerInfo.TIState.tis_green) {
            outerPaint.setColor(0xFF6FD25A);
        } else if (timerstate == TimerInfo.TIState.tis_amber) {
            outerPaint.setColor(0xFFFFBF00);
        } else if (timerstate == TimerInfo.TIState.tis_red) {
            outerPaint.setColor(0xFFFF4D4D);
        } else if ((timerstate == TimerInfo.TIState.tis_none) | (timerstate == TimerInfo.TIState.tis_white)) {
            outerPaint.setColor(0xFFEDEDED);
        }

        if (timerstate != TimerInfo.TIState.tis_none) {
            dispTime = dispdate;
        } else {
            dispTime = "-- --";
        }
        invalidate();
    }

    /**
     * Each call flips the colours. If either paint is red, both go back to white and grey;
     * otherwise both turn red.
     */
    public void ChangeOvalColor() {
        if ((innerPaint.getColor() == 0xffff0000) || (outerPaint.getColor() == 0xffff0000)) {
            innerPaint.setColor(0xFFFFFFFF);
            outerPaint.setColor(0xFFEDEDED);
        } else {
            innerPaint.setColor(0xffff0000);
            outerPaint.setColor(0xffff0000);
        }
        invalidate();
    }

    /**
     * Each shape paints over the one before it, so the inner disc must follow the outer one to
     * leave only a ring visible. The rectangles used here are built in onSizeChanged.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        String outputtxt = dispTime;
        // dispTime is null when setDisplayTime gets a null dispdate with any state other than
        // tis_none.
        if (outputtxt == null) {
            outputtxt = "-- --";
        }

        // DRAW THE TRANSLUCENT BACKGROUND RECTANGLE
        canvas.drawRect(backBounds, blackPaint);

        //DRAW BACKGROUND CIRCLE COLOUR AND BACKGROUND COLOUR
        canvas.drawArc(outerBounds, -90, 360, true, outerPaint);
        // A 360-degree sweep from -90 (twelve o'clock) with useCenter true fills a whole disc.
        canvas.drawArc(innerBounds, -90, 360, true, innerPaint);

        //DRAW THE LITTLE LINE OF TEXT
        float arcMidX = (outerBounds.left + outerBounds.right) / 2;
        float arcMidY = (outerBounds.top + outerBounds.bottom) / 2;
        arcMidY += this.subtextOffsetY;
        canvas.drawText(getResources().getString(R.string.time_to_next_event), arcMidX, arcMidY, subtextPaint);

        //DRAW THE BIG NUMBERS in middle of the dial
        if (outputtxt.length() > 7) {
            textPaint.setTextSize(2.0f * textSize);
        } else {
            textPaint.setTextSize(2.5f * textSize);
        }
        canvas.drawText(outputtxt, (outerBounds.left + outerBounds.right) / 2, (outerBounds.top + outerBounds.bottom) / 2, textPaint);
    }


    // Recalculate the dial bounds from the smaller side of the view.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int minsize;
        if (w < h) {
            minsize = w;
        } else {
            minsize = h;
        }

        // The integer maths runs before conversion to float, and the radius values serve as the
        // right and bottom edges. For minsize 300 the outer square spans 15–285 and the inner
        // 30–270, which leaves a 15 px ring anchored at the top-left.
        float radiusinner = (minsize * 9 / 10);
        float offsetinner = (minsize / 10);
        float radiusouter = (minsize * 19 / 20);
        float offsetouter = (minsize / 20);

        backBounds = new RectF(0, 0, w, h);
        outerBounds = new RectF(offsetouter, offsetouter, radiusouter, radiusouter);
        innerBounds = new RectF(offsetinner, offsetinner, radiusinner, radiusinner);
    }
}
