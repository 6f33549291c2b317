/*
 * Draws a circular progress indicator: a full background ring, a progress arc over it, a filled
 * inner circle and the progress number with "%" in the middle. The constructor reads radius,
 * stroke width and colours from XML attributes and only then builds the paints from them. onDraw
 * recomputes the centre from the current size each time and draws nothing while progress is zero
 * or below; setProgress stores the value and schedules a redraw.
 */
package utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.galvitia.mapview.MyActivity;
import com.galvitia.mapview.R;

/**
 * 圆形进度条控件
 * 
 */
public class TasksCompletedView extends View
{

	// 画实心圆的画笔
	private Paint fillPaint;
	// 画圆环的画笔
	private Paint progressPaint;
	// 画圆环的画笔
	private Paint backgroundPaint;
	// 画字符串的画笔
	private Paint textPaint;
	// 圆形颜色
	private int fillColor;
	// 圆环进度颜色
	private int progressColor;
	// 圆环背景颜色
	private int backgroundColor;
	// 半径
	private float radius;
	//圆环半径
	private float arcRadius;
	// 圆环宽度
	private float strokeWidth;
	// 圆心x坐标
	private int centerX;
	// 圆心y坐标
	private int centerY;
	// 字的长度
	private float textWidth;
	// 字的高度
	private float textHeight;
	// 当前进度
	private int currentProgress;
	/**
	 * Never changed in the shown code, so progress is effectively a percentage.
	 */
	private int max = 100;

	
	public TasksCompletedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		// Must follow readAttributes, since the paints take their colours, stroke width and text
		// size from the values it reads.
		initPaints();
	}
	private void initPaints() {
		//实心中心圆
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);

		//小的进度条,就是沿着中心圆
		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(progressColor);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		
		//大的进度条,就是最外面的大环
		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setARGB(0xff, 255, 255, 255);
		// Text size is half the inner radius; textHeight, ascent to descent rounded up, is used to
		// centre the text vertically.
		textPaint.setTextSize(radius / 2);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		textHeight = (int) Math.ceil(fm.descent - fm.ascent);

	}

	/**
	 * 读取xml中的属性值
	 * @param context
	 * @param attrs
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.TasksCompletedView, 0, 0);
		// Integer division runs first: a screen width of 1080 gives 1080 / 54 = 20, then 200
		// pixels.
		int defaultRadius= MyActivity.screenWidth/54*10;
		Log.v("INFO", "circle big = "+defaultRadius);
		radius = typedArray.getDimension(R.styleable.TasksCompletedView_radius,
				defaultRadius);
		strokeWidth = typedArray.getDimension(
				R.styleable.TasksCompletedView_strokeWidth, 20);
		fillColor = typedArray.getColor(R.styleable.TasksCompletedView_fillColor,
				0xffffffff);
		progressColor = typedArray.getColor(
				R.styleable.TasksCompletedView_progressColor, 0xff3d4670);
		backgroundColor = typedArray.getColor(R.styleable.TasksCompletedView_backgroundColor, 0xffb0e2f5);
		
		// Places the ring's stroke centreline half a stroke outside the filled circle, so its
		// inner edge meets the circle: radius 200 and stroke 20 give 210, a band from 200 to 220.
		arcRadius = radius + strokeWidth / 2;
	}
	@Override
	protected void onDraw(Canvas canvas) {

		// 计算中心点
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;
		
		Log.v("INFO","width = "+getWidth());
		Log.v("INFO","height = "+getHeight());

		// Progress of zero or less draws nothing at all, not even the background ring.
		if (currentProgress > 0)
		{
			RectF oval = new RectF();
			
			oval.left = centerX - arcRadius;  // 左上角x
			oval.top = centerY - arcRadius;  // 左上角y
			// Equals centerX + arcRadius, making a square box around the centre.
			oval.right = arcRadius * 2 + (centerX - arcRadius);  // 右下角x
			oval.bottom = arcRadius * 2 + (centerY - arcRadius);  // 右下角y
			//画大的进度条
			canvas.drawArc(oval, 0, 100 / (float) max * 360, false, backgroundPaint);
			//画小的内容条
			canvas.drawArc(oval, 0, (float) currentProgress / (float) max * 360, false, progressPaint);
			String text = currentProgress + "%";
			textWidth = textPaint.measureText(text, 0, text.length());

			//画实心内部圆
			canvas.drawCircle(centerX, centerY, radius, fillPaint);
			//画文字
			canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
		}
	}

	/**
	 * 设置当前进度
	 * @param progress
	 */
	public void setProgress(int progress) {
			this.currentProgress = progress;
			// postInvalidate only queues a redraw, so progress can be updated from a thread other
			// than the UI thread.
			this.postInvalidate();
	}

}
