/*
 * Paints a filled circle, as wide as the shorter side, centered in the view before its content and
 * children are drawn.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn on a round, half-transparent dark background, so that a button laid over
 * an image stays visible.
 */
public class CircleRelativeLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleRelativeLayout(Context context) {
        this(context, null);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Black at alpha 0x66, about 40% opacity.
        paint.setColor(Color.argb(0x66, 0, 0, 0));
        // ViewGroups skip onDraw by default; without this the circle is never painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 100 x 60 view gets radius 30 centered at (50, 30), touching the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        super.onDraw(canvas);
    }
}
