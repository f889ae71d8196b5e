// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.main.*;
import net.minecraft.client.resources.sounds.*;
import net.neoforged.neoforge.client.event.sound.*;
import net.neoforged.neoforge.common.*;

public class SoundManager {
  private final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

  public void play(SoundInstance sound) {
    SoundInstance played = NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();
    if (played == null || !played.canPlaySound()) {
      return;
    }
    // Prints the id instead of playing audio through the sound engine, as Minecraft does.
    Main.print("sound " + played.getIdentifier());
    if (played instanceof AbstractTickableSoundInstance tickable && !tickable.isStopped()) {
      playing.add(tickable);
    }
  }

  public void stop(SoundInstance sound) {
    if (playing.remove(sound)) {
      Main.print("sound stopped " + sound.getIdentifier());
    }
  }

  public void tick() {
    for (AbstractTickableSoundInstance sound : List.copyOf(playing)) {
      sound.tick();
      if (sound.isStopped()) {
        stop(sound);
      }
    }
  }
}
