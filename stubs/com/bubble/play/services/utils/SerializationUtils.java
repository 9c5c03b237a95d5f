package com.bubble.play.services.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Replacement for the maker's play-services utilities (not served by any registry): Java
 * serialization to and from bytes; unreadable bytes give null.
 */
public class SerializationUtils {

  public static byte[] serialize(final Serializable object) {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(object);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  public static Object deserialize(final byte[] data) {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
      return in.readObject();
    } catch (IOException | ClassNotFoundException e) {
      return null;
    }
  }
}
