/*
 * Turns touches on a six-pack ImageView into its image matrix: one finger drags, two scale and
 * rotate about their midpoint. Each finger down saves the current matrix, and every move rebuilds
 * matrix from that saved copy, so changes never add up across move events. reset loads a new
 * picture and sets the shared matrix back to identity.
 */
package com.solritia.sixpack;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

//Перемещение, масштаб и поворот шестипака пальцами
public class MultiTouch implements View.OnTouchListener {
    private Matrix matrix = new Matrix();
    // The matrix as it was when the current gesture began.
    private Matrix savedMatrix = new Matrix();
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDistance;
    private float oldAngle;
    // 1 drags, 2 scales and turns, 0 waits for the next gesture once a finger is lifted.
    private int fingers;

    public MultiTouch(ImageView imageView) {
        // Without the MATRIX scale type the view ignores setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
    }

    //Новый шестипак на начальном месте и в начальном размере
    public void reset(ImageView imageView, int imageId) {
        imageView.setImageResource(imageId);
        matrix.reset();
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                fingers = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(matrix);
                oldDistance = distance(event);
                oldAngle = angle(event);
                // The pivot is fixed where the two fingers' midpoint was when the second landed,
                // and does not follow the fingers.
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                fingers = 2;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                fingers = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if (fingers == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (fingers == 2) {
                    // Example: fingers 100 apart that move to 200 apart and turn from 0 to 90
                    // degrees give scale 2 and a quarter turn.
                    float scale = distance(event) / oldDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                    matrix.postRotate(angle(event) - oldAngle, mid.x, mid.y);
                }
                ((ImageView) v).setImageMatrix(matrix);
                break;
        }
        // Consuming the down event is what lets the view go on receiving the rest of the gesture.
        return true;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    // In degrees, as Matrix.postRotate takes it.
    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
