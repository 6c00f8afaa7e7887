// Stand-in for the Factions 2.5 plug-in's relations, from the least friendly to the most.
package com.massivecraft.factions;

public enum Rel {
    ENEMY, NEUTRAL, TRUCE, ALLY, MEMBER;

    public boolean isLessThan(Rel rel) {
        return compareTo(rel) < 0;
    }
}
