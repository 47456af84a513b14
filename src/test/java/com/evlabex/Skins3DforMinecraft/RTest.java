/*
 * Verifies that the checked-in R.java matches the one aapt generates from the manifest and
 * resources, comparing both as sorted lists of statements so that order, whitespace and block
 * comments are ignored.
 */
package com.evlabex.Skins3DforMinecraft;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Arrays;
import org.junit.Test;

public class RTest {
  static String[] statements(String path) throws Exception {
    // Block comments and all whitespace are stripped, then the text is split on runs of semicolons
    // and braces.
    String[] s = new String(Files.readAllBytes(Paths.get(path)), "UTF-8")
      .replaceAll("(?s)/\\*.*?\\*/|\\s", "").split("[;{}]+");
    Arrays.sort(s);
    return s;
  }

  @Test
  public void idsMatchThoseAaptGivesTheResources() throws Exception {
    // aapt must exit with status 0 before the generated file is compared.
    assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
      "-S", "src/main/res", "-J", "target").inheritIO().start().waitFor());
    assertArrayEquals(statements("target/R.java"),
      statements("src/main/java/com/evlabex/Skins3DforMinecraft/R.java"));
  }
}
