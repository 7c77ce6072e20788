/*
 * Wraps a native movie player, with every public method forwarding to a matching native method.
 * The constructor asks the native side for a handle and keeps it in objectPointer, and finalize
 * releases it once through dodestory. Calls such as setMovie, setSurface, setListener and perpare
 * configure the player, and play, pause, resume, seekTo and stop drive it. getState turns the
 * native integer state into the enum at the end.
 */
package cn.sytalia.mediacodec;

import android.view.Surface;

import java.util.EventListener;

@SuppressWarnings("all")
public class EZMoviePlayer {

    private static String TAG = "EZMoviePlayer";

    /**
     * Keeps a Java reference to the listener that setListener also hands to native code; nothing
     * in this class calls it directly.
     */
    protected EZMoviePlayer.Listener listener;
    /**
     * Handle returned by docreate; finalize sets it to -1 after destruction so later finalize
     * calls return early.
     */
    protected long objectPointer;

    static {
        // The supporting libraries are loaded ahead of EZMediaPlayer, which comes last; any failed
        // load throws UnsatisfiedLinkError when the class initializes, before any native method
        // can run.
        System.loadLibrary("swscale");
        System.loadLibrary("avutil");
        System.loadLibrary("swresample");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("avfilter");

        System.loadLibrary("EZMediaPlayer");
    }

    public EZMoviePlayer ()
    {
        objectPointer = docreate();
    }

    @Override
    public void finalize() {
        // A handle of -1 means dodestory has already run, so destruction happens at most once.
        if(-1 == objectPointer) return;
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // dodestory still runs if super.finalize throws, because that throwable is caught and only
        // printed.
        dodestory();
        objectPointer = -1;
    }

    public void setSoftCoder(boolean enabled){
        dosetCoder(enabled);
    }

    public void disableAudio(boolean disabled){
        doDisableAudio(disabled);
    }

    public void setMovie (String path) {
        dosetMovie(path);
    }

    public void setSurface (Surface surface) {
        dosetSurface(surface);
    }

    public void setListener (Listener listener) {
        this.listener = listener;
        dosetListener(listener);
    }

    public boolean perpare(){
        return doperpare();
    }

    public void shutdown () {
        doshutdown();
    }

    public void play() {
        doplay();
    }

    /**
     * The start callback is registered before doplay so it is in place when playback begins.
     */
    public void play(EZMoviePlayer.onStartListener listener){
        dosetOnStartListener(listener);
        doplay();
    }

    public void playBetween (float start, float end) {
        doplayBetween(start, end);
    }

    public void pause() {
        dopause();
    }

    public void resume () {
        doresume();
    }

    public void stop () {
        dostop();
    }

    /**
     * Returns whatever the native seek reports.
     */
    public boolean seekTo(float playTime) {
        return doseekTo(playTime);
    }

    public void rewind() {
        dorewind();
    }

    public void stop(EZMoviePlayer.onCompleteListener listener)
    {
        // The completion callback is registered before dostop, mirroring play with a start
        // listener.
        dosetOnCompleteListener(listener);
        dostop();
    }

    public EZMoviePlayer.EZMoviePlayerState getState() {
        // Inited is the default, so any native value outside 0 to 5 also comes back as Inited.
        EZMoviePlayer.EZMoviePlayerState state = EZMoviePlayer.EZMoviePlayerState.Inited;
        int i = dogetState();
        // Native codes map to enum constants in declaration order, for example 3 gives Paused and
        // 5 gives Stopped.
        switch (i) {
            case 0:
                state = EZMoviePlayer.EZMoviePlayerState.Inited;
                break;
            case 1:
                state = EZMoviePlayer.EZMoviePlayerState.StatePerpared;
                break;
            case 2:
                state = EZMoviePlayer.EZMoviePlayerState.Playing;
                break;
            case 3:
                state = EZMoviePlayer.EZMoviePlayerState.Paused;
                break;
            case 4:
                state = EZMoviePlayer.EZMoviePlayerState.WillStop;
                break;
            case 5:
                state = EZMoviePlayer.EZMoviePlayerState.Stopped;
                break;
        }
        return state;
    }

    /**
     * Callback set passed to native code by setListener; the Java code here never invokes these
     * methods.
     */
    public interface Listener extends EventListener {
        void onPerpare();
        void onStart();
        void onPlaying (float playTime);
        void onStop();
        void onComplete();
        void onError(int error, String msg);
        void onCheckoutInfo(int width, int height, float duration);
    }

    public interface onStartListener {
        void onStart();
    }

    public interface onCompleteListener {
        void onComplete();
    }

    protected native long docreate();
    protected native void dodestory();
    protected native void dosetCoder(boolean enabled);
    protected native void doDisableAudio(boolean disabled);
    protected native boolean doperpare();
    protected native void doshutdown();
    protected native void dosetMovie(String path);
    protected native void dosetSurface(Surface surface);
    protected native void dosetOnStartListener(EZMoviePlayer.onStartListener listener);
    protected native void dosetOnCompleteListener(EZMoviePlayer.onCompleteListener listener);
    protected native void dosetListener(EZMoviePlayer.Listener listener);
    protected native void doplay();
    protected native void doplayBetween(float start, float end);
    protected native void dopause();
    protected native void dostop();
    protected native void doresume();
    protected native boolean doseekTo(float playTime);
    protected native void dorewind();
    protected native int  dogetState();

    /**
     * Public native methods with no Java wrapper, unlike the protected do-prefixed methods that
     * the public API forwards to.
     */
    public native void setCrossXY(int dx, int dy);
    public native void setCrossBaseXY(int baseX, int baseY);
    public native void setEditingCrossPosition(boolean enabled);
    public native void setCrossColor (int color);
    public native void setCrossImage (String cross);

    /**
     * Constant order matches the integer mapping in getState, so each ordinal equals its native
     * code.
     */
    public enum EZMoviePlayerState {
        Inited,
        StatePerpared,
        Playing,
        Paused,
        WillStop,
        Stopped
    }
}
