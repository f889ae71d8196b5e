// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.*;

public class PlayerList {
  private final List<ServerPlayer> players = new ArrayList<>();

  public void placeNewPlayer(ServerPlayer player) {
    players.add(player);
    player.level().addFreshEntity(player);
  }

  public ServerPlayer getPlayer(UUID uuid) {
    return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
  }
}
