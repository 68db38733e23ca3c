package gesture;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares drawn gestures by shape. Both are resampled to SAMPLES points evenly spaced along the
 * path, moved so their mean is the origin and scaled so the larger side of their bounds is 1; the
 * same shape drawn larger, smaller or elsewhere then lies on the same points. Direction counts, so
 * a shape drawn backwards does not match.
 */
public final class GestureMatcher {
    public static final int SAMPLES = 32;
    /** The largest mean distance between matching points, as a share of the gesture's size. */
    public static final double TOLERANCE = 0.15;

    /** False when either gesture is empty or a single spot. */
    public static boolean matches(List saved, List drawn) {
        float[] savedShape = normalize(saved);
        float[] drawnShape = normalize(drawn);
        if (savedShape == null || drawnShape == null) {
            return false;
        }
        double distance = 0;
        for (int i = 0; i < SAMPLES * 2; i += 2) {
            distance += Math.hypot(savedShape[i] - drawnShape[i], savedShape[i + 1] - drawnShape[i + 1]);
        }
        return distance / SAMPLES < TOLERANCE;
    }

    /** The gesture's points as x,y pairs in order, or null when it has no size. */
    public static float[] normalize(List gesture) {
        int count = gesture.size();
        float[] lengths = new float[count];
        for (int i = 1; i < count; i++) {
            PointF from = (PointF) gesture.get(i - 1), to = (PointF) gesture.get(i);
            lengths[i] = lengths[i - 1] + (float) Math.hypot(to.x - from.x, to.y - from.y);
        }
        if (count < 2 || lengths[count - 1] == 0) {
            return null;
        }
        float[] shape = new float[SAMPLES * 2];
        float meanX = 0, meanY = 0;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        int segment = 1;
        for (int sample = 0; sample < SAMPLES; sample++) {
            float along = lengths[count - 1] * sample / (SAMPLES - 1);
            while (segment < count - 1 && lengths[segment] < along) {
                segment++;
            }
            PointF from = (PointF) gesture.get(segment - 1), to = (PointF) gesture.get(segment);
            float span = lengths[segment] - lengths[segment - 1];
            float share = span == 0 ? 0 : Math.min(1, (along - lengths[segment - 1]) / span);
            float x = from.x + share * (to.x - from.x), y = from.y + share * (to.y - from.y);
            shape[sample * 2] = x;
            shape[sample * 2 + 1] = y;
            meanX += x / SAMPLES;
            meanY += y / SAMPLES;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        float size = Math.max(maxX - minX, maxY - minY);
        for (int i = 0; i < SAMPLES * 2; i += 2) {
            shape[i] = (shape[i] - meanX) / size;
            shape[i + 1] = (shape[i + 1] - meanY) / size;
        }
        return shape;
    }

    /** The gesture as "x,y;x,y;…", the form kept under the "setGesture" preference. */
    public static String format(List gesture) {
        StringBuilder text = new StringBuilder();
        for (Object point : gesture) {
            text.append(((PointF) point).x).append(',').append(((PointF) point).y).append(';');
        }
        return text.toString();
    }

    public static List parse(String text) {
        List gesture = new ArrayList();
        for (String point : text.split(";")) {
            if (!point.isEmpty()) {
                String[] coordinates = point.split(",");
                gesture.add(new PointF(Float.parseFloat(coordinates[0]), Float.parseFloat(coordinates[1])));
            }
        }
        return gesture;
    }
}
