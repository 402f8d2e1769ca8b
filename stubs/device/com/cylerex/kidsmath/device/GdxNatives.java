// Stand-in for libGDX 0.9.9's native library, which has no build for Arm machines: Robolectric
// shadows that do, in Java, the work of the native methods this game reaches (matrix products and
// inverses, PNG decoding, buffer copies), so the game runs the same way on every machine.
package com.cylerex.kidsmath.device;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.imageio.ImageIO;

public class GdxNatives {

    @Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
    public static class Loader {
        /** Nothing to load: the shadows below stand in for the library. */
        @Implementation
        protected static void load() {
        }
    }

    /** Matrices are 4x4, column-major: element (row, col) is at col * 4 + row. */
    @Implements(value = Matrix4.class, isInAndroidSdk = false)
    public static class Matrix {
        @Implementation
        protected static void mul(float[] mata, float[] matb) {
            float[] product = new float[16];
            for (int col = 0; col < 4; col++)
                for (int row = 0; row < 4; row++)
                    for (int k = 0; k < 4; k++)
                        product[col * 4 + row] += mata[k * 4 + row] * matb[col * 4 + k];
            System.arraycopy(product, 0, mata, 0, 16);
        }

        /** Gauss-Jordan elimination with partial pivoting; a singular matrix is left as it is. */
        @Implementation
        protected static boolean inv(float[] values) {
            double[][] m = new double[4][8];
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 4; col++) m[row][col] = values[col * 4 + row];
                m[row][4 + row] = 1;
            }
            for (int col = 0; col < 4; col++) {
                int pivot = col;
                for (int row = col + 1; row < 4; row++)
                    if (Math.abs(m[row][col]) > Math.abs(m[pivot][col])) pivot = row;
                if (m[pivot][col] == 0) return false;
                double[] swap = m[col];
                m[col] = m[pivot];
                m[pivot] = swap;
                double scale = m[col][col];
                for (int k = 0; k < 8; k++) m[col][k] /= scale;
                for (int row = 0; row < 4; row++) {
                    double factor = m[row][col];
                    if (row == col || factor == 0) continue;
                    for (int k = 0; k < 8; k++) m[row][k] -= factor * m[col][k];
                }
            }
            for (int row = 0; row < 4; row++)
                for (int col = 0; col < 4; col++) values[col * 4 + row] = (float) m[row][4 + col];
            return true;
        }

        /** Projects numVecs points of three floats, stride floats apart, from offset on. */
        @Implementation
        protected static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
            for (int i = 0; i < numVecs; i++) {
                int v = offset + i * stride;
                float x = vecs[v], y = vecs[v + 1], z = vecs[v + 2];
                float w = x * mat[3] + y * mat[7] + z * mat[11] + mat[15];
                for (int row = 0; row < 3; row++)
                    vecs[v + row] = (x * mat[row] + y * mat[4 + row] + z * mat[8 + row] + mat[12 + row]) / w;
            }
        }
    }

    /** Decodes an image to RGBA8888; the handle is the pixel buffer's identity. */
    @Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
    public static class Pixmap {
        @Implementation
        protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat)
                throws IOException {
            // ImageIO decodes here, not the native stb_image loader, so the accepted formats are
            // those of ImageIO, and a file it cannot read gives null.
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
            if (image == null) return null;
            int width = image.getWidth(), height = image.getHeight();
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++) {
                    int argb = image.getRGB(x, y);
                    // Always four bytes a pixel in RGBA8888, whatever requestedFormat asks and
                    // whatever the file holds; the native loader converts to a requested format
                    // and otherwise keeps the image's own channels.
                    pixels.putInt((argb << 8) | (argb >>> 24));
                }
            pixels.flip();
            nativeData[0] = System.identityHashCode(pixels);
            nativeData[1] = width;
            nativeData[2] = height;
            nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
            return pixels;
        }

        @Implementation
        protected static void free(long pixmap) {
        }
    }

    /** Direct buffers from the Java heap, freed by the garbage collector. */
    @Implements(value = BufferUtils.class, isInAndroidSdk = false)
    public static class Buffers {
        @Implementation
        protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
            return ByteBuffer.allocateDirect(numBytes);
        }

        @Implementation
        protected static void freeMemory(ByteBuffer buffer) {
        }

        /** Copies to the start of dst, whatever its position. */
        @Implementation
        protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
            FloatBuffer floats = dst instanceof ByteBuffer
                    ? ((ByteBuffer) dst).duplicate().clear().order(ByteOrder.nativeOrder()).asFloatBuffer()
                    : ((FloatBuffer) dst).duplicate().clear();
            floats.put(src, offset, numFloats);
        }
    }
}
