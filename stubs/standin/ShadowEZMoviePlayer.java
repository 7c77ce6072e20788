/*
 * Stand-in for the video player: a Robolectric shadow of cn.sytalia.mediacodec.EZMoviePlayer,
 * whose native FFmpeg renderer can't be had here. It decodes nothing: play reads the frame size
 * and duration from the movie's header (a live rtsp stream has the camera's video size and no
 * duration) and reports them to the listener; the cross setters are kept for the screens to draw.
 */
package standin;

import android.view.Surface;

import cn.sytalia.mediacodec.EZMoviePlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@Implements(EZMoviePlayer.class)
public class ShadowEZMoviePlayer {
    private static final int[][] LIVE_SIZES = {{1920, 1080}, {1280, 720}, {800, 480}};
    private int state;
    private String movie;
    private EZMoviePlayer.Listener listener;
    private EZMoviePlayer.onCompleteListener onComplete;
    public Surface surface;
    public int crossX, crossY, crossBaseX, crossBaseY, crossColor;
    public String crossImage;
    public boolean editingCross;

    @Implementation
    protected long docreate() {
        return 1;
    }

    @Implementation
    protected void dodestory() {
        state = EZMoviePlayer.EZMoviePlayerState.Stopped.ordinal();
    }

    @Implementation
    protected void dosetCoder(boolean enabled) {
    }

    @Implementation
    protected void doDisableAudio(boolean disabled) {
    }

    @Implementation
    protected void dosetMovie(String path) {
        movie = path;
    }

    @Implementation
    protected void dosetSurface(Surface surface) {
        this.surface = surface;
    }

    @Implementation
    protected void dosetListener(EZMoviePlayer.Listener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void dosetOnCompleteListener(EZMoviePlayer.onCompleteListener listener) {
        onComplete = listener;
    }

    @Implementation
    protected int dogetState() {
        return state;
    }

    @Implementation
    protected void doplay() throws IOException {
        long[] info;
        if (movie.startsWith("rtsp:")) {
            int[] size = LIVE_SIZES[ShadowNCCamera.videoSize];
            info = new long[]{size[0], size[1], 0};
        } else {
            try (InputStream in = new URL(movie).openStream()) {
                info = Mp4.info(in);
            }
        }
        state = EZMoviePlayer.EZMoviePlayerState.StatePerpared.ordinal();
        if (listener != null) listener.onPerpare();
        if (listener != null) listener.onCheckoutInfo((int) info[0], (int) info[1], info[2] * 1000f);
        state = EZMoviePlayer.EZMoviePlayerState.Playing.ordinal();
        if (listener != null) listener.onStart();
    }

    @Implementation
    protected void dostop() {
        state = EZMoviePlayer.EZMoviePlayerState.Stopped.ordinal();
        if (listener != null) listener.onStop();
        if (onComplete != null) {
            EZMoviePlayer.onCompleteListener callback = onComplete;
            onComplete = null;
            callback.onComplete();
        }
    }

    @Implementation
    public void setCrossXY(int dx, int dy) {
        crossX = dx;
        crossY = dy;
    }

    @Implementation
    public void setCrossBaseXY(int baseX, int baseY) {
        crossBaseX = baseX;
        crossBaseY = baseY;
    }

    @Implementation
    public void setEditingCrossPosition(boolean enabled) {
        editingCross = enabled;
    }

    @Implementation
    public void setCrossColor(int color) {
        crossColor = color;
    }

    @Implementation
    public void setCrossImage(String cross) {
        crossImage = cross;
    }
}
