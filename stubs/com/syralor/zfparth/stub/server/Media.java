// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * The media of the seed's course chapters and micro-videos, which this server makes itself and
 * serves as its files: "files/KEY.wav" is {@link #SECONDS} seconds of silence (8 kHz, 8-bit mono
 * PCM), "files/KEY.mp4" as long a black picture (H.264 baseline, 176x144, one frame a second, the
 * first an IDR frame of raw I_PCM macroblocks, the others skip every macroblock) and
 * "files/KEY.png" that picture as a still.
 */
final class Media {

    static final int SECONDS = 10;
    private static final int WIDTH = 176;
    private static final int HEIGHT = 144;

    private static byte[] wav;
    private static byte[] mp4;
    private static byte[] png;

    private Media() {
    }

    /** Makes the file each of the row's fields names (a path "files/KEY"); other values are left. */
    static void make(Store store, JsonObject row, String... fields) {
        String prefix = UploadApi.FILES + "/";
        for (String field : fields) {
            String path = Content.str(row, field);
            if (!path.startsWith(prefix)) {
                continue;
            }
            String key = path.substring(prefix.length());
            if (key.endsWith(".wav")) {
                store.putFile(key, wav(), "audio/wav");
            } else if (key.endsWith(".mp4")) {
                store.putFile(key, mp4(), "video/mp4");
            } else if (key.endsWith(".png")) {
                store.putFile(key, png(), "image/png");
            }
        }
    }

    private static synchronized byte[] wav() {
        if (wav == null) {
            int rate = 8000;
            int size = rate * SECONDS;
            ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
            b.put(ascii("RIFF")).putInt(36 + size).put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                    .put(ascii("data")).putInt(size);
            while (b.hasRemaining()) {
                b.put((byte) 0x80);
            }
            wav = b.array();
        }
        return wav;
    }

    private static synchronized byte[] png() {
        if (png == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB), "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }

    // ------------------------------------------------------------------ the MP4

    private static synchronized byte[] mp4() {
        if (mp4 == null) {
            int mbs = WIDTH / 16 * (HEIGHT / 16);
            byte[] sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                    .ue(WIDTH / 16 - 1).ue(HEIGHT / 16 - 1).u(4, 0b1100).nal(0x67);
            byte[] pps = new Bits().ue(0).ue(0).u(2, 0).ue(0).ue(0).ue(0).u(3, 0).ue(0).ue(0).ue(0)
                    .u(3, 0b100).nal(0x68);
            byte[][] frames = new byte[SECONDS][];
            Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(2, 0).ue(0).ue(1);
            for (int mb = 0; mb < mbs; mb++) {
                idr.ue(25).align();
                for (int i = 0; i < 384; i++) {
                    idr.u(8, i < 256 ? 16 : 128);
                }
            }
            frames[0] = idr.nal(0x65);
            for (int n = 1; n < SECONDS; n++) {
                frames[n] = new Bits().ue(0).ue(5).ue(0).u(4, n % 16).u(3, 0).ue(0).ue(1).ue(mbs).nal(0x41);
            }
            ByteArrayOutputStream mdat = new ByteArrayOutputStream();
            int[] sizes = new int[SECONDS];
            for (int n = 0; n < SECONDS; n++) {
                sizes[n] = frames[n].length + 4;
                mdat.write(ints(frames[n].length), 0, 4);
                mdat.write(frames[n], 0, frames[n].length);
            }
            byte[] ftyp = box("ftyp", ascii("isom"), ints(512), ascii("isomiso2avc1mp41"));
            int moovSize = moov(sps, pps, sizes, 0).length;
            mp4 = concat(ftyp, moov(sps, pps, sizes, ftyp.length + moovSize + 8), box("mdat", mdat.toByteArray()));
        }
        return mp4;
    }

    /** The movie header: one video track whose samples are one chunk at offset. */
    private static byte[] moov(byte[] sps, byte[] pps, int[] sizes, int offset) {
        int duration = SECONDS * 1000;
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] avcC = box("avcC", new byte[]{1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1},
                shorts(sps.length), sps, new byte[]{1}, shorts(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], shorts(1, 0, 0), ints(0, 0, 0), shorts(WIDTH, HEIGHT),
                ints(0x480000, 0x480000, 0), shorts(1), new byte[32], shorts(24, -1), avcC);
        byte[] stsz = ints(0, 0, sizes.length);
        for (int size : sizes) {
            stsz = concat(stsz, ints(size));
        }
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, 1, sizes.length, 1000)),
                box("stss", ints(0, 1, 1)), box("stsc", ints(0, 1, 1, sizes.length, 1)), box("stsz", stsz),
                box("stco", ints(0, 1, offset)));
        byte[] minf = box("minf", box("vmhd", ints(1), shorts(0, 0, 0, 0)),
                box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, duration), shorts(0x55C4, 0)),
                box("hdlr", ints(0, 0), ascii("vide"), ints(0, 0, 0), ascii("VideoHandler\0")), minf);
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, duration, 0, 0), shorts(0, 0, 0, 0), matrix,
                ints(WIDTH << 16, HEIGHT << 16));
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, duration, 0x10000), shorts(0x100, 0), ints(0, 0), matrix,
                ints(0, 0, 0, 0, 0, 0, 2));
        return box("moov", mvhd, box("trak", tkhd, mdia));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), ascii(type), body);
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer b = ByteBuffer.allocate(2 * values.length);
        for (int v : values) {
            b.putShort((short) v);
        }
        return b.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /** The bits of an H.264 NAL unit's payload, most significant first. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        /** Exp-Golomb code of an unsigned value (se(0) is ue(0) too). */
        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        /** The NAL unit: header byte, payload with its stop bit, emulation prevention bytes added. */
        byte[] nal(int header) {
            u(1, 1).align();
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.write(header);
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros == 2 && (b & 0xFF) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }
}
