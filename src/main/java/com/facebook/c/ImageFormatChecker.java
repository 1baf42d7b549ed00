/*
 * Detects formats process-wide: it reads a header from a stream and asks the built-in checker
 * DefaultImageFormatChecker, then any custom checkers, to name the format. The buffer size
 * mMaxHeaderLength is the largest getHeaderSize() of all checkers. updateMaxHeaderLength() must
 * recompute it whenever the checker list changes, which both the constructor and the setter do.
 */
package com.facebook.c;

import com.facebook.common.internal.Preconditions;
import com.facebook.imageformat.ImageFormat;
import com.facebook.common.internal.Throwables;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Nullable;

public class ImageFormatChecker {

  /**
   * Created lazily by getInstance() under the class lock, so all callers share one checker list.
   */
  private static ImageFormatChecker sInstance;

  private final ImageFormat.FormatChecker mDefaultFormatChecker;
  private int mMaxHeaderLength;
  @Nullable
  private List<ImageFormat.FormatChecker> mCustomImageFormatCheckers;

  private ImageFormatChecker() {
    mDefaultFormatChecker = new DefaultImageFormatChecker();
    updateMaxHeaderLength();
  }

  /**
   * Sets custom format checkers, tried after the built-in one.
   */
  public void setCustomImageFormatCheckers(@Nullable List<ImageFormat.FormatChecker> checkers) {
    // A null list removes all custom checkers; the list is stored as given.
    mCustomImageFormatCheckers = checkers;
    updateMaxHeaderLength();
  }

  /**
   * Determines the image format for the given stream. Note that this assumes that
   * the InputStream is positioned at the start of the image. If the stream supports
   * marking, it is reset back to the current point.
   *
   * @return image format
   */
  public ImageFormat determineImageFormat(InputStream is)
      throws IOException {
    Preconditions.checkNotNull(is);
    // A new buffer is made for each call, sized by mMaxHeaderLength. headerSize may be smaller when
    // the stream ends early, and checkers must respect it.
    byte[] imageHeaderBytes = new byte[mMaxHeaderLength];
    final int headerSize = readHeaderFromStream(mMaxHeaderLength, is, imageHeaderBytes);
    ImageFormat imageFormat = mDefaultFormatChecker.determineFormat(imageHeaderBytes, headerSize);
    // Custom checkers are consulted in list order, and only when the built-in one finds nothing. A
    // null from any checker counts as no match, and the returned value is never null.
    if (imageFormat == null || imageFormat == ImageFormat.UNKNOWN) {
      if (mCustomImageFormatCheckers != null) {
        for (ImageFormat.FormatChecker checker : mCustomImageFormatCheckers) {
          imageFormat = checker.determineFormat(imageHeaderBytes, headerSize);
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
   * Example: if the built-in checker asks for 16 bytes and a custom one for 32, mMaxHeaderLength
   * becomes 32, so one read serves both.
   */
  private void updateMaxHeaderLength() {
    mMaxHeaderLength = mDefaultFormatChecker.getHeaderSize();
    if (mCustomImageFormatCheckers != null) {
      for (ImageFormat.FormatChecker checker : mCustomImageFormatCheckers) {
        mMaxHeaderLength = Math.max(mMaxHeaderLength, checker.getHeaderSize());
      }
    }
  }

  private static int readHeaderFromStream(final int bytesToRead, final InputStream is, final byte[] imageHeaderBytes)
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

  public static synchronized ImageFormatChecker getInstance() {
    if (sInstance == null) {
      sInstance = new ImageFormatChecker();
    }
    return sInstance;
  }

  /**
   * Delegate to the singleton instance.
   *
   * @see #determineImageFormat(InputStream)
   */
  public static ImageFormat getImageFormat(InputStream imageInputStream)
      throws IOException {
    return getInstance().determineImageFormat(imageInputStream);
  }

  /**
   * Delegate to the singleton instance, converting the IOException to an unchecked
   * exception.
   *
   * @see #getImageFormat(InputStream)
   */
  public static ImageFormat getImageFormat_WrapIOException(InputStream imageInputStream) {
    try {
      return getImageFormat(imageInputStream);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }
}
