// Stand-in for the game's attribute modifiers component.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public record ItemAttributeModifiers(List<Entry> modifiers) {

    public static Builder builder() {
        return new Builder();
    }

    public record Entry(Attributes attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
    }

    public static class Builder extends ArrayList<Entry> {

        public Builder add(Attributes attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
            add(new Entry(attribute, modifier, slot));
            return this;
        }

        /**
         * Shares this builder's list, unlike the game, which copies it into an immutable one.
         */
        public ItemAttributeModifiers build() {
            return new ItemAttributeModifiers(this);
        }
    }
}
