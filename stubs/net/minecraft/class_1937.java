// Stand-in for Minecraft's World: the entities in it and the registries it sees.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    private final List<class_1297> entities = new ArrayList<>();

    public class_5455 method_30349() {
        return class_5455.DATA;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }
}
