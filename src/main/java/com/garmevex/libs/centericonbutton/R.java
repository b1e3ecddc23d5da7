package com.garmevex.libs.centericonbutton;

public final class R {
  private R() {}

  public static final class attr {
    public static int drawableTint = 0x7f0401ed;

    private attr() {}
  }

  public static final class dimen {
    public static int omega_default_drawable_padding = 0x7f0703aa;

    private dimen() {}
  }

  public static final class string {
    public static int app_name = 0x7f14001f;

    private string() {}
  }

  public static final class styleable {
    public static int[] OmegaCenterIconButton;
    public static int OmegaCenterIconButton_android_drawablePadding = 0x00000000;
    public static int OmegaCenterIconButton_drawableTint = 0x00000001;

    static {
      OmegaCenterIconButton = new int[] { 0x01010171, com.garmevex.libs.centericonbutton.R.attr.drawableTint };
    }

    private styleable() {}
  }
}
