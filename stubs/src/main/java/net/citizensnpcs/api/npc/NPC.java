// Stand-in for the Citizens API (not to be had here): only the members the plug-in and the stand-in console use.
package net.citizensnpcs.api.npc;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public interface NPC {
    int getId();

    String getName();

    /** The spawned entity, or null. */
    Entity getEntity();

    Location getStoredLocation();

    boolean spawn(Location at);

    boolean hasTrait(Class<? extends Trait> trait);

    /** Adds a new instance of a registered trait. */
    void addTrait(Class<? extends Trait> trait);

    <T extends Trait> T getTrait(Class<T> trait);
}
