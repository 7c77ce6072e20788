/*
 * Part of the camera and player stand-ins: the movie files that the camera stand-in records hold
 * only an MP4 header (no frames): ftyp, then moov with mvhd (duration) and tkhd (frame size). The
 * player stand-in reads those back.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Mp4 {
    private static final int TIMESCALE = 1000;

    static void write(File file, long durationMs, int width, int height) throws IOException {
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(mvhd);
        m.writeInt(0);                 // version and flags
        m.writeInt(0);                 // creation time
        m.writeInt(0);                 // modification time
        m.writeInt(TIMESCALE);
        m.writeInt((int) durationMs);
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        DataOutputStream t = new DataOutputStream(tkhd);
        t.write(new byte[76]);         // version, flags, times, ids, duration, layer, volume, matrix
        t.writeInt(width << 16);       // 16.16 fixed point
        t.writeInt(height << 16);
        byte[] moov = concat(box("mvhd", mvhd.toByteArray()), box("trak", box("tkhd", tkhd.toByteArray())));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(box("ftyp", "isom\0\0\0\0isommp41".getBytes("US-ASCII")));
            out.write(box("moov", moov));
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static byte[] box(String type, byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(8 + body.length);
        out.writeBytes(type);
        out.write(body);
        return bytes.toByteArray();
    }

    /** Reads {width, height, duration in ms} from a movie's header; -1 where it is missing. */
    static long[] info(InputStream stream) throws IOException {
        long[] info = {-1, -1, -1};
        DataInputStream in = new DataInputStream(stream);
        byte[] type = new byte[4];
        while (true) {
            int size;
            try {
                size = in.readInt();
            } catch (IOException end) {
                return info;
            }
            in.readFully(type);
            String name = new String(type, "US-ASCII");
            if (name.equals("moov") || name.equals("trak")) continue;   // descend into containers
            byte[] body = new byte[size - 8];
            in.readFully(body);
            DataInputStream b = new DataInputStream(new java.io.ByteArrayInputStream(body));
            if (name.equals("mvhd")) {
                b.skipBytes(12);
                int timescale = b.readInt();
                info[2] = b.readInt() * 1000L / timescale;
            } else if (name.equals("tkhd")) {
                b.skipBytes(76);
                info[0] = b.readInt() >>> 16;
                info[1] = b.readInt() >>> 16;
            }
        }
    }
}
