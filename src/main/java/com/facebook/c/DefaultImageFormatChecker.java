/*
 * Inspects the first bytes of an image and picks a format constant from DefaultImageFormats by
 * comparing them against fixed signature tables, returning ImageFormat.UNKNOWN when nothing
 * matches. getHeaderSize() tells callers how many header bytes to supply. determineFormat(byte[],
 * int) runs the tests in a fixed order, and each test first checks that headerSize covers its
 * table.
 */
package com.facebook.c;

import com.facebook.common.internal.Preconditions;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;

import javax.annotation.Nullable;

public class DefaultImageFormatChecker implements ImageFormat.FormatChecker {

  private static final byte[] JPEG_HEADER = new byte[] {
      (byte) 0xff, (byte) 0xd8, (byte) 0xff
  };
  private static final int JPEG_HEADER_LENGTH = JPEG_HEADER.length;

  private static final byte[] PNG_HEADER = new byte[] {
      (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A
  };
  private static final int PNG_HEADER_LENGTH = PNG_HEADER.length;

  private static final byte[] GIF_HEADER_87A = ImageFormatCheckerUtils.asciiBytes("GIF87a");
  private static final byte[] GIF_HEADER_89A = ImageFormatCheckerUtils.asciiBytes("GIF89a");
  private static final byte[] BMP_HEADER = ImageFormatCheckerUtils.asciiBytes("BM");
  private static final int BMP_HEADER_LENGTH = BMP_HEADER.length;

  /**
   * Header length this checker asks for, combined by com.facebook.common.internal.Ints.max from two
   * constants and the signature lengths; ImageFormatChecker uses it to size its read buffer.
   */
  final int MAX_HEADER_LENGTH = com.facebook.common.internal.Ints.max(
      21,
      20,
      JPEG_HEADER_LENGTH,
      PNG_HEADER_LENGTH,
      6,
      BMP_HEADER_LENGTH);

  @Override
  public int getHeaderSize() {
    return MAX_HEADER_LENGTH;
  }

  /**
   * Determines supported image formats based on the image header.
   *
   * @return one of image formats, or ImageFormat.UNKNOWN if none matches the header.
   */
  @Override
  @Nullable
  public final ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
    Preconditions.checkNotNull(headerBytes);
    // The WebpSupportStatus.isWebpHeader test runs first and routes to getWebpFormat(), which
    // splits it into WEBP_SIMPLE, WEBP_LOSSLESS, WEBP_EXTENDED, WEBP_EXTENDED_WITH_ALPHA or
    // WEBP_ANIMATED. Otherwise the four signature tests are tried in order and the first match
    // wins.
    if (com.facebook.common.webp.WebpSupportStatus.isWebpHeader(headerBytes, 0, headerSize)) {
      return getWebpFormat(headerBytes, headerSize);
    } else if (isJpegHeader(headerBytes, headerSize)) {
      return DefaultImageFormats.JPEG;
    } else if (isPngHeader(headerBytes, headerSize)) {
      return DefaultImageFormats.PNG;
    } else if (isGifHeader(headerBytes, headerSize)) {
      return DefaultImageFormats.GIF;
    } else if (isBmpHeader(headerBytes, headerSize)) {
      return DefaultImageFormats.BMP;
    }
    return ImageFormat.UNKNOWN;
  }

  private static ImageFormat getWebpFormat(byte[] imageHeaderBytes, int headerSize) {
    Preconditions.checkArgument(com.facebook.common.webp.WebpSupportStatus.isWebpHeader(imageHeaderBytes, 0, headerSize));
    if (com.facebook.common.webp.WebpSupportStatus.isSimpleWebpHeader(imageHeaderBytes, 0)) {
      return DefaultImageFormats.WEBP_SIMPLE;
    }
    if (com.facebook.common.webp.WebpSupportStatus.isLosslessWebpHeader(imageHeaderBytes, 0)) {
      return DefaultImageFormats.WEBP_LOSSLESS;
    }
    // Checked in this order, WEBP_ANIMATED and WEBP_EXTENDED_WITH_ALPHA are sub-cases of this
    // branch and WEBP_EXTENDED is its fallback; a header that fails all the tests in
    // getWebpFormat() gives ImageFormat.UNKNOWN.
    if (com.facebook.common.webp.WebpSupportStatus.isExtendedWebpHeader(imageHeaderBytes, 0, headerSize)) {
      if (com.facebook.common.webp.WebpSupportStatus.isAnimatedWebpHeader(imageHeaderBytes, 0)) {
        return DefaultImageFormats.WEBP_ANIMATED;
      }
      if (com.facebook.common.webp.WebpSupportStatus.isExtendedWebpHeaderWithAlpha(imageHeaderBytes, 0)) {
        return DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA;
      }
      return DefaultImageFormats.WEBP_EXTENDED;
    }
    return ImageFormat.UNKNOWN;
  }

  private static boolean isJpegHeader(byte[] imageHeaderBytes, int headerSize) {
    return headerSize >= JPEG_HEADER.length
        && ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, JPEG_HEADER);
  }

  private static boolean isPngHeader(byte[] imageHeaderBytes, int headerSize) {
    return headerSize >= PNG_HEADER.length
        && ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, PNG_HEADER);
  }

  private static boolean isGifHeader(byte[] imageHeaderBytes, int headerSize) {
    // Both accepted strings are six bytes long, so a shorter header returns false before either
    // comparison.
    return headerSize >= 6 &&
        (ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, GIF_HEADER_87A) ||
            ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, GIF_HEADER_89A));
  }

  private static boolean isBmpHeader(byte[] imageHeaderBytes, int headerSize) {
    if (headerSize < BMP_HEADER.length) {
      return false;
    }
    return ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, BMP_HEADER);
  }

}
