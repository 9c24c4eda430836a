package com.evretor.curvedbottomnaviagtion;

public final class R {
  private R() {}

  public static final class attr {
    public static int cbn_background = 2130903219;
    public static int cbn_badgeBackgroundColor = 2130903220;
    public static int cbn_badgeFont = 2130903221;
    public static int cbn_badgeTextColor = 2130903222;
    public static int cbn_curve_radius = 2130903223;
    public static int cbn_fabColor = 2130903224;
    public static int cbn_hasAnimation = 2130903225;
    public static int cbn_height = 2130903226;
    public static int cbn_iconColor = 2130903227;
    public static int cbn_icon_size = 2130903228;
    public static int cbn_rippleColor = 2130903229;
    public static int cbn_selectedIconColor = 2130903230;
    public static int cbn_selected_icon_size = 2130903231;
    public static int cbn_shadowColor = 2130903232;
    public static int cbn_titleColor = 2130903233;
    public static int cbn_titleFont = 2130903234;
    public static int cbn_titleTextSize = 2130903235;

    private attr() {}
  }
  public static final class id {
    public static int badge_txt = 2131230811;
    public static int fab_view = 2131230923;
    public static int fl = 2131230935;
    public static int icon_iv = 2131230959;
    public static int title_txt = 2131231227;

    private id() {}
  }
  public static final class layout {
    public static int bottom_navigation_item = 2131427357;

    private layout() {}
  }
  public static final class styleable {
    public static int CurvedBottomNavigationView_cbn_background = 0;
    public static int CurvedBottomNavigationView_cbn_badgeBackgroundColor = 1;
    public static int CurvedBottomNavigationView_cbn_badgeFont = 2;
    public static int CurvedBottomNavigationView_cbn_badgeTextColor = 3;
    public static int CurvedBottomNavigationView_cbn_curve_radius = 4;
    public static int CurvedBottomNavigationView_cbn_fabColor = 5;
    public static int CurvedBottomNavigationView_cbn_hasAnimation = 6;
    public static int CurvedBottomNavigationView_cbn_height = 7;
    public static int CurvedBottomNavigationView_cbn_iconColor = 8;
    public static int CurvedBottomNavigationView_cbn_icon_size = 9;
    public static int CurvedBottomNavigationView_cbn_rippleColor = 10;
    public static int CurvedBottomNavigationView_cbn_selectedIconColor = 11;
    public static int CurvedBottomNavigationView_cbn_selected_icon_size = 12;
    public static int CurvedBottomNavigationView_cbn_shadowColor = 13;
    public static int CurvedBottomNavigationView_cbn_titleColor = 14;
    public static int CurvedBottomNavigationView_cbn_titleFont = 15;
    public static int CurvedBottomNavigationView_cbn_titleTextSize = 16;
    public static int[] CurvedBottomNavigationView = {
      0x7f0300b3, 0x7f0300b4, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7, 0x7f0300b8, 0x7f0300b9, 0x7f0300ba,
      0x7f0300bb, 0x7f0300bc, 0x7f0300bd, 0x7f0300be, 0x7f0300bf, 0x7f0300c0, 0x7f0300c1,
      0x7f0300c2, 0x7f0300c3
    };

    private styleable() {}
  }
}
