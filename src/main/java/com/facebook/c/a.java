/*
 * Inspects the first bytes of an image and picks a format constant from b by comparing them
 * against fixed signature tables, returning c.a when nothing matches. a() tells callers how many
 * header bytes to supply. a(byte[], int) runs the tests in a fixed order, and each test first
 * checks that headerSize covers its table.
 */
package com.facebook.c;

import com.facebook.common.internal.g;

import javax.annotation.Nullable;

public class a implements c.a {

  private static final byte[] b_3 = new byte[] {
      (byte) 0xff, (byte) 0xd8, (byte) 0xff
  };
  private static final int c_3 = b_3.length;

  private static final byte[] d = new byte[] {
      (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A
  };
  private static final int e_3 = d.length;

  private static final byte[] f = e.a("GIF87a");
  private static final byte[] g_3 = e.a("GIF89a");
  private static final byte[] h = e.a("BM");
  private static final int i = h.length;

  /**
   * Header length this checker asks for, combined by com.facebook.common.internal.e.a from two
   * constants and the signature lengths; d uses it to size its read buffer.
   */
  final int a = com.facebook.common.internal.e.a(
      21,
      20,
      c_3,
      e_3,
      6,
      i);

  @Override
  public int a() {
    return a;
  }

  /**
   * Determines supported image formats based on the image header.
   *
   * @return one of image formats, or c.a if none matches the header.
   */
  @Override
  @Nullable
  public final c a(byte[] headerBytes, int headerSize) {
    g.a(headerBytes);
    // The com.facebook.common.f.c test runs first and routes to b(), which splits it into b.e,
    // b.f, b.g, b.h or b.i. Otherwise the four signature tests are tried in order and the first
    // match wins.
    if (com.facebook.common.f.c.b(headerBytes, 0, headerSize)) {
      return b(headerBytes, headerSize);
    } else if (c(headerBytes, headerSize)) {
      return b.a;
    } else if (d(headerBytes, headerSize)) {
      return b.b;
    } else if (e(headerBytes, headerSize)) {
      return b.c;
    } else if (f(headerBytes, headerSize)) {
      return b.d;
    }
    return c.a;
  }

  private static c b(byte[] imageHeaderBytes, int headerSize) {
    g.a(com.facebook.common.f.c.b(imageHeaderBytes, 0, headerSize));
    if (com.facebook.common.f.c.b(imageHeaderBytes, 0)) {
      return b.e;
    }
    if (com.facebook.common.f.c.c(imageHeaderBytes, 0)) {
      return b.f;
    }
    // Checked in this order, b.i and b.h are sub-cases of this branch and b.g is its fallback; a
    // header that fails all the tests in b() gives c.a.
    if (com.facebook.common.f.c.a(imageHeaderBytes, 0, headerSize)) {
      if (com.facebook.common.f.c.a(imageHeaderBytes, 0)) {
        return b.i;
      }
      if (com.facebook.common.f.c.d(imageHeaderBytes, 0)) {
        return b.h;
      }
      return b.g;
    }
    return c.a;
  }

  private static boolean c(byte[] imageHeaderBytes, int headerSize) {
    return headerSize >= b_3.length
        && e.a(imageHeaderBytes, b_3);
  }

  private static boolean d(byte[] imageHeaderBytes, int headerSize) {
    return headerSize >= d.length
        && e.a(imageHeaderBytes, d);
  }

  private static boolean e(byte[] imageHeaderBytes, int headerSize) {
    // Both accepted strings are six bytes long, so a shorter header returns false before either
    // comparison.
    return headerSize >= 6 &&
        (e.a(imageHeaderBytes, f) ||
            e.a(imageHeaderBytes, g_3));
  }

  private static boolean f(byte[] imageHeaderBytes, int headerSize) {
    if (headerSize < h.length) {
      return false;
    }
    return e.a(imageHeaderBytes, h);
  }

}
