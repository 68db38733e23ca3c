package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the finger's path and keeps its points. Touch listeners hand each event to handleTouch, and
 * gestureComplete turns true when the finger lifts. With showDots it draws the nine dots of a
 * pattern, and getPattern names the dots the path went over.
 */
public final class DrawingView extends View {
    public final List points = new ArrayList();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean gestureComplete;
    public boolean showDots;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(10);
    }

    /** A press starts a new gesture, and the lift completes it. */
    public void handleTouch(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            clear();
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
            gestureComplete = event.getActionMasked() == MotionEvent.ACTION_UP;
        }
        points.add(new PointF(x, y));
        invalidate();
    }

    /** Claims the touch stream, so that the rest of a gesture reaches the listener too. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public List getGesture() {
        return new ArrayList(points);
    }

    public void clear() {
        points.clear();
        path.reset();
        gestureComplete = false;
        invalidate();
    }

    /**
     * The dots the path went over, numbered 1 to 9 row by row, each once. A point counts for a dot
     * within a third of a cell of its centre.
     */
    public String getPattern() {
        StringBuilder pattern = new StringBuilder();
        float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
        for (Object item : points) {
            PointF point = (PointF) item;
            int column = (int) (point.x / cellWidth), row = (int) (point.y / cellHeight);
            String dot = String.valueOf(row * 3 + column + 1);
            if (column >= 0 && column < 3 && row >= 0 && row < 3 && pattern.indexOf(dot) < 0
                    && Math.hypot(point.x - (column + 0.5f) * cellWidth, point.y - (row + 0.5f) * cellHeight) < Math.min(cellWidth, cellHeight) / 3) {
                pattern.append(dot);
            }
        }
        return pattern.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int dot = 0; showDots && dot < 9; dot++) {
            canvas.drawCircle((dot % 3 + 0.5f) * getWidth() / 3, (dot / 3 + 0.5f) * getHeight() / 3, 18, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
