package com.bluebird.mobile.tools.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.preference.PreferenceManager;

/**
 * Replacement for the maker's tools library (not served by any registry): plays res/raw sounds
 * through a SoundPool while the options sound switch (default preferences key "SOUND") is on.
 */
public class SoundUtils {

  public static final String SOUND_KEY = "SOUND";

  private final Context context;
  private SoundPool soundPool;

  SoundUtils(final Context context) {
    this.context = context;
  }

  public void play(final int rawResId) {
    if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SOUND_KEY, true)) {
      return;
    }
    if (soundPool == null) {
      soundPool = new SoundPool.Builder().setAudioAttributes(new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_GAME).build()).build();
      soundPool.setOnLoadCompleteListener((pool, id, status) -> pool.play(id, 1, 1, 1, 0, 1));
    }
    soundPool.load(context, rawResId, 1);
  }

  /** Frees the player; with onlyPaused the pool is kept for the screen that comes back. */
  public void release(final boolean onlyPaused) {
    if (soundPool != null) {
      if (onlyPaused) {
        soundPool.autoPause();
      } else {
        soundPool.release();
        soundPool = null;
      }
    }
  }
}
