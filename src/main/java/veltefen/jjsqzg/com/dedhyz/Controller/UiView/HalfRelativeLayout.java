package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import veltefen.jjsqzg.com.dedhyz.R;

/**
 * The dome ("hat") behind NavigationTabView's raised tab: a white disc with a 1px tab_green rim
 * filling the view. The tab covers its lower part with a white block, so only the upper arc shows
 * above the tab strip.
 */
public class HalfRelativeLayout extends RelativeLayout {

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public HalfRelativeLayout(Context context) {
        this(context, null);
    }

    public HalfRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        rimPaint.setColor(ContextCompat.getColor(context, R.color.tab_green));
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f);
        canvas.drawOval(oval, fillPaint);
        canvas.drawOval(oval, rimPaint);
        super.onDraw(canvas);
    }
}
