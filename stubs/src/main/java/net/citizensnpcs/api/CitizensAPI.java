// Stand-in for the Citizens API (not to be had here): only the members the plug-in and the stand-in console use.
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;
import net.citizensnpcs.api.trait.TraitFactory;

import stubserver.StubCitizens;

public final class CitizensAPI {
    private static StubCitizens implementation;

    private CitizensAPI() {
    }

    public static void setImplementation(StubCitizens implementation) {
        CitizensAPI.implementation = implementation;
    }

    public static NPCRegistry getNPCRegistry() {
        return implementation;
    }

    public static TraitFactory getTraitFactory() {
        return implementation;
    }
}
