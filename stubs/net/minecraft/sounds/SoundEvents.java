// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class SoundEvents {
  private static final SoundEvent EAT = vanilla("entity.generic.eat");
  public static final Holder<SoundEvent> GENERIC_EAT = () -> EAT;
  public static final SoundEvent HORSE_STEP_WOOD = vanilla("entity.horse.step_wood");
  public static final SoundEvent CROP_PLANTED = vanilla("item.crop.plant");

  private static SoundEvent vanilla(String path) {
    return SoundEvent.createVariableRangeEvent(Identifier.parse(path));
  }
}
