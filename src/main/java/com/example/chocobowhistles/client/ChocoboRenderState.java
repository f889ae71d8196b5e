/*
 * Per-frame snapshot that ChocoboRenderer fills from the entity; the model and texture choice read
 * these fields instead of the entity.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.item.WhistleItem;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class ChocoboRenderState extends LivingEntityRenderState {
    /**
     * Yellow until extraction copies the entity's variant.
     */
    public WhistleItem.ChocoboVariant variant = WhistleItem.ChocoboVariant.YELLOW;
    public boolean mounted;
    public boolean airborne;
    public float wingAnimationSpeed;
    public float wingAnimationStrength;
}
