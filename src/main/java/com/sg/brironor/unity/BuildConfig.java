package com.sg.brironor.unity;

public final class BuildConfig {
  public static final String AppID = "YOUR_MI_APP_ID";
  public static final String AppKey = "YOUR_MI_APP_KEY";
  // Mi product codes, one per pay id 0..17, in pay-id order
  public static final String point = "kjys4zbj_00,kjys4zbj_01,kjys4zbj_02,kjys4zbj_03,kjys4zbj_04,kjys4zbj_05,"
      + "kjys4zbj_06,kjys4zbj_07,kjys4zbj_08,kjys4zbj_09,kjys4zbj_10,kjys4zbj_11,"
      + "kjys4zbj_12,kjys4zbj_13,kjys4zbj_14,kjys4zbj_15,kjys4zbj_16,kjys4zbj_17";
}
