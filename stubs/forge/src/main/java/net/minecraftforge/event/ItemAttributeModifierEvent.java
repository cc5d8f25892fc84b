// Stand-in for Forge's event for a stack's attribute modifiers.
package net.minecraftforge.event;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class ItemAttributeModifierEvent extends Event {

    private final ItemStack stack;
    private final EquipmentSlot slotType;
    private final Multimap<Attributes, AttributeModifier> modifiers;

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType, Multimap<Attributes, AttributeModifier> modifiers) {
        this.stack = stack;
        this.slotType = slotType;
        this.modifiers = ArrayListMultimap.create(modifiers);
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public EquipmentSlot getSlotType() {
        return slotType;
    }

    /**
     * This hands out the live, mutable copy; Forge's getModifiers returns an unmodifiable view, so
     * edits go through addModifier and removeAttribute.
     */
    public Multimap<Attributes, AttributeModifier> getModifiers() {
        return modifiers;
    }

    public void removeAttribute(Attributes attribute) {
        modifiers.removeAll(attribute);
    }

    public void addModifier(Attributes attribute, AttributeModifier modifier) {
        modifiers.put(attribute, modifier);
    }
}
