/*
 * Reads every field of each class nested in R by reflection and checks that each value has 0x7f in
 * its top byte, that each nested class has its own upper 16 bits, and that no value repeats.
 */
package com.lorbelix.geography103427;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndAreUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                // getInt(null) reads a static field, so it fails on any non-static or non-int
                // field.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class's type, e.g. 0x7f020001 gives 0x7f020000.
                    type = id & 0xffff0000;
                    assertTrue("type shared: " + name, types.add(type));
                }
                assertEquals(name, (int) type, id & 0xffff0000);
                assertTrue("id repeated: " + name, ids.add(id));
            }
        }
    }
}
