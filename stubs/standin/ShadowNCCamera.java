/*
 * Stand-in for the scope camera: a Robolectric shadow of cn.sytalia.novacamsdk.NCCamera, whose
 * native library and device can't be had here. One camera, its state in memory, its card a folder
 * on this machine (system property camera.card, default target/camera-card) that it serves over
 * HTTP at FastApplication.API_HOST while it is powered on. Callbacks run on the calling thread.
 */
package standin;

import android.os.SystemClock;

import cn.sytalia.novacamsdk.NCCamera;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

@Implements(NCCamera.class)
public class ShadowNCCamera {
    public static final File CARD = new File(System.getProperty("camera.card", "target/camera-card"));
    private static final int[] ZOOM_STEPS = {5, 10, 20, 40};
    private static final String[] VIDEO_SIZES = {"1080P", "720P", "WVGA"};
    private static final String[] G_SENSOR = {"OFF", "LOW", "MED", "HIGH"};
    private static HttpServer server;

    /** Settings, as the camera keeps them; factoryReset restores these. */
    static int mode, language, dateFormat, timeFormat, lcdBrightness, screenAutoOff, autoShutdown,
            distanceUnit, gSensor, irLevel, osd, zoomLevel, zoomStep, monitorZoom, videoSize, crossColor,
            crossShape, crossPoint;
    static boolean innerMonitor, preRecord;
    /** Distance, X and Y of the six cross points. */
    static int[][] points;
    public static int battery = NCCamera.BATTERY_LV10;
    public static boolean cardInserted = true;
    public static String clock;
    static File movie;
    static long movieStart;
    static NCCamera.NotiftyListener notiftyListener;
    static int fileNumber;

    static {
        defaults();
    }

    static void defaults() {
        mode = NCCamera.MovieMode;
        language = dateFormat = timeFormat = lcdBrightness = screenAutoOff = autoShutdown = 0;
        distanceUnit = gSensor = irLevel = osd = monitorZoom = videoSize = crossColor = crossShape = 0;
        crossPoint = 0;
        zoomLevel = 10;
        zoomStep = NCCamera.DIGITAL_ZOOM_10X;
        innerMonitor = preRecord = false;
        points = new int[6][];
        for (int i = 0; i < 6; i++) points[i] = new int[]{100 + 100 * i, 0, 0};
    }

    /** A new camera: default settings, full battery, a card. */
    public static void reset() {
        defaults();
        battery = NCCamera.BATTERY_LV10;
        cardInserted = true;
        clock = null;
        notiftyListener = null;
    }

    /** Powers the camera on: its card is served at API_HOST, so the app can reach it. */
    public static synchronized void powerOn(String apiHost) throws IOException {
        if (server != null) return;
        new File(CARD, "SD/Photo").mkdirs();
        new File(CARD, "SD/Video").mkdirs();
        URI uri = URI.create(apiHost);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            File file = new File(CARD, exchange.getRequestURI().getPath());
            if (!file.isFile() || !file.getCanonicalPath().startsWith(CARD.getCanonicalPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public static synchronized void powerOff() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The camera's sensors moved: the attitude goes to the listener as the device sends it. */
    public static void tilt(int roll, int pitch, int yaw) {
        if (notiftyListener != null) {
            notiftyListener.onNotifty(0, "{\"roll\":" + roll + ",\"ptich\":" + pitch + ",\"yaw\":" + yaw + "}");
        }
    }

    private static void done(NCCamera.CompleteListener listener, String info) {
        if (listener != null) listener.onComplete(info, null);
    }

    @Implementation
    protected static int initSDK(String token) {
        return 0;
    }

    @Implementation
    protected long create() {
        return 1;
    }

    @Implementation
    protected void destory() {
    }

    @Implementation
    protected void connect(int timeout, NCCamera.CompleteListener listener) {
        if (server == null) {
            listener.onComplete(null, "timeout");
        } else {
            mode = NCCamera.MovieMode;
            done(listener, "connected");
        }
    }

    @Implementation
    protected void changeDateTime(String dateTimeStr) {
        clock = dateTimeStr;
    }

    @Implementation
    protected int cameraMode() {
        return mode;
    }

    @Implementation
    protected void changeMode(int newMode, NCCamera.CompleteListener listener) {
        mode = newMode;
        done(listener, "mode=" + newMode);
    }

    private static String fileName(String suffix) {
        return new SimpleDateFormat("yyyy_MMdd_HHmmss", Locale.US).format(new Date()) + "_" + String.format(Locale.US, "%03d", ++fileNumber) + suffix;
    }

    @Implementation
    protected void takePhoto(NCCamera.CompleteListener listener) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8 | 0x40);
        File photo = new File(CARD, "SD/Photo/" + fileName(".JPG"));
        ImageIO.write(image, "jpg", photo);
        done(listener, photo.getName());
    }

    @Implementation
    protected void startRecord(NCCamera.CompleteListener listener) throws IOException {
        movie = new File(CARD, "SD/Video/" + fileName(".MP4"));
        movieStart = SystemClock.uptimeMillis();
        Mp4.write(movie, 0, 1280, 720);
        done(listener, movie.getName());
    }

    @Implementation
    protected void stopRecord(NCCamera.CompleteListener listener) throws IOException {
        Mp4.write(movie, SystemClock.uptimeMillis() - movieStart, 1280, 720);
        done(listener, movie.getName());
    }

    /** The card's files as JSON: [{name, path, size, time, attr}]. */
    @Implementation
    protected void fetchFilesList(NCCamera.CompleteListener listener) throws JSONException {
        JSONArray files = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        for (String folder : new String[]{"SD/Photo", "SD/Video"}) {
            File[] list = new File(CARD, folder).listFiles();
            if (list == null) continue;
            for (File file : list) {
                files.put(new JSONObject().put("name", file.getName()).put("path", "/" + folder + "/" + file.getName())
                        .put("size", file.length()).put("time", format.format(new Date(file.lastModified()))).put("attr", 32));
            }
        }
        done(listener, files.toString());
    }

    @Implementation
    protected void deleteFilesList(String[] fileNames, NCCamera.CompleteListener listener) throws UnsupportedEncodingException {
        for (String name : fileNames) {
            new File(CARD, URLDecoder.decode(name, "UTF-8")).delete();
        }
        done(listener, "deleted");
    }

    @Implementation
    protected void formatTFCard(NCCamera.CompleteListener listener) {
        for (String folder : new String[]{"SD/Photo", "SD/Video"}) {
            File[] list = new File(CARD, folder).listFiles();
            if (list != null) for (File file : list) file.delete();
        }
        done(listener, "formatted");
    }

    @Implementation
    protected void factoryReset(NCCamera.CompleteListener listener) {
        defaults();
        done(listener, "reset");
    }

    @Implementation
    protected int tfCardStatus() {
        return cardInserted ? 1 : 0;
    }

    @Implementation
    protected int batteryLevel() {
        return battery;
    }

    @Implementation
    protected String fwVersion() {
        return "NC-FW-1.0.2";
    }

    @Implementation
    protected Map<String, String> modelInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("SN", "SCOPE-000117");
        return info;
    }

