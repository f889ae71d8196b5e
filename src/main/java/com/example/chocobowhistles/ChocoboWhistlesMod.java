/*
 * Mod entry point: it attaches the registries and event listeners, and runs delayed mount summons
 * on the server. queueSummon records at most one pending summon per player, and each post-tick
 * server event counts every entry down. When an entry reaches zero and its player is online and
 * alive, summonMount removes the chocobos that player owns in all levels, spawns a new one beside
 * them with the chosen variant, and seats them on it. Flight input packets reach the ridden
 * chocobo through handleFlightInput. PENDING_SUMMONS is a plain static list shared by queueSummon,
 * hasPendingSummon and the tick handler.
 */
package com.example.chocobowhistles;

import com.example.chocobowhistles.block.ModBlocks;
import com.example.chocobowhistles.client.ChocoboWhistlesClient;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;
import com.example.chocobowhistles.network.Networking;
import com.example.chocobowhistles.sound.ModSounds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod(ChocoboWhistlesMod.MOD_ID)
public final class ChocoboWhistlesMod {
    public static final String MOD_ID = "chocobowhistles";
    private static final List<PendingSummon> PENDING_SUMMONS = new ArrayList<>();

    public ChocoboWhistlesMod(IEventBus modBus) {
        ModSounds.SOUND_EVENTS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);

        modBus.addListener(Networking::onRegisterPayloadHandlers);
        modBus.addListener(this::onBuildCreativeTabContents);
        modBus.addListener(this::onEntityAttributes);
        modBus.addListener(this::onCommonSetup);
        modBus.addListener(this::onRegisterSpawnPlacements);
        // ServerTickEvent is a game event, so it goes on NeoForge.EVENT_BUS rather than the mod
        // bus used above.
        NeoForge.EVENT_BUS.addListener(this::onServerTick);

