/*
 * Inspects the first bytes of an image and picks a format constant from b by comparing them
 * against fixed signature tables, returning ImageFormat.UNKNOWN when nothing matches. a() tells callers how many
 * header bytes to supply. a(byte[], int) runs the tests in a fixed order, and each test first
 * checks that headerSize covers its table.
 */
package com.facebook.c;

import com.facebook.common.internal.Preconditions;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;

import javax.annotation.Nullable;

public class a implements ImageFormat.FormatChecker {

  private static final byte[] b_3 = new byte[] {
      (byte) 0xff, (byte) 0xd8, (byte) 0xff
  };
  private static final int c_3 = b_3.length;

  private static final byte[] d = new byte[] {
      (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A
  };
  private static final int e_3 = d.length;

  private static final byte[] f = ImageFormatCheckerUtils.asciiBytes("GIF87a");
  private static final byte[] g_3 = ImageFormatCheckerUtils.asciiBytes("GIF89a");
  private static final byte[] h = ImageFormatCheckerUtils.asciiBytes("BM");
  private static final int i = h.length;

  /**
   * Header length this checker asks for, combined by com.facebook.common.internal.e.a from two
   * constants and the signature lengths; d uses it to size its read buffer.
   */
  final int a = com.facebook.common.internal.Ints.max(
      21,
      20,
      c_3,
      e_3,
      6,
      i);

  @Override
  public int getHeaderSize() {
    return a;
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
    // The com.facebook.common.f.c test runs first and routes to b(), which splits it into b.e,
    // b.f, b.g, b.h or b.i. Otherwise the four signature tests are tried in order and the first
    // match wins.
    if (com.facebook.common.webp.WebpSupportStatus.isWebpHeader(headerBytes, 0, headerSize)) {
      return b(headerBytes, headerSize);
    } else if (c(headerBytes, headerSize)) {
      return DefaultImageFormats.JPEG;
    } else if (d(headerBytes, headerSize)) {
      return DefaultImageFormats.PNG;
    } else if (e(headerBytes, headerSize)) {
      return DefaultImageFormats.GIF;
    } else if (f(headerBytes, headerSize)) {
      return DefaultImageFormats.BMP;
    }
    return ImageFormat.UNKNOWN;
  }

  private static ImageFormat b(byte[] imageHeaderBytes, int headerSize) {
    Preconditions.checkArgument(com.facebook.common.webp.WebpSupportStatus.isWebpHeader(imageHeaderBytes, 0, headerSize));
    if (com.facebook.common.webp.WebpSupportStatus.isSimpleWebpHeader(imageHeaderBytes, 0)) {
      return DefaultImageFormats.WEBP_SIMPLE;
    }
    if (com.facebook.common.webp.WebpSupportStatus.isLosslessWebpHeader(imageHeaderBytes, 0)) {
      return DefaultImageFormats.WEBP_LOSSLESS;
    }
    // Checked in this order, b.i and b.h are sub-cases of this branch and b.g is its fallback; a
    // header that fails all the tests in b() gives ImageFormat.UNKNOWN.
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

  private static boolean c(byte[] imageHeaderBytes, int headerSize) {
    return headerSize >= b_3.length
        && ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, b_3);
  }

  private static boolean d(byte[] imageHeaderBytes, int headerSize) {
    return headerSize >= d.length
        && ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, d);
  }

  private static boolean e(byte[] imageHeaderBytes, int headerSize) {
    // Both accepted strings are six bytes long, so a shorter header returns false before either
    // comparison.
    return headerSize >= 6 &&
        (ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, f) ||
            ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, g_3));
  }

  private static boolean f(byte[] imageHeaderBytes, int headerSize) {
    if (headerSize < h.length) {
      return false;
    }
    return ImageFormatCheckerUtils.startsWithPattern(imageHeaderBytes, h);
  }

}
