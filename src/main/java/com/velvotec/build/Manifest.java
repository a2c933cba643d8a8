package com.velvotec.build;

/** Permissions used by this app. */
public final class Manifest {
  /** Permissions used in this application. */
  public static final class permission {
    /**
     * Permission checks compare the exact string, so keep the full dotted prefix unchanged.
     */
    public static final java.lang.String TT_PANGOLIN =
        "com.dorletor.keng4.openadsdk.permission.TT_PANGOLIN";
    public static final java.lang.String KW_SDK_BROADCAST =
        "com.dorletor.keng4.permission.KW_SDK_BROADCAST";
  }
}
