// Stand-in for DanmakuFlameMaster's DanmakuView: draws the added comments scrolling right to left
// (fixed-top ones centred) through the context's cache stuffer, on its own play clock.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View {

    private static final long DURATION = 3800;
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> rows = new HashMap<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext context;
    private DrawHandler.Callback callback;
    private boolean prepared, paused;
    private long startTime, pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        context = config;
        danmakus.addAll(parser.getDanmakus().getCollection());
        // The play clock starts running right here, whereas DanmakuFlameMaster's view starts
        // playing only when start() is called, usually from the prepared callback.
        startTime = SystemClock.uptimeMillis();
        prepared = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && prepared) {
                    callback.prepared();
                }
            }
        });
        invalidate();
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // This only switches the view between a software layer and no layer, whereas
        // DanmakuFlameMaster's version turns its own cache of pre-drawn comment bitmaps on or off.
        setLayerType(enable ? LAYER_TYPE_SOFTWARE : LAYER_TYPE_NONE, null);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public long getCurrentTime() {
        return prepared ? (paused ? pausedAt : SystemClock.uptimeMillis()) - startTime : 0;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (context != null && !context.duplicateMerging || !contains(item.text)) {
            danmakus.add(item);
            invalidate();
        }
    }

    private boolean contains(CharSequence text) {
        for (BaseDanmaku d : danmakus) {
            if (String.valueOf(d.text).equals(String.valueOf(text))) {
                return true;
            }
        }
        return false;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (!paused) {
            pausedAt = SystemClock.uptimeMillis();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            startTime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public void release() {
        for (BaseDanmaku d : rows.keySet()) {
            if (context.cacheStufferProxy != null) {
                context.cacheStufferProxy.releaseResource(d);
            }
        }
        danmakus.clear();
        rows.clear();
        prepared = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || context == null) {
            return;
        }
        long now = getCurrentTime();
        long duration = (long) (DURATION / context.scrollSpeedFactor);
        int width = getWidth();
        boolean stroke = context.danmakuStyle == IDisplayer.DANMAKU_STYLE_STROKEN;
        paint.setStrokeWidth(context.styleValue);
        for (Iterator<BaseDanmaku> it = danmakus.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            long elapsed = now - d.getTime();
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > duration) {
                it.remove();
                rows.remove(d);
                if (context.cacheStufferProxy != null) {
                    context.cacheStufferProxy.releaseResource(d);
                }
                continue;
            }
            if (!rows.containsKey(d)) {
                d.textSize *= context.scaleTextSize;
                if (context.cacheStufferProxy != null) {
                    context.cacheStufferProxy.prepareDrawing(d, false);
                }
                context.cacheStuffer.measure(d, paint, false);
                rows.put(d, pickRow(d, now, duration, width));
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
            float left = d.type == BaseDanmaku.TYPE_SCROLL_RL
                    ? width - (width + d.paintWidth) * elapsed / duration : (width - d.paintWidth) / 2;
            context.cacheStuffer.drawDanmaku(d, canvas, left, rows.get(d) * d.paintHeight, paint, stroke);
        }
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        if (danmakus.isEmpty()) {
            if (callback != null) {
                callback.drawingFinished();
            }
        } else if (!paused) {
            postInvalidateOnAnimation();
        }
    }

    // First row whose last comment of the same type has fully come in (when overlapping is
    // prevented for the type), within the type's maximum lines.
    private int pickRow(BaseDanmaku d, long now, long duration, int width) {
        Integer max = context.maximumLines == null ? null : context.maximumLines.get(d.type);
        int lines = max != null ? max : Math.max(1, (int) (getHeight() / Math.max(1f, d.paintHeight)));
        Boolean prevent = context.preventOverlapping == null ? null : context.preventOverlapping.get(d.type);
        for (int row = 0; prevent != null && prevent && row < lines; row++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> e : rows.entrySet()) {
                BaseDanmaku o = e.getKey();
                if (e.getValue() == row && o.type == d.type) {
                    float right = o.type == BaseDanmaku.TYPE_SCROLL_RL
                            ? width - (width + o.paintWidth) * (now - o.getTime()) / duration + o.paintWidth : width;
                    free &= right < width;
                }
            }
            if (free) {
                return row;
            }
        }
        return rows.size() % lines;
    }
}
