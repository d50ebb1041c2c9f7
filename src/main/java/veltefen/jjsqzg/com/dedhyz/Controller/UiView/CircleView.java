/*
 * Paints a filled circle centred in the view, with a radius of half its shorter side, in a colour
 * that starts grey and can be changed through setColor, which triggers a redraw.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle in the colour given by setColor, as large as the view allows.
 */
public class CircleView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        // Delegates so that code and XML construction set up the paint the same way.
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // invalidate schedules a redraw so the new colour shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 100×60 view gives radius 30 centred at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
