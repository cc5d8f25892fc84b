// Stand-in for the game's attributes, under their SRG names.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    f_22281_, f_22283_
}
