package com.dalnora.mekadjcreateyourmusic;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
