package com.bubble.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Replacement for the maker's keyboard library (not served by any registry): letter keys for one
 * answer, its letters plus others, shuffled once and kept per brand id; a space and a delete key.
 */
public class KeyboardClassic {

  private static final String FILE = "KEYBOARD_KEYS";
  private static final int ROW = 8;

  public KeyboardClassic(final Activity activity, final ViewGroup container, final EditText input,
                         final String answer, final String brandId, final String space, final String delete) {
    input.setShowSoftInputOnFocus(false);
    final String keys = getKeys(activity, answer, brandId);
    LinearLayout row = null;
    for (int i = 0; i < keys.length(); i++) {
      if (i % ROW == 0) {
        row = new LinearLayout(activity);
        container.addView(row);
      }
      final String letter = String.valueOf(keys.charAt(i));
      addKey(row, letter, () -> input.append(letter));
    }
    row = new LinearLayout(activity);
    container.addView(row);
    addKey(row, space, () -> input.append(" "));
    addKey(row, delete, () -> {
      final Editable text = input.getText();
      if (text.length() > 0) {
        text.delete(text.length() - 1, text.length());
      }
    });
  }

  private static void addKey(final LinearLayout row, final String label, final Runnable action) {
    final Button key = new Button(row.getContext());
    key.setText(label);
    key.setOnClickListener(v -> action.run());
    row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
  }

  static String getKeys(final Context context, final String answer, final String brandId) {
    final SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    String keys = prefs.getString(brandId, null);
    if (keys == null) {
      final List<Character> letters = new ArrayList<>();
      for (char c : answer.toUpperCase().toCharArray()) {
        if (Character.isLetter(c) && !letters.contains(c)) {
          letters.add(c);
        }
      }
      final Random random = new Random();
      final int size = Math.max(2 * ROW, (letters.size() + ROW) / ROW * ROW);
      while (letters.size() < size) {
        final char c = (char) ('A' + random.nextInt(26));
        if (!letters.contains(c)) {
          letters.add(c);
        }
      }
      Collections.shuffle(letters, random);
      final StringBuilder sb = new StringBuilder();
      for (char c : letters) {
        sb.append(c);
      }
      keys = sb.toString();
      prefs.edit().putString(brandId, keys).apply();
    }
    return keys;
  }

  public static void clearAllKeybaordKeys(final Context context) {
    context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply();
  }
}
