package cn.ixtato.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** One dot a carousel page; the page that shows is the filled dot. */
public class CircleFlowIndicator extends View {

	private float radius = 4;
	private float circleSeparation = 8;
	private float activeRadius = 4;
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count;
	private int current;

	public CircleFlowIndicator(Context context) {
		super(context);
		inactivePaint.setStyle(Paint.Style.STROKE);
		inactivePaint.setColor(Color.WHITE);
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(Color.WHITE);
	}

	/** Sizes of the dots, the background colour, and whether the inactive dots are filled too. */
	public void setProperty(float radius, float circleSeparation, float activeRadius, int backgroundColor,
			boolean fillInactive) {
		this.radius = radius;
		this.circleSeparation = circleSeparation;
		this.activeRadius = activeRadius;
		setBackgroundColor(backgroundColor);
		inactivePaint.setStyle(fillInactive ? Paint.Style.FILL : Paint.Style.STROKE);
		requestLayout();
	}

	/** Called by the ViewFlow with its page count and the page that shows. */
	void setPosition(int count, int current) {
		this.count = count;
		this.current = current;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * Math.max(radius, activeRadius)
				+ Math.max(0, count - 1) * circleSeparation) + 1;
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * Math.max(radius, activeRadius)) + 1;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float max = Math.max(radius, activeRadius);
		for (int i = 0; i < count; i++) {
			float x = getPaddingLeft() + max + i * (2 * max + circleSeparation);
			float y = getPaddingTop() + max;
			if (i == current) {
				canvas.drawCircle(x, y, activeRadius, activePaint);
			} else {
				canvas.drawCircle(x, y, radius, inactivePaint);
			}
		}
	}
}
