/*
 * Holds one sound entry as mutable fields: several strings, two longs, two ints and a boolean
 * selection flag. The no-argument constructor passes 16383 to the defaults constructor, which
 * replaces each flagged argument with 0, 0L, false or an empty string. That constructor then calls
 * the full constructor, which assigns the fields. The full constructor orders its parameters
 * differently from the field declarations, so callers must follow the parameter list. Setters for
 * String fields reject null, but the full constructor does not check.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SystemRing
  extends BaseModel
{
  private String alarmTime;
  private String code;
  private int cycle;
  private String digest;
  private long created;
  private String id;
  private boolean isSelected;
  private String name;
  private int status;
  private String title;
  private String uid;
  private String url;
  private String voiceFile;
  private long voiceLength;
  
  public SystemRing()
  {
    // 16383 is 2^14 - 1, which sets bits 0 through 13, one per value argument. All 14 arguments
    // are therefore defaulted, and the nulls and zeros written here are never stored.
    this(0L, null, null, null, null, null, false, null, 0L, null, 0, 0, null, null, 16383, null);
  }
  
  // Each set bit in defaults replaces the matching argument with its default value.
  public SystemRing(long created, String id, String name, String uid, String url, String code, boolean isSelected, String voiceFile, long voiceLength, String title, int cycle, int status, String alarmTime, String digest, int defaults, DefaultConstructorMarker marker)
  {
    // Bits follow constructor parameter order, not field order: 1 is created, 2 id, 0x40
    // isSelected, 0x100 voiceLength and 0x2000 digest. For example, defaults = 0x41 resets created
    // to 0L and isSelected to false and keeps every other argument; marker is not read.
    this((defaults & 1) != 0 ? 0L : created, (defaults & 2) != 0 ? "" : id, (defaults & 4) != 0 ? "" : name, (defaults & 8) != 0 ? "" : uid,
        (defaults & 0x10) != 0 ? "" : url, (defaults & 0x20) != 0 ? "" : code, (defaults & 0x40) != 0 ? false : isSelected,
        (defaults & 0x80) != 0 ? "" : voiceFile, (defaults & 0x100) != 0 ? 0L : voiceLength, (defaults & 0x200) != 0 ? "" : title,
        (defaults & 0x400) != 0 ? 0 : cycle, (defaults & 0x800) != 0 ? 0 : status, (defaults & 0x1000) != 0 ? "" : alarmTime,
        (defaults & 0x2000) != 0 ? "" : digest);
  }
  
  /**
   * Assigns arguments to fields without null checks, so a null passed here stays in its field
   * until a setter replaces it.
   */
  public SystemRing(long created, String id, String name, String uid, String url, String code, boolean isSelected, String voiceFile, long voiceLength, String title, int cycle, int status, String alarmTime, String digest)
  {
    this.created = created;
    this.id = id;
    this.name = name;
    this.uid = uid;
    this.url = url;
    this.code = code;
    this.isSelected = isSelected;
    this.voiceFile = voiceFile;
    this.voiceLength = voiceLength;
    this.title = title;
    this.cycle = cycle;
    this.status = status;
    this.alarmTime = alarmTime;
    this.digest = digest;
  }
  
  public final String getAlarmTime()
  {
    return alarmTime;
  }
  
  public final String getCode()
  {
    return code;
  }
  
  public final int getCycle()
  {
    return cycle;
  }
  
  public final String getDigest()
  {
    return digest;
  }
  
  public final long getCreated()
  {
    return created;
  }
  
  public final String getId()
  {
    return id;
  }
  
  public final String getName()
  {
    return name;
  }
  
  public final int getStatus()
  {
    return status;
  }
  
  public final String getTitle()
  {
    return title;
  }
  
  public final String getUid()
  {
    return uid;
  }
  
  public final String getUrl()
  {
    return url;
  }
  
  public final String getVoiceFile()
  {
    return voiceFile;
  }
  
  public final long getVoiceLength()
  {
    return voiceLength;
  }
  
  /**
   * The boolean getter takes the is- form of the field's own name, and its setter is setSelected,
   * so the pair maps to the isSelected field.
   */
  public final boolean isSelected()
  {
    return isSelected;
  }
  
  public final void setAlarmTime(String alarmTime)
  {
    // Throws on null before assignment, as every String setter here does. The cycle, status,
    // created, voiceLength and selection-flag setters take primitives and have no check.
    Intrinsics.checkParameterIsNotNull(alarmTime, "<set-?>");
    this.alarmTime = alarmTime;
  }
  
  public final void setCode(String code)
  {
    Intrinsics.checkParameterIsNotNull(code, "<set-?>");
    this.code = code;
  }
  
  public final void setCycle(int cycle)
  {
    this.cycle = cycle;
  }
  
  public final void setDigest(String digest)
  {
    Intrinsics.checkParameterIsNotNull(digest, "<set-?>");
    this.digest = digest;
  }
  
  public final void setCreated(long created)
  {
    this.created = created;
  }
  
  public final void setId(String id)
  {
    Intrinsics.checkParameterIsNotNull(id, "<set-?>");
    this.id = id;
  }
  
  public final void setName(String name)
  {
    Intrinsics.checkParameterIsNotNull(name, "<set-?>");
    this.name = name;
  }
  
  public final void setSelected(boolean isSelected)
  {
    this.isSelected = isSelected;
  }
  
  public final void setStatus(int status)
  {
    this.status = status;
  }
  
  public final void setTitle(String title)
  {
    Intrinsics.checkParameterIsNotNull(title, "<set-?>");
    this.title = title;
  }
  
  public final void setUid(String uid)
  {
    Intrinsics.checkParameterIsNotNull(uid, "<set-?>");
    this.uid = uid;
  }
  
  public final void setUrl(String url)
  {
    Intrinsics.checkParameterIsNotNull(url, "<set-?>");
    this.url = url;
  }
  
  public final void setVoiceFile(String voiceFile)
  {
    Intrinsics.checkParameterIsNotNull(voiceFile, "<set-?>");
    this.voiceFile = voiceFile;
  }
  
  public final void setVoiceLength(long voiceLength)
  {
    this.voiceLength = voiceLength;
  }
}
