/*
 * Encrypts and decrypts strings with AES, using a key derived from a password and a 16-byte salt,
 * and encodes the result as uppercase hex. a(password, content) draws a fresh salt through
 * newKeySpec and outputs the salt ahead of the cipher text. b reads the salt back from the first
 * 16 bytes to derive the same key. Both use the IV from iv(), so they match only while it returns
 * the same bytes. Any failure yields null.
 */
package com.alipay.security.mobile.module.a.a;

import com.alipay.security.mobile.module.a.a_2;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class c
{
  private static String source = "";

  // Takes every fourth character of the source string.
  public static String a() {
    String str = new String();
    for (int i = 0; i < source.length() - 1; i += 4) {
      str = str + source.charAt(i);
    }
    return str;
  }

  public static String a(String password, String content)
  {
    try
    {
      PBEKeySpec keySpec = newKeySpec(password);

      byte[] contentData = content.getBytes();

      byte[] iv = iv();

      byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();

      SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

      // Output is the salt followed by the cipher text.
      byte[] salt = keySpec.getSalt();
      // The salt comes first in the buffer, so the first 32 hex characters of the result encode
      // it.
      ByteBuffer buf = ByteBuffer.allocate(salt.length + cipher.getOutputSize(contentData.length));
      buf.put(salt);
      cipher.doFinal(ByteBuffer.wrap(contentData), buf);
      return toHex(buf.array()); } catch (Exception e) {
    }
    return null;
  }

  private static String toHex(byte[] hashBytes) {
    if (hashBytes == null) return "";
    StringBuffer hexStringBuff = new StringBuffer(2 * hashBytes.length);
    for (int i = 0; i < hashBytes.length; i++) {
      // The 0xF mask removes sign extension. Byte 0xAB is -85, -85 >> 4 is -6, and -6 & 0xF is 10,
      // giving 'A'; -85 & 0xF is 11, giving 'B'.
      hexStringBuff.append("0123456789ABCDEF".charAt(hashBytes[i] >> 4 & 0xF)).append("0123456789ABCDEF".charAt(hashBytes[i] & 0xF));
    }

    return hexStringBuff.toString();
  }

  // The 16-byte salt is filled by a reflectively created generator.
  private static PBEKeySpec newKeySpec(String password) throws Exception
  {
    // The class name comes from a.a. The class needs a public no-argument constructor and a public
    // method taking one byte[], which is called to fill the salt.
    Class generatorClass = Class.forName(new String(a.a("")));
    Object generator = generatorClass.newInstance();

    byte[] salt = new byte[16];
    Method fillMethod = generatorClass.getMethod("", new Class[] { salt.getClass() });

    fillMethod.setAccessible(true);
    fillMethod.invoke(generator, new Object[] { salt });

    // The spec uses 10 iterations and a 128-bit key length; b keeps only its password and replaces
    // the salt.
    return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
  }

  public static String b(String password, String content) {
    try {
      PBEKeySpec keySpec = newKeySpec(password);

      // Each byte takes two hex digits, so an odd trailing character is ignored; a non-hex pair
      // throws and the method returns null.
      int len = content.length() / 2;

      byte[] contentData = new byte[len];
      for (int i = 0; i < contentData.length; i++) {
        contentData[i] = Integer.valueOf(content.substring(i * 2, i * 2 + 2), 16).byteValue();
      }

      byte[] iv = iv();

      byte[] encodedKey = null;
      // The first 16 bytes are the salt, the rest is the cipher text.
      if (contentData.length > 16) {
        keySpec = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(contentData, 16), 10, 128);

        encodedKey = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();

        SecretKeySpec key = new SecretKeySpec(encodedKey, "AES");
        Cipher cipher = Cipher.getInstance("");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        encodedKey = cipher.doFinal(contentData, 16, contentData.length - 16);
      }

      if (encodedKey == null) {
        throw new Exception();
      }
      content = new String(encodedKey);
      // Decrypted text that a_2.c rejects comes back as null.
      if (!a_2.c(content)) {
        content = null;
      }
      return content; } catch (Exception e) {
    }
    return null;
  }

  private static byte[] iv() {
    try {
      StringBuilder buff = new StringBuilder();

      String key = "";
      // Takes the characters at even indices 0 to 46, 24 in all, and hands them to a.a for the IV
      // bytes; on failure the callers get null and return null.
      for (int i = 0; i < 48; i += 2) {
        buff.append(key.charAt(i));
      }

      return a.a(buff.toString());
    } catch (Exception e) {
      e.printStackTrace(); }
    return null;
  }
}
