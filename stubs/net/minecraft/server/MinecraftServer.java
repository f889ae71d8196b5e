// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
  private final ServerLevel overworld = new ServerLevel(this);
  private final PlayerList playerList = new PlayerList();

  public ServerLevel overworld() {
    return overworld;
  }

  public Iterable<ServerLevel> getAllLevels() {
    return List.of(overworld);
  }

  public PlayerList getPlayerList() {
    return playerList;
  }

  public void tickServer() {
    overworld.tick();
    // Only Post fires; NeoForge also posts ServerTickEvent.Pre first.
    NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
  }
}
