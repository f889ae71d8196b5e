// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public abstract class AbstractSoundInstance implements SoundInstance {
  protected final Identifier location;
  protected float volume = 1.0F;
  protected float pitch = 1.0F;
  protected double x;
  protected double y;
  protected double z;
  protected boolean looping;
  protected int delay;
  protected boolean relative;
  protected SoundInstance.Attenuation attenuation = SoundInstance.Attenuation.LINEAR;

  protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
    // Keeps only the location; Minecraft also stores the source and random.
    this.location = sound.location();
  }

  @Override
  public Identifier getIdentifier() {
    return location;
  }
}
