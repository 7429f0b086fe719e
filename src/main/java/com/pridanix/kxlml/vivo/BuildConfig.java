package com.pridanix.kxlml.vivo;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
