// Stand-in for the game's weapon item.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public record Item(double attackDamage, double attackSpeed) {

    public static final UUID f_41374_ = new UUID(0, 1);
    public static final UUID f_41375_ = new UUID(0, 2);

    public Multimap<Attributes, AttributeModifier> mainHandModifiers() {
        return ImmutableListMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }
}
