/*
 * addFlakes creates flakes at random positions and requests a draw. Each onDraw then moves every
 * flake by the time since the previous frame, wraps those that pass the bottom, draws them and
 * requests the next frame. lastFrame is the state shared between frames. Positions are stored as
 * fractions, so the flakes scale with the current view size.
 */
package com.game.realmoneyplay.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Coloured flakes falling over the view; it redraws itself every frame while it is drawn.
 */
public class FlakeView extends View {

    private static final int[] COLORS = {0xFFFFC83D, 0xFFFFFFFF, 0xFFFF7A59, 0xFF7FE0FF};

    private final List<Flake> flakes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private long lastFrame;

    /** Position as fractions of the view size, speed in view heights per second. */
    private static class Flake {
        float x;
        float y;
        float speed;
        float radius;
        int color;
    }

    public FlakeView(Context context) {
        super(context);
    }

    /** Adds count flakes at random positions. */
    public void addFlakes(int count) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            Flake flake = new Flake();
            flake.x = random.nextFloat();
            flake.y = random.nextFloat();
            // The speed lies between 0.2 and 0.5 view heights per second, so a flake takes two to
            // five seconds to cross the view.
            flake.speed = 0.2f + random.nextFloat() * 0.3f;
            // The radius is 3 to 7 dp, converted to pixels. For example, at density 3 it is 9 to
            // 21 px.
            flake.radius = (3 + random.nextFloat() * 4) * density;
            flake.color = COLORS[random.nextInt(COLORS.length)];
            flakes.add(flake);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // A long pause (view hidden) moves the flakes by at most one 100 ms step.
        float seconds = lastFrame == 0 ? 0 : Math.min(now - lastFrame, 100) / 1000f;
        lastFrame = now;
        for (Flake flake : flakes) {
            flake.y += flake.speed * seconds;
            // A flake at y 1.02 wraps to 0.02 and gets a new column, so flakes do not repeat the
            // same track.
            if (flake.y > 1f) {
                flake.y -= 1f;
                flake.x = random.nextFloat();
            }
            paint.setColor(flake.color);
            canvas.drawCircle(flake.x * getWidth(), flake.y * getHeight(), flake.radius, paint);
        }
        // An empty list stops the frame loop, and a later addFlakes restarts it through
        // invalidate.
        if (!flakes.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
