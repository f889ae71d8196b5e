// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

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
    NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
  }
}
