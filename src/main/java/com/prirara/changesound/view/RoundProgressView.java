/*
 * Draws a circular progress ring. setProgress stores a percentage and asks for a redraw. onDraw
 * then paints a grey full circle and, over it, a blue arc sized to that percentage, starting at
 * the top.
 */
package com.prirara.changesound.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring whose arc shows the progress, in percent, of the sound that plays. */
public class RoundProgressView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress;

	public RoundProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the shorter side, and the oval is inset by half a stroke so the
		// thick line stays inside the view; a 200 by 200 view gives a stroke of 20 and an oval
		// from 10 to 190.
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		paint.setStrokeWidth(stroke);
		bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(bounds, 0, 360, false, paint);
		paint.setColor(Color.rgb(0x33, 0x99, 0xFF));
		// -90 degrees starts the arc at twelve o'clock, and the sweep maps 0..100 onto 0..360
		// degrees, so a progress of 25 draws 90 degrees.
		canvas.drawArc(bounds, -90, progress * 360 / 100f, false, paint);
	}
}
