/*
 * Holds the attack damage and attack speed for one weapon, both fixed at construction and read
 * back through plain getters.
 */
package fr.fenvato.weaponsedit;

public class ItemValues {

    private final float attackDamage;
    private final float attackSpeed;

    public ItemValues(float attackDamage, float attackSpeed) {
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    public float getAttackDamage() {
        return attackDamage;
    }

    public float getAttackSpeed() {
        return attackSpeed;
    }
}