    @Implementation
    protected Map<String, String> apInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("SSID", "FASTCAM_0117");
        info.put("PASSPHRASE", "12345678");
        return info;
    }

    @Implementation
    protected int zoomLevel() {
        return zoomLevel;
    }

    @Implementation
    protected int zoomStep() {
        return zoomStep;
    }

    /** 1 zooms in and 0 out by the zoom step, between x1.0 and x8.0. */
    @Implementation
    protected void changeZoom(int zoom, NCCamera.CompleteListener listener) {
        int step = ZOOM_STEPS[zoomStep];
        zoomLevel = Math.max(10, Math.min(80, zoom == NCCamera.ZOOMIN ? zoomLevel + step : zoomLevel - step));
        done(listener, "zoom=" + zoomLevel);
    }

    @Implementation
    protected void changeZoomStep(int step, NCCamera.CompleteListener listener) {
        zoomStep = step;
        done(listener, null);
    }

    private static JSONObject menu(String cmd, String name, int value, String[] ids) throws JSONException {
        JSONArray options = new JSONArray();
        for (int i = 0; i < ids.length; i++) options.put(new JSONObject().put("index", i).put("id", ids[i]));
        return new JSONObject().put("cmd", cmd).put("name", name).put("value", value).put("options", options);
    }

    /** The menus the app does not build itself: 3030 video resolution and 2011 G-sensor. */
    @Implementation
    protected void fetchMenus(NCCamera.CompleteListener listener) throws JSONException {
        done(listener, new JSONArray().put(menu("3030", "MOVIE SIZE", videoSize, VIDEO_SIZES))
                .put(menu("2011", "G SENSOR", gSensor, G_SENSOR)).toString());
    }

    @Implementation
    protected void changeVideoResolution(int video, NCCamera.CompleteListener listener) {
        videoSize = video;
        done(listener, null);
    }

    @Implementation
    protected void changeGSensorLevel(int level, NCCamera.CompleteListener listener) {
        gSensor = level;
        done(listener, null);
    }

    @Implementation
    protected String allLanguages() {
        return "[{\"index\":0,\"id\":\"EN\"},{\"index\":1,\"id\":\"FR\"},{\"index\":2,\"id\":\"DE\"},{\"index\":3,\"id\":\"SC\"},"
                + "{\"index\":4,\"id\":\"TC\"},{\"index\":5,\"id\":\"RU\"},{\"index\":6,\"id\":\"JP\"}]";
    }

    @Implementation
    protected int language() {
        return language;
    }

    @Implementation
    protected void changeLanuage(int value, NCCamera.CompleteListener listener) {
        language = value;
        done(listener, null);
    }

    @Implementation
    protected int dateFormat() {
        return dateFormat;
    }

    @Implementation
    protected void changeDateFormat(int value, NCCamera.CompleteListener listener) {
        dateFormat = value;
        done(listener, null);
    }

    @Implementation
    protected int timeFormat() {
        return timeFormat;
    }

    @Implementation
    protected void changeTimeFormat(int value, NCCamera.CompleteListener listener) {
        timeFormat = value;
        done(listener, null);
    }

    @Implementation
    protected int lcdBrightness() {
        return lcdBrightness;
    }

    @Implementation
    protected void changeLCDBrightness(int value, NCCamera.CompleteListener listener) {
        lcdBrightness = value;
        done(listener, null);
    }

    @Implementation
    protected int screenAutoOffTime() {
        return screenAutoOff;
    }

    @Implementation
    protected void changeScreenAutoOffTime(int value, NCCamera.CompleteListener listener) {
        screenAutoOff = value;
        done(listener, null);
    }

    @Implementation
    protected int autoShutdown() {
        return autoShutdown;
    }

    @Implementation
    protected void changeAutoShutdown(int value, NCCamera.CompleteListener listener) {
        autoShutdown = value;
        done(listener, null);
    }

    @Implementation
    protected int distanceUnit() {
        return distanceUnit;
    }

    @Implementation
    protected void changeDistanceUnit(int value, NCCamera.CompleteListener listener) {
        distanceUnit = value;
        done(listener, null);
    }

    @Implementation
    protected int irLevel() {
        return irLevel;
    }

    @Implementation
    protected void changeIRLight(int value, NCCamera.CompleteListener listener) {
        irLevel = value;
        done(listener, null);
    }

    @Implementation
    protected int osd() {
        return osd;
    }

    @Implementation
    protected void changeOSD(int value, NCCamera.CompleteListener listener) {
        osd = value;
        done(listener, null);
    }

    @Implementation
    protected boolean innerMonitorEnabled() {
        return innerMonitor;
    }

    @Implementation
    protected void enableInnerMonitor(boolean enabled, NCCamera.CompleteListener listener) {
        innerMonitor = enabled;
        done(listener, null);
    }

    @Implementation
    protected int innerMonitorZoomLevel() {
        return monitorZoom;
    }

    @Implementation
    protected void changeInnerMonitorZoom(int value, NCCamera.CompleteListener listener) {
        monitorZoom = value;
        done(listener, null);
    }

    @Implementation
    protected boolean isPreRecord() {
        return preRecord;
    }

    @Implementation
    protected void changePreRecord(boolean enabled, NCCamera.CompleteListener listener) {
        preRecord = enabled;
        done(listener, null);
    }

    @Implementation
    protected int crossColor() {
        return crossColor;
    }

    @Implementation
    protected void changeCrossColor(int value, NCCamera.CompleteListener listener) {
        crossColor = value;
        done(listener, null);
    }

    @Implementation
    protected int crossShape() {
        return crossShape;
    }

    @Implementation
    protected void changeCrossShape(int value, NCCamera.CompleteListener listener) {
        crossShape = value;
        done(listener, null);
    }

    @Implementation
    protected int crossPoint() {
        return crossPoint;
    }

    @Implementation
    protected void useCrossPoint(int value, NCCamera.CompleteListener listener) {
        crossPoint = value;
        done(listener, null);
    }

    private static JSONObject point(int index) throws JSONException {
        return new JSONObject().put("Index", index).put("Distance", points[index][0])
                .put("X-axis", points[index][1]).put("Y-axis", points[index][2]);
    }

    @Implementation
    protected String crossPoints() throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < points.length; i++) array.put(point(i));
        return array.toString();
    }

    @Implementation
    protected String currentCrossPointInfo() throws JSONException {
        return point(crossPoint).toString();
    }

    /** As the preview calls it: the point, its distance and its X and Y offsets. */
    @Implementation
    protected void changeCrossPosition(int index, int distance, int x, int y, NCCamera.CompleteListener listener) {
        points[index] = new int[]{distance, x, y};
        done(listener, null);
    }

    /** The base plate sits at the centre of the 1280x720 picture; the cross at the used point. */
    @Implementation
    protected int crossXBase() {
        return 640;
    }

    @Implementation
    protected int crossYBase() {
        return 360;
    }

    @Implementation
    protected int crossX() {
        return points[crossPoint][1];
    }

    @Implementation
    protected int crossY() {
        return points[crossPoint][2];
    }

    @Implementation
    protected int crossImageX() {
        return crossXBase() + crossX();
    }

    @Implementation
    protected int crossImageY() {
        return crossYBase() + crossY();
    }

    @Implementation
    protected void frozenLiveview(int frozenTime, NCCamera.CompleteListener listener) {
        done(listener, null);
    }

    @Implementation
    protected void startLiveview(boolean startAudio, NCCamera.CompleteListener listener) {
        done(listener, null);
    }

    @Implementation
    protected void setNotiftyListener(NCCamera.NotiftyListener listener) {
        notiftyListener = listener;
    }
}
