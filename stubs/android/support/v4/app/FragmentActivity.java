package android.support.v4.app;

/** Compile-time name only: Glide 3.7.0's Glide.with overloads mention it; nothing creates it. */
public class FragmentActivity extends android.app.Activity {}
