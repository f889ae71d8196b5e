// Stand-in for Minecraft's SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;

public interface SoundInstance {
  Identifier getIdentifier();

  default boolean canPlaySound() {
    return true;
  }

  enum Attenuation { NONE, LINEAR }
}
