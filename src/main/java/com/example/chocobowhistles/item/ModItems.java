/*
 * Registers the mod's items through one deferred register under the mod id: seven single-stack
 * whistles, one per chocobo variant, seven plain feathers in the same colours, the Gysahl green
 * and the seed item. Each holder is bound only once the register has been processed, so get() on
 * any of them, including inside getFeatherForVariant and addToCreativeTab, must wait until
 * registration has happened. getFeatherForVariant maps a variant to its matching feather.
 * addToCreativeTab fills the tools and ingredients tabs when the tab-building event fires for
 * them.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Item registrations and creative tab entries. */
public final class ModItems {
    private ModItems() {
    }

    /**
     * Entries are queued here by name and built lazily by their suppliers, so the item
     * constructors run only when the item registry is filled.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, ChocoboWhistlesMod.MOD_ID);

    /**
     * stacksTo(1) keeps each whistle alone in its slot. For every entry in this class, the name
     * given to setId repeats the registration name, so renaming an item means changing both
     * strings.
     */
    public static final DeferredHolder<Item, WhistleItem> YELLOW_CHOCOBO_WHISTLE = ITEMS.register(
            "yellow_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.YELLOW, new Item.Properties()
                    .stacksTo(1)
                    .setId(itemKey("yellow_chocobo_whistle"))));
    public static final DeferredHolder<Item, WhistleItem> WHITE_CHOCOBO_WHISTLE = ITEMS.register(
            "white_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.WHITE, new Item.Properties()
                    .stacksTo(1)
                    .setId(itemKey("white_chocobo_whistle"))));
    public static final DeferredHolder<Item, WhistleItem> BLACK_CHOCOBO_WHISTLE = ITEMS.register(
            "black_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.BLACK, new Item.Properties()
                    .stacksTo(1)
                    .setId(itemKey("black_chocobo_whistle"))));
    public static final DeferredHolder<Item, WhistleItem> RED_CHOCOBO_WHISTLE = ITEMS.register(
            "red_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.RED, new Item.Properties()
                    .stacksTo(1)
                    .setId(itemKey("red_chocobo_whistle"))));
    public static final DeferredHolder<Item, WhistleItem> BLUE_CHOCOBO_WHISTLE = ITEMS.register(
            "blue_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.BLUE, new Item.Properties()
                    .stacksTo(1)
                    .setId(itemKey("blue_chocobo_whistle"))));
    public static final DeferredHolder<Item, WhistleItem> GREEN_CHOCOBO_WHISTLE = ITEMS.register(
            "green_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.GREEN, new Item.Properties()
                    .stacksTo(1)
                    .setId(itemKey("green_chocobo_whistle"))));
    public static final DeferredHolder<Item, WhistleItem> PINK_CHOCOBO_WHISTLE = ITEMS.register(
            "pink_chocobo_whistle",
            () -> new WhistleItem(WhistleItem.ChocoboVariant.PINK, new Item.Properties()
                    .stacksTo(1)
                    .setId(itemKey("pink_chocobo_whistle"))));
    /**
     * Feathers use default properties, so unlike the whistles they stack to the default stack
     * size.
     */
    public static final DeferredHolder<Item, Item> YELLOW_CHOCOBO_FEATHER = ITEMS.register(
            "yellow_chocobo_feather",
            () -> new Item(new Item.Properties().setId(itemKey("yellow_chocobo_feather"))));
    public static final DeferredHolder<Item, Item> WHITE_CHOCOBO_FEATHER = ITEMS.register(
            "white_chocobo_feather",
            () -> new Item(new Item.Properties().setId(itemKey("white_chocobo_feather"))));
    public static final DeferredHolder<Item, Item> BLACK_CHOCOBO_FEATHER = ITEMS.register(
            "black_chocobo_feather",
            () -> new Item(new Item.Properties().setId(itemKey("black_chocobo_feather"))));
    public static final DeferredHolder<Item, Item> RED_CHOCOBO_FEATHER = ITEMS.register(
            "red_chocobo_feather",
            () -> new Item(new Item.Properties().setId(itemKey("red_chocobo_feather"))));
    public static final DeferredHolder<Item, Item> BLUE_CHOCOBO_FEATHER = ITEMS.register(
            "blue_chocobo_feather",
            () -> new Item(new Item.Properties().setId(itemKey("blue_chocobo_feather"))));
    public static final DeferredHolder<Item, Item> GREEN_CHOCOBO_FEATHER = ITEMS.register(
            "green_chocobo_feather",
            () -> new Item(new Item.Properties().setId(itemKey("green_chocobo_feather"))));
    public static final DeferredHolder<Item, Item> PINK_CHOCOBO_FEATHER = ITEMS.register(
            "pink_chocobo_feather",
            () -> new Item(new Item.Properties().setId(itemKey("pink_chocobo_feather"))));
    public static final DeferredHolder<Item, Item> GYSAHL_GREEN = ITEMS.register(
            "gysahl_green",
            () -> new Item(new Item.Properties()
                    .setId(itemKey("gysahl_green"))));
    /**
     * Planting behaviour lives in GysahlSeedItem; the registration here only supplies its id.
     */
    public static final DeferredHolder<Item, GysahlSeedItem> GYSAHL_SEED = ITEMS.register(
            "gysahl_seed",
            () -> new GysahlSeedItem(new Item.Properties()
                    .setId(itemKey("gysahl_seed"))));

    /**
     * Wraps ChocoboWhistlesMod.id(name) as a key in the item registry, giving the id that
     * Item.Properties.setId needs before the item is constructed.
     */
    private static ResourceKey<Item> itemKey(String name) {
        return ResourceKey.create(Registries.ITEM, ChocoboWhistlesMod.id(name));
    }

    /**
     * The switch expression has no default, so it must cover every variant, and a new
     * ChocoboVariant constant will not compile until a case is added here. For example, RED
     * returns the item bound to RED_CHOCOBO_FEATHER.
     */
    public static Item getFeatherForVariant(WhistleItem.ChocoboVariant variant) {
        return switch (variant) {
            case YELLOW -> YELLOW_CHOCOBO_FEATHER.get();
            case WHITE -> WHITE_CHOCOBO_FEATHER.get();
            case BLACK -> BLACK_CHOCOBO_FEATHER.get();
            case RED -> RED_CHOCOBO_FEATHER.get();
            case BLUE -> BLUE_CHOCOBO_FEATHER.get();
            case GREEN -> GREEN_CHOCOBO_FEATHER.get();
            case PINK -> PINK_CHOCOBO_FEATHER.get();
        };
    }

    /**
     * Called once for each tab being built. The key is compared against two tabs, and any other
     * tab gets nothing from this method. Items appear in the order accepted, so whistles are
     * listed in variant order.
     */
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(YELLOW_CHOCOBO_WHISTLE.get());
            event.accept(WHITE_CHOCOBO_WHISTLE.get());
            event.accept(BLACK_CHOCOBO_WHISTLE.get());
            event.accept(RED_CHOCOBO_WHISTLE.get());
            event.accept(BLUE_CHOCOBO_WHISTLE.get());
            event.accept(GREEN_CHOCOBO_WHISTLE.get());
            event.accept(PINK_CHOCOBO_WHISTLE.get());
        }
        // A single event carries one tab key, so at most one of the two blocks runs. The
        // ingredients tab gets the green, then the seed, then the seven feathers.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(GYSAHL_GREEN.get());
            event.accept(GYSAHL_SEED.get());
            event.accept(YELLOW_CHOCOBO_FEATHER.get());
            event.accept(WHITE_CHOCOBO_FEATHER.get());
            event.accept(BLACK_CHOCOBO_FEATHER.get());
            event.accept(RED_CHOCOBO_FEATHER.get());
            event.accept(BLUE_CHOCOBO_FEATHER.get());
            event.accept(GREEN_CHOCOBO_FEATHER.get());
            event.accept(PINK_CHOCOBO_FEATHER.get());
        }
    }
}
