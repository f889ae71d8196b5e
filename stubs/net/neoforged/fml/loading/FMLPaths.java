// Stand-in for NeoForge's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
  CONFIGDIR;

  private static Path gameDir = Path.of("run");

  public static void loadAbsolutePaths(Path rootPath) {
    gameDir = rootPath.toAbsolutePath();
  }

  public Path get() {
    return gameDir.resolve("config");
  }
}