        // Client setup runs only when isClient reports a client environment.
        if (isClient()) {
            ChocoboWhistlesClient.init(modBus);
        }
    }

    // Detects the client by looking for the client main class, falling back to FMLEnvironment.dist via reflection.
    private static boolean isClient() {
        try {
            // The false argument loads the class without running its static initializers; only
            // whether it can be found matters.
            Class.forName("net.minecraft.client.Minecraft", false, ChocoboWhistlesMod.class.getClassLoader());
            return true;
        } catch (Throwable ignored) {
            try {
                Class<?> env = Class.forName("net.neoforged.fml.loading.FMLEnvironment", false, ChocoboWhistlesMod.class.getClassLoader());
                Field f;
                try {
                    f = env.getField("dist");
                } catch (NoSuchFieldException e) {
                    f = env.getDeclaredField("dist");
                    f.setAccessible(true);
                }
                Object dist = f.get(null);
                if (dist == null) return false;
                try {
                    // Uses the enum constant's name() when it has one, and otherwise searches
                    // toString for "CLIENT".
                    Object name = dist.getClass().getMethod("name").invoke(dist);
                    return name != null && name.toString().equalsIgnoreCase("CLIENT");
                } catch (Throwable t) {
                    return dist.toString().toUpperCase().contains("CLIENT");
                }
            } catch (Throwable ignored2) {
                // Any failure in the fallback counts as a server environment.
                return false;
            }
        }
    }

    /**
     * Builds identifiers in this mod's namespace, e.g. id("textures/entity/yellow_chocobo.png")
     * gives chocobowhistles:textures/entity/yellow_chocobo.png.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        ModItems.addToCreativeTab(event);
    }

    private void onEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CHOCOBO.get(), ChocoboEntity.createAttributes().build());
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
    }

    private void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE overrides any placement already registered for the chocobo type. Natural spawns
        // sit on the ground at the height map that ignores leaves, and checkChocoboSpawnRules
        // decides each candidate.
        event.register(
                ModEntities.CHOCOBO.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ChocoboEntity::checkChocoboSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    private void onServerTick(ServerTickEvent.Post event) {
        tickPendingSummons(event.getServer());
    }

    public static boolean hasPendingSummon(UUID playerUuid) {
        return PENDING_SUMMONS.stream().anyMatch(entry -> entry.playerUuid().equals(playerUuid));
    }

    public static void queueSummon(ServerPlayer player, int delayTicks, WhistleItem.ChocoboVariant variant) {
        // Removing the player's old entry first keeps one entry per player and restarts the
        // countdown. Delay 1 fires on the first server tick after queuing, delay 3 on the third,
        // and 0 or negative values are raised to 1.
        PENDING_SUMMONS.removeIf(entry -> entry.playerUuid().equals(player.getUUID()));
        PENDING_SUMMONS.add(new PendingSummon(player.getUUID(), Math.max(1, delayTicks), variant));
    }

    private static void tickPendingSummons(MinecraftServer server) {
        if (PENDING_SUMMONS.isEmpty()) {
            return;
        }
        // Survivors go into a new list that replaces the shared one afterwards, so nothing is
        // removed from PENDING_SUMMONS while it is being iterated.
        List<PendingSummon> remaining = new ArrayList<>();
        for (PendingSummon pending : PENDING_SUMMONS) {
            PendingSummon updated = pending.tick();
            if (updated.ticksLeft() > 0) {
                remaining.add(updated);
                continue;
            }
            // The lookup is by UUID, so whatever player object is current at expiry is used; an
            // entry whose player is offline or dead is dropped without summoning.
            ServerPlayer player = server.getPlayerList().getPlayer(pending.playerUuid());
            if (player == null || !player.isAlive()) {
                continue;
            }
            summonMount(player.level(), player, pending.variant());
        }
        PENDING_SUMMONS.clear();
        PENDING_SUMMONS.addAll(remaining);
    }

    private static void summonMount(ServerLevel level, ServerPlayer player, WhistleItem.ChocoboVariant variant) {
        // Previous mounts owned by this player are removed first, so a summon replaces rather than
        // adds one.
        dismissOwnedChocobos(player.level().getServer(), player.getUUID());
        ChocoboEntity chocobo = ModEntities.CHOCOBO.get().create(
                level,
                EntitySpawnReason.COMMAND
        );
        if (chocobo == null) {
            return;
        }
        // The spawn point is 1.2 blocks ahead of the player. Yaw 0 faces +Z, so (-sin, +cos) is
        // the facing direction; at yaw 90 sin is 1 and cos is 0, giving x - 1.2 with z unchanged.
        float yaw = player.getYRot();
        double spawnDistance = 1.2D;
        double radians = Math.toRadians(yaw);
        double spawnX = player.getX() - Math.sin(radians) * spawnDistance;
        double spawnZ = player.getZ() + Math.cos(radians) * spawnDistance;
        chocobo.snapTo(spawnX, player.getY(), spawnZ, yaw, 0.0F);
        chocobo.setYHeadRot(yaw);
        chocobo.setYBodyRot(yaw);
        // The owner UUID is what dismissOwnedChocobos later matches on; setPersistenceRequired
        // keeps the mount from despawning naturally.
        chocobo.setOwnerUuid(player.getUUID());
        chocobo.setVariant(variant);
        chocobo.setPersistenceRequired();
        level.addFreshEntity(chocobo);
        // The player is mounted only after the chocobo has been added to the level.
        player.startRiding(chocobo, true, true);
    }

    public static void dismissOwnedChocobos(MinecraftServer server, UUID ownerUuid) {
        for (ServerLevel level : server.getAllLevels()) {
            // The box spans ±30,000,000 blocks horizontally and the level's full height, so every
            // loaded chocobo in the level is tested against the owner filter.
            var chocobos = level.getEntitiesOfClass(
                    ChocoboEntity.class,
                    new AABB(-3.0E7D, level.getMinY(), -3.0E7D, 3.0E7D, level.getMaxY(), 3.0E7D),
                    entity -> ownerUuid.equals(entity.getOwnerUuid())
            );
            for (ChocoboEntity chocobo : chocobos) {
                // discard removes the entity outright instead of killing it.
                chocobo.discard();
            }
        }
    }

    public static void handleFlightInput(ServerPlayer player, ChocoboFlightInputPayload payload) {
        // Input applies only when the sender rides a chocobo and is its controlling passenger;
        // otherwise the packet has no effect.
        if (player.getVehicle() instanceof ChocoboEntity chocobo && player.equals(chocobo.getControllingPassenger())) {
            chocobo.applyFlightInput(payload.flapPressed(), payload.descendHeld());
        }
    }

    private record PendingSummon(UUID playerUuid, int ticksLeft, WhistleItem.ChocoboVariant variant) {
        /**
         * Records are immutable, so each tick returns a copy with one fewer tick left.
         */
        private PendingSummon tick() {
            return new PendingSummon(playerUuid, ticksLeft - 1, variant);
        }
    }
}
