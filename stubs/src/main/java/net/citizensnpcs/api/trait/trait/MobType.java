// Stand-in for the Citizens API (not to be had here): only the members the plug-in and the stand-in console use.
package net.citizensnpcs.api.trait.trait;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.entity.EntityType;

public class MobType extends Trait {
    private EntityType type = EntityType.PLAYER;

    public MobType() {
        super("type");
    }

    public EntityType getType() {
        return type;
    }

    public void setType(EntityType type) {
        this.type = type;
    }
}
