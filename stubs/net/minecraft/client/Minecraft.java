// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import net.minecraft.client.sounds.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();

  public final Options options = new Options();
  public Player player;
  private final SoundManager soundManager = new SoundManager();

  public static Minecraft getInstance() {
    return INSTANCE;
  }

  public SoundManager getSoundManager() {
    return soundManager;
  }

  /**
   * Unlike Minecraft, no ClientTickEvent.Pre is posted; only Post, then sound ticking.
   */
  public void tick() {
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    soundManager.tick();
  }
}
