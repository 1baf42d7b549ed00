/*
 * Detects formats process-wide: it reads a header from a stream and asks the built-in checker a,
 * then any custom checkers, to name the format. The buffer size b is the largest a() of all
 * checkers. b() must recompute it whenever the checker list changes, which both the constructor
 * and the setter do.
 */
package com.facebook.c;

import com.facebook.common.internal.Preconditions;
import com.facebook.imageformat.ImageFormat;
import com.facebook.common.internal.Throwables;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Nullable;

public class d {

  /**
   * Created lazily by a() under the class lock, so all callers share one checker list.
   */
  private static d a_4;

  private final ImageFormat.FormatChecker d;
  private int b;
  @Nullable
  private List<ImageFormat.FormatChecker> c_3;

  private d() {
    d = new a();
    b();
  }

  /**
   * Sets custom format checkers, tried after the built-in one.
   */
  public void a(@Nullable List<ImageFormat.FormatChecker> checkers) {
    // A null list removes all custom checkers; the list is stored as given.
    c_3 = checkers;
    b();
  }

  /**
   * Determines the image format for the given stream. Note that this assumes that
   * the InputStream is positioned at the start of the image. If the stream supports
   * marking, it is reset back to the current point.
   *
   * @return image format
   */
  public ImageFormat a(InputStream is)
      throws IOException {
    Preconditions.checkNotNull(is);
    // A new buffer is made for each call, sized by b. headerSize may be smaller when the stream
    // ends early, and checkers must respect it.
    byte[] imageHeaderBytes = new byte[b];
    final int headerSize = a(b, is, imageHeaderBytes);
    ImageFormat imageFormat = d.determineFormat(imageHeaderBytes, headerSize);
    // Custom checkers are consulted in list order, and only when the built-in one finds nothing. A
    // null from any checker counts as no match, and the returned value is never null.
    if (imageFormat == null || imageFormat == ImageFormat.UNKNOWN) {
      if (c_3 != null) {
        for (ImageFormat.FormatChecker mImageFormatChecker : c_3) {
          imageFormat = mImageFormatChecker.determineFormat(imageHeaderBytes, headerSize);
          if (imageFormat != null && imageFormat != ImageFormat.UNKNOWN) {
            return imageFormat;
          }
        }
      }
      imageFormat = ImageFormat.UNKNOWN;
    }
    return imageFormat;
  }

  /**
   * Example: if the built-in checker asks for 16 bytes and a custom one for 32, b becomes 32, so
   * one read serves both.
   */
  private void b() {
    b = d.getHeaderSize();
    if (c_3 != null) {
      for (ImageFormat.FormatChecker imageFormatDetectors : c_3) {
        b = Math.max(b, imageFormatDetectors.getHeaderSize());
      }
    }
  }

  private static int a(final int bytesToRead, final InputStream is, final byte[] imageHeaderBytes)
      throws IOException {
    Preconditions.checkNotNull(is);
    Preconditions.checkNotNull(imageHeaderBytes);
    Preconditions.checkArgument(imageHeaderBytes.length >= bytesToRead);
    // With marking, the stream is reset in finally, so its position is restored even if the read
    // throws. Without it the header bytes are consumed and the caller cannot reread them.
    if (is.markSupported()) {
      try {
        is.mark(bytesToRead);
        return com.facebook.common.internal.ByteStreams.read(is, imageHeaderBytes, 0, bytesToRead);
      } finally {
        is.reset();
      }
    } else {
      return com.facebook.common.internal.ByteStreams.read(is, imageHeaderBytes, 0, bytesToRead);
    }
  }

  public static synchronized d a() {
    if (a_4 == null) {
      a_4 = new d();
    }
    return a_4;
  }

  /**
   * Delegate to the singleton instance.
   *
   * @see #a(InputStream)
   */
  public static ImageFormat b(InputStream imageInputStream)
      throws IOException {
    return a().a(imageInputStream);
  }

  /**
   * Delegate to the singleton instance, converting the IOException to an unchecked
   * exception.
   *
   * @see #b(InputStream)
   */
  public static ImageFormat c(InputStream imageInputStream) {
    try {
      return b(imageInputStream);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }
}
