/*
 * A whistle item bound to one chocobo variant, whose use on the server either ends a ride or
 * starts a delayed summon. A player controlling a chocobo is dismounted and the chocobo's
 * dismissal begins. Otherwise, unless the player already has a summon pending, the whistle goes on
 * cooldown, plays its sound and queues a summon for its variant.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.sound.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Whistle that summons a chocobo of its variant, or dismisses the chocobo being ridden. */
public class WhistleItem extends Item {
    /**
     * Each constant has a whistle and a feather registered in ModItems, and getFeatherForVariant
     * switches over all of them.
     */
    public enum ChocoboVariant { YELLOW, WHITE, BLACK, RED, BLUE, GREEN, PINK }

    private final ChocoboVariant variant;

    public WhistleItem(ChocoboVariant variant, Properties properties) {
        super(properties);
        this.variant = variant;
    }

    @Override
    public InteractionResult use(Level level, Player user, InteractionHand hand) {
        ItemStack stack = user.getItemInHand(hand);
        if (user instanceof ServerPlayer serverUser) {
            // Only the controlling passenger dismisses; other passengers fall through to the
            // summon path. The player is taken off before the chocobo's dismissal starts.
            if (user.getVehicle() instanceof ChocoboEntity chocobo && user.equals(chocobo.getControllingPassenger())) {
                // Whistling while riding dismounts and dismisses the chocobo.
                user.stopRiding();
                chocobo.beginDismissal();
                return InteractionResult.SUCCESS;
            }
            // FAIL skips the cooldown, sound and queueing, so a second use while a summon is
            // pending changes nothing.
            if (ChocoboWhistlesMod.hasPendingSummon(user.getUUID())) {
                return InteractionResult.FAIL;
            }
            // The cooldown is 40 ticks, two seconds, and the queued summon below is given the same
            // 40.
            serverUser.getCooldowns().addCooldown(stack, 40);
            level.playSound(null, user.getX(), user.getY(), user.getZ(),
                    ModSounds.SIFFLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            ChocoboWhistlesMod.queueSummon(serverUser, 40, variant);
            return InteractionResult.SUCCESS;
        }
        // The client does no work here and only reports SUCCESS; the server branch decides the
        // real outcome.
        return InteractionResult.SUCCESS;
    }
}
