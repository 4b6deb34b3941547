// Stand-in for Treasure (com.baoyz.treasure): turns a stored string into a value and back; the
// generated preference classes get one per type from a Converter.Factory.
package com.baoyz.treasure;

public interface Converter<F, T> {

    T convert(F value);

    interface Factory {
        /** Converter from the stored string to the given type. */
        Converter toType(Class type);

        /** Converter from the given type to the string to store. */
        Converter fromType(Class type);
    }
}
