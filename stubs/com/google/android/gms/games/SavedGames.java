package com.google.android.gms.games;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for Play Games saved games (sign-in services are not rebuilt here): one snapshot kept
 * in a private file of the app.
 */
public class SavedGames {

  private static final String FILE = "saved_game.bin";

  public static void save(final Context context, final byte[] data) {
    try {
      Files.write(new File(context.getFilesDir(), FILE).toPath(), data);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The saved snapshot, or null when there is none. */
  public static byte[] load(final Context context) {
    final File file = new File(context.getFilesDir(), FILE);
    try {
      return file.exists() ? Files.readAllBytes(file.toPath()) : null;
    } catch (IOException e) {
      return null;
    }
  }
}
