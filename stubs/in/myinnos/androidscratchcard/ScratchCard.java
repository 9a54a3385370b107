// Small working replacement for the scratch-card view library, which no registry serves here: a
// grey cover of coarse cells; a touch drag clears the cells it passes over and reports the share
// cleared so far (0 to 1) to the listener.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private static final int CELLS = 8;
    private final boolean[] cleared = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    private int clearedCount;
    private OnScratchListener listener;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cover is plain grey, and the scratch drawable attribute, which the library draws, is
        // ignored.
        cover.setColor(Color.GRAY);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the one cell under each touch point is cleared, while the library erases a stroke
        // along the drag path.
        int column = (int) (event.getX() * CELLS / getWidth());
        int row = (int) (event.getY() * CELLS / getHeight());
        if (column >= 0 && column < CELLS && row >= 0 && row < CELLS && !cleared[row * CELLS + column]) {
            cleared[row * CELLS + column] = true;
            clearedCount++;
            invalidate();
            if (listener != null) {
                listener.onScratch(this, clearedCount / (float) cleared.length);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) CELLS, height = getHeight() / (float) CELLS;
        for (int i = 0; i < cleared.length; i++) {
            if (!cleared[i]) {
                canvas.drawRect(i % CELLS * width, i / CELLS * height, (i % CELLS + 1) * width, (i / CELLS + 1) * height, cover);
            }
        }
    }
}
