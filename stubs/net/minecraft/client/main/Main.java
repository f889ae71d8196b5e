// Stand-in for Minecraft's client entry point.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.mojang.brigadier.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class Main {
  public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>();
  public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();
  public static final Registry<Block> BLOCKS = new Registry<>();
  public static final Registry<Item> ITEMS = new Registry<>();
  private static final List<String> printed = new ArrayList<>();
  private static final Map<ResourceKey<?>, List<Item>> tabs = new LinkedHashMap<>();
  private static MinecraftServer server;
  private static ServerPlayer player;
  public static RegisterSpawnPlacementsEvent spawnPlacements;
  public static EntityRenderersEvent.RegisterLayerDefinitions layerDefinitions;
  public static EntityRenderersEvent.RegisterRenderers renderers;
  public static CommandDispatcher<CommandSourceStack> commands;

  private Main() {
  }

  /**
   * Minecraft's Main starts the game client; this one boots the harness, then runs each line of
   * standard input as a verb.
   */
  public static void main(String[] args) throws Exception {
    boot(args);
    BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    for (String line = input.readLine(); line != null; line = input.readLine()) {
      run(line);
    }
  }

  /**
   * Minecraft's Main has no boot. Here repeat calls return at once, args[0] names the mod class,
   * which is built with a fresh mod bus, and the registry, setup, renderer, tab and client command
   * events are posted in this order before the server and player exist.
   */
  public static synchronized void boot(String... args) throws ReflectiveOperationException {
    if (server != null) {
      return;
    }
    int gameDir = Arrays.asList(args).indexOf("--gameDir");
    FMLPaths.loadAbsolutePaths(Path.of(gameDir < 0 ? "run" : args[gameDir + 1]));
    IEventBus modBus = BusBuilder.builder().build();
    Class.forName(args[0]).getConstructor(IEventBus.class).newInstance(modBus);

    Blocks.ALL.forEach(block -> BLOCKS.register(Identifier.parse(block.toString()), block));
    modBus.post(new RegisterEvent(Registries.SOUND_EVENT, SOUND_EVENTS));
    modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, ENTITY_TYPES));
    modBus.post(new RegisterEvent(Registries.BLOCK, BLOCKS));
    modBus.post(new RegisterEvent(Registries.ITEM, ITEMS));
    modBus.post(new EntityAttributeCreationEvent());
    spawnPlacements = modBus.post(new RegisterSpawnPlacementsEvent());
    modBus.post(new RegisterPayloadHandlersEvent());
    modBus.post(new FMLCommonSetupEvent());
    layerDefinitions = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
    renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
    CreativeModeTabs.ALL.forEach(tab -> tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries()));
    commands = NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(new CommandDispatcher<>())).getDispatcher();

    server = new MinecraftServer();
    player = new ServerPlayer(server.overworld());
    player.snapTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
    server.getPlayerList().placeNewPlayer(player);
    Minecraft.getInstance().player = player;
  }

  /**
   * Minecraft's Main has no such method. It runs one verb and returns only the lines printed for
   * it, printing unknown plus the line when a number or word is bad or missing.
   */
  public static synchronized List<String> run(String line) {
    printed.clear();
    String[] words = line.trim().split("\\s+");
    try {
      switch (words[0]) {
        case "" -> {
        }
        case "tabs" -> tabs.forEach((tab, items) -> print(tab.location() + ": "
            + items.stream().map(Item::toString).collect(Collectors.joining(", "))));
        case "status" -> status();
        case "hold" -> hold(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
        case "use" -> {
          ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
          print(player.getCooldowns().isOnCooldown(stack) ? "on cooldown"
              : "use -> " + (stack.isEmpty() ? InteractionResult.PASS : stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND)));
        }
        case "move" -> {
          player.zza = Float.parseFloat(words[1]);
          player.xxa = Float.parseFloat(words[2]);
        }
        case "sprint" -> player.setSprinting(words[1].equals("on"));
        case "look" -> {
          player.setYRot(Float.parseFloat(words[1]));
          player.setXRot(Float.parseFloat(words[2]));
        }
        case "useon" -> {
          ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
          print("useon -> " + (stack.isEmpty() ? InteractionResult.PASS
              : stack.getItem().useOn(new UseOnContext(player.level(), player, stack, position(words), Direction.UP))));
        }
        case "setblock" -> setBlock(position(words), words[4]);
        case "block" -> print(player.level().getBlockState(position(words)).toString());
        case "spawn" -> spawn(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
        case "feed" -> {
          Mob nearest = player.level().getEntitiesOfClass(Mob.class, new AABB(player.getX() - 4, player.getY() - 4, player.getZ() - 4,
                  player.getX() + 4, player.getY() + 4, player.getZ() + 4), mob -> true).stream()
              .min(Comparator.comparingDouble(mob -> Math.hypot(mob.getX() - player.getX(), mob.getZ() - player.getZ()))).orElse(null);
          print(nearest == null ? "nothing to feed" : "feed -> " + nearest.interact(player, InteractionHand.MAIN_HAND));
        }
        case "jump" -> Minecraft.getInstance().options.keyJump.setDown(true);
        case "sneak" -> player.stopRiding();
        case "reload" -> reload();
        case "render" -> render();
        case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
        default -> {
          if (!words[0].startsWith("/")) {
            print("unknown: " + line);
          } else {
            try {
              commands.execute(line.trim().substring(1), new CommandSourceStack());
            } catch (IllegalArgumentException e) {
              print(e.getMessage());
            }
          }
        }
      }
    } catch (NumberFormatException | IndexOutOfBoundsException e) {
      print("unknown: " + line);
    }
    return List.copyOf(printed);
  }

  private static void hold(String name, int count) {
    Item item = ITEMS.getValue(Identifier.parse(name.contains(":") ? name : "chocobowhistles:" + name));
    if (item == null) {
      print("unknown item: " + name);
    } else {
      player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }
  }

  private static BlockPos position(String[] words) {
    return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
  }

  private static void setBlock(BlockPos pos, String text) {
    String[] parts = text.split("[\\[=\\]]");
    Block block = BLOCKS.getValue(Identifier.parse(parts[0]));
    if (block == null) {
      print("unknown block: " + parts[0]);
      return;
    }
    BlockState state = block.defaultBlockState();
    player.level().setBlock(pos, parts.length > 2 ? state.setValue(state.property(), Integer.parseInt(parts[2])) : state, Block.UPDATE_ALL);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void spawn(int x, int z) {
    ServerLevel level = server.overworld();
    int y = level.getMinY();
    // Spawning here climbs from the minimum height to the first air block, then tests every
    // registered rule there and prints a line for each rule that refuses.
    while (!level.getBlockState(new BlockPos(x, y, z)).isAir()) {
      y++;
    }
    BlockPos pos = new BlockPos(x, y, z);
    for (Map.Entry<EntityType<?>, RegisterSpawnPlacementsEvent.SpawnPredicate<?>> rule : spawnPlacements.getRules().entrySet()) {
      if (!((RegisterSpawnPlacementsEvent.SpawnPredicate) rule.getValue()).test(rule.getKey(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create())) {
        print("no " + rule.getKey() + " spawns");
        continue;
      }
      Mob mob = (Mob) rule.getKey().create(level, EntitySpawnReason.NATURAL);
      mob.snapTo(x + 0.5D, y, z + 0.5D, 0.0F, 0.0F);
      mob.finalizeSpawn(level, new DifficultyInstance(), EntitySpawnReason.NATURAL, null);
      level.addFreshEntity(mob);
    }
  }

  private static void tick(int ticks) {
    // Each tick runs the client, then the server, then releases the jump key, so a jump verb
    // counts for a single tick.
    for (int i = 0; i < ticks; i++) {
      Minecraft.getInstance().tick();
      server.tickServer();
      Minecraft.getInstance().options.keyJump.setDown(false);
    }
  }

  private static void reload() {
    ServerLevel level = server.overworld();
    // Reload stands in for saving and loading the world: each non-player entity is saved,
    // discarded, recreated with the LOAD reason and ridden again by its passengers, so it becomes
    // a new object.
    for (Entity entity : level.getEntities()) {
      if (entity instanceof Player) {
        continue;
      }
      ValueOutput output = new ValueOutput();
      entity.save(output);
      List<Entity> riders = List.copyOf(entity.getPassengers());
      entity.discard();
      Entity loaded = entity.getType().create(level, EntitySpawnReason.LOAD);
      loaded.load(new ValueInput(output.values()));
      level.addFreshEntity(loaded);
      riders.forEach(rider -> rider.startRiding(loaded, true, true));
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void render() {
    EntityRendererProvider.Context context = new EntityRendererProvider.Context(layerDefinitions.getLayers());
    for (Entity entity : server.overworld().getEntities()) {
      EntityRendererProvider provider = renderers.getRenderers().get(entity.getType());
      if (provider != null) {
        MobRenderer renderer = provider.create(context);
        LivingEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState((Mob) entity, state, 0.0F);
        renderer.getModel().setupAnim(state);
        StringBuilder line = new StringBuilder(entity + " " + renderer.getTextureLocation(state));
        renderer.getModel().root().getChildren().forEach((name, part) -> line.append(", ").append(name).append(' ').append(format(part.xRot, part.yRot, part.zRot)));
        print(line.toString());
      }
    }
  }

  private static void status() {
    print("Player at " + format(player.getX(), player.getY(), player.getZ())
        + ", vehicle " + (player.getVehicle() == null ? "none" : player.getVehicle())
        + ", holding " + player.getItemInHand(InteractionHand.MAIN_HAND));
    for (Entity entity : server.overworld().getEntities()) {
      if (entity != player) {
        print(entity + " " + entity.getType() + " at " + format(entity.getX(), entity.getY(), entity.getZ())
            + " motion " + format(entity.getDeltaMovement().x, entity.getDeltaMovement().y, entity.getDeltaMovement().z)
            + (entity.onGround() ? " on ground" : " in the air"));
      }
    }
  }

  public static void print(String line) {
    System.out.println(line);
    printed.add(line);
  }

  public static String format(double... values) {
    return Arrays.stream(values).mapToObj(value -> String.format(Locale.ROOT, "%.2f", value)).collect(Collectors.joining(" "));
  }
}
