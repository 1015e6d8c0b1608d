// Stand-in for the Citizens plug-in (not to be had here): its NPC registry and trait factory, kept in memory.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.api.trait.TraitFactory;
import net.citizensnpcs.api.trait.TraitInfo;

import org.bukkit.entity.EntityType;

/**
 * Keeps NPCs in a list whose index is the id createNPC gives, and maps trait names to classes;
 * getTrait builds a trait only when its class is registered.
 */
public class StubCitizens implements NPCRegistry, TraitFactory {
    private final List<NPC> npcs = new ArrayList<>();
    private final Map<String, Class<? extends Trait>> traits = new HashMap<>();

    @Override
    public NPC createNPC(EntityType type, String name) {
        NPC npc = new StubNPC(npcs.size(), type, name);
        npcs.add(npc);
        return npc;
    }

    @Override
    public NPC getById(int id) {
        return id >= 0 && id < npcs.size() ? npcs.get(id) : null;
    }

    @Override
    public Iterator<NPC> iterator() {
        return npcs.iterator();
    }

    @Override
    public void registerTrait(TraitInfo info) {
        traits.put(info.getTraitName(), info.getTraitClass());
    }

    @Override
    public void deregisterTrait(TraitInfo info) {
        traits.remove(info.getTraitName());
    }

    @Override
    public Class<? extends Trait> getTraitClass(String name) {
        return traits.get(name);
    }

    @Override
    public <T extends Trait> T getTrait(Class<T> trait) {
        try {
            return traits.containsValue(trait) ? trait.newInstance() : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
