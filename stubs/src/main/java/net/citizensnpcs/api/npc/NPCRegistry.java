// Stand-in for the Citizens API (not to be had here): only the members the plug-in and the stand-in console use.
package net.citizensnpcs.api.npc;

import org.bukkit.entity.EntityType;

public interface NPCRegistry extends Iterable<NPC> {
    NPC createNPC(EntityType type, String name);

    NPC getById(int id);
}
