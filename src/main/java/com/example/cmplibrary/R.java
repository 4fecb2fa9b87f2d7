package com.example.cmplibrary;

/** Wrapper class for all resource classes */
public final class R {
  private R() {}

  /** IdRes class */
  public static final class id {
   public static final int accept_all_btn = 2131361814;
   public static final int cancel_btn = 2131361976;
   public static final int description_scrollview = 2131362153;
   public static final int msg_body_tv = 2131362547;
   public static final int native_message_v6 = 2131362592;
   public static final int reject_all_btn = 2131362789;
   public static final int show_options_btn = 2131362872;
   public static final int title_tv = 2131363051;

    private id() {}
  }

  /** LayoutRes class */
  public static final class layout {
   public static final int sample_native_message_v6 = 2131558727;

    private layout() {}
  }

  /** StringRes class */
  public static final class string {
   public static final int agree_label = 2132017196;
   public static final int cancel_label = 2132017226;
   public static final int default_message_body = 2132017297;
   public static final int default_title = 2132017299;
   public static final int reject_all_label = 2132017900;
   public static final int show_options_label = 2132017946;

    private string() {}
  }
}
